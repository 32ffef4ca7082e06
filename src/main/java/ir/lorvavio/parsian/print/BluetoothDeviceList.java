/*
 * Lists the paired Bluetooth devices with the last-picked one on top, and on scan fills a second
 * list from discovery broadcasts with unpaired devices not yet listed. Each row is name, newline,
 * address. A tap cancels discovery, cuts the address from the row's end, saves it as the last pick
 * and finishes with it as the result. Without an adapter or permission the lists stay empty rather
 * than failing.
 */
package ir.lorvavio.parsian.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Set;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.databinding.DialogBluetoothListBinding;

/**
 * Picks a Bluetooth printer: the paired devices (the one picked last first), and with scan the
 * devices found nearby. The pick is kept and returned as RESULT_OK with its MAC address under
 * PortConfigurationActivity.EXTRA_DEVICE_ADDRESS.
 */
public class BluetoothDeviceList extends AppCompatActivity {
    /**
     * Written by onPick and read by onCreate to decide which paired device goes first.
     */
    static final String KEY_LAST_ADDRESS = "print_bt_address";
    /** A list row is the device name, a line break and the 17-character MAC address. */
    private static final int ADDRESS_LENGTH = 17;

    private DialogBluetoothListBinding binding;
    private BluetoothAdapter adapter;
    private ArrayAdapter<String> newDevices;
    private boolean receiverRegistered;

    /**
     * Gets discovery broadcasts only after doDiscovery has registered it.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) return;
                String row = rowOf(device);
                // Bonded devices are already in the paired list, and getPosition compares row
                // text, so a device reported twice during one scan is added once.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED && newDevices.getPosition(row) < 0) {
                    newDevices.add(row);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                setTitle(R.string.print_title_selectdevice);
                binding.btBluetoothScan.setEnabled(true);
                // The button is enabled again for another scan; a scan that found nothing replaces
                // the header with the no-device message.
                if (newDevices.getCount() == 0) {
                    binding.tvNewDevices.setText(R.string.print_msg_nonewdevice);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogBluetoothListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.print_title_selectdevice);
        // Set before anything else so that leaving without a pick returns RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        adapter = BluetoothAdapter.getDefaultAdapter();

        ArrayAdapter<String> paired = new ArrayAdapter<>(this, R.layout.bluetooth_device_name_item);
        newDevices = new ArrayAdapter<>(this, R.layout.bluetooth_device_name_item);
        binding.lvPairedDevices.setAdapter(paired);
        binding.lvNewDevices.setAdapter(newDevices);
        binding.lvPairedDevices.setOnItemClickListener(onPick);
        binding.lvNewDevices.setOnItemClickListener(onPick);
        binding.tvNewDevices.setVisibility(View.GONE);
        binding.lvNewDevices.setVisibility(View.GONE);
        binding.btBluetoothScan.setOnClickListener(v -> doDiscovery());

        // getDefaultAdapter gives null on a device without Bluetooth; the not-available text shows
        // and scanning is disabled, so doDiscovery is never reached with a null adapter.
        if (adapter == null) {
            binding.tvPairedDevices.setText(R.string.MyToast_bt_na);
            binding.btBluetoothScan.setEnabled(false);
            return;
        }
        // With no saved pick, no device moves to the top.
        String last = PreferenceManager.getDefaultSharedPreferences(this).getString(KEY_LAST_ADDRESS, "");
        try {
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded != null) {
                for (BluetoothDevice d : bonded) {
                    // insert at 0 puts the last-used printer first; e.g. if the saved address is
                    // the third bonded device, that device becomes row 0.
                    if (d.getAddress().equals(last)) paired.insert(rowOf(d), 0);
                    else paired.add(rowOf(d));
                }
            }
        } catch (SecurityException e) {
            // no Bluetooth permission yet: the list stays empty
        }
        if (paired.getCount() == 0) {
            binding.tvPairedDevices.setText(R.string.print_msg_nopaireddevice);
        }
    }

    private static String rowOf(BluetoothDevice device) {
        String name;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            name = null;
        }
        // A null or unreadable name leaves the first line empty, so every row still ends with the
        // 17-character address onPick cuts off.
        return (name != null ? name : "") + "\n" + device.getAddress();
    }

    private void doDiscovery() {
        setTitle(R.string.print_msg_scanning);
        binding.tvNewDevices.setText(R.string.print_txt_newdevices);
        binding.tvNewDevices.setVisibility(View.VISIBLE);
        binding.lvNewDevices.setVisibility(View.VISIBLE);
        // The receiver is registered on the first scan only, and the flag tells onDestroy whether
        // there is one to unregister.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
            receiverRegistered = true;
        }
        try {
            // A running scan is cancelled so startDiscovery begins a fresh one; the button stays
            // disabled until ACTION_DISCOVERY_FINISHED enables it, and a refused start restores
            // the title at once.
            if (adapter.isDiscovering()) adapter.cancelDiscovery();
            if (adapter.startDiscovery()) binding.btBluetoothScan.setEnabled(false);
            else setTitle(R.string.print_title_selectdevice);
        } catch (SecurityException e) {
            setTitle(R.string.print_title_selectdevice);
        }
    }

    private final AdapterView.OnItemClickListener onPick = (parent, view, position, id) -> {
        try {
            // Stops a running scan as soon as a device is picked, since discovery keeps the radio
            // busy.
            if (adapter != null) adapter.cancelDiscovery();
        } catch (SecurityException ignored) {
        }
        String row = (String) parent.getItemAtPosition(position);
        // Guards the substring: a row shorter than 17 characters is ignored and the screen stays
        // open.
        if (row.length() < ADDRESS_LENGTH) return;
        // The last 17 characters are the MAC address, whatever name comes before the line break.
        String address = row.substring(row.length() - ADDRESS_LENGTH);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // apply writes in the background, so finishing right after does not wait for the disk.
        prefs.edit().putString(KEY_LAST_ADDRESS, address).apply();
        setResult(RESULT_OK, new Intent().putExtra(PortConfigurationActivity.EXTRA_DEVICE_ADDRESS, address));
        finish();
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The scan is cancelled and the receiver removed here so neither outlives the screen.
            if (adapter != null) adapter.cancelDiscovery();
        } catch (SecurityException ignored) {
        }
        if (receiverRegistered) unregisterReceiver(receiver);
    }
}
