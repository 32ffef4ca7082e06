/*
 * Turns text into Base64 of its GZIP-compressed UTF-8 bytes and back. decompress undoes compress
 * step by step in reverse order, so it reads only text made by that same encoding.
 */
package ir.lorvavio.parsian.operation;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Compresses the text payloads exchanged with the sales server and kept in the tables:
 * UTF-8 text, GZIP, then Base64, so the result stays plain text.
 */
public class Compressing {

    public static String compress(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The GZIP stream must close before the bytes are taken, because closing writes the GZIP
        // trailer; taking them inside the try would give a cut-off stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // NO_WRAP puts no line breaks in the result, so it stays one line.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    public static String decompress(String compressed) throws IOException {
        byte[] data;
        try {
            data = Base64.decode(compressed, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // Malformed Base64 throws IllegalArgumentException, which is rethrown as IOException
            // so callers catch one exception type.
            throw new IOException("not a compressed text", e);
        }
        // Data that decodes as Base64 but is not GZIP makes GZIPInputStream throw an IOException.
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = gzip.read(buffer)) != -1) {
                text.write(buffer, 0, n);
            }
            // The bytes are decoded only once all are read, so a multibyte UTF-8 character split
            // across two 8192-byte reads stays whole.
            return text.toString("UTF-8");
        }
    }
}
