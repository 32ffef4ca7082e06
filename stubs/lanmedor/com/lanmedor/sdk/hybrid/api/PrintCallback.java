/*
 * Stand-in for the SZZT terminals' hybrid SDK print callback (com.lanmedor.sdk.hybrid), a device
 * SDK that no package registry serves. status is 0 when the page was printed, -1 when not.
 */
package com.lanmedor.sdk.hybrid.api;

public interface PrintCallback {
    void onPrintResult(int status);
}
