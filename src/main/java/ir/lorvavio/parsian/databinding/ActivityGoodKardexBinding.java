/*
 * Holds typed references to the five child views of the activity_good_kardex layout: an image
 * button, two text views, a list view and a HelpButton. Both inflate overloads create the layout
 * and pass its root to bind. bind resolves each child by id in order, throws a
 * NullPointerException naming the first absent one, and otherwise builds the object, whose getRoot
 * returns the RelativeLayout root.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

public final class ActivityGoodKardexBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout only after all five lookups succeed, so a root of
   * another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton gkBtnFilter;

  @NonNull
  public final TextView gkTxtLastdate;

  @NonNull
  public final TextView gkTxtTitels;

  @NonNull
  public final ListView goodkardexListview;

  @NonNull
  public final HelpButton helpButton;

  private ActivityGoodKardexBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton gkBtnFilter, @NonNull TextView gkTxtLastdate,
      @NonNull TextView gkTxtTitels, @NonNull ListView goodkardexListview,
      @NonNull HelpButton helpButton) {
    this.rootView = rootView;
    this.gkBtnFilter = gkBtnFilter;
    this.gkTxtLastdate = gkTxtLastdate;
    this.gkTxtTitels = gkTxtTitels;
    this.goodkardexListview = goodkardexListview;
    this.helpButton = helpButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodKardexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodKardexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root that bind needs; a non-null
    // parent only supplies layout params here, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_good_kardex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodKardexBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing view's id for the
    // error message.
    missingId: {
      id = R.id.gk_btn_filter;
      ImageButton gkBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (gkBtnFilter == null) {
        break missingId;
      }

      id = R.id.gk_txt_lastdate;
      TextView gkTxtLastdate = ViewBindings.findChildViewById(rootView, id);
      if (gkTxtLastdate == null) {
        break missingId;
      }

      id = R.id.gk_txt_titels;
      TextView gkTxtTitels = ViewBindings.findChildViewById(rootView, id);
      if (gkTxtTitels == null) {
        break missingId;
      }

      id = R.id.goodkardex_listview;
      ListView goodkardexListview = ViewBindings.findChildViewById(rootView, id);
      if (goodkardexListview == null) {
        break missingId;
      }

      // The helpButton id also appears in the details layout, but the search here stays under this
      // rootView, so the lookup cannot pick up a view from another layout.
      id = R.id.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; the three middle views
      // include two TextViews, which would still compile if swapped.
      return new ActivityGoodKardexBinding((RelativeLayout) rootView, gkBtnFilter, gkTxtLastdate,
          gkTxtTitels, goodkardexListview, helpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
