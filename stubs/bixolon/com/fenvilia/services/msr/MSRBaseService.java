/*
 * Stand-in for the Bixolon Android SDK's magnetic stripe reader service, a device SDK that no
 * package registry serves. It only holds the reader state.
 */
package com.fenvilia.services.msr;

public class MSRBaseService {
    private final MSRProperties properties = new MSRProperties();

    public MSRProperties getProperties() {
        return properties;
    }
}
