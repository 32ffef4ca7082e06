/*
 * Collects the ten required child views of the fragment_listgood_classic layout, under a
 * LinearLayout root, as public final fields. They are a RecyclerView, a Spinner, two
 * TextInputEditText fields, an ImageButton, a HelpButton, a LinearLayout and three TextViews. The
 * inflate overloads inflate the layout and hand its root to bind. bind looks up each id in order
 * and constructs the object only when none is missing. The first missing id stops the lookups and
 * is reported in a NullPointerException.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

public final class FragmentListgoodClassicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodSuming;

  @NonNull
  public final TextView goodTxtCountkol;

  @NonNull
  public final TextView goodTxtFikol;

  @NonNull
  public final TextView goodsTxtFilterGroup;

  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final ImageButton lgfBtnFilter;

  @NonNull
  public final RecyclerView lgfListgood;

  @NonNull
  public final Spinner lgfSpnSearchtype;

  @NonNull
  public final TextInputEditText txtFilter1;

  @NonNull
  public final TextInputEditText txtFilter2;

  /**
   * Private, so an instance exists only after bind has found all ten children. The constructor
   * stores them unchanged.
   */
  private FragmentListgoodClassicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodSuming, @NonNull TextView goodTxtCountkol,
      @NonNull TextView goodTxtFikol, @NonNull TextView goodsTxtFilterGroup,
      @NonNull HelpButton helpButton, @NonNull ImageButton lgfBtnFilter,
      @NonNull RecyclerView lgfListgood, @NonNull Spinner lgfSpnSearchtype,
      @NonNull TextInputEditText txtFilter1, @NonNull TextInputEditText txtFilter2) {
    this.rootView = rootView;
    this.goodSuming = goodSuming;
    this.goodTxtCountkol = goodTxtCountkol;
    this.goodTxtFikol = goodTxtFikol;
    this.goodsTxtFilterGroup = goodsTxtFilterGroup;
    this.helpButton = helpButton;
    this.lgfBtnFilter = lgfBtnFilter;
    this.lgfListgood = lgfListgood;
    this.lgfSpnSearchtype = lgfSpnSearchtype;
    this.txtFilter1 = txtFilter1;
    this.txtFilter2 = txtFilter2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListgoodClassicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListgoodClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root, not the parent.
    // The parent is passed only for its layout params.
    View root = inflater.inflate(R.layout.fragment_listgood_classic, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListgoodClassicBinding bind(@NonNull View rootView) {
    // After a break, id holds the id whose lookup returned null, which is what the exception
    // reports.
    int id;
    // Every null check breaks out of this labeled block. Falling through to the return is the only
    // success path.
    missingId: {
      id = R.id.good_suming;
      LinearLayout goodSuming = ViewBindings.findChildViewById(rootView, id);
      if (goodSuming == null) {
        break missingId;
      }

      id = R.id.good_txt_countkol;
      TextView goodTxtCountkol = ViewBindings.findChildViewById(rootView, id);
      if (goodTxtCountkol == null) {
        break missingId;
      }

      id = R.id.good_txt_fikol;
      TextView goodTxtFikol = ViewBindings.findChildViewById(rootView, id);
      if (goodTxtFikol == null) {
        break missingId;
      }

      id = R.id.goods_txt_filter_group;
      TextView goodsTxtFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (goodsTxtFilterGroup == null) {
        break missingId;
      }

      // The found view is cast to HelpButton on assignment, so a view of another type under this
      // id raises ClassCastException rather than the missing-view error.
      id = R.id.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.lgf_btn_filter;
      ImageButton lgfBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (lgfBtnFilter == null) {
        break missingId;
      }

      id = R.id.lgf_listgood;
      RecyclerView lgfListgood = ViewBindings.findChildViewById(rootView, id);
      if (lgfListgood == null) {
        break missingId;
      }

      id = R.id.lgf_spn_searchtype;
      Spinner lgfSpnSearchtype = ViewBindings.findChildViewById(rootView, id);
      if (lgfSpnSearchtype == null) {
        break missingId;
      }

      id = R.id.txt_filter1;
      TextInputEditText txtFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter1 == null) {
        break missingId;
      }

      id = R.id.txt_filter2;
      TextInputEditText txtFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter2 == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new FragmentListgoodClassicBinding((LinearLayout) rootView, goodSuming, goodTxtCountkol,
          goodTxtFikol, goodsTxtFilterGroup, helpButton, lgfBtnFilter, lgfListgood,
          lgfSpnSearchtype, txtFilter1, txtFilter2);
    }
    // getResourceName gives the package:type/entry form of the id, for example one ending in
    // id/lgf_listgood, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
