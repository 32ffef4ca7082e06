/*
 * Stand-in for the Xprinter SDK (net.posprinter), a device SDK that no package registry serves; the app carries one of its classes, POSConnect.
 * ESC/POS commands sent over a connection: initialise (ESC @), a raster image (GS v 0, one bit a
 * dot, a dot where the pixel is darker than mid-grey) and paper feed (ESC d n).
 */
package net.posprinter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class POSPrinter {
    private final IDeviceConnection connection;

    public POSPrinter(IDeviceConnection connection) {
        this.connection = connection;
    }

    public POSPrinter initializePrinter() {
        send(new byte[]{0x1B, 0x40});
        return this;
    }

    /** Prints the bitmap scaled to width dots; alignment 0 left, 1 centre, 2 right (ESC a). */
    public POSPrinter printBitmapCompress(Bitmap bitmap, int alignment, int width) {
        int w = Math.max(8, width / 8 * 8);
        int h = Math.max(1, Math.round((float) bitmap.getHeight() * w / bitmap.getWidth()));
        Bitmap b = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int bytesPerRow = w / 8;
        byte[] out = new byte[3 + 8 + bytesPerRow * h];
        out[0] = 0x1B;
        out[1] = 0x61;
        out[2] = (byte) alignment;
        out[3] = 0x1D;
        out[4] = 0x76;
        out[5] = 0x30;
        out[6] = 0;
        out[7] = (byte) (bytesPerRow & 0xFF);
        out[8] = (byte) ((bytesPerRow >> 8) & 0xFF);
        out[9] = (byte) (h & 0xFF);
        out[10] = (byte) ((h >> 8) & 0xFF);
        int[] row = new int[w];
        for (int r = 0; r < h; r++) {
            b.getPixels(row, 0, w, 0, r, w, 1);
            for (int c = 0; c < w; c++) {
                int p = row[c];
                int lum = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                if (Color.alpha(p) >= 128 && lum < 128) out[11 + r * bytesPerRow + c / 8] |= (byte) (0x80 >> (c % 8));
            }
        }
        send(out);
        return this;
    }

    public POSPrinter feedLine(int lines) {
        send(new byte[]{0x1B, 0x64, (byte) lines});
        return this;
    }

    private void send(byte[] data) {
        if (connection == null || !connection.sendData(data)) {
            throw new IllegalStateException("printer is not connected");
        }
    }
}
