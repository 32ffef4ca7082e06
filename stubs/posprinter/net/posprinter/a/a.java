/*
 * Stand-in for the Xprinter SDK (net.posprinter), a device SDK that no package registry serves; the app carries one of its classes, POSConnect.
 * The Bluetooth connection (the SDK's class a.a); see Connection.
 */
package net.posprinter.a;

public class a extends Connection {
}
