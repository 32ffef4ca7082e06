/*
 * Contract for a printer connection: open it from an Intent, close it, let the user choose a
 * device, and expose the underlying PrinterInstance.
 */
package ir.lorvavio.parsian.print.oscarprinter;

import android.content.Intent;

import com.android.print.sdk.PrinterInstance;

public interface IPrinterOpertion {
    public void open(Intent data);
    public void close();
    public void chooseDevice();
    public PrinterInstance getPrinter();
}
