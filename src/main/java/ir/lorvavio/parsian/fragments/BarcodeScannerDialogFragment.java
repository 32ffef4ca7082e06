/*
 * Shows a camera barcode scanner in a dialog and reports the decoded text, or a cancellation, to a
 * listener the caller sets. onCreateView sets up the camera, registers a single-shot decode
 * callback and requests camera permission if it is missing. onResume and onPause start and stop
 * the camera in step with the fragment. A decode with text, the cancel button, or a denied
 * permission each end in dismiss. Setting the listener is optional; with none set, scans and
 * cancellations are not reported.
 */
package ir.lorvavio.parsian.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import ir.lorvavio.parsian.R;

import java.util.List;

public class BarcodeScannerDialogFragment extends DialogFragment {
    private DecoratedBarcodeView barcodeView;
    private Button cancelButton;
    /**
     * Set through setBarcodeScanListener before the dialog is shown; while it is null, scans and
     * cancellations are not reported.
     */
    private BarcodeScanListener scanListener;
    /**
     * Matched in onRequestPermissionsResult so that only this fragment's camera request is handled
     * there.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 200;

    public interface BarcodeScanListener {
        void onBarcodeScanned(String result);

        void onScanCancelled();
    }

    public void setBarcodeScanListener(BarcodeScanListener listener) {
        this.scanListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode_scanner_dialog, container, false);

        // Initialize views
        barcodeView = view.findViewById(R.id.barcode_scanner_view);
        cancelButton = view.findViewById(R.id.cancel_button);

        // Setup camera settings
        CameraSettings settings = new CameraSettings();
        // Requests camera id 0 before the preview starts in onResume, so the setting is in place
        // when the camera opens.
        settings.setRequestedCameraId(0);
        barcodeView.getBarcodeView().setCameraSettings(settings);

        // Setup barcode callback
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                if (result.getText() != null) {
                    String scannedData = result.getText();
                    if (scanListener != null) {
                        scanListener.onBarcodeScanned(scannedData);
                    }
                    // Don't resume scanning - dismiss dialog
                    dismiss();
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });

        // Cancel button listener
        cancelButton.setOnClickListener(v -> {
            if (scanListener != null) {
                scanListener.onScanCancelled();
            }
            dismiss();
        });

        // Request camera permission if not granted
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The dialog stays open behind the system prompt, and the answer arrives in
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the camera each time the dialog comes to the foreground, including the first show
        // after onCreateView.
        barcodeView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseAndWait blocks until the camera is closed, so the camera is released before the
        // fragment finishes pausing.
        barcodeView.pauseAndWait();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        barcodeView.destroyDrawingCache();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array is handled the same way as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Camera permission granted, dialog will handle scanning
            } else {
                // Camera permission denied, dismiss dialog
                Toast.makeText(requireContext(), "Camera permission is required to scan", Toast.LENGTH_SHORT).show();
                if (scanListener != null) {
                    scanListener.onScanCancelled();
                }
                dismiss();
            }
        }
    }
}
