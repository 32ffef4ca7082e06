/*
 * Stand-in for the PAX terminal SDK (NeptuneLite DAL and GLPage), a device SDK that no package registry serves.
 * A plain device: the printer keeps every bitmap of a printed job as a PNG in the app's files dir,
 * printer/pax/page-NNN.png, so a run can see the page reach the printer.
 */
package com.pax.neptunelite.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.pax.dal.IDAL;
import com.pax.dal.IPrinter;
import com.pax.dal.exceptions.PrinterDevException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Each getDal call builds a new printer, and its init must come before setGray, printBitmap and
 * start, which throw otherwise.
 */
public class NeptuneLiteUser {
    private static final NeptuneLiteUser INSTANCE = new NeptuneLiteUser();

    public static NeptuneLiteUser getInstance() {
        return INSTANCE;
    }

    public IDAL getDal(final Context context) throws Exception {
        if (context == null) throw new IllegalArgumentException("context is null");
        final IPrinter printer = new IPrinter() {
            private final List<Bitmap> queue = new ArrayList<>();
            private boolean ready;

            @Override
            public void init() {
                queue.clear();
                ready = true;
            }

            // The level is ignored, so the gray setting has no effect in this stub, unlike the PAX
            // printer, where it sets the print darkness.
            @Override
            public void setGray(int level) throws PrinterDevException {
                if (!ready) throw new PrinterDevException("printer not initialised");
            }

            @Override
            public void printBitmap(Bitmap bitmap) throws PrinterDevException {
                if (!ready) throw new PrinterDevException("printer not initialised");
                queue.add(bitmap);
            }

            @Override
            public int start() throws PrinterDevException {
                if (!ready) throw new PrinterDevException("printer not initialised");
                File dir = new File(context.getFilesDir(), "printer/pax");
                dir.mkdirs();
                try {
                    for (Bitmap b : queue) {
                        File f = new File(dir, String.format(Locale.US, "page-%03d.png", dir.list().length + 1));
                        FileOutputStream out = new FileOutputStream(f);
                        try {
                            b.compress(Bitmap.CompressFormat.PNG, 100, out);
                        } finally {
                            out.close();
                        }
                    }
                } catch (IOException e) {
                    throw new PrinterDevException(e.getMessage());
                }
                queue.clear();
                return 0;
            }
        };
        return new IDAL() {
            @Override
            public IPrinter getPrinter() {
                return printer;
            }
        };
    }
}
