/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary), a device SDK that no package registry serves.
 * A connection to a printer, set up with its config bean.
 */
package com.rt.printerlibrary.connect;

public interface PrinterInterface {
    void setConfigObject(Object config);

    Object getConfigObject();
}
