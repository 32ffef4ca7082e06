/*
 * Stand-in for the Xprinter SDK (net.posprinter), a device SDK that no package registry serves; the app carries one of its classes, POSConnect.
 * The network printer search. The real SDK broadcasts on the local network; the stand-in sends
 * nothing on the network, so it finds no printer and the callback is never called.
 */
package net.posprinter.esc;

import java.net.UnknownHostException;

public class PosUdpNet {

    public interface UdpDevice {
        String getIpStr() throws UnknownHostException;
    }

    public interface SearchCallback {
        void onFound(UdpDevice device);
    }

    public void searchNetDevice(SearchCallback callback) {
    }
}
