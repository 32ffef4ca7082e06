/*
 * Stand-in for the Bixolon Android SDK's MSR track decryption, a device SDK that no package
 * registry serves. Triple-DES (DESede, ECB, no padding) with the key the reader was set up with;
 * the key is not known here, so it must be given with setKey before encrypted tracks are read.
 */
package com.fenvilia.printer.builder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TripleDes {
    private static byte[] key;

    public static void setKey(byte[] k) {
        key = k == null ? null : k.clone();
    }

    public static byte[] decrypt(byte[] data) {
        if (key == null) throw new IllegalStateException("MSR key not set");
        try {
            Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
