/*
 * Stand-in for the PAX terminal SDK (NeptuneLite DAL and GLPage), a device SDK that no package registry serves.
 */
package com.pax.dal.exceptions;

public class PrinterDevException extends Exception {
    public PrinterDevException(String message) {
        super(message);
    }
}
