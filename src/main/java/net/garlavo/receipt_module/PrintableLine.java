/*
 * Holds one receipt line as plain data: either a title and value text pair with styling flags
 * (font, size, border, bold, box, separator line) or a bitmap. Each constructor fills a different
 * subset of fields. The rest keep Java defaults of false, 0 or null. Callers read the public
 * fields directly or through the getters and setters.
 */
package net.garlavo.receipt_module;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class PrintableLine {

    /**
     * Selects between bitmap and text content. Only the Bitmap constructor sets it true, and
     * setBitmap(Bitmap) leaves it unchanged, so swapping content in place also needs
     * setBitmap(boolean).
     */
    public boolean isBitmap;
    public Bitmap bitmap;
    /**
     * Zero unless the six-argument constructor supplies a size. No setter exists, so it cannot
     * change after construction.
     */
    public int fontSize;
    public String title;
    public String value;
    /**
     * Null unless passed to a constructor or to setFont.
     */
    public Typeface font;
    public boolean border = false;
    public boolean bold = false;
    public boolean box = false;
    public boolean hasLine = false;

    public PrintableLine(String title, String value) {
        this.title = title;
        this.value = value;
        isBitmap = false;
        bitmap = null;
        fontSize = 0;
    }

    public PrintableLine(String title, String value, boolean border) {
        this.title = title;
        this.value = value;
        this.border = border;
        isBitmap = false;
        bitmap = null;
        fontSize = 0;
    }

    public PrintableLine(String title, String value, Typeface font, boolean border, boolean bold) {
        this.title = title;
        this.value = value;
        this.font = font;
        this.border = border;
        this.bold = bold;
        isBitmap = false;
        bitmap = null;
    }
    public PrintableLine(String title, String value, Typeface font, boolean border, boolean bold,int fontSize) {
        this.title = title;
        this.value = value;
        this.font = font;
        this.border = border;
        this.bold = bold;
        this.fontSize=fontSize;
        bitmap = null;
    }

    /**
     * Builds a text line with an empty title and value that carries only the hasLine flag.
     */
    public PrintableLine(boolean hasLine) {
        title = "";
        value = "";
        this.hasLine = hasLine;
        isBitmap = false;
        bitmap = null;
        fontSize = 0;
    }

    public PrintableLine(String title, String value, boolean border, boolean box, boolean hasLine) {
        this.title = title;
        this.value = value;
        this.border = border;
        this.box = box;
        this.hasLine = hasLine;
        isBitmap = false;
        bitmap = null;
        fontSize = 0;
    }

    /**
     * Title and value are set to empty strings rather than left null, so the text getters return
     * empty strings for image lines.
     */
    public PrintableLine(Bitmap bitmap) {
        title = "";
        value = "";
        fontSize = 0;
        this.bitmap = bitmap;
        isBitmap = true;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public Typeface getFont() {
        return font;
    }

    public void setFont(Typeface font) {
        this.font = font;
    }

    public boolean isHasLine() {
        return hasLine;
    }

    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }

    public boolean isBorder() {
        return border;
    }

    public void setBorder(boolean border) {
        this.border = border;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isBox() {
        return box;
    }

    public void setBox(boolean box) {
        this.box = box;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isBitmap() {
        return isBitmap;
    }

    /**
     * This overload takes a boolean and sets only the isBitmap flag, not the stored image.
     */
    public void setBitmap(boolean bitmap) {
        isBitmap = bitmap;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getFontSize() {
        return fontSize;
    }
}
