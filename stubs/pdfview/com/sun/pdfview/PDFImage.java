/*
 * Stand-in for the PDF Renderer (com.sun.pdfview, Android port andpdf) image switch, which no
 * package registry serves. Android's PdfRenderer always draws images; the flag is only kept.
 */
package com.sun.pdfview;

public class PDFImage {
    public static boolean sShowImages = true;
}
