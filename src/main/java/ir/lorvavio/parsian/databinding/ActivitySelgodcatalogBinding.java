/*
 * Binds the activity_selgodcatalog layout by inflating it, finding its five required child views
 * by id and holding them, with the LinearLayout root, in final fields. Both inflate overloads end
 * in bind, and bind can also be called directly on an already inflated view. bind either returns a
 * fully populated instance or throws, so callers can read the public fields without null checks.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ir.lorvavio.parsian.R;

public final class ActivitySelgodcatalogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageButton selgodcatalogBtnFlter;

  @NonNull
  public final Spinner selgodcatalogSpnSearchtype;

  @NonNull
  public final EditText selgodcatalogTxtSearch;

  @NonNull
  public final TextView selgodcatalogTxtSelgroup;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found in the layout.
   */
  private ActivitySelgodcatalogBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull ImageButton selgodcatalogBtnFlter, @NonNull Spinner selgodcatalogSpnSearchtype,
      @NonNull EditText selgodcatalogTxtSearch, @NonNull TextView selgodcatalogTxtSelgroup) {
    this.rootView = rootView;
    this.pager = pager;
    this.selgodcatalogBtnFlter = selgodcatalogBtnFlter;
    this.selgodcatalogSpnSearchtype = selgodcatalogSpnSearchtype;
    this.selgodcatalogTxtSearch = selgodcatalogTxtSearch;
    this.selgodcatalogTxtSelgroup = selgodcatalogTxtSelgroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelgodcatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelgodcatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // stays false here and is done below with addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_selgodcatalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelgodcatalogBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and breaks out of the labeled
    // block, id still holds the id of the first missing view. Views are checked in the order
    // below, and later ones are not searched after a failure.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.selgodcatalog_btn_flter;
      ImageButton selgodcatalogBtnFlter = ViewBindings.findChildViewById(rootView, id);
      if (selgodcatalogBtnFlter == null) {
        break missingId;
      }

      id = R.id.selgodcatalog_spn_searchtype;
      Spinner selgodcatalogSpnSearchtype = ViewBindings.findChildViewById(rootView, id);
      if (selgodcatalogSpnSearchtype == null) {
        break missingId;
      }

      id = R.id.selgodcatalog_txt_search;
      EditText selgodcatalogTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (selgodcatalogTxtSearch == null) {
        break missingId;
      }

      id = R.id.selgodcatalog_txt_selgroup;
      TextView selgodcatalogTxtSelgroup = ViewBindings.findChildViewById(rootView, id);
      if (selgodcatalogTxtSelgroup == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ActivitySelgodcatalogBinding((LinearLayout) rootView, pager, selgodcatalogBtnFlter,
          selgodcatalogSpnSearchtype, selgodcatalogTxtSearch, selgodcatalogTxtSelgroup);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
