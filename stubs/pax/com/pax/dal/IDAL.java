/*
 * Stand-in for the PAX terminal SDK (NeptuneLite DAL and GLPage), a device SDK that no package registry serves.
 * The device access layer: the terminal's devices.
 */
package com.pax.dal;

public interface IDAL {
    IPrinter getPrinter();
}
