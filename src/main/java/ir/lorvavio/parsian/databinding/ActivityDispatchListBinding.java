/*
 * Holds the eleven child views of the activity_dispatch_list layout, whose root is a LinearLayout,
 * as final fields of one object. Both inflate overloads end in bind, which searches the root's
 * descendants for each id in a fixed order and then calls the private constructor. The first id
 * that is not found ends binding with a NullPointerException naming that id, so an instance exists
 * only when every view was found.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class ActivityDispatchListBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, so a layout with any other root
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dslBtnMap;

  @NonNull
  public final MaterialButton dslBtnRefresh;

  @NonNull
  public final MaterialButton dslBtnRoute;

  /**
   * Only the RecyclerView itself is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dslList;

  @NonNull
  public final ProgressBar dslProgress;

  @NonNull
  public final Spinner dslSpnPeriod;

  @NonNull
  public final Spinner dslSpnStatus;

  @NonNull
  public final TextView dslTxtEmpty;

  @NonNull
  public final TextView dslTxtMessage;

  @NonNull
  public final TextView dslTxtSummary;

  @NonNull
  public final TextView dslTxtTitle;

  /**
   * Private, so bind is the only source of instances. Its parameter order must stay in step with
   * the argument list of the new call in bind, since several neighbours share a type and a swap
   * would compile unnoticed.
   */
  private ActivityDispatchListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dslBtnMap, @NonNull MaterialButton dslBtnRefresh,
      @NonNull MaterialButton dslBtnRoute, @NonNull RecyclerView dslList,
      @NonNull ProgressBar dslProgress, @NonNull Spinner dslSpnPeriod, @NonNull Spinner dslSpnStatus,
      @NonNull TextView dslTxtEmpty, @NonNull TextView dslTxtMessage, @NonNull TextView dslTxtSummary,
      @NonNull TextView dslTxtTitle) {
    this.rootView = rootView;
    this.dslBtnMap = dslBtnMap;
    this.dslBtnRefresh = dslBtnRefresh;
    this.dslBtnRoute = dslBtnRoute;
    this.dslList = dslList;
    this.dslProgress = dslProgress;
    this.dslSpnPeriod = dslSpnPeriod;
    this.dslSpnStatus = dslSpnStatus;
    this.dslTxtEmpty = dslTxtEmpty;
    this.dslTxtMessage = dslTxtMessage;
    this.dslTxtSummary = dslTxtSummary;
    this.dslTxtTitle = dslTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only together with attachToParent false; otherwise parent.addView
   * throws a NullPointerException after inflation.
   */
  @NonNull
  public static ActivityDispatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; it returns the layout's own root, using parent only for
    // LayoutParams, and the attach is done by the next lines.
    View root = inflater.inflate(R.layout.activity_dispatch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated LinearLayout itself, because lookups search only its
   * descendants.
   */
  @NonNull
  public static ActivityDispatchListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it names the failing view; if
      // dsl_list were absent, the message would name dsl_list even when later ids are also
      // missing.
      id = R.id.dsl_btn_map;
      MaterialButton dslBtnMap = ViewBindings.findChildViewById(rootView, id);
      if (dslBtnMap == null) {
        break missingId;
      }

      id = R.id.dsl_btn_refresh;
      MaterialButton dslBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dslBtnRefresh == null) {
        break missingId;
      }

      id = R.id.dsl_btn_route;
      MaterialButton dslBtnRoute = ViewBindings.findChildViewById(rootView, id);
      if (dslBtnRoute == null) {
        break missingId;
      }

      // A view under this id that is not a RecyclerView throws ClassCastException at this
      // assignment rather than taking the missing-id path.
      id = R.id.dsl_list;
      RecyclerView dslList = ViewBindings.findChildViewById(rootView, id);
      if (dslList == null) {
        break missingId;
      }

      id = R.id.dsl_progress;
      ProgressBar dslProgress = ViewBindings.findChildViewById(rootView, id);
      if (dslProgress == null) {
        break missingId;
      }

      id = R.id.dsl_spn_period;
      Spinner dslSpnPeriod = ViewBindings.findChildViewById(rootView, id);
      if (dslSpnPeriod == null) {
        break missingId;
      }

      id = R.id.dsl_spn_status;
      Spinner dslSpnStatus = ViewBindings.findChildViewById(rootView, id);
      if (dslSpnStatus == null) {
        break missingId;
      }

      id = R.id.dsl_txt_empty;
      TextView dslTxtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dslTxtEmpty == null) {
        break missingId;
      }

      id = R.id.dsl_txt_message;
      TextView dslTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dslTxtMessage == null) {
        break missingId;
      }

      id = R.id.dsl_txt_summary;
      TextView dslTxtSummary = ViewBindings.findChildViewById(rootView, id);
      if (dslTxtSummary == null) {
        break missingId;
      }

      id = R.id.dsl_txt_title;
      TextView dslTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dslTxtTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root cast happens here, after
      // the lookups.
      return new ActivityDispatchListBinding((LinearLayout) rootView, dslBtnMap, dslBtnRefresh,
          dslBtnRoute, dslList, dslProgress, dslSpnPeriod, dslSpnStatus, dslTxtEmpty, dslTxtMessage,
          dslTxtSummary, dslTxtTitle);
    }
    // Runs only after a break; getResourceName turns the last id written into a name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
