/*
 * Stand-in for the Urovo terminals' platform printer (android.device.PrinterManager), a class of
 * the device's own system image that no package registry serves; the app must not ship it. A plain
 * device: bitmaps drawn on the page are printed as one PNG in printer/urovo/page-NNN.png under the
 * java.io.tmpdir folder (on Android the app's cache dir), so a run can see the page reach the
 * printer. A page set up with -1 is the paper's width (384 dots) and as tall as what is drawn.
 */
package android.device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PrinterManager {
    public static final int PRNSTS_OK = 0;

    private int pageWidth = 384, pageHeight = -1;
    private final List<Object[]> drawn = new ArrayList<>();
    private boolean open = true;

    public PrinterManager() {
    }

    public int getStatus() {
        return PRNSTS_OK;
    }

    public void close() {
        open = false;
    }

    public int setupPage(int width, int height) {
        pageWidth = width > 0 ? width : 384;
        pageHeight = height;
        drawn.clear();
        return 0;
    }

    public int clearPage() {
        drawn.clear();
        return 0;
    }

    public int drawBitmap(Bitmap bitmap, int x, int y) {
        drawn.add(new Object[]{bitmap, x, y});
        return 0;
    }

    /** Returns 0 when the page was printed, -1 when it could not be. */
    public int printPage(int rotate) {
        if (!open) return -1;
        int height = pageHeight;
        if (height <= 0) {
            height = 1;
            for (Object[] d : drawn) height = Math.max(height, (Integer) d[2] + ((Bitmap) d[0]).getHeight());
        }
        Bitmap page = Bitmap.createBitmap(pageWidth, height, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(page);
        for (Object[] d : drawn) canvas.drawBitmap((Bitmap) d[0], (Integer) d[1], (Integer) d[2], null);
        File dir = new File(System.getProperty("java.io.tmpdir"), "printer/urovo");
        dir.mkdirs();
        File f = new File(dir, String.format(Locale.US, "page-%03d.png", dir.list().length + 1));
        try {
            FileOutputStream out = new FileOutputStream(f);
            try {
                page.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public int paperFeed(int steps) {
        return open ? 0 : -1;
    }
}
