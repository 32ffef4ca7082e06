/*
 * Stand-in for the Bixolon Android SDK's cash drawer service state, a device SDK that no package
 * registry serves.
 */
package com.fenvilia.services.cashdrawer;

public class CashDrawerProperties {
    private boolean drawerOpened;

    public boolean isDrawerOpened() {
        return drawerOpened;
    }

    public void setDrawerOpened(boolean drawerOpened) {
        this.drawerOpened = drawerOpened;
    }
}
