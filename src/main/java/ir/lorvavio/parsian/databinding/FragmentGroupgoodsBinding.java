/*
 * Binds the fragment_groupgoods layout: a RelativeLayout root with a back button, its surrounding
 * LinearLayout, a RecyclerView list, a route label and a search field. The inflate overloads
 * inflate the layout and pass it to bind. bind finds each child by id and returns an instance
 * holding all five. It throws a NullPointerException naming the first id it cannot find.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class FragmentGroupgoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnBack and layoutBack are bound separately, so callers can reach the ImageButton and its
   * LinearLayout container on their own.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RecyclerView listGroup;

  @NonNull
  public final TextView txtRoute;

  /**
   * txtSearch is an EditText, so the layout must declare an EditText or a subclass for txt_search.
   */
  @NonNull
  public final EditText txtSearch;

  /**
   * Only bind calls this, after confirming all five children are non-null.
   */
  private FragmentGroupgoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LinearLayout layoutBack,
      @NonNull RecyclerView listGroup, @NonNull TextView txtRoute, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutBack = layoutBack;
    this.listGroup = listGroup;
    this.txtRoute = txtRoute;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupgoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise. Inflating with attachToRoot false returns this layout's root, which bind needs,
   * while parent still supplies layout params.
   */
  @NonNull
  public static FragmentGroupgoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_groupgoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout or the cast on return fails. Ids are checked in the order
   * btn_back, layoutBack, list_group, txt_route, txt_search. If only txt_route and txt_search are
   * absent, the first three are found and the message names txt_route.
   */
  @NonNull
  public static FragmentGroupgoodsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.list_group;
      RecyclerView listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.txt_route;
      TextView txtRoute = ViewBindings.findChildViewById(rootView, id);
      if (txtRoute == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentGroupgoodsBinding((RelativeLayout) rootView, btnBack, layoutBack, listGroup,
          txtRoute, txtSearch);
    }
    // id still holds the failed lookup's value, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
