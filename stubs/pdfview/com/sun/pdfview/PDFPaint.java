/*
 * Stand-in for the PDF Renderer (com.sun.pdfview, Android port andpdf) anti-alias switch, which no
 * package registry serves. Android's PdfRenderer always anti-aliases; the flag is only kept.
 */
package com.sun.pdfview;

public class PDFPaint {
    public static boolean s_doAntiAlias = true;
}
