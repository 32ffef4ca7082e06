/*
 * Stand-in for the GPrinter SDK's ESC command builder, a device SDK that no package registry
 * serves. It builds plain ESC/POS: a raster image (GS v 0, one bit a dot, a dot where the pixel is
 * darker than mid-grey), line feed, and the real-time status query (DLE EOT 1).
 */
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Vector;

public class EscCommand {
    private final Vector<Byte> command = new Vector<>();

    public EscCommand() {
    }

    /** Scales the bitmap to nWidth dots (a multiple of 8), keeping its shape; nMode 0 is normal size. */
    public void addRastBitImage(Bitmap bitmap, int nWidth, int nMode) {
        int width = (nWidth + 7) / 8 * 8;
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        Bitmap b = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int bytesPerRow = width / 8;
        add(0x1D, 0x76, 0x30, nMode & 0x03, bytesPerRow & 0xFF, (bytesPerRow >> 8) & 0xFF, height & 0xFF, (height >> 8) & 0xFF);
        int[] row = new int[width];
        for (int r = 0; r < height; r++) {
            b.getPixels(row, 0, width, 0, r, width, 1);
            for (int c = 0; c < width; c += 8) {
                int v = 0;
                for (int k = 0; k < 8; k++) {
                    int p = row[c + k];
                    int lum = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                    if (Color.alpha(p) >= 128 && lum < 128) v |= 0x80 >> k;
                }
                command.add((byte) v);
            }
        }
    }

    public void addPrintAndLineFeed() {
        add(0x0A);
    }

    public void addQueryPrinterStatus() {
        add(0x10, 0x04, 0x01);
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    private void add(int... bytes) {
        for (int b : bytes) command.add((byte) b);
    }
}
