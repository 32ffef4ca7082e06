/*
 * Inflates and binds a row layout whose LinearLayout root holds an ImageButton and three
 * TextViews. Creation always goes through bind, which checks the four ids in turn and throws with
 * the name of the first missing one, so a returned binding has every field set to a non-null view.
 * getRoot hands the row back for display.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowdispatchretlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton rrlBtnDelete;

  @NonNull
  public final TextView rrlTxtAmount;

  @NonNull
  public final TextView rrlTxtName;

  @NonNull
  public final TextView rrlTxtSub;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private RowdispatchretlineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton rrlBtnDelete, @NonNull TextView rrlTxtAmount,
      @NonNull TextView rrlTxtName, @NonNull TextView rrlTxtSub) {
    this.rootView = rootView;
    this.rrlBtnDelete = rrlBtnDelete;
    this.rrlTxtAmount = rrlTxtAmount;
    this.rrlTxtName = rrlTxtName;
    this.rrlTxtSub = rrlTxtSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdispatchretlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other inflate: parent supplies layout params, attachToRoot is fixed at
   * false, and a true attachToParent calls addView, which needs parent to be non-null.
   */
  @NonNull
  public static RowdispatchretlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rowdispatchretline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdispatchretlineBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order delete button, amount, name, sub; id always holds the current lookup,
      // so the failure message names the first gap in that order. With rrl_txt_name and
      // rrl_txt_sub both missing, the message names rrl_txt_name.
      id = R.id.rrl_btn_delete;
      ImageButton rrlBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (rrlBtnDelete == null) {
        break missingId;
      }

      id = R.id.rrl_txt_amount;
      TextView rrlTxtAmount = ViewBindings.findChildViewById(rootView, id);
      if (rrlTxtAmount == null) {
        break missingId;
      }

      id = R.id.rrl_txt_name;
      TextView rrlTxtName = ViewBindings.findChildViewById(rootView, id);
      if (rrlTxtName == null) {
        break missingId;
      }

      id = R.id.rrl_txt_sub;
      TextView rrlTxtSub = ViewBindings.findChildViewById(rootView, id);
      if (rrlTxtSub == null) {
        break missingId;
      }

      // Reached only when all four children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RowdispatchretlineBinding((LinearLayout) rootView, rrlBtnDelete, rrlTxtAmount,
          rrlTxtName, rrlTxtSub);
    }
    // The break leaves id on the failed lookup, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
