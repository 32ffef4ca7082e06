/*
 * Binds the fragment_hesabs layout: a RelativeLayout root with a search view and a RecyclerView
 * list. The inflate overloads inflate it and call bind. bind finds both children by id,
 * hesab_txt_search first, and either returns the binding or throws a NullPointerException naming
 * the missing id.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class FragmentHesabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the appcompat SearchView, not android.widget.SearchView, so the layout's view at
   * hesab_txt_search must be that class or a subclass.
   */
  @NonNull
  public final SearchView hesabTxtSearch;

  @NonNull
  public final RecyclerView listHesabs;

  private FragmentHesabsBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchView hesabTxtSearch, @NonNull RecyclerView listHesabs) {
    this.rootView = rootView;
    this.hesabTxtSearch = hesabTxtSearch;
    this.listHesabs = listHesabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHesabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   * Inflating unattached keeps the returned view as this layout's root for bind.
   */
  @NonNull
  public static FragmentHesabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hesabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast on return throws ClassCastException. With both
   * children missing, the message names hesab_txt_search because it is checked first.
   */
  @NonNull
  public static FragmentHesabsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.hesab_txt_search;
      SearchView hesabTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (hesabTxtSearch == null) {
        break missingId;
      }

      id = R.id.list_hesabs;
      RecyclerView listHesabs = ViewBindings.findChildViewById(rootView, id);
      if (listHesabs == null) {
        break missingId;
      }

      // Only reached when both lookups found their views.
      return new FragmentHesabsBinding((RelativeLayout) rootView, hesabTxtSearch, listHesabs);
    }
    // Turns the id of the missing view into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
