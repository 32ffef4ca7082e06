/*
 * Renders a receipt as one tall ARGB bitmap whose pixel width comes from PrinterSize. The
 * constructor fixes the width, the base font size and optional logo and footer images read from
 * the app assets. getReceipt or getReportReceipt then does two things in order: it sizes the
 * bitmap from the PrintableLine list, and it walks the list top to bottom with a running baseline
 * y, drawing centered text, title/value pairs, images or triple-line separators. Both drawing
 * methods overwrite the shared fields step and height and draw down lineCounterLimit.
 * getRotatedByDegree can turn a finished bitmap afterwards.
 */
package net.garlavo.receipt_module;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PrintableReceiptBuilder {


    public static final String CLASS_TAG = "PrintableReceiptBuilder->";
    public static final String GLOBAL_TAG = "receipt-module->";
    public Context context;
    public float width;
    /**
     * Recomputed at the start of each drawing call; it sizes the bitmap the rows are drawn into.
     */
    public float height = 0;
    /**
     * Null when the logo is disabled or its asset could not be read; the drawing methods then skip
     * the logo.
     */
    public Bitmap logoBitmap = null;
    public Bitmap footerBitmap = null;
    public ArrayList<PrintableLine> printableLineArrayList;
    public final float topVerticalOffset = 0;
    public final float textFontSize;
    public float centerHorizontalOffset;
    public float rightHorizontalOffset;
    public float leftHorizontalOffset;
    /**
     * Row advance in pixels, the base font size truncated to an int; getReportReceipt widens it by
     * a tenth.
     */
    public int step;
    /**
     * Budget of separator rows for the builder's whole life. Both drawing methods decrement it,
     * skip separators once it reaches zero, and never reset it.
     */
    public int lineCounterLimit = 200;
    public final boolean PRE_PRINT_HEADER = false;
    public String footerMessage = "";

    /**
     * The offsets derive from the paper width. For TWO_INCH (384) the center is 192 and the side
     * margin is 384 / 25 = 15.36, giving a right offset of 368.64. Images load here, so a bad
     * asset path only leaves that bitmap null.
     */
    public PrintableReceiptBuilder(Context context, ArrayList<PrintableLine> printableLineArrayList, PrinterSize size, int fontSize, boolean showLogo, boolean showFooter, String logoPath, String footerPath, String footerMessage) {
        this.width = size.width;
        this.context = context;
        this.textFontSize = fontSize;
        this.printableLineArrayList = printableLineArrayList;
        this.centerHorizontalOffset = width / 2;
        this.leftHorizontalOffset = width / 25;
        this.rightHorizontalOffset = width - leftHorizontalOffset;
        if (showLogo) {
            this.logoBitmap = getImageFromAssetsFile(logoPath, context);
        }
        if (showFooter) {
            this.footerBitmap = getImageFromAssetsFile(footerPath, this.context);
        }
        this.footerMessage = footerMessage;
    }

    /**
     * Reads an image from the APK assets. An IOException is printed and yields null, as does a
     * stream that BitmapFactory cannot decode.
     */
    public static Bitmap getImageFromAssetsFile(String filePath, Context context) {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        InputStream is = null;
        try {
            is = am.open(filePath);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Both scale factors are newWidth over the old width, so the height scales by the same ratio:
     * a 200x100 bitmap asked for 100 wide comes back 100x50. The source is recycled, so it must
     * not be drawn afterwards.
     */
    private Bitmap getResizedBitmapByConstantAspectRatio(Bitmap bitmap, int newWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        bitmap.recycle();
        return resizedBitmap;
    }

    /**
     * Sizes the sales receipt in a first pass over the lines, then draws it in a second pass.
     * sdkVersion only changes the height reserve and the separator budget.
     */
    public Bitmap getReceipt(int sdkVersion) {
        try {
            float y = 0;

            //get values and count spacing
            step = (int) textFontSize;
            // Net row correction, subtracted from the line count below. Each separator adds one,
            // cancelling its own row. Each line with its own font size subtracts one, adding a
            // row. Example: 10 lines with 2 separators and 1 custom-size line give 2 - 1 = 1.
            int numberOfNonLineComponents = 0;
            float bitmapHeightOfPrintable = 0;
            for (PrintableLine printableLine : printableLineArrayList
            ) {
                if (printableLine.getFontSize() != 0) numberOfNonLineComponents--;
                if (printableLine.isHasLine()) {
                    numberOfNonLineComponents++;
                } else if (printableLine.isBitmap()) {
                    bitmapHeightOfPrintable += printableLine.getBitmap().getHeight();
                }
            }
            // API 22 gets four extra lines of height and one line fewer
            if (sdkVersion == Build.VERSION_CODES.LOLLIPOP_MR1) {
                height = step * (printableLineArrayList.size() + 4 - numberOfNonLineComponents + 1);
                lineCounterLimit--;
            } else {
                // One row per line, minus the correction, plus one spare row. With step 24 and the
                // example above: 24 * (10 - 1 + 1) = 240 pixels before the logo, footer and images
                // are added.
                height = step * (printableLineArrayList.size() - numberOfNonLineComponents + 1);
            }
            if (logoBitmap != null) {
                height += logoBitmap.getHeight();
            } else {
                // Without a logo the first baseline starts one step lower, and 1.5 steps are
                // reserved in the logo's place.
                y += step;
                height += (step * 1.5);
            }
            if (footerBitmap != null) {
                height += footerBitmap.getHeight();
            } else {
                // Without a footer image, 1.8 steps are reserved instead.
                height += (step * 1.8);
            }
            height += bitmapHeightOfPrintable;

            Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            // ARGB_8888 bitmaps start fully transparent, so this white fill gives the receipt its
            // background.
            canvas.drawRect(0, 0, (int) width, (int) height, paint);


            if (logoBitmap != null) {
                float picCenterHorizontalOffset = (width - logoBitmap.getWidth()) / 2;
                canvas.drawBitmap(logoBitmap, picCenterHorizontalOffset, y, null);
                y += logoBitmap.getHeight();
            }
            // y is a text baseline, so one step down keeps the first row's glyphs below the logo
            // instead of over it.
            y += step;

            for (int i = 0; i < printableLineArrayList.size(); i++) {
                if (printableLineArrayList.get(i).isBitmap()) {
                    // Step back from the baseline to the top of the row and draw the image a
                    // quarter step below that (6 pixels for step 24). Then advance by the image
                    // height plus a step so the next baseline sits under it.
                    y -= step;
                    float picCenterHorizontalOffset = (width - printableLineArrayList.get(i).getBitmap().getWidth()) / 2;
                    canvas.drawBitmap(printableLineArrayList.get(i).getBitmap(), picCenterHorizontalOffset, y + (step / 4), null);
                    y += printableLineArrayList.get(i).getBitmap().getHeight() + step;
                } else {
                    String value = printableLineArrayList.get(i).getValue();
                    String title = printableLineArrayList.get(i).getTitle();
                    paint.setTypeface(printableLineArrayList.get(i).getFont());
                    paint.setFakeBoldText(true);
                    paint.setColor(Color.BLACK);
                    int fontSize = printableLineArrayList.get(i).getFontSize();
                    paint.setTextSize(fontSize == 0 ? textFontSize : fontSize);
                    if (!printableLineArrayList.get(i).isHasLine()) {
                        // && binds tighter than ||. Text over 45 characters is split only on paper
                        // narrower than 500 (TWO_INCH), while text over 100 characters is split on
                        // any width. Splitting happens only at newline characters, so a long text
                        // without them stays one centered line. The continue skips the rest of
                        // this entry's handling.
                        if (title.length() > 45 && width < 500 || title.length() > 100) {
                            String[] lines = title.split("\n");
                            paint.setTypeface(printableLineArrayList.get(i).getFont());
                            paint.setTextAlign(Paint.Align.CENTER);
                            for (int j = 0; j < lines.length; j++) {
                                canvas.drawText(lines[j], centerHorizontalOffset, y, paint);
                                y += step;
                            }
                            continue;
                        }
                        // Same rule for the value when the title did not qualify.
                        if (value.length() > 45 && width < 500 || value.length() > 100) {
                            String[] lines = value.split("\n");
                            paint.setTypeface(printableLineArrayList.get(i).getFont());
                            paint.setTextAlign(Paint.Align.CENTER);
                            for (int j = 0; j < lines.length; j++) {
                                canvas.drawText(lines[j], centerHorizontalOffset, y, paint);
                                y += step;
                            }
                            continue;
                        }

                        // With an empty title the value fills the row, centered.
                        if (title.equals("")) {
                            paint.setTypeface(printableLineArrayList.get(i).getFont());
                            paint.setTextAlign(Paint.Align.CENTER);
                            canvas.drawText(value, centerHorizontalOffset, y, paint);
                            y += step;
                        } else if (!value.equals("")) {
                            // A line with its own font size shifts the baseline by the size
                            // difference before and after drawing. Base 24 and line size 30 give 6
                            // above and 6 below, so the row takes 24 + 12 = 36 pixels.
                            float correctionFont = 0;
                            if (fontSize != 0)
                                correctionFont = fontSize - (int) textFontSize;
                            y += correctionFont;
                            paint.setTextAlign(Paint.Align.RIGHT);
                            // The title is right-aligned at the right edge and the value
                            // left-aligned at x = 0, so both share one baseline on opposite sides.
                            canvas.drawText(title, width - 0, y, paint);
                            paint.setTextAlign(Paint.Align.LEFT);
                            canvas.drawText(value, 0, y, paint);
                            y += step;
                            y += correctionFont;
                        } else {
                            // When the value is empty, the title is centered alone.
                            paint.setTypeface(printableLineArrayList.get(i).getFont());
                            paint.setTextAlign(Paint.Align.CENTER);
                            canvas.drawText(title, centerHorizontalOffset, y, paint);
                            y += step;
                        }
                        String message = "درصورت کسر وجه از حساب شما مبلغ" + "\n" + "مذکور ظرف 72 ساعت به حساب شما عودت" + "\n" + "خواهدشد در غیر اینصورت جهت پیگیری" + "\n" + "لطفا باشماره تلفن 5555 تماس حاصل کنید";
                        String message2 = "درصورت کسر وجه از حساب شما مبلغ" + "\n" + "مذکور ظرف 72 ساعت به حساب شما عودت" + "\n" + "خواهدشد درغیر اینصورت جهت پیگیری" + "\n" + "باشماره تلفن 55501234-021 تماس بگیرید";
                        // When either field matches one of the two fixed multi-line texts, five
                        // steps of blank space are added below it.
                        if (value.equals(message) || title.equals(message) || value.equals(message2) || title.equals(message2)) {
                            y += (step * 5);
                        }
                    } else {
                        // Once the separator budget is spent, the entry is skipped without moving
                        // y.
                        if (lineCounterLimit <= 0) continue;
                        lineCounterLimit--;
                        // Three lines one pixel apart, centered half a step above the baseline,
                        // form a 3-pixel rule. y then moves only half a step.
                        canvas.drawLine(0, y - (step / 2) - 1, width - 0, y - (step / 2) - 1, paint);
                        canvas.drawLine(0, y - (step / 2), width - 0, y - (step / 2), paint);
                        canvas.drawLine(0, y - (step / 2) + 1, width - 0, y - (step / 2) + 1, paint);
                        y += step / 2;
                    }
                }
            }
            if (footerBitmap != null) {
                // The footer image moves half a step back up and is drawn a quarter step below
                // that, which is a quarter step above the current baseline.
                y -= (step / 2);
                float picCenterHorizontalOffset = (width - footerBitmap.getWidth()) / 2;
                canvas.drawBitmap(footerBitmap, picCenterHorizontalOffset, y + (step / 4), null);
            }


            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            // Drawn at the current baseline with the size, typeface and bold setting left on the
            // paint by the last text row, or with Paint defaults if no text row was drawn.
            canvas.drawText(footerMessage, centerHorizontalOffset, y, paint);


            return bitmap;
        } catch (Exception e) {
            Log.e(GLOBAL_TAG, CLASS_TAG + "getReceipt()->Exception->" + e.getMessage());
        }
        // On any exception null is returned, so the caller can tell that drawing failed.
        return null;
    }

    /**
     * Builds a report-style receipt with no image rows, no API-level adjustment and no footer
     * message. Its height reserves one widened step per entry plus one, plus the logo and footer
     * image heights.
     */
    public Bitmap getReportReceipt() {
        try {
            float y = 0;

            //get values and count spacing
            step = (int) textFontSize;
            // The step grows by a tenth, with the int cast applied: 24 becomes 26. The height
            // below is reserved with this wider step, the one the rows advance by.
            step += step * 0.1;
            // Each entry reserves a full step here, separators included, though separators advance
            // y by only half a step.
            height = step * (printableLineArrayList.size() + 1);

            if (logoBitmap != null) {
                height += logoBitmap.getHeight();
            }
            if (footerBitmap != null) {
                height += footerBitmap.getHeight();
            }
            Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            canvas.drawRect(0, 0, (int) width, (int) height, paint);


            if (logoBitmap != null) {

                float picCenterHorizontalOffset = (width - logoBitmap.getWidth()) / 2;
                // The logo is drawn at the top edge, and y starts below it.
                canvas.drawBitmap(logoBitmap, picCenterHorizontalOffset, 0, null);
                y += logoBitmap.getHeight();
            }
            y += step;

            for (int i = 0; i < printableLineArrayList.size(); i++) {
                // Paint state is set again for every entry, which also brings the color back to
                // black after a white-on-black row.
                paint.setTypeface(printableLineArrayList.get(i).getFont());
                paint.setFakeBoldText(true);
                paint.setColor(Color.BLACK);
                int fontSize = printableLineArrayList.get(i).getFontSize();
                paint.setTextSize(fontSize == 0 ? textFontSize : fontSize);
                if (printableLineArrayList.get(i).isHasLine()) {
                    if (lineCounterLimit <= 0) continue;
                    lineCounterLimit--;
                    canvas.drawLine(0, y - (step / 2) - 1, width - 0, y - (step / 2) - 1, paint);
                    canvas.drawLine(0, y - (step / 2), width - 0, y - (step / 2), paint);
                    canvas.drawLine(0, y - (step / 2) + 1, width - 0, y - (step / 2) + 1, paint);
                    y += step / 2;
                } else {
                    String value = printableLineArrayList.get(i).getValue();
                    String title = printableLineArrayList.get(i).getTitle();
                    // Same split rule as in getReceipt. Here an if/else chain takes the place of
                    // the continue statements.
                    if (title.length() > 45 && width < 500 || title.length() > 100) {
                        String[] lines = title.split("\n");
                        paint.setTypeface(printableLineArrayList.get(i).getFont());
                        paint.setTextAlign(Paint.Align.CENTER);
                        for (int j = 0; j < lines.length; j++) {
                            canvas.drawText(lines[j], centerHorizontalOffset, y, paint);
                            y += step;
                        }
                    } else if (value.length() > 45 && width < 500 || value.length() > 100) {
                        String[] lines = value.split("\n");
                        paint.setTypeface(printableLineArrayList.get(i).getFont());
                        paint.setTextAlign(Paint.Align.CENTER);
                        for (int j = 0; j < lines.length; j++) {
                            canvas.drawText(lines[j], centerHorizontalOffset, y, paint);
                            y += step;
                        }
                    } else {
                        int temp = 0;
                        if (title.equals("")) {
                            // A value equal to this fixed status text is drawn white on a black
                            // band. With font 24 (step 26), y moves down 13 and the band runs from
                            // 24 above the new baseline to 13 below it. The row then advances 26 +
                            // 13.
                            if (value.equals("تراکنش نامعتبر است")) {
                                y += step / 2;
                                paint.setColor(Color.BLACK);
                                canvas.drawRect(0, y - textFontSize, width, y + step / 2, paint);
                                paint.setColor(Color.WHITE);
                                temp = step / 2;
                            }
                            paint.setTypeface(printableLineArrayList.get(i).getFont());
                            paint.setTextAlign(Paint.Align.CENTER);
                            canvas.drawText(value, centerHorizontalOffset, y, paint);
                            y += (step + temp);
                        } else if (!value.equals("")) {
                            // Same two-sided layout as in getReceipt, but without the font-size
                            // correction.
                            paint.setTextAlign(Paint.Align.RIGHT);
                            canvas.drawText(title, width - 0, y, paint);
                            paint.setTextAlign(Paint.Align.LEFT);
                            canvas.drawText(value, 0, y, paint);
                            y += step;
                        } else {
                            // The same fixed status text in the title gets the same black band.
                            if (title.equals("تراکنش نامعتبر است")) {
                                y += step / 2;
                                paint.setColor(Color.BLACK);
                                canvas.drawRect(0, y - textFontSize, width, y + step / 2, paint);
                                paint.setColor(Color.WHITE);
                                temp = step / 2;
                            }

                            paint.setTypeface(printableLineArrayList.get(i).getFont());
                            paint.setTextAlign(Paint.Align.CENTER);
                            canvas.drawText(title, centerHorizontalOffset, y, paint);
                            y += (step + temp);
                        }
                        String message = "درصورت کسر وجه از حساب شما مبلغ" + "\n" + "مذکور ظرف 72 ساعت به حساب شما عودت" + "\n" + "خواهدشد در غیر اینصورت جهت پیگیری" + "\n" + "لطفا باشماره تلفن 5555 تماس حاصل کنید";
                        String message2 = "درصورت کسر وجه از حساب شما مبلغ" + "\n" + "مذکور ظرف 72 ساعت به حساب شما عودت" + "\n" + "خواهدشد درغیر اینصورت جهت پیگیری" + "\n" + "باشماره تلفن 55501234-021 تماس بگیرید";
                        if (value.equals(message) || title.equals(message) || value.equals(message2) || title.equals(message2)) {
                            y += (step * 5);
                        }
                    }

                }

            }

            // Same footer image placement as in getReceipt. No footer message is drawn here.
            if (footerBitmap != null) {
                y -= (step / 2);
                float picCenterHorizontalOffset = (width - footerBitmap.getWidth()) / 2;
                canvas.drawBitmap(footerBitmap, picCenterHorizontalOffset, y + (step / 4), null);
            }


            return bitmap;
        } catch (Exception e) {
            Log.e(GLOBAL_TAG, CLASS_TAG + "getReceipt()->Exception->" + e.getMessage());
        }
        // Any exception while sizing or drawing ends here, with a logged message and a null
        // result.
        return null;
    }

    /**
     * Returns a new, filtered bitmap rotated by degree. Bitmap.createBitmap fits the result to the
     * rotated bounds, so 90 degrees turns a 384x600 receipt into 600x384. The source is not
     * recycled.
     */
    public Bitmap getRotatedByDegree(Bitmap source, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap bmRotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        return bmRotated;
    }

    /**
     * Paper widths in pixels. The value becomes the bitmap width and sets the constructor's
     * horizontal offsets.
     */
    public enum PrinterSize {
        TWO_INCH(384),
        THREE_INCH(576);

        public int width;

        PrinterSize(int width) {
            this.width = width;
        }
    }

}
