/*
 * Binds the port-configuration dialog layout: a LinearLayout root with an OK button, IP address
 * and port number fields, an Ethernet section, Bluetooth, Ethernet and USB radio buttons, and a
 * port info text view. inflate builds the tree and passes it to bind, which looks up the eight
 * children in declaration order. The object is built only when all of them are found; otherwise
 * bind throws NullPointerException naming the first missing id.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class GprinterDialogPortConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final EditText etIpAddress;

  @NonNull
  public final EditText etPortNumber;

  @NonNull
  public final LinearLayout llEthernet;

  /**
   * The three radio buttons are separate fields. This class sets no relation between them, such as
   * which one is checked or whether llEthernet is shown.
   */
  @NonNull
  public final RadioButton rbBluetooth;

  @NonNull
  public final RadioButton rbEthernet;

  @NonNull
  public final RadioButton rbUsb;

  @NonNull
  public final TextView tvPortInfo;

  private GprinterDialogPortConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btOk, @NonNull EditText etIpAddress, @NonNull EditText etPortNumber,
      @NonNull LinearLayout llEthernet, @NonNull RadioButton rbBluetooth,
      @NonNull RadioButton rbEthernet, @NonNull RadioButton rbUsb, @NonNull TextView tvPortInfo) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.etIpAddress = etIpAddress;
    this.etPortNumber = etPortNumber;
    this.llEthernet = llEthernet;
    this.rbBluetooth = rbBluetooth;
    this.rbEthernet = rbEthernet;
    this.rbUsb = rbUsb;
    this.tvPortInfo = tvPortInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GprinterDialogPortConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GprinterDialogPortConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.gprinter_dialog_port_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static GprinterDialogPortConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.btOk;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.etIpAddress;
      EditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      id = R.id.etPortNumber;
      EditText etPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPortNumber == null) {
        break missingId;
      }

      id = R.id.llEthernet;
      LinearLayout llEthernet = ViewBindings.findChildViewById(rootView, id);
      if (llEthernet == null) {
        break missingId;
      }

      id = R.id.rbBluetooth;
      RadioButton rbBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (rbBluetooth == null) {
        break missingId;
      }

      id = R.id.rbEthernet;
      RadioButton rbEthernet = ViewBindings.findChildViewById(rootView, id);
      if (rbEthernet == null) {
        break missingId;
      }

      // For example, if rbUsb were absent, the six lookups before it succeed, id becomes
      // R.id.rbUsb, and the thrown message names that resource.
      id = R.id.rbUsb;
      RadioButton rbUsb = ViewBindings.findChildViewById(rootView, id);
      if (rbUsb == null) {
        break missingId;
      }

      id = R.id.tvPortInfo;
      TextView tvPortInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPortInfo == null) {
        break missingId;
      }

      // This is reached only when all eight views were found. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new GprinterDialogPortConfigurationBinding((LinearLayout) rootView, btOk, etIpAddress,
          etPortNumber, llEthernet, rbBluetooth, rbEthernet, rbUsb, tvPortInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
