/*
 * Stand-in for the Xprinter SDK (net.posprinter), a device SDK that no package registry serves; the app carries one of its classes, POSConnect.
 * Hears how a connection attempt ended: code is POSConnect.CONNECT_SUCCESS or CONNECT_FAIL.
 */
package net.posprinter;

public interface IConnectListener {
    void onStatus(int code, String connectInfo, String message);
}
