/*
 * Binds the dialog_saerch layout to two fields, a ListView and a search EditText, after checking
 * that both exist under the root. inflate creates the tree and delegates to bind, and bind can
 * also wrap a tree that was inflated elsewhere.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class DialogSaerchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView searchListview;

  @NonNull
  public final EditText searchTxtSearch;

  private DialogSaerchBinding(@NonNull LinearLayout rootView, @NonNull ListView searchListview,
      @NonNull EditText searchTxtSearch) {
    this.rootView = rootView;
    this.searchListview = searchListview;
    this.searchTxtSearch = searchTxtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaerchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaerchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so bind receives the dialog's root and not parent.
    View root = inflater.inflate(R.layout.dialog_saerch, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaerchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so on a break it names the missing view; search_listview
    // is checked before search_txt_search.
    missingId: {
      id = R.id.search_listview;
      ListView searchListview = ViewBindings.findChildViewById(rootView, id);
      if (searchListview == null) {
        break missingId;
      }

      id = R.id.search_txt_search;
      EditText searchTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchTxtSearch == null) {
        break missingId;
      }

      // Both views are non-null here; a root that is not a LinearLayout makes the cast throw.
      return new DialogSaerchBinding((LinearLayout) rootView, searchListview, searchTxtSearch);
    }
    // Converts id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
