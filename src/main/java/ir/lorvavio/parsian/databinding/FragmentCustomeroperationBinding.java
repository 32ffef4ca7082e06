/*
 * Binds the fragment_customeroperation layout: a RelativeLayout root and seven TextViews whose ids
 * start with customer_txt. The inflate overloads inflate the layout and pass it to bind. bind
 * checks the seven ids one by one in the order address, badhesabcheck, badhesabmandeh, creadit,
 * hname, message, reman. It then either returns a filled instance or throws a NullPointerException
 * naming the first missing id. All fields are final, so a binding stays tied to the view tree it
 * was built from.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class FragmentCustomeroperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each TextView field is set once in the constructor and is non-null whenever bind returns
   * normally.
   */
  @NonNull
  public final TextView customerTxtAddress;

  @NonNull
  public final TextView customerTxtBadhesabcheck;

  @NonNull
  public final TextView customerTxtBadhesabmandeh;

  @NonNull
  public final TextView customerTxtCreadit;

  @NonNull
  public final TextView customerTxtHname;

  @NonNull
  public final TextView customerTxtMessage;

  @NonNull
  public final TextView customerTxtReman;

  /**
   * Parameter order matches the lookup order in bind; adding a view means adding a field, a
   * parameter here and a lookup there in step.
   */
  private FragmentCustomeroperationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customerTxtAddress, @NonNull TextView customerTxtBadhesabcheck,
      @NonNull TextView customerTxtBadhesabmandeh, @NonNull TextView customerTxtCreadit,
      @NonNull TextView customerTxtHname, @NonNull TextView customerTxtMessage,
      @NonNull TextView customerTxtReman) {
    this.rootView = rootView;
    this.customerTxtAddress = customerTxtAddress;
    this.customerTxtBadhesabcheck = customerTxtBadhesabcheck;
    this.customerTxtBadhesabmandeh = customerTxtBadhesabmandeh;
    this.customerTxtCreadit = customerTxtCreadit;
    this.customerTxtHname = customerTxtHname;
    this.customerTxtMessage = customerTxtMessage;
    this.customerTxtReman = customerTxtReman;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root has no parent until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentCustomeroperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   * Inflating with attachToRoot false returns the layout's own root rather than parent, which is
   * what bind must receive.
   */
  @NonNull
  public static FragmentCustomeroperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customeroperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the RelativeLayout root of fragment_customeroperation; any other root type fails the
   * cast at construction. Lookups stop early: if customer_txt_creadit is absent, the last three
   * ids are never searched and the message names customer_txt_creadit.
   */
  @NonNull
  public static FragmentCustomeroperationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.customer_txt_address;
      TextView customerTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerTxtAddress == null) {
        break missingId;
      }

      id = R.id.customer_txt_badhesabcheck;
      TextView customerTxtBadhesabcheck = ViewBindings.findChildViewById(rootView, id);
      if (customerTxtBadhesabcheck == null) {
        break missingId;
      }

      id = R.id.customer_txt_badhesabmandeh;
      TextView customerTxtBadhesabmandeh = ViewBindings.findChildViewById(rootView, id);
      if (customerTxtBadhesabmandeh == null) {
        break missingId;
      }

      id = R.id.customer_txt_creadit;
      TextView customerTxtCreadit = ViewBindings.findChildViewById(rootView, id);
      if (customerTxtCreadit == null) {
        break missingId;
      }

      id = R.id.customer_txt_hname;
      TextView customerTxtHname = ViewBindings.findChildViewById(rootView, id);
      if (customerTxtHname == null) {
        break missingId;
      }

      id = R.id.customer_txt_message;
      TextView customerTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (customerTxtMessage == null) {
        break missingId;
      }

      id = R.id.customer_txt_reman;
      TextView customerTxtReman = ViewBindings.findChildViewById(rootView, id);
      if (customerTxtReman == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, which is what lets every constructor
      // parameter be NonNull.
      return new FragmentCustomeroperationBinding((RelativeLayout) rootView, customerTxtAddress,
          customerTxtBadhesabcheck, customerTxtBadhesabmandeh, customerTxtCreadit, customerTxtHname,
          customerTxtMessage, customerTxtReman);
    }
    // id still holds the value set just before the failed check, so the message names exactly the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
