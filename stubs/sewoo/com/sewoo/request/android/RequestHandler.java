/*
 * Stand-in for the Sewoo printer SDK's reply reader, a device SDK that no package registry serves.
 * The stand-in printer sends no replies, so the thread only waits until it is interrupted.
 */
package com.sewoo.request.android;

public class RequestHandler implements Runnable {
    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
