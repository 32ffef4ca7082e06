/*
 * Stand-in for the Xprinter SDK (net.posprinter), a device SDK that no package registry serves; the app carries one of its classes, POSConnect.
 * The serial connection (the SDK's class a.e); see Connection.
 */
package net.posprinter.a;

public class e extends Connection {
}
