/*
 * Stand-in for the Koohii printer SDK's picture page (com.zj.btsdk), a device SDK that no package
 * registry serves. Images are drawn on a white page of the canvas width that grows downwards as
 * needed; printDraw encodes the page as an ESC/POS raster image (GS v 0, one bit a dot, a dot where
 * the pixel is darker than mid-grey).
 */
package com.zj.btsdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class PrintPic {
    private Bitmap page;
    private Canvas canvas;
    private Paint paint;
    private int width;
    private int length;

    public void initCanvas(int w) {
        width = (w + 7) / 8 * 8;
        length = 0;
        page = Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        canvas = new Canvas(page);
    }

    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
    }

    /** Draws the image file at path with its top-left corner at (x, y). */
    public void drawImage(float x, float y, String path) {
        Bitmap image = BitmapFactory.decodeFile(path);
        if (image == null) return;
        int bottom = (int) Math.ceil(y + image.getHeight());
        if (bottom > page.getHeight()) {
            Bitmap bigger = Bitmap.createBitmap(width, bottom, Bitmap.Config.ARGB_8888);
            bigger.eraseColor(Color.WHITE);
            Canvas c = new Canvas(bigger);
            c.drawBitmap(page, 0, 0, null);
            page = bigger;
            canvas = c;
        }
        canvas.drawBitmap(image, x, y, paint);
        length = Math.max(length, bottom);
    }

    public byte[] printDraw() {
        int height = Math.max(length, 1);
        int bytesPerRow = width / 8;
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
        for (int r = 0; r < height && r < page.getHeight(); r++) {
            page.getPixels(row, 0, width, 0, r, width, 1);
            for (int c = 0; c < width; c++) {
                int p = row[c];
                int lum = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                if (lum < 128) out[8 + r * bytesPerRow + c / 8] |= (byte) (0x80 >> (c % 8));
            }
        }
        return out;
    }
}
