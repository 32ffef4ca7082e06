/*
 * Builds right-to-left PDF documents with iText from bold cells, tables, label/value blocks,
 * banners, signature cells and a company header, all in one BaseFont with sizeDelta added to every
 * requested size. The Grid table event draws each table's borders as filled rectangles on the line
 * canvas, above cell backgrounds. writeFitted runs the caller's Body twice: first on a very tall
 * page into a discarded buffer to measure the content height, then into the output file on a page
 * cut to that height, or on A4. Body must therefore produce the same content on both calls.
 */
package ir.lorvavio.parsian.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPTableEvent;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

final class PdfTemplate2 {

    /** ارتفاع صفحهٔ اندازه‌گیری (فقط برای محاسبهٔ واقعی ارتفاع). */
    static final float MEASURE_HEIGHT = 14400f;
    static final float PAGE_WIDTH = 595f;
    static final float MARGIN = 16f;
    /** بیشینهٔ ارتفاع محتوا برای تک‌صفحه؛ بلندتر از این روی A4 نوشته می‌شود. */
    static final float MAX_SINGLE_PAGE = 4200f;
    /** ضخامت خطوط نازک و ضخیم (پوینت PDF). */
    static final float LINE = 1.2f;
    static final float LINE_BOLD = 2.4f;

    static final int START = Element.ALIGN_LEFT;
    static final int CENTER = Element.ALIGN_CENTER;
    static final int END = Element.ALIGN_RIGHT;

    static final BaseColor SHADE = new BaseColor(0xEE, 0xEE, 0xEE);

    final BaseFont font;
    final int sizeDelta;

    PdfTemplate2(BaseFont font, int sizeDelta) {
        this.font = font;
        this.sizeDelta = sizeDelta;
    }

    /**
     * Uses Identity-H encoding with the font embedded so any Unicode glyph in the file can be
     * used; on any failure it prints the stack trace and returns null.
     */
    static BaseFont loadFont(String path) {
        try {
            return BaseFont.createFont(path, BaseFont.IDENTITY_H, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every font is bold; for example, size 10 with sizeDelta 2 gives 12pt.
     */
    Font font(float size) {
        return new Font(font, size + sizeDelta, Font.BOLD);
    }

    /** جدول راست‌چین (RTL)؛ ترتیب پهنای ستون‌ها برعکس می‌شود. */
    PdfPTable table(float... widths) {
        // Callers list widths in the order they add cells, which in RTL fills from the right; the
        // array is reversed because iText indexes widths from the left. For example, (72, 28)
        // becomes {28, 72}, so the first cell added gets 72% on the right.
        float[] rtl = new float[widths.length];
        for (int i = 0; i < widths.length; i++)
            rtl[i] = widths[widths.length - 1 - i];
        PdfPTable t = new PdfPTable(rtl);
        t.setWidthPercentage(100);
        t.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        t.setSpacingAfter(6f);
        return t;
    }

    PdfPCell cell(String text, float size, int align, BaseColor bg) {
        // فاصلهٔ محسوس بین جداول تو-در-تو و بین سرستون و مقدار
        PdfPCell c = new PdfPCell(new Phrase(text == null ? "" : text, font(size)));
        c.setBorder(Rectangle.NO_BORDER);
        c.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        // گزینه‌های شکل‌دهی ارقام در متن عربی/فارسی
        c.setArabicOptions(288);
        c.setHorizontalAlignment(align);
        c.setVerticalAlignment(Element.ALIGN_MIDDLE);
        c.setUseAscender(true);
        c.setUseDescender(true);
        c.setLeading(0f, 1.35f);
        // For example, size 12 gives pad 3, so 5 left and right, 2.1 top and 3 bottom; below size
        // 8 the pad stays at 2.
        float pad = Math.max(2f, size / 4f);
        c.setPaddingLeft(pad + 2f);
        c.setPaddingRight(pad + 2f);
        c.setPaddingTop(pad * 0.7f);
        c.setPaddingBottom(pad);
        // A null bg leaves the cell with no fill.
        if (bg != null) c.setBackgroundColor(bg);
        return c;
    }

    /** سلول «عنوان» بالای «مقدار» (بدون خط، بقیه خطوط جدول از طریق Grid). */
    PdfPCell labelValue(String label, String value, float labelSize, float valueSize) {
        Phrase p = new Phrase();
        p.add(new Chunk(label + "\n", font(labelSize)));
        p.add(new Chunk(value == null ? "" : value, font(valueSize)));
        // Built through cell() to get its RTL, padding and alignment settings, then its phrase is
        // replaced by one whose two chunks have different sizes.
        PdfPCell c = cell("", labelSize, CENTER, null);
        c.setPhrase(p);
        return c;
    }

    /** ردیف عنوان/مقدار: عنوان راست، مقدار چسبیده به چپ. */
    void keyValue(PdfPTable table, String key, String value, float size, BaseColor bg) {
        // The key is set two points smaller than the value.
        table.addCell(cell(key, size - 2f, START, bg));
        table.addCell(cell(value, size, END, bg));
    }

    /** سلول امضا با متن و تصویر. */
    PdfPCell signature(String title, Image image, float size, float height) {
        // Uses composite mode (addElement) rather than cell(); the minimum height keeps room for a
        // signature even when image is null.
        PdfPCell c = new PdfPCell();
        c.setBorder(Rectangle.NO_BORDER);
        c.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        c.setMinimumHeight(height);
        c.setPadding(6f);
        Paragraph p = new Paragraph(title, font(size));
        p.setAlignment(CENTER);
        c.addElement(p);
        if (image != null) {
            image.setAlignment(Image.ALIGN_CENTER);
            c.addElement(image);
        }
        return c;
    }

    /** بنِه جدول‌بندی: سرصفحهٔ جداول با پس‌زمینه و حاشیهٔ ضخیم‌تر و فاصلهٔ کمتر. */
    PdfPTable banner(String text, float size) {
        PdfPTable t = table(100f);
        PdfPCell c = cell(text == null ? "" : text.trim(), size, CENTER, SHADE);
        c.setPaddingTop(size / 5f);
        c.setPaddingBottom(size / 3f);
        t.addCell(c);
        // Only the bold outer box is drawn, and zero spacing after makes the next table sit
        // directly under the banner.
        t.setTableEvent(new Grid(LINE_BOLD, false, false, 0f));
        t.setSpacingAfter(0f);
        return t;
    }

    /**
     * عنوان شرکت بدون حاشیه؛ لوگو در صورت وجود کنار آن، سمت چپِ سند.
     */
    void companyHeader(Document doc, String company, Image logo, float size) throws DocumentException {
        boolean hasName = company != null && !company.trim().isEmpty();
        // With a logo, a two-column row is made even if the name is empty; with neither, nothing
        // is added.
        if (logo != null) {
            PdfPTable t = table(72f, 28f);
            t.addCell(cell(hasName ? company.trim() : "", size, CENTER, null));
            // false means the image is not scaled to the cell, so its size comes from the caller,
            // for example companyPng's scaleToFit.
            PdfPCell logoCell = new PdfPCell(logo, false);
            logoCell.setBorder(Rectangle.NO_BORDER);
            logoCell.setHorizontalAlignment(CENTER);
            logoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            t.addCell(logoCell);
            doc.add(t);
        } else if (hasName) {
            PdfPTable t = table(100f);
            t.addCell(cell(company.trim(), size, CENTER, null));
            doc.add(t);
        }
    }

    /** بلوک اطلاعات عنوان/مقدار با خطوط شبکه. */
    PdfPTable infoRow(String[][] pairs, float labelSize, float valueSize) {
        // Gives one equal-width column per pair, so all pairs share a single row; each pair holds
        // the label at index 0 and the value at index 1.
        float[] w = new float[pairs.length];
        for (int i = 0; i < w.length; i++) w[i] = 1f;
        PdfPTable t = table(w);
        for (String[] p : pairs) t.addCell(labelValue(p[0], p[1], labelSize, valueSize));
        t.setTableEvent(new Grid(LINE, true, true, 0f));
        t.setSpacingAfter(8f);
        return t;
    }

    /** جدول داده با سرصفحه، حاشیه و جداکنندهٔ سرصفحه. */
    PdfPTable gridTable(String[] header, float[] widths, float size) {
        PdfPTable t = table(widths);
        for (String h : header) t.addCell(cell(h, size, CENTER, SHADE));
        // The header repeats when the table splits across A4 pages, and Grid receives headerRows 1
        // so it draws the bold separator under that row.
        t.setHeaderRows(1);
        t.setTableEvent(new Grid(LINE, true, true, LINE_BOLD));
        t.setSpacingAfter(8f);
        return t;
    }

    static Image companyPng(Context ctx, float maxSize) {
        try {
            Bitmap bitmap;
            // A missing asset, a null bitmap from a failed decode, or an encoding error all end in
            // the catch and return null.
            try (InputStream in = ctx.getAssets().open("company.png")) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            Image img = Image.getInstance(bos.toByteArray());
            // Keeps the aspect ratio and fits the image inside a maxSize square.
            img.scaleToFit(maxSize, maxSize);
            img.setAlignment(Image.ALIGN_CENTER);
            return img;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * کل سند را یک‌بار روی صفحه‌ای بسیار بلند می‌سازد تا ارتفاع محتوا به‌دست آید، سپس فایل نهایی
     * با یک صفحه در همان ارتفاع (یا A4 اگر خیلی بلند یا چندصفحه‌ای باشد) نوشته می‌شود.
     */
    static void writeFitted(File out, Body body) throws Exception {
        float measured;
        Rectangle pageSize = new Rectangle(PAGE_WIDTH, MEASURE_HEIGHT);
        Document measure = new Document(pageSize, MARGIN, MARGIN, MARGIN, MARGIN);
        // The measuring pass writes to a buffer that is thrown away.
        PdfWriter mw = PdfWriter.getInstance(measure, new ByteArrayOutputStream());
        measure.open();
        body.write(measure);
        // This is the y position, measured from the page bottom, where content ended; it and the
        // page count must be read before close.
        measured = mw.getVerticalPosition(false);
        boolean multipage = mw.getPageNumber() > 1;
        measure.close();

        // For example, if the content ended at y 13984, contentHeight is (14400 − 16) − 13984 =
        // 400, and the final page is 400 + 32 + 8 = 440 points tall.
        float contentHeight = (pageSize.getHeight() - MARGIN) - measured;
        // Content that overflowed even the 14400-point page, or that is taller than 4200 points,
        // goes onto normal A4 pages instead.
        pageSize = (multipage || contentHeight > MAX_SINGLE_PAGE)
                ? new Rectangle(PageSize.A4)
                : new Rectangle(PAGE_WIDTH, contentHeight + 2 * MARGIN + 8f);

        Document doc = new Document(pageSize, MARGIN, MARGIN, MARGIN, MARGIN);
        PdfWriter.getInstance(doc, new FileOutputStream(out));
        doc.open();
        body.write(doc);
        doc.close();
    }

    /**
     * Called once for each pass, so it must add the same elements each time.
     */
    interface Body {
        void write(Document doc) throws DocumentException;
    }

    /** خطوط جدول به‌صورت مستطیل‌های پرشده رسم می‌شوند. */
    static class Grid implements PdfPTableEvent {
        private final float line;
        private final boolean horizontals;
        private final boolean verticals;
        private final float headerLine; // 0 = هیچ جداکنندهٔ سرصفحه‌ای

        Grid(float line, boolean horizontals, boolean verticals, float headerLine) {
            this.line = line;
            this.horizontals = horizontals;
            this.verticals = verticals;
            this.headerLine = headerLine;
        }

        @Override
        public void tableLayout(PdfPTable table, float[][] widths, float[] heights, int headerRows, int rowStart, PdfContentByte[] canvases) {
            // widths[r] holds the x of every column border in row r, and heights holds the y of
            // each row boundary from top to bottom; the outer box takes its x from the first row.
            PdfContentByte cb = canvases[PdfPTable.LINECANVAS];
            float left = widths[0][0];
            float right = widths[0][widths[0].length - 1];
            float top = heights[0];
            float bottom = heights[heights.length - 1];

            cb.saveState();
            cb.setColorFill(BaseColor.BLACK);
            hLine(cb, left, right, top, line);
            hLine(cb, left, right, bottom, line);
            vLine(cb, left, bottom, top, line);
            vLine(cb, right, bottom, top, line);

            if (horizontals) {
                // Only inner boundaries are drawn; the boundary at index headerRows gets the
                // thicker headerLine when one is set.
                for (int i = 1; i < heights.length - 1; i++)
                    hLine(cb, left, right, heights[i], (headerLine > 0f && i == headerRows) ? headerLine : line);
            } else if (headerLine > 0f && headerRows > 0 && headerRows < heights.length) {
                hLine(cb, left, right, heights[headerRows], headerLine);
            }

            if (verticals) {
                // Each row's inner column borders run from its own top to its bottom, so rows with
                // different column spans stay correct.
                for (int r = 0; r < widths.length && r + 1 < heights.length; r++)
                    for (int i = 1; i < widths[r].length - 1; i++)
                        vLine(cb, widths[r][i], heights[r + 1], heights[r], line);
            }
            // All rectangles are collected in one path and filled once.
            cb.fill();
            cb.restoreState();
        }

        private static void hLine(PdfContentByte cb, float x1, float x2, float y, float w) {
            // Extends w/2 past each end so that lines meeting at corners overlap; for example, x1
            // 16, x2 579, y 700 and w 1.2 give a rectangle at (15.4, 699.4) that is 564.2 wide and
            // 1.2 high.
            cb.rectangle(x1 - w / 2, y - w / 2, (x2 - x1) + w, w);
        }

        private static void vLine(PdfContentByte cb, float x, float y1, float y2, float w) {
            // Uses the same half-width overlap as hLine, but vertically.
            cb.rectangle(x - w / 2, y1 - w / 2, w, (y2 - y1) + w);
        }
    }
}
