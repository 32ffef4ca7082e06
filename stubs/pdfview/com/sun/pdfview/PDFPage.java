/*
 * Stand-in for the PDF Renderer (com.sun.pdfview, Android port andpdf) page, which no package
 * registry serves. getImage hands the drawing on to Android's own PdfRenderer.Page.render on a
 * white bitmap of the size asked for.
 */
package com.sun.pdfview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;

public class PDFPage {
    private final PDFFile file;
    private final int index;
    private final float width, height;

    PDFPage(PDFFile file, int index, float width, float height) {
        this.file = file;
        this.index = index;
        this.width = width;
        this.height = height;
    }

    /** Page width in points. */
    public float getWidth() {
        return width;
    }

    /** Page height in points. */
    public float getHeight() {
        return height;
    }

    /**
     * Renders the whole page scaled to width x height pixels. clip, drawImages and wait are
     * accepted for the original signature; the whole page is always drawn.
     */
    public Bitmap getImage(int width, int height, RectF clip, boolean drawImages, boolean wait) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        synchronized (file) {
            PdfRenderer.Page p = file.renderer.openPage(index);
            try {
                p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            } finally {
                p.close();
            }
        }
        return bitmap;
    }
}
