/*
 * Shows the attached USB devices in a list that is rebuilt on each scan. Each row shows the
 * product name, or the device name when there is no product name, above the device name. Tapping a
 * device the app has no permission for asks the system for it and keeps the screen open; tapping
 * one the app may use returns it and finishes.
 */
package ir.lorvavio.parsian.print.oscarprinter;

import android.app.PendingIntent;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.databinding.DeviceItemBinding;
import ir.lorvavio.parsian.databinding.DeviceListBinding;

/**
 * Lists the attached USB devices; the scan button lists them again. A device the app may not use
 * yet is asked for first; a usable one is returned as RESULT_OK under UsbManager.EXTRA_DEVICE.
 */
public class UsbDeviceListActivity extends AppCompatActivity {
    /**
     * Action of the permission-request broadcast, which is limited to this app's package and made
     * immutable.
     */
    private static final String ACTION_USB_PERMISSION = "ir.lorvavio.parsian.USB_PERMISSION";

    private DeviceListBinding binding;
    private UsbManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeviceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.print_title_usbdevices);
        // Leaving without picking a device returns RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        manager = (UsbManager) getSystemService(USB_SERVICE);
        binding.buttonScan.setOnClickListener(v -> showDevices());
        showDevices();
    }

    private void showDevices() {
        final List<UsbDevice> devices = new ArrayList<>();
        // With no USB service the list is simply empty.
        if (manager != null) devices.addAll(manager.getDeviceList().values());
        binding.pairedDevices.setAdapter(new ArrayAdapter<UsbDevice>(this, 0, devices) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                DeviceItemBinding row = convertView == null
                        ? DeviceItemBinding.inflate(getLayoutInflater(), parent, false)
                        : DeviceItemBinding.bind(convertView);
                UsbDevice d = getItem(position);
                String name = d.getProductName() != null ? d.getProductName() : d.getDeviceName();
                row.getRoot().setText(name + "\n" + d.getDeviceName());
                return row.getRoot();
            }
        });
        binding.pairedDevices.setOnItemClickListener((parent, view, position, id) -> {
            UsbDevice d = devices.get(position);
            // Once the system grants access, another tap on the same device passes this check and
            // returns it.
            if (!manager.hasPermission(d)) {
                manager.requestPermission(d, PendingIntent.getBroadcast(this, 0,
                        new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName()),
                        PendingIntent.FLAG_IMMUTABLE));
                return;
            }
            // UsbDevice is Parcelable, so the whole device object travels in the result.
            setResult(RESULT_OK, new Intent().putExtra(UsbManager.EXTRA_DEVICE, d));
            finish();
        });
    }
}
