package ir.lorvavio.parsian.print.oscarprinter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.android.print.sdk.PrinterInstance;

/**
 * Connects an Oscar printer over the network. chooseDevice asks for the address on
 * PrinterIpAddressActivity (request code 2); open, called on a worker thread with its result,
 * connects and tells the handler 101 (connected) or 102 (failed).
 */
public class WifiOperation implements IPrinterOpertion {
    private final Context context;
    private final Handler handler;
    private PrinterInstance printer;

    public WifiOperation(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void open(Intent data) {
        String ip = data.getStringExtra(PrinterIpAddressActivity.EXTRA_IP);
        int port = data.getIntExtra(PrinterIpAddressActivity.EXTRA_PORT, PrinterIpAddressActivity.DEFAULT_PORT);
        printer = new PrinterInstance(context, ip, port);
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
        ((Activity) context).startActivityForResult(new Intent(context, PrinterIpAddressActivity.class), 2);
    }

    @Override
    public PrinterInstance getPrinter() {
        return printer;
    }
}
