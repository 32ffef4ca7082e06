/*
 * Inflates and binds a row layout with a LinearLayout root holding four TextViews found by id.
 * Both inflate overloads pass the new view to bind, which either returns a binding with every
 * field non-null or throws naming the first missing id. getRoot returns the row view for an
 * adapter or container to display.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowdispatchitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rdiTxtExtra;

  @NonNull
  public final TextView rdiTxtName;

  @NonNull
  public final TextView rdiTxtNet;

  @NonNull
  public final TextView rdiTxtQty;

  private RowdispatchitemBinding(@NonNull LinearLayout rootView, @NonNull TextView rdiTxtExtra,
      @NonNull TextView rdiTxtName, @NonNull TextView rdiTxtNet, @NonNull TextView rdiTxtQty) {
    this.rootView = rootView;
    this.rdiTxtExtra = rdiTxtExtra;
    this.rdiTxtName = rdiTxtName;
    this.rdiTxtNet = rdiTxtNet;
    this.rdiTxtQty = rdiTxtQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdispatchitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdispatchitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the view is created first and attached only by the
    // explicit addView below; a null parent with attachToParent true fails at that addView.
    View root = inflater.inflate(R.layout.rowdispatchitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdispatchitemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order of extra, name, net, qty, and id is set before each, so the
      // error names the earliest missing one. If both rdi_txt_name and rdi_txt_qty are absent,
      // only rdi_txt_name is reported.
      id = R.id.rdi_txt_extra;
      TextView rdiTxtExtra = ViewBindings.findChildViewById(rootView, id);
      if (rdiTxtExtra == null) {
        break missingId;
      }

      id = R.id.rdi_txt_name;
      TextView rdiTxtName = ViewBindings.findChildViewById(rootView, id);
      if (rdiTxtName == null) {
        break missingId;
      }

      id = R.id.rdi_txt_net;
      TextView rdiTxtNet = ViewBindings.findChildViewById(rootView, id);
      if (rdiTxtNet == null) {
        break missingId;
      }

      id = R.id.rdi_txt_qty;
      TextView rdiTxtQty = ViewBindings.findChildViewById(rootView, id);
      if (rdiTxtQty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups succeeded.
      return new RowdispatchitemBinding((LinearLayout) rootView, rdiTxtExtra, rdiTxtName, rdiTxtNet,
          rdiTxtQty);
    }
    // Turns the numeric id into its readable resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
