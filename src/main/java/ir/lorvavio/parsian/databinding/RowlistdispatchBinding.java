/*
 * Inflates and binds a list row whose root is a CardView with seven TextViews found by id. The
 * rdsCard field is the root itself, taken by cast, while the text views come from id lookups in a
 * fixed order. bind returns a binding only when all seven are present and otherwise throws with
 * the resource name of the first missing id. Callers use getRoot or rdsCard interchangeably, since
 * they hold the same CardView.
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

public final class RowlistdispatchBinding implements ViewBinding {
  /**
   * The inflated root card; rdsCard holds the same reference.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root by cast rather than by id, so it is identical to getRoot() and any change to
   * one shows on the other.
   */
  @NonNull
  public final CardView rdsCard;

  @NonNull
  public final TextView rdsTxtAddress;

  @NonNull
  public final TextView rdsTxtAmount;

  @NonNull
  public final TextView rdsTxtCustomer;

  @NonNull
  public final TextView rdsTxtFactor;

  @NonNull
  public final TextView rdsTxtReceived;

  @NonNull
  public final TextView rdsTxtSeq;

  @NonNull
  public final TextView rdsTxtStatus;

  private RowlistdispatchBinding(@NonNull CardView rootView, @NonNull CardView rdsCard,
      @NonNull TextView rdsTxtAddress, @NonNull TextView rdsTxtAmount,
      @NonNull TextView rdsTxtCustomer, @NonNull TextView rdsTxtFactor,
      @NonNull TextView rdsTxtReceived, @NonNull TextView rdsTxtSeq,
      @NonNull TextView rdsTxtStatus) {
    this.rootView = rootView;
    this.rdsCard = rdsCard;
    this.rdsTxtAddress = rdsTxtAddress;
    this.rdsTxtAmount = rdsTxtAmount;
    this.rdsTxtCustomer = rdsTxtCustomer;
    this.rdsTxtFactor = rdsTxtFactor;
    this.rdsTxtReceived = rdsTxtReceived;
    this.rdsTxtSeq = rdsTxtSeq;
    this.rdsTxtStatus = rdsTxtStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the card gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static RowlistdispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params are taken from parent while attachToRoot stays false; when attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static RowlistdispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rowlistdispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistdispatchBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only beneath rootView, so the root card is obtained by cast; a
      // non-CardView root throws ClassCastException here, before any id is checked.
      CardView rdsCard = (CardView) rootView;

      // The seven text lookups run in the order address, amount, customer, factor, received, seq,
      // status, and id is set before each. If rds_txt_factor and rds_txt_status are both missing,
      // the block is left with id equal to R.id.rds_txt_factor, and only that id is reported.
      id = R.id.rds_txt_address;
      TextView rdsTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (rdsTxtAddress == null) {
        break missingId;
      }

      id = R.id.rds_txt_amount;
      TextView rdsTxtAmount = ViewBindings.findChildViewById(rootView, id);
      if (rdsTxtAmount == null) {
        break missingId;
      }

      id = R.id.rds_txt_customer;
      TextView rdsTxtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rdsTxtCustomer == null) {
        break missingId;
      }

      id = R.id.rds_txt_factor;
      TextView rdsTxtFactor = ViewBindings.findChildViewById(rootView, id);
      if (rdsTxtFactor == null) {
        break missingId;
      }

      id = R.id.rds_txt_received;
      TextView rdsTxtReceived = ViewBindings.findChildViewById(rootView, id);
      if (rdsTxtReceived == null) {
        break missingId;
      }

      id = R.id.rds_txt_seq;
      TextView rdsTxtSeq = ViewBindings.findChildViewById(rootView, id);
      if (rdsTxtSeq == null) {
        break missingId;
      }

      id = R.id.rds_txt_status;
      TextView rdsTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (rdsTxtStatus == null) {
        break missingId;
      }

      // Reached only when all seven text views were found; the root is passed twice, once as
      // rootView and once as rdsCard.
      return new RowlistdispatchBinding((CardView) rootView, rdsCard, rdsTxtAddress, rdsTxtAmount,
          rdsTxtCustomer, rdsTxtFactor, rdsTxtReceived, rdsTxtSeq, rdsTxtStatus);
    }
    // The failing id is turned into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
