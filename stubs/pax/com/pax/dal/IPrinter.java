/*
 * Stand-in for the PAX terminal SDK (NeptuneLite DAL and GLPage), a device SDK that no package registry serves.
 * The built-in printer: init starts a job, printBitmap queues a bitmap, start prints the queue.
 */
package com.pax.dal;

import android.graphics.Bitmap;

import com.pax.dal.exceptions.PrinterDevException;

public interface IPrinter {
    void init() throws PrinterDevException;

    void setGray(int level) throws PrinterDevException;

    void printBitmap(Bitmap bitmap) throws PrinterDevException;

    /** Prints what was queued; returns 0 when done. */
    int start() throws PrinterDevException;
}
