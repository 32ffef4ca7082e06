/*
 * Stand-in for the andpdf (Android port of PDF Renderer) byte buffer, which no package registry
 * serves. It only wraps the bytes of a PDF file for com.sun.pdfview.PDFFile.
 */
package net.sf.andpdf.nio;

public class ByteBuffer {
    private final byte[] data;

    private ByteBuffer(byte[] data) {
        this.data = data;
    }

    public static ByteBuffer NEW(byte[] data) {
        return new ByteBuffer(data);
    }

    public byte[] array() {
        return data;
    }
}
