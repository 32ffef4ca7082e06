/*
 * Binds the fragment_barcode_scanner_dialog layout, a FrameLayout root with a
 * DecoratedBarcodeView, a Button and a TextView. inflate inflates the layout and forwards the root
 * to bind. bind resolves the three children by ID in a fixed order and wraps them with the root in
 * a new instance. When a child is missing, bind stops and throws a NullPointerException carrying
 * the resource name of that child's ID.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import ir.lorvavio.parsian.R;

public final class FragmentBarcodeScannerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScannerView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private; reached only from bind, once all three children are confirmed non-null.
   */
  private FragmentBarcodeScannerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScannerView, @NonNull Button cancelButton,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.barcodeScannerView = barcodeScannerView;
    this.cancelButton = cancelButton;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached and is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind receives the FrameLayout root; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerDialogBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each lookup; if cancel_button is missing, id is R.id.cancel_button
    // when control leaves the block, and dialog_title is never looked up.
    missingId: {
      id = R.id.barcode_scanner_view;
      DecoratedBarcodeView barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three lookups succeed.
      return new FragmentBarcodeScannerDialogBinding((FrameLayout) rootView, barcodeScannerView,
          cancelButton, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
