/*
 * Stand-in for the AMP terminals' external-payment SDK print request (ir.solvelix.externalpayment),
 * a device SDK that no package registry serves; BaseRequest, its base, is in the app's sources.
 * send keeps the page as a PNG in the app's files dir, printer/amp/page-NNN.png, so a run can see it
 * reach the printer, then hands it to the terminal app BaseRequest finds, as PNG bytes in the extra
 * "image" with "action" = "print" (this stand-in's own wording; the vendor's is not known here).
 * It returns false when the page could not be kept or no terminal app is installed.
 */
package ir.solvelix.externalpayment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class PrinterRequest extends BaseRequest {
    private Bitmap bitmap;

    public PrinterRequest(Activity activity) {
        super(activity);
    }

    public boolean send(Bitmap bitmap) {
        this.bitmap = bitmap;
        return send();
    }

    @Override
    boolean send() {
        if (bitmap == null || activity == null) return false;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        File dir = new File(activity.getFilesDir(), "printer/amp");
        dir.mkdirs();
        File f = new File(dir, String.format(Locale.US, "page-%03d.png", dir.list().length + 1));
        try {
            FileOutputStream out = new FileOutputStream(f);
            try {
                png.writeTo(out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
        if (!init()) return false;
        intent.putExtra("action", "print");
        intent.putExtra("image", png.toByteArray());
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
