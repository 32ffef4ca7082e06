/*
 * Stand-in for the PAX terminal SDK (NeptuneLite DAL and GLPage), a device SDK that no package registry serves.
 * pageToBitmap draws the page's lines one under another on a white bitmap of the given width:
 * images keep their shape (scaled down when wider than the page) and take their alignment, texts
 * are drawn in black at their font size, one row a text line, from the right as in Persian.
 */
package com.pax.gl.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are in-memory lists in which each unit is stored as an Object pair, either an image with
 * its alignment or a text with its font size; pageToBitmap works in two passes, first scaling
 * images and splitting texts into rows while adding up the height, then drawing each item at the
 * top it was given.
 */
public class PaxGLPage {
    private static PaxGLPage instance;

    public static synchronized PaxGLPage getInstance(Context context) {
        if (instance == null) instance = new PaxGLPage();
        return instance;
    }

    public IPage createPage() {
        return new IPage() {
            private final List<ILine> lines = new ArrayList<>();

            @Override
            public ILine addLine() {
                ILine line = new ILine() {
                    private final List<Object[]> units = new ArrayList<>();

                    @Override
                    public ILine addUnit(Bitmap bitmap, EAlign align) {
                        units.add(new Object[]{bitmap, align});
                        return this;
                    }

                    @Override
                    public ILine addUnit(String text, int fontSize) {
                        units.add(new Object[]{text, fontSize});
                        return this;
                    }

                    @Override
                    public List<Object[]> getUnits() {
                        return units;
                    }
                };
                lines.add(line);
                return line;
            }

            @Override
            public List<ILine> getLines() {
                return lines;
            }
        };
    }

    public Bitmap pageToBitmap(IPage page, int width) {
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.BLACK);
        text.setTextAlign(Paint.Align.RIGHT);
        List<Object[]> items = new ArrayList<>();
        int height = 0;
        for (IPage.ILine line : page.getLines()) {
            for (Object[] u : line.getUnits()) {
                if (u[0] instanceof Bitmap) {
                    Bitmap b = (Bitmap) u[0];
                    int w = Math.min(width, b.getWidth());
                    int h = Math.max(1, Math.round((float) b.getHeight() * w / b.getWidth()));
                    items.add(new Object[]{Bitmap.createScaledBitmap(b, w, h, true), u[1], height});
                    height += h;
                } else {
                    int size = (Integer) u[1];
                    for (String row : ((String) u[0]).split("\n", -1)) {
                        items.add(new Object[]{row, size, height});
                        height += Math.round(size * 1.2f);
                    }
                }
            }
        }
        Bitmap out = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        out.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(out);
        for (Object[] it : items) {
            int top = (Integer) it[2];
            if (it[0] instanceof Bitmap) {
                Bitmap b = (Bitmap) it[0];
                IPage.EAlign align = (IPage.EAlign) it[1];
                int left = align == IPage.EAlign.LEFT ? 0 : align == IPage.EAlign.RIGHT ? width - b.getWidth() : (width - b.getWidth()) / 2;
                canvas.drawBitmap(b, left, top, null);
            } else {
                int size = (Integer) it[1];
                text.setTextSize(size);
                canvas.drawText((String) it[0], width, top + size, text);
            }
        }
        return out;
    }
}
