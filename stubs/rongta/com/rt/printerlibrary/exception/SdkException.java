/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary), a device SDK that no package registry serves.
 */
package com.rt.printerlibrary.exception;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
