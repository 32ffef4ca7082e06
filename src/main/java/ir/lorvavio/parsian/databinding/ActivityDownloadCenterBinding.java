/*
 * Gives typed access to the activity_download_center layout: a RelativeLayout root holding three
 * material buttons and four radio buttons. Both inflate overloads build the tree and pass it to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves the seven children
 * in a fixed order and constructs the object only when all of them are present. The fields are
 * final and captured once, so an instance refers to this one tree and a new inflation needs a new
 * instance.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class ActivityDownloadCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnMarket;

  @NonNull
  public final MaterialButton btnOnlinedownloadcenter;

  @NonNull
  public final MaterialButton btnServer;

  @NonNull
  public final RadioButton dcRadioBarcodereader;

  @NonNull
  public final RadioButton dcRadioCalculator;

  @NonNull
  public final RadioButton dcRadioGoogleplay;

  @NonNull
  public final RadioButton dcRadioLorvavio;

  /**
   * Private, and reached only from bind after every child lookup has succeeded.
   */
  private ActivityDownloadCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnMarket, @NonNull MaterialButton btnOnlinedownloadcenter,
      @NonNull MaterialButton btnServer, @NonNull RadioButton dcRadioBarcodereader,
      @NonNull RadioButton dcRadioCalculator, @NonNull RadioButton dcRadioGoogleplay,
      @NonNull RadioButton dcRadioLorvavio) {
    this.rootView = rootView;
    this.btnMarket = btnMarket;
    this.btnOnlinedownloadcenter = btnOnlinedownloadcenter;
    this.btnServer = btnServer;
    this.dcRadioBarcodereader = dcRadioBarcodereader;
    this.dcRadioCalculator = dcRadioCalculator;
    this.dcRadioGoogleplay = dcRadioGoogleplay;
    this.dcRadioLorvavio = dcRadioLorvavio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_download_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadCenterBinding bind(@NonNull View rootView) {
    int id;
    // Any failed null check jumps past the return to the throw below, with id still holding the id
    // of the view that was not found; the lookups after that one are skipped.
    missingId: {
      id = R.id.btn_market;
      MaterialButton btnMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnMarket == null) {
        break missingId;
      }

      id = R.id.btn_onlinedownloadcenter;
      MaterialButton btnOnlinedownloadcenter = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlinedownloadcenter == null) {
        break missingId;
      }

      id = R.id.btn_server;
      MaterialButton btnServer = ViewBindings.findChildViewById(rootView, id);
      if (btnServer == null) {
        break missingId;
      }

      id = R.id.dc_radio_barcodereader;
      RadioButton dcRadioBarcodereader = ViewBindings.findChildViewById(rootView, id);
      if (dcRadioBarcodereader == null) {
        break missingId;
      }

      id = R.id.dc_radio_calculator;
      RadioButton dcRadioCalculator = ViewBindings.findChildViewById(rootView, id);
      if (dcRadioCalculator == null) {
        break missingId;
      }

      id = R.id.dc_radio_googleplay;
      RadioButton dcRadioGoogleplay = ViewBindings.findChildViewById(rootView, id);
      if (dcRadioGoogleplay == null) {
        break missingId;
      }

      id = R.id.dc_radio_lorvavio;
      RadioButton dcRadioLorvavio = ViewBindings.findChildViewById(rootView, id);
      if (dcRadioLorvavio == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The cast of the root to
      // RelativeLayout is unchecked and throws ClassCastException for any other root type.
      return new ActivityDownloadCenterBinding((RelativeLayout) rootView, btnMarket,
          btnOnlinedownloadcenter, btnServer, dcRadioBarcodereader, dcRadioCalculator,
          dcRadioGoogleplay, dcRadioLorvavio);
    }
    // Builds the message from the resource name of the missing id, so a layout lacking
    // dc_radio_calculator, for instance, yields a message naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
