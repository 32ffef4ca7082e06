/*
 * Stand-in for the PDF Renderer (com.sun.pdfview, Android port andpdf) document, which no package
 * registry serves. It hands the work on to Android's own android.graphics.pdf.PdfRenderer: the
 * bytes are written to a temporary file (PdfRenderer needs a seekable descriptor), which is removed
 * again once the renderer has it open. A file PdfRenderer cannot open is reported as IOException.
 */
package com.sun.pdfview;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.sf.andpdf.nio.ByteBuffer;

public class PDFFile {
    final PdfRenderer renderer;

    public PDFFile(ByteBuffer buf) throws IOException {
        File tmp = File.createTempFile("pdfview", ".pdf");
        try {
            FileOutputStream out = new FileOutputStream(tmp);
            try {
                out.write(buf.array());
            } finally {
                out.close();
            }
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(tmp, ParcelFileDescriptor.MODE_READ_ONLY);
            try {
                renderer = new PdfRenderer(fd);
            } catch (RuntimeException | LinkageError e) {
                // not a PDF, or no PDF engine on this platform
                fd.close();
                throw new IOException("Cannot open the PDF", e);
            }
        } finally {
            tmp.delete();
        }
    }

    public int getNumPages() {
        return renderer.getPageCount();
    }

    /** Pages are numbered from 1, as in the original library. */
    public synchronized PDFPage getPage(int pagenum, boolean wait) {
        PdfRenderer.Page p = renderer.openPage(pagenum - 1);
        try {
            return new PDFPage(this, pagenum - 1, p.getWidth(), p.getHeight());
        } finally {
            p.close();
        }
    }
}
