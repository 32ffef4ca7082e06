/*
 * Stand-in for the Tosan Techno P10 terminal printer SDK (com.pos.sdk.printer), a device SDK that no package registry serves.
 * A plain device: beginPrint lays the queued lines one under another on a white page of the
 * paper's width (384 dots; images scaled down to it, texts drawn in black) and keeps the page as a
 * PNG in the app's files dir, printer/tosan/page-NNN.png, so a run can see it reach the printer.
 * The listener hears the result at once. getPrinterState is 0 when ready, 4 when the printer is not
 * open.
 */
package com.pos.sdk.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.pos.sdk.printer.models.BitmapPrintLine;
import com.pos.sdk.printer.models.PrintLine;
import com.pos.sdk.printer.models.TextPrintLine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class POIPrinterManager {
    public static final int STATE_READY = 0;
    public static final int STATE_NOT_OPEN = 4;
    private static final int PAPER_WIDTH = 384;

    public interface IPrinterListener {
        void onStart();

        void onFinish();

        void onError(int error, String detail);
    }

    private final Context context;
    private final List<PrintLine> lines = new ArrayList<>();
    private boolean open;
    private int lineSpace;

    public POIPrinterManager(Context context) {
        this.context = context;
    }

    public void open() {
        open = true;
        lines.clear();
    }

    public void close() {
        open = false;
    }

    public int getPrinterState() {
        return open ? STATE_READY : STATE_NOT_OPEN;
    }

    public void setPrintGray(int gray) {
    }

    public void setLineSpace(int space) {
        lineSpace = space;
    }

    public void addPrintLine(PrintLine line) {
        lines.add(line);
    }

    public void beginPrint(IPrinterListener listener) {
        if (!open) {
            listener.onError(STATE_NOT_OPEN, "printer is not open");
            return;
        }
        listener.onStart();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        List<Bitmap> images = new ArrayList<>();
        int height = 0;
        for (PrintLine l : lines) {
            if (l instanceof BitmapPrintLine) {
                Bitmap b = ((BitmapPrintLine) l).bitmap;
                int w = Math.min(PAPER_WIDTH, b.getWidth());
                int h = Math.max(1, Math.round((float) b.getHeight() * w / b.getWidth()));
                Bitmap s = Bitmap.createScaledBitmap(b, w, h, true);
                images.add(s);
                height += h + lineSpace;
            } else {
                images.add(null);
                height += ((TextPrintLine) l).size + lineSpace;
            }
        }
        Bitmap page = Bitmap.createBitmap(PAPER_WIDTH, Math.max(1, height), Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(page);
        int top = 0;
        for (int i = 0; i < lines.size(); i++) {
            PrintLine l = lines.get(i);
            if (l instanceof BitmapPrintLine) {
                Bitmap s = images.get(i);
                canvas.drawBitmap(s, left(l.position, s.getWidth()), top, null);
                top += s.getHeight() + lineSpace;
            } else {
                TextPrintLine t = (TextPrintLine) l;
                paint.setTextSize(t.size);
                paint.setTypeface(t.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                canvas.drawText(t.text, left(t.position, (int) paint.measureText(t.text)), top + t.size, paint);
                top += t.size + lineSpace;
            }
        }
        File dir = new File(context.getFilesDir(), "printer/tosan");
        dir.mkdirs();
        File f = new File(dir, String.format(Locale.US, "page-%03d.png", dir.list().length + 1));
        try {
            FileOutputStream out = new FileOutputStream(f);
            try {
                page.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            listener.onError(-1, e.getMessage());
            return;
        }
        lines.clear();
        listener.onFinish();
    }

    private static int left(int position, int width) {
        return position == 0 ? 0 : position == 2 ? PAPER_WIDTH - width : (PAPER_WIDTH - width) / 2;
    }
}
