/*
 * Stand-in for the Xprinter SDK (net.posprinter), a device SDK that no package registry serves; the app carries one of its classes, POSConnect.
 * A connection to one printer.
 */
package net.posprinter;

public interface IDeviceConnection {
    void connect(String info, IConnectListener listener);

    void close();

    boolean isConnect();

    /** Sends bytes to the printer; false when not connected or they could not be sent. */
    boolean sendData(byte[] data);
}
