package ir.lorvavio.parsian.print.oscarprinter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import com.android.print.sdk.PrinterInstance;

/**
 * Connects an Oscar printer on USB. chooseDevice lists the attached devices on
 * UsbDeviceListActivity (request code 2); open, called on a worker thread with its result, connects
 * and tells the handler 101 (connected) or 102 (failed, also when the user has not allowed the
 * device).
 */
public class UsbOperation implements IPrinterOpertion {
    private final Context context;
    private final Handler handler;
    private PrinterInstance printer;

    public UsbOperation(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void open(Intent data) {
        UsbDevice device = data.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (device == null || manager == null || !manager.hasPermission(device)) {
            handler.obtainMessage(102).sendToTarget();
            return;
        }
        printer = new PrinterInstance(context, device);
        handler.obtainMessage(printer.openConnection() ? 101 : 102).sendToTarget();
    }

    @Override
    public void close() {
        if (printer != null) {
            printer.closeConnection();
            printer = null;
        }
    }

    @Override
    public void chooseDevice() {
        ((Activity) context).startActivityForResult(new Intent(context, UsbDeviceListActivity.class), 2);
    }

    @Override
    public PrinterInstance getPrinter() {
        return printer;
    }
}
