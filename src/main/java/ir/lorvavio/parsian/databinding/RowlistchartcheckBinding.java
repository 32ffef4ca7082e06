/*
 * Holds typed references to the five TextViews of one rowlistchartcheck row and to its CardView
 * root. Either inflate method builds the tree from R.layout.rowlistchartcheck and passes the root
 * to bind. bind finds each child by id and throws, naming the first id it cannot find. bind can
 * also be called alone on a view inflated somewhere else.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowlistchartcheckBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView. bind gets it by casting the root, not by a child lookup, because
   * findChildViewById searches only below the root.
   */
  @NonNull
  public final CardView rlsgCard;

  @NonNull
  public final TextView txtCheckdarcount;

  @NonNull
  public final TextView txtCheckdarmoney;

  @NonNull
  public final TextView txtCheckparcount;

  @NonNull
  public final TextView txtCheckparmoney;

  @NonNull
  public final TextView txtMonthname;

  private RowlistchartcheckBinding(@NonNull CardView rootView, @NonNull CardView rlsgCard,
      @NonNull TextView txtCheckdarcount, @NonNull TextView txtCheckdarmoney,
      @NonNull TextView txtCheckparcount, @NonNull TextView txtCheckparmoney,
      @NonNull TextView txtMonthname) {
    this.rootView = rootView;
    this.rlsgCard = rlsgCard;
    this.txtCheckdarcount = txtCheckdarcount;
    this.txtCheckdarmoney = txtCheckdarmoney;
    this.txtCheckparcount = txtCheckparcount;
    this.txtCheckparmoney = txtCheckparmoney;
    this.txtMonthname = txtMonthname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistchartcheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistchartcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params. Attaching is done by hand below, so
    // bind always gets the row root rather than the parent. If attachToParent is true, parent must
    // not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rowlistchartcheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistchartcheckBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    CardView rlsgCard = (CardView) rootView;

    // Each lookup stores its id here before searching, so when the block is left early, id still
    // holds the view that was not found.
    int id;
    missingId: {
      // The order of these five lookups decides which absent id is reported. For example, if
      // txt_checkdarmoney and txt_monthname were both absent, only txt_checkdarmoney would be
      // named.
      id = R.id.txt_checkdarcount;
      TextView txtCheckdarcount = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckdarcount == null) {
        break missingId;
      }

      id = R.id.txt_checkdarmoney;
      TextView txtCheckdarmoney = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckdarmoney == null) {
        break missingId;
      }

      id = R.id.txt_checkparcount;
      TextView txtCheckparcount = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckparcount == null) {
        break missingId;
      }

      id = R.id.txt_checkparmoney;
      TextView txtCheckparmoney = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckparmoney == null) {
        break missingId;
      }

      id = R.id.txt_monthname;
      TextView txtMonthname = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthname == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so both CardView arguments are the same object.
      return new RowlistchartcheckBinding((CardView) rootView, rlsgCard, txtCheckdarcount,
          txtCheckdarmoney, txtCheckparcount, txtCheckparmoney, txtMonthname);
    }
    // getResourceName turns the numeric id into the form package:id/entry, giving a message that
    // ends in id/txt_monthname, for example. An id unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
