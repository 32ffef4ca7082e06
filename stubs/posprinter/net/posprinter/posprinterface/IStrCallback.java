/*
 * Stand-in for the Xprinter SDK (net.posprinter), a device SDK that no package registry serves; the app carries one of its classes, POSConnect.
 * Receives one found printer at a time.
 */
package net.posprinter.posprinterface;

public interface IStrCallback {
    void receive(String device);
}
