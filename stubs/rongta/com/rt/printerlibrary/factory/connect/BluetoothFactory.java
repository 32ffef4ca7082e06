/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary), a device SDK that no package registry serves.
 */
package com.rt.printerlibrary.factory.connect;

import com.rt.printerlibrary.connect.PrinterInterface;

public class BluetoothFactory {
    public PrinterInterface create() {
        return new PrinterInterface() {
            private Object config;

            @Override
            public void setConfigObject(Object config) {
                this.config = config;
            }

            @Override
            public Object getConfigObject() {
                return config;
            }
        };
    }
}
