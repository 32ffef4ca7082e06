/*
 * Gives typed access to the card row laid out in R.layout.rowlistorderhead, which shows customer,
 * date, sum, type and visitor-name text views. inflate builds the tree and hands it to bind. bind
 * casts the root to a card before any lookup, then resolves the five text views by id in that
 * order. It throws naming the first id it cannot find, so a returned binding always holds all five
 * views, with the root card in both rootView and rlsgCard.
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

public final class RowlistorderheadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, reached through a public field.
   */
  @NonNull
  public final CardView rlsgCard;

  @NonNull
  public final TextView txtCustomer;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtSum;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtVisitorname;

  private RowlistorderheadBinding(@NonNull CardView rootView, @NonNull CardView rlsgCard,
      @NonNull TextView txtCustomer, @NonNull TextView txtDate, @NonNull TextView txtSum,
      @NonNull TextView txtType, @NonNull TextView txtVisitorname) {
    this.rootView = rootView;
    this.rlsgCard = rlsgCard;
    this.txtCustomer = txtCustomer;
    this.txtDate = txtDate;
    this.txtSum = txtSum;
    this.txtType = txtType;
    this.txtVisitorname = txtVisitorname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the card that holds the five text views.
    return rootView;
  }

  @NonNull
  public static RowlistorderheadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the row has no parent layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistorderheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed; the parent only provides layout params, and attaching is done next
    // through addView.
    View root = inflater.inflate(R.layout.rowlistorderhead, parent, false);
    // A true value needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistorderheadBinding bind(@NonNull View rootView) {
    // Holds the id that was tried last; after a break it is the id of the missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView fails with ClassCastException
      // before any child is looked up.
      CardView rlsgCard = (CardView) rootView;

      id = R.id.txt_customer;
      TextView txtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomer == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_sum;
      TextView txtSum = ViewBindings.findChildViewById(rootView, id);
      if (txtSum == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_visitorname;
      TextView txtVisitorname = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitorname == null) {
        break missingId;
      }

      return new RowlistorderheadBinding((CardView) rootView, rlsgCard, txtCustomer, txtDate,
          txtSum, txtType, txtVisitorname);
    }
    // Converts the int id into a name such as package:id/txt_sum for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
