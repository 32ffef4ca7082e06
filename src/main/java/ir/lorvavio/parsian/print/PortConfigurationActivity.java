/*
 * Lets the user pick a port type for one GPrinter port and the address that goes with it, then
 * returns both to the caller. portType and address hold the current choice. choose switches the
 * type and clears an address that belonged to another type, showPort redraws the info text from
 * them, and done checks them before finishing. A Bluetooth address arrives from
 * BluetoothDeviceList in onActivityResult, a USB one is the first attached device's name, and a
 * network one is read from the text fields only when OK is pressed.
 */
package ir.lorvavio.parsian.print;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.databinding.GprinterDialogPortConfigurationBinding;

/**
 * Sets up one GPrinter port: a Bluetooth printer (picked on BluetoothDeviceList), a network
 * printer (address and port) or the attached USB printer. OK returns the port as RESULT_OK:
 * EXTRA_PRINTER_ID, EXTRA_PORT_TYPE, EXTRA_DEVICE_ADDRESS and EXTRA_PORT_NUMBER.
 */
public class PortConfigurationActivity extends AppCompatActivity {
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";
    public static final String EXTRA_PRINTER_ID = "printer.id";
    public static final String EXTRA_PORT_TYPE = "port.type";
    public static final String EXTRA_PORT_NUMBER = "port.number";

    /** Port types as GpService.openPort takes them. */
    public static final int PORT_USB = 1;
    public static final int PORT_ETHERNET = 3;
    public static final int PORT_BLUETOOTH = 4;

    private static final int REQUEST_BLUETOOTH_DEVICE = 1;
    private static final int DEFAULT_NET_PORT = 9100;

    private GprinterDialogPortConfigurationBinding binding;
    private int printerId;
    private int portType;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GprinterDialogPortConfigurationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Leaving by back, or without a valid choice, returns RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        Intent in = getIntent();
        printerId = in.getIntExtra(EXTRA_PRINTER_ID, 0);
        portType = in.getIntExtra(EXTRA_PORT_TYPE, 0);
        address = in.getStringExtra(EXTRA_DEVICE_ADDRESS);
        int port = in.getIntExtra(EXTRA_PORT_NUMBER, DEFAULT_NET_PORT);
        setTitle(getString(R.string.print_txt_printerport, printerId + 1));

        // A missing or non-positive port shows as 9100. A non-network port is stored as 0, so it
        // also opens with 9100.
        binding.etPortNumber.setText(String.valueOf(port > 0 ? port : DEFAULT_NET_PORT));
        // Only a network address belongs in the IP field; for the other types the address names a
        // device.
        if (portType == PORT_ETHERNET && address != null) binding.etIpAddress.setText(address);
        binding.rbBluetooth.setChecked(portType == PORT_BLUETOOTH);
        binding.rbEthernet.setChecked(portType == PORT_ETHERNET);
        binding.rbUsb.setChecked(portType == PORT_USB);
        showPort();

        // choose runs first, so switching from another type clears the old address before a device
        // is picked. Picking Bluetooth again keeps the current address until a new one returns.
        binding.rbBluetooth.setOnClickListener(v -> {
            choose(PORT_BLUETOOTH);
            startActivityForResult(new Intent(this, BluetoothDeviceList.class), REQUEST_BLUETOOTH_DEVICE);
        });
        binding.rbEthernet.setOnClickListener(v -> choose(PORT_ETHERNET));
        binding.rbUsb.setOnClickListener(v -> {
            choose(PORT_USB);
            UsbManager manager = (UsbManager) getSystemService(USB_SERVICE);
            address = null;
            if (manager != null) {
                // Only the first device the manager lists is taken. With none, address stays null
                // and the no-USB-device text shows.
                for (UsbDevice d : manager.getDeviceList().values()) {
                    address = d.getDeviceName();
                    break;
                }
            }
            showPort();
        });
        binding.btOk.setOnClickListener(v -> done());
    }

    private void choose(int type) {
        // A click on the type already chosen keeps its address, so a second tap leaves the choice
        // unchanged.
        if (type != portType) address = null;
        portType = type;
        binding.rbBluetooth.setChecked(type == PORT_BLUETOOTH);
        binding.rbEthernet.setChecked(type == PORT_ETHERNET);
        binding.rbUsb.setChecked(type == PORT_USB);
        showPort();
    }

    private void showPort() {
        binding.llEthernet.setVisibility(portType == PORT_ETHERNET ? View.VISIBLE : View.GONE);
        if (portType == PORT_BLUETOOTH || portType == PORT_USB) {
            binding.tvPortInfo.setText(address != null ? address
                    : getString(portType == PORT_USB ? R.string.print_msg_nousbdevice : R.string.print_msg_nodevice));
        } else if (portType == PORT_ETHERNET) {
            binding.tvPortInfo.setText(R.string.print_txt_netaddress);
        } else {
            binding.tvPortInfo.setText(R.string.print_msg_selectport);
        }
    }

    private void done() {
        int port = 0;
        // Network ports are checked here. An empty address, a non-number (taken as -1) or a port
        // outside 1 to 65535, such as 70000, keeps the screen open with an error.
        if (portType == PORT_ETHERNET) {
            address = binding.etIpAddress.getText().toString().trim();
            try {
                port = Integer.parseInt(binding.etPortNumber.getText().toString().trim());
            } catch (NumberFormatException e) {
                port = -1;
            }
            if (address.isEmpty() || port <= 0 || port > 65535) {
                binding.tvPortInfo.setText(R.string.print_msg_badip);
                return;
            }
        }
        // The other types need an address from the device list or the USB scan; without one, the
        // info text shows what is missing. Their port number stays 0.
        if (portType == 0 || address == null) {
            showPort();
            return;
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_PRINTER_ID, printerId)
                .putExtra(EXTRA_PORT_TYPE, portType)
                .putExtra(EXTRA_DEVICE_ADDRESS, address)
                .putExtra(EXTRA_PORT_NUMBER, port));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BLUETOOTH_DEVICE && resultCode == RESULT_OK && data != null) {
            // The picked device's address is read under this class's EXTRA_DEVICE_ADDRESS key; a
            // cancelled pick keeps the previous address.
            address = data.getStringExtra(EXTRA_DEVICE_ADDRESS);
            showPort();
        }
    }
}
