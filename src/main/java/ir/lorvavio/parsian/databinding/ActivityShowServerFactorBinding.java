/*
 * Binds the activity_show_server_factor layout to typed fields under a RelativeLayout root: two
 * print buttons, a HelpButton, a ListView and a header TextView. Both inflate overloads pass the
 * inflated tree to bind. bind either resolves every view or throws, so no public field is ever
 * null.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

public final class ActivityShowServerFactorBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnPrint;

  @NonNull
  public final MaterialButton btnPrintformal;

  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final ListView listRows;

  @NonNull
  public final TextView txtHeader;

  /**
   * Only bind calls this, and only after confirming that each view exists.
   */
  private ActivityShowServerFactorBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnPrint, @NonNull MaterialButton btnPrintformal,
      @NonNull HelpButton helpButton, @NonNull ListView listRows, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnPrintformal = btnPrintformal;
    this.helpButton = helpButton;
    this.listRows = listRows;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowServerFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating against no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowServerFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added with addView below
    // instead, so a true flag with a null parent fails with a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_show_server_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowServerFactorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id left at the failing view's id,
    // which skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.btn_print;
      MaterialButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_printformal;
      MaterialButton btnPrintformal = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintformal == null) {
        break missingId;
      }

      id = R.id.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.list_rows;
      ListView listRows = ViewBindings.findChildViewById(rootView, id);
      if (listRows == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ActivityShowServerFactorBinding((RelativeLayout) rootView, btnPrint, btnPrintformal,
          helpButton, listRows, txtHeader);
    }
    // Reached only after a break; converts id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
