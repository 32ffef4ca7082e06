/*
 * Stand-in for the Saman Kish (SEP) terminal app's proxy service (ir.sep.android.Service.Proxy),
 * which can't be had here. It verifies or reverses only sales its stand-in sale screen approved,
 * and keeps what it is asked to print (in the app's files, folder "samankish").
 */
package ir.sep.android.Service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;

import ir.sep.android.smartpos.ThirdPartyActivity;

public class Proxy extends Service {

    private final IProxy.Stub binder = new IProxy.Stub() {
        @Override
        public int PrintByBitmap(Bitmap bitmap) {
            // Saves the bitmap as a PNG file in the app's files folder instead of printing it on
            // the terminal's printer as the SEP service does, and returns 2 on any failure.
            try (FileOutputStream out = new FileOutputStream(new File(folder(), "print" + System.nanoTime() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                return 0;
            } catch (Exception e) {
                return 2;
            }
        }

        @Override
        public int PrintByString(String text) {
            try (FileWriter out = new FileWriter(new File(folder(), "print.txt"), true)) {
                out.write(text + "\n");
                return 0;
            } catch (Exception e) {
                return 2;
            }
        }

        @Override
        public int VerifyTransaction(int appId, String refNum, String resNum) {
            String pending = refNum == null ? null : ThirdPartyActivity.PENDING.get(refNum);
            if (pending == null || !pending.equals(resNum == null ? "" : resNum)) {
                return 2;
            }
            ThirdPartyActivity.PENDING.remove(refNum);
            return 0;
        }

        @Override
        public int ReverseTransaction(int appId, String refNum, String resNum) {
            return refNum != null && ThirdPartyActivity.PENDING.remove(refNum) != null ? 0 : 2;
        }

        @Override
        public int PrintByRefNum(String refNum) {
            return PrintByString("RefNum " + refNum);
        }
    };

    private File folder() {
        File dir = new File(getFilesDir(), "samankish");
        dir.mkdirs();
        return dir;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
