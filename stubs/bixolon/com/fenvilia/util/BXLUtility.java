/*
 * Stand-in for the Bixolon Android SDK's byte helpers, a device SDK that no package registry
 * serves. Only the members the app's copy of ReadDataDispatchforBLE calls.
 */
package com.fenvilia.util;

import java.util.Arrays;

public class BXLUtility {

    public static boolean equals(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    /** True when the first length bytes of data equal the first length bytes of prefix. */
    public static boolean equals(byte[] data, byte[] prefix, int length) {
        if (data.length < length || prefix.length < length) return false;
        for (int i = 0; i < length; i++) {
            if (data[i] != prefix[i]) return false;
        }
        return true;
    }

    public static byte[] copyOfRange(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    /** Index of the first value in data[from..to), or -1. */
    public static int linearSearch(byte[] data, int from, int to, byte value) {
        for (int i = from; i < to; i++) {
            if (data[i] == value) return i;
        }
        return -1;
    }

    /** Index where pattern first starts inside data[from..to), or -1. */
    public static int linearSearch(byte[] data, int from, int to, byte[] pattern) {
        for (int i = from; i + pattern.length <= to; i++) {
            boolean match = true;
            for (int j = 0; j < pattern.length && match; j++) {
                match = data[i + j] == pattern[j];
            }
            if (match) return i;
        }
        return -1;
    }
}
