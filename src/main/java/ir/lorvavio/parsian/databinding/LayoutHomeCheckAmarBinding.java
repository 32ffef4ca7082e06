/*
 * Inflates layout_home_check_amar and exposes its widgets as final fields: a bar, line and pie
 * chart, two MaterialButtons, an ImageView, a TextSwitcher and three TextViews. Both inflate
 * overloads funnel into bind. bind looks up ten children in a fixed order under the LinearLayout
 * root and uses the root itself for layoutCheckamar. Any lookup that returns null stops the walk
 * with a NullPointerException naming that id, so an instance of this class exists only when every
 * view was found.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class LayoutHomeCheckAmarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barchartCheck;

  @NonNull
  public final MaterialButton btnAgo;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView imgChangechart;

  /**
   * Refers to the same view as rootView. bind takes it by casting the root instead of searching
   * for it, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout layoutCheckamar;

  /**
   * This field is a TextSwitcher, so text goes through the switcher's setText or setCurrentText,
   * not through one of its child views directly.
   */
  @NonNull
  public final TextSwitcher lblCurrent;

  @NonNull
  public final LineChart linechartCheck;

  @NonNull
  public final PieChart piechartCheck;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtSumdar;

  @NonNull
  public final TextView txtSumpar;

  private LayoutHomeCheckAmarBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barchartCheck, @NonNull MaterialButton btnAgo,
      @NonNull MaterialButton btnNext, @NonNull ImageView imgChangechart,
      @NonNull LinearLayout layoutCheckamar, @NonNull TextSwitcher lblCurrent,
      @NonNull LineChart linechartCheck, @NonNull PieChart piechartCheck, @NonNull TextView txtDate,
      @NonNull TextView txtSumdar, @NonNull TextView txtSumpar) {
    this.rootView = rootView;
    this.barchartCheck = barchartCheck;
    this.btnAgo = btnAgo;
    this.btnNext = btnNext;
    this.imgChangechart = imgChangechart;
    this.layoutCheckamar = layoutCheckamar;
    this.lblCurrent = lblCurrent;
    this.linechartCheck = linechartCheck;
    this.piechartCheck = piechartCheck;
    this.txtDate = txtDate;
    this.txtSumdar = txtSumdar;
    this.txtSumpar = txtSumpar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCheckAmarBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that attach the root themselves. With no parent, the root's layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCheckAmarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Passing parent with false lets the inflater
    // read layout params from it, while the addView below does the attaching and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_check_amar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCheckAmarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each writes id first, so after a break, id names the first
    // absent child. Example: if barchart_check and btn_ago are found but btn_next is not, the walk
    // stops at btn_next and the views after it are never searched.
    missingId: {
      id = R.id.barchart_check;
      BarChart barchartCheck = ViewBindings.findChildViewById(rootView, id);
      if (barchartCheck == null) {
        break missingId;
      }

      id = R.id.btn_ago;
      MaterialButton btnAgo = ViewBindings.findChildViewById(rootView, id);
      if (btnAgo == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_changechart;
      ImageView imgChangechart = ViewBindings.findChildViewById(rootView, id);
      if (imgChangechart == null) {
        break missingId;
      }

      // No search happens here because the root itself is used, so this step cannot break out. The
      // cast still throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutCheckamar = (LinearLayout) rootView;

      id = R.id.lbl_current;
      TextSwitcher lblCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrent == null) {
        break missingId;
      }

      id = R.id.linechart_check;
      LineChart linechartCheck = ViewBindings.findChildViewById(rootView, id);
      if (linechartCheck == null) {
        break missingId;
      }

      id = R.id.piechart_check;
      PieChart piechartCheck = ViewBindings.findChildViewById(rootView, id);
      if (piechartCheck == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_sumdar;
      TextView txtSumdar = ViewBindings.findChildViewById(rootView, id);
      if (txtSumdar == null) {
        break missingId;
      }

      id = R.id.txt_sumpar;
      TextView txtSumpar = ViewBindings.findChildViewById(rootView, id);
      if (txtSumpar == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as layoutCheckamar, so both fields hold one
      // object.
      return new LayoutHomeCheckAmarBinding((LinearLayout) rootView, barchartCheck, btnAgo, btnNext,
          imgChangechart, layoutCheckamar, lblCurrent, linechartCheck, piechartCheck, txtDate,
          txtSumdar, txtSumpar);
    }
    // getResourceName expands the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
