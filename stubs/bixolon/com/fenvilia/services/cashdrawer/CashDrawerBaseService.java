/*
 * Stand-in for the Bixolon Android SDK's cash drawer service, a device SDK that no package registry
 * serves. It only holds the drawer state.
 */
package com.fenvilia.services.cashdrawer;

public class CashDrawerBaseService {
    private final CashDrawerProperties properties = new CashDrawerProperties();

    public CashDrawerProperties getProperties() {
        return properties;
    }
}
