/*
 * Stand-in for the SZZT terminals' hybrid SDK (com.lanmedor.sdk.hybrid), a device SDK that no
 * package registry serves. A plain device: between init and closePrinter every bitmap printed is
 * kept as a PNG in the app's files dir, printer/szzt/page-NNN.png, so a run can see the page reach
 * the printer; the callback then hears the result at once.
 */
package com.lanmedor.sdk.hybrid.api;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class SDKManager {
    private static boolean open;

    public static synchronized void init(Context context) {
        open = true;
    }

    public static synchronized void closePrinter() {
        open = false;
    }

    public static void printBitmap(Context context, Bitmap bitmap, PrintCallback callback) {
        int status = -1;
        synchronized (SDKManager.class) {
            if (open) {
                File dir = new File(context.getFilesDir(), "printer/szzt");
                dir.mkdirs();
                File f = new File(dir, String.format(Locale.US, "page-%03d.png", dir.list().length + 1));
                try {
                    FileOutputStream out = new FileOutputStream(f);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally {
                        out.close();
                    }
                    status = 0;
                } catch (IOException e) {
                    status = -1;
                }
            }
        }
        if (callback != null) callback.onPrintResult(status);
    }
}
