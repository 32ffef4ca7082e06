package ir.lorvavio.parsian.print.oscarprinter;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.android.print.sdk.PrinterInstance;

import java.io.ByteArrayOutputStream;

/**
 * Sends a page to an Oscar printer as ESC/POS: initialise, the page as a raster image scaled to
 * the 80 mm paper (576 dots, keeping its shape; a dot where the pixel is darker than mid-grey),
 * three line feeds, and a cut when asked.
 */
public class PrintUtils {
    public static final int PAPER_DOTS = 576;

    public static void PrintBitmap(Bitmap bitmap, PrinterInstance printer, boolean cut) {
        int width = PAPER_DOTS;
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int bytesPerRow = width / 8;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1B);
        out.write(0x40);
        out.write(0x1D);
        out.write(0x76);
        out.write(0x30);
        out.write(0);
        out.write(bytesPerRow & 0xFF);
        out.write((bytesPerRow >> 8) & 0xFF);
        out.write(height & 0xFF);
        out.write((height >> 8) & 0xFF);
        int[] row = new int[width];
        byte[] line = new byte[bytesPerRow];
        for (int r = 0; r < height; r++) {
            scaled.getPixels(row, 0, width, 0, r, width, 1);
            java.util.Arrays.fill(line, (byte) 0);
            for (int c = 0; c < width; c++) {
                int p = row[c];
                int lum = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                if (Color.alpha(p) >= 128 && lum < 128) {
                    line[c / 8] |= (byte) (0x80 >> (c % 8));
                }
            }
            out.write(line, 0, line.length);
        }
        out.write(0x1B);
        out.write(0x64);
        out.write(3);
        if (cut) {
            out.write(0x1D);
            out.write(0x56);
            out.write(0x01);
        }
        printer.sendBytesData(out.toByteArray());
    }
}
