/*
 * Binds the dialog_bluetooth_list layout to one scan MaterialButton, two ListViews and two
 * TextViews, told apart as new and paired groups only by their IDs. The inflate overloads build
 * the view tree and pass it to bind, which checks the five children in a fixed order and
 * constructs the instance only when all are present. The RelativeLayout root is kept privately and
 * returned by getRoot.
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

public final class DialogBluetoothListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btBluetoothScan;

  /**
   * lvNewDevices and lvPairedDevices share the type ListView, so only the IDs used in bind tell
   * them apart. Swapping those lookups would still compile but would bind the wrong lists.
   */
  @NonNull
  public final ListView lvNewDevices;

  @NonNull
  public final ListView lvPairedDevices;

  @NonNull
  public final TextView tvNewDevices;

  @NonNull
  public final TextView tvPairedDevices;

  private DialogBluetoothListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btBluetoothScan, @NonNull ListView lvNewDevices,
      @NonNull ListView lvPairedDevices, @NonNull TextView tvNewDevices,
      @NonNull TextView tvPairedDevices) {
    this.rootView = rootView;
    this.btBluetoothScan = btBluetoothScan;
    this.lvNewDevices = lvNewDevices;
    this.lvPairedDevices = lvPairedDevices;
    this.tvNewDevices = tvNewDevices;
    this.tvPairedDevices = tvPairedDevices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and calling addView only when attachToParent is set keeps the
   * root from being added twice. In that case parent must be non-null.
   */
  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bluetooth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Lookups run btBluetoothScan, lvNewDevices, lvPairedDevices, tvNewDevices, tvPairedDevices.
    // If the first two exist and lvPairedDevices does not, id is R.id.lvPairedDevices at the break
    // and the last two are never checked.
    missingId: {
      id = R.id.btBluetoothScan;
      MaterialButton btBluetoothScan = ViewBindings.findChildViewById(rootView, id);
      if (btBluetoothScan == null) {
        break missingId;
      }

      id = R.id.lvNewDevices;
      ListView lvNewDevices = ViewBindings.findChildViewById(rootView, id);
      if (lvNewDevices == null) {
        break missingId;
      }

      id = R.id.lvPairedDevices;
      ListView lvPairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (lvPairedDevices == null) {
        break missingId;
      }

      id = R.id.tvNewDevices;
      TextView tvNewDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDevices == null) {
        break missingId;
      }

      id = R.id.tvPairedDevices;
      TextView tvPairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvPairedDevices == null) {
        break missingId;
      }

      return new DialogBluetoothListBinding((RelativeLayout) rootView, btBluetoothScan, lvNewDevices,
          lvPairedDevices, tvNewDevices, tvPairedDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
