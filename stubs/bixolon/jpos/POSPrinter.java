/*
 * Stand-in for the Bixolon Android SDK's JavaPOS printer (jpos.POSPrinter), a device SDK that no
 * package registry serves. It is a plain device: open finds the logical name in the configuration
 * that BXLConfigLoader saved, claim and setDeviceEnabled follow the JavaPOS order, and every bitmap
 * printed is kept as a PNG under the app's files dir, printer/bixolon/page-NNN.png, so a run can
 * see the page reach the printer.
 */
package jpos;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenvilia.config.editor.BXLConfigLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class POSPrinter {
    private final Context context;
    private String productName;
    private boolean opened, claimed, enabled;

    public POSPrinter(Context context) {
        this.context = context;
    }

    public void open(String logicalName) throws JposException {
        BXLConfigLoader loader = new BXLConfigLoader(context);
        try {
            loader.openFile();
        } catch (Exception e) {
            throw new JposException(104, "No configuration for " + logicalName);
        }
        BXLConfigLoader.Entry entry = loader.getEntry(logicalName);
        if (entry == null) {
            throw new JposException(104, "No configuration for " + logicalName);
        }
        productName = entry.getProductName();
        opened = true;
    }

    public void claim(int timeout) throws JposException {
        if (!opened) throw new JposException(101, "Device is not open");
        claimed = true;
    }

    public void setDeviceEnabled(boolean enabled) throws JposException {
        if (!claimed) throw new JposException(103, "Device is not claimed");
        this.enabled = enabled;
    }

    public void close() throws JposException {
        if (!opened) throw new JposException(101, "Device is not open");
        opened = claimed = enabled = false;
    }

    /** Dots a receipt line holds: 384 for the 2-inch SPP-R200 models, 576 otherwise. */
    public int getRecLineWidth() throws JposException {
        if (!opened) throw new JposException(101, "Device is not open");
        return productName != null && productName.contains("R200") ? 384 : 576;
    }

    public void printBitmap(int station, Bitmap data, int width, int alignment) throws JposException {
        if (!enabled) throw new JposException(105, "Device is not enabled");
        File dir = new File(context.getFilesDir(), "printer/bixolon");
        dir.mkdirs();
        File f = new File(dir, String.format(Locale.US, "page-%03d.png", dir.list().length + 1));
        try {
            FileOutputStream out = new FileOutputStream(f);
            try {
                data.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new JposException(111, e.getMessage());
        }
    }
}
