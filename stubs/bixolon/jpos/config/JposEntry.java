/*
 * Stand-in for JavaPOS's configuration entry (jpos.config.JposEntry), as the Bixolon Android SDK
 * ships it (a device SDK that no package registry serves).
 */
package jpos.config;

public interface JposEntry {
    String getLogicalName();
}
