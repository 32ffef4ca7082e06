/*
 * Stand-in for the Xprinter SDK (net.posprinter), a device SDK that no package registry serves; the app carries one of its classes, POSConnect.
 * The log switch (the SDK's class d.e).
 */
package net.posprinter.d;

public class e {
    public static boolean a;
}
