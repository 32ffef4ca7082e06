/*
 * Stand-in for the Woosim printer SDK's image encoder (com.Sinap.woosimprinter), a device SDK that
 * no package registry serves. printBitmap turns the given area of a bitmap into an ESC/POS raster
 * command (GS v 0): one bit a dot, a dot printed where the pixel is darker than mid-grey.
 */
package com.Sinap.woosimprinter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class WoosimImage {

    public static byte[] printBitmap(int x, int y, int width, int height, Bitmap bmp) {
        int bytesPerRow = (width + 7) / 8;
        byte[] out = new byte[8 + bytesPerRow * height];
        out[0] = 0x1D;
        out[1] = 0x76;
        out[2] = 0x30;
        out[3] = 0;
        out[4] = (byte) (bytesPerRow & 0xFF);
        out[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        out[6] = (byte) (height & 0xFF);
        out[7] = (byte) ((height >> 8) & 0xFF);
        int[] row = new int[width];
        for (int r = 0; r < height; r++) {
            bmp.getPixels(row, 0, width, x, y + r, width, 1);
            for (int c = 0; c < width; c++) {
                int p = row[c];
                int lum = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                if (Color.alpha(p) >= 128 && lum < 128) {
                    out[8 + r * bytesPerRow + c / 8] |= (byte) (0x80 >> (c % 8));
                }
            }
        }
        return out;
    }
}
