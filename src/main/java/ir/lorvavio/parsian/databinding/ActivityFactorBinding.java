/*
 * Binds the activity_factor layout: a RelativeLayout root with a sort button, a list, a send-all
 * button, three spinners, a filter EditText, three text views, a HelpButton from the app's
 * customview package and a LinearLayout. inflate creates the tree and delegates to bind. bind
 * fetches the twelve children by id in declaration order and only then calls the private
 * constructor. If any child is absent, bind throws with that view's resource name, so callers
 * never see an instance with a null field.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

public final class ActivityFactorBinding implements ViewBinding {
  /**
   * Stored apart from the public fields and handed out only by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton factorBtnSort;

  @NonNull
  public final ListView factorList;

  @NonNull
  public final MaterialButton factorSendAll;

  @NonNull
  public final Spinner factorSpnData;

  @NonNull
  public final Spinner factorSpnFtype;

  @NonNull
  public final Spinner factorSpnType;

  @NonNull
  public final TextView factorTxtFactorscount;

  @NonNull
  public final EditText factorTxtFilter;

  @NonNull
  public final TextView factorTxtSum;

  @NonNull
  public final TextView factorTxtUnsend;

  /**
   * Typed as the app's own HelpButton, so the layout element with this id must be that class or a
   * subclass. A different view class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final LinearLayout hesabLayoutNewnum;

  /**
   * Private so that instances come only from bind, which has already null-checked all twelve
   * views.
   */
  private ActivityFactorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton factorBtnSort, @NonNull ListView factorList,
      @NonNull MaterialButton factorSendAll, @NonNull Spinner factorSpnData,
      @NonNull Spinner factorSpnFtype, @NonNull Spinner factorSpnType,
      @NonNull TextView factorTxtFactorscount, @NonNull EditText factorTxtFilter,
      @NonNull TextView factorTxtSum, @NonNull TextView factorTxtUnsend,
      @NonNull HelpButton helpButton, @NonNull LinearLayout hesabLayoutNewnum) {
    this.rootView = rootView;
    this.factorBtnSort = factorBtnSort;
    this.factorList = factorList;
    this.factorSendAll = factorSendAll;
    this.factorSpnData = factorSpnData;
    this.factorSpnFtype = factorSpnFtype;
    this.factorSpnType = factorSpnType;
    this.factorTxtFactorscount = factorTxtFactorscount;
    this.factorTxtFilter = factorTxtFilter;
    this.factorTxtSum = factorTxtSum;
    this.factorTxtUnsend = factorTxtUnsend;
    this.helpButton = helpButton;
    this.hesabLayoutNewnum = hesabLayoutNewnum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true the view is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFactorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failures a single exit: id is reassigned before each search, so a
    // break carries the failing id out. If factor_spn_ftype were missing, the first four lookups
    // would succeed, the fifth would break with id set to R.id.factor_spn_ftype, and the seven
    // after it would not be attempted.
    missingId: {
      id = R.id.factor_btn_sort;
      ImageButton factorBtnSort = ViewBindings.findChildViewById(rootView, id);
      if (factorBtnSort == null) {
        break missingId;
      }

      id = R.id.factor_list;
      ListView factorList = ViewBindings.findChildViewById(rootView, id);
      if (factorList == null) {
        break missingId;
      }

      id = R.id.factor_send_all;
      MaterialButton factorSendAll = ViewBindings.findChildViewById(rootView, id);
      if (factorSendAll == null) {
        break missingId;
      }

      id = R.id.factor_spn_data;
      Spinner factorSpnData = ViewBindings.findChildViewById(rootView, id);
      if (factorSpnData == null) {
        break missingId;
      }

      id = R.id.factor_spn_ftype;
      Spinner factorSpnFtype = ViewBindings.findChildViewById(rootView, id);
      if (factorSpnFtype == null) {
        break missingId;
      }

      id = R.id.factor_spn_type;
      Spinner factorSpnType = ViewBindings.findChildViewById(rootView, id);
      if (factorSpnType == null) {
        break missingId;
      }

      id = R.id.factor_txt_factorscount;
      TextView factorTxtFactorscount = ViewBindings.findChildViewById(rootView, id);
      if (factorTxtFactorscount == null) {
        break missingId;
      }

      id = R.id.factor_txt_filter;
      EditText factorTxtFilter = ViewBindings.findChildViewById(rootView, id);
      if (factorTxtFilter == null) {
        break missingId;
      }

      id = R.id.factor_txt_sum;
      TextView factorTxtSum = ViewBindings.findChildViewById(rootView, id);
      if (factorTxtSum == null) {
        break missingId;
      }

      id = R.id.factor_txt_unsend;
      TextView factorTxtUnsend = ViewBindings.findChildViewById(rootView, id);
      if (factorTxtUnsend == null) {
        break missingId;
      }

      id = R.id.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.hesab_layout_newnum;
      LinearLayout hesabLayoutNewnum = ViewBindings.findChildViewById(rootView, id);
      if (hesabLayoutNewnum == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, because several parameters
      // share a type and a swap would still compile.
      return new ActivityFactorBinding((RelativeLayout) rootView, factorBtnSort, factorList,
          factorSendAll, factorSpnData, factorSpnFtype, factorSpnType, factorTxtFactorscount,
          factorTxtFilter, factorTxtSum, factorTxtUnsend, helpButton, hesabLayoutNewnum);
    }
    // getResourceName resolves the integer id back to its name, so the exception points at the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
