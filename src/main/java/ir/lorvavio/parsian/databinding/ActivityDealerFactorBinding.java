/*
 * Holds typed references to the views of the activity_dealer_factor layout: a LinearLayout root
 * with two image buttons, a list, a spinner and four text views. Both inflate overloads build the
 * tree and pass it to bind, and bind can also take a root that was inflated elsewhere. bind looks
 * up every child by id and creates the instance through the private constructor only when all of
 * them are found. A missing child makes bind throw rather than return a partial object, so every
 * public field is non-null once an instance exists.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class ActivityDealerFactorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFetchData;

  @NonNull
  public final ImageButton dfactorsBtnFilter;

  @NonNull
  public final ListView dfactorsListView;

  @NonNull
  public final Spinner dfactorsSpnVisitors;

  @NonNull
  public final TextView dfactorsTxtLastupdate;

  @NonNull
  public final TextView factorTxtSumfactors;

  @NonNull
  public final TextView factorTxtSumpercent;

  @NonNull
  public final TextView txtDateSelected;

  /**
   * Private so that bind is the only way to create an instance, which means every argument has
   * already passed its null check.
   */
  private ActivityDealerFactorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnFetchData, @NonNull ImageButton dfactorsBtnFilter,
      @NonNull ListView dfactorsListView, @NonNull Spinner dfactorsSpnVisitors,
      @NonNull TextView dfactorsTxtLastupdate, @NonNull TextView factorTxtSumfactors,
      @NonNull TextView factorTxtSumpercent, @NonNull TextView txtDateSelected) {
    this.rootView = rootView;
    this.btnFetchData = btnFetchData;
    this.dfactorsBtnFilter = dfactorsBtnFilter;
    this.dfactorsListView = dfactorsListView;
    this.dfactorsSpnVisitors = dfactorsSpnVisitors;
    this.dfactorsTxtLastupdate = dfactorsTxtLastupdate;
    this.factorTxtSumfactors = factorTxtSumfactors;
    this.factorTxtSumpercent = factorTxtSumpercent;
    this.txtDateSelected = txtDateSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealerFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealerFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and the view
    // is added by hand when requested. If attachToParent is true, the parent must be non-null, or
    // addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_dealer_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealerFactorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the first missing view. For example, if dfactors_btn_filter is absent,
    // btnFetchData is found, the second check breaks, and the remaining six lookups never run.
    missingId: {
      id = R.id.btnFetchData;
      ImageButton btnFetchData = ViewBindings.findChildViewById(rootView, id);
      if (btnFetchData == null) {
        break missingId;
      }

      id = R.id.dfactors_btn_filter;
      ImageButton dfactorsBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (dfactorsBtnFilter == null) {
        break missingId;
      }

      id = R.id.dfactors_listView;
      ListView dfactorsListView = ViewBindings.findChildViewById(rootView, id);
      if (dfactorsListView == null) {
        break missingId;
      }

      id = R.id.dfactors_spn_visitors;
      Spinner dfactorsSpnVisitors = ViewBindings.findChildViewById(rootView, id);
      if (dfactorsSpnVisitors == null) {
        break missingId;
      }

      id = R.id.dfactors_txt_lastupdate;
      TextView dfactorsTxtLastupdate = ViewBindings.findChildViewById(rootView, id);
      if (dfactorsTxtLastupdate == null) {
        break missingId;
      }

      id = R.id.factor_txt_sumfactors;
      TextView factorTxtSumfactors = ViewBindings.findChildViewById(rootView, id);
      if (factorTxtSumfactors == null) {
        break missingId;
      }

      id = R.id.factor_txt_sumpercent;
      TextView factorTxtSumpercent = ViewBindings.findChildViewById(rootView, id);
      if (factorTxtSumpercent == null) {
        break missingId;
      }

      id = R.id.txtDateSelected;
      TextView txtDateSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSelected == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // throws ClassCastException here, after all eight children were found.
      return new ActivityDealerFactorBinding((LinearLayout) rootView, btnFetchData,
          dfactorsBtnFilter, dfactorsListView, dfactorsSpnVisitors, dfactorsTxtLastupdate,
          factorTxtSumfactors, factorTxtSumpercent, txtDateSelected);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/name form so the message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
