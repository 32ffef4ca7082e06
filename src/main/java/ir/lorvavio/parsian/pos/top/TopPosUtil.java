/*
 * Static helpers that drive an external payment app through intents. A sale starts an activity by
 * action name; the other requests start a foreground service at a fixed component with one marker
 * extra each. Every request carries CompanyName and runs only when ACTION is 0; any other value
 * does nothing. Bitmap printing first writes the images to external storage and sends only their
 * count. One shared static Camera carries the torch state between openFlash and closeFlash, and
 * the remaining helpers hex-encode bytes and log build fields.
 */
package ir.lorvavio.parsian.pos.top;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class TopPosUtil {
    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
    private static Camera flashCamera;

    /**
     * Optional extras are added only when their length fits: SC needs 3 to 9 characters, ID at
     * most 30 and GovID exactly 30. For example, an MID of "12" is silently left out.
     */
    public static void sendTransaction(Context context, String CompanyName, String paymentType, String order, String MID, String id, String govID, String additionalData, int ACTION) {
        if (ACTION == 0) {
            Intent intent =new Intent("com.pec.smartpos.cpsdk");
            intent.putExtra("transactionType", "Sale");
            intent.putExtra("CompanyName", CompanyName);
            intent.putExtra("AM", order);

            if (additionalData != null && !additionalData.equals("")) intent.putExtra("AdditionalData", additionalData);
            if (MID != null) if (MID.length() >= 3 & MID.length() <= 9) intent.putExtra("SC", MID);
            if (id != null) if (id.length() <= 30) intent.putExtra("ID", id);
            if (govID != null) if (govID.length() == 30) intent.putExtra("GovID", govID);
            // paymentType must not be null, since it is upper-cased unconditionally; for example,
            // "card" is sent as "CARD".
            intent.putExtra("paymentType", paymentType.toUpperCase());

            context.startActivity(intent);
        }
    }

    /**
     * The intent carries only NumOfBitMap, not the images themselves. The images go to the files
     * pic0.bmp, pic1.bmp and so on, written by saveFile before the request is sent.
     */
    public static void printBitMap(Context context, String CompanyName, List<Bitmap> Bitmaps, int ACTION) {
        if (ACTION == 0) {
            saveFile(Bitmaps);

            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.pec.smartpos", "com.pec.smartpos.cpsdk.PecService"));
            intent.putExtra("CompanyName", CompanyName);
            intent.putExtra("printType", "receiptBitMap");
            intent.putExtra("NumOfBitMap", Bitmaps.size());

            // Context.startForegroundService exists only from API level 26, and every service
            // request here uses it.
            context.startForegroundService(intent);
        }
    }

    public static void getLastTransactionSuccessful(Context context, String CompanyName, int ACTION) {
        if (ACTION == 0) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.pec.smartpos", "com.pec.smartpos.cpsdk.PecService"));
            intent.putExtra("CompanyName", CompanyName);
            // The flag is sent as the string "true", not as a boolean extra.
            intent.putExtra("getLastSaleSuccessfulTrx", "true");
            context.startForegroundService(intent);
        }
    }

    public static void getLastTransactionFailed(Context context,String CompanyName, int ACTION) {
        if (ACTION == 0) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.pec.smartpos", "com.pec.smartpos.cpsdk.PecService"));
            intent.putExtra("CompanyName", CompanyName);
            intent.putExtra("getLastSaleFailedTrx", "true");
            context.startForegroundService(intent);
        }
    }

    public static void checkPaper(Context context, String CompanyName, int ACTION) {
        if (ACTION == 0) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.pec.smartpos", "com.pec.smartpos.cpsdk.PecService"));
            intent.putExtra("CompanyName", CompanyName);
            // Like the requests below, this one is identified only by which extra key is present;
            // its value is a fixed marker.
            intent.putExtra("checkPaper", "checkPaper");
            context.startForegroundService(intent);
        }
    }

    public static void readBarCode(Context context, String CompanyName, int ACTION) {
        if (ACTION == 0) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.pec.smartpos", "com.pec.smartpos.cpsdk.PecService"));
            intent.putExtra("CompanyName", CompanyName);
            intent.putExtra("barCode", "barCode");
            context.startForegroundService(intent);
        }
    }

    public static void readWriteMifareCard(Context context, String CompanyName, List<Mifare> Blocks, int ACTION) {
        if (ACTION == 0) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.pec.smartpos", "com.pec.smartpos.cpsdk.PecService"));
            intent.putExtra("CompanyName", CompanyName);
            // The blocks are sent as the list's toString form, so the format depends on
            // Mifare.toString. A null list throws here.
            intent.putExtra("mifare", Blocks.toString());
            context.startForegroundService(intent);
        }
    }

    public static void getInfo(Context context , String CompanyName, int ACTION) {
        if (ACTION == 0) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.pec.smartpos", "com.pec.smartpos.cpsdk.PecService"));
            intent.putExtra("CompanyName", CompanyName);
            intent.putExtra("getInfo", "getMerchantInfo");
            context.startForegroundService(intent);
        }
    }

    public static void getCardInfo(Context context , String CompanyName, int ACTION) {
        if (ACTION == 0) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.pec.smartpos", "com.pec.smartpos.cpsdk.PecService"));
            intent.putExtra("CompanyName", CompanyName);
            intent.putExtra("getCardInfo", "getCardInfo");
            context.startForegroundService(intent);
        }
    }

    /**
     * The camera is opened once and kept in flashCamera, so repeated calls reuse it. Preview is
     * started before the torch mode is set, and the parameters are read again after the preview
     * size is applied.
     */
    public static void openFlash() {
        if (flashCamera == null) flashCamera = Camera.open();
        Camera camera = flashCamera;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(1280, 960);
        camera.setParameters(parameters);
        camera.startPreview();
        // Init camera parameters
        Camera.Parameters parameters_on = camera.getParameters();
        // Set torch mode
        parameters_on.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters_on);
    }

    public static void closeFlash() {
        // If no camera is held, one is opened just to switch the flash off. The static field is
        // cleared so that the next openFlash opens a fresh camera.
        Camera camera = flashCamera != null ? flashCamera : Camera.open();
        flashCamera = null;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(1280, 960);
        camera.setParameters(parameters);
        camera.startPreview();
        // Init camera parameters
        Camera.Parameters parameters_on = camera.getParameters();
        // Turn the flash off
        parameters_on.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters_on);
        // Releasing here frees the camera for other apps; the released object is no longer
        // referenced anywhere.
        camera.release();
    }

    /**
     * Images are written to the storage root as pic0.bmp, pic1.bmp and so on, in list order. The
     * content is PNG, and PNG ignores the quality value of 90. Any exception stops the loop and is
     * only printed.
     */
    private static void saveFile(List<Bitmap> bitmaps) {
        try {
            if (!bitmaps.isEmpty()) {
                String dir = Environment.getExternalStorageDirectory().getPath();
                File file = new File(dir);
                int bitPosition = 0;
                if(!file.exists()) file.mkdirs();
                for (Bitmap bitmap : bitmaps) {
                    String fileName = dir + "/pic" + bitPosition + ".bmp";
                    File file1 = new File(fileName);
                    // An existing file is skipped rather than overwritten, so a pic0.bmp left from
                    // an earlier print keeps its old image.
                    if(!file1.exists()) {
                        boolean res = file1.createNewFile();
                        if (res) {
                            FileOutputStream out = new FileOutputStream(fileName);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                            out.flush();
                            out.close();
                        }
                    }
                    // The index advances even for skipped files, so each file number always
                    // matches the bitmap's list position.
                    bitPosition++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Despite its name, this returns the PNG bytes as an uppercase hex string, two characters per
     * byte.
     */
    public static String bitMapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, buffer);
        byte[] array = buffer.toByteArray();
        return bytesToHex(array);
    }

    /**
     * A null input returns null and an empty array returns an empty string. For example, bytes
     * {0x3F, -1} become "3FFF".
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes != null) {
            char[] hexChars = new char[bytes.length * 2];
            for (int j = 0; j < bytes.length; j++) {
                // Masking with 0xFF turns negative bytes into 0 to 255, so both nibble indexes
                // stay within 0 to 15.
                int v = bytes[j] & 0xFF;
                hexChars[j * 2] = HEX_ARRAY[v >>> 4];
                hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
            }
            return new String(hexChars);
        }
        return null;
    }


    /**
     * Logs several build fields at error level under one tag; any exception is swallowed.
     */
    public static void fun() {
        try {
            Log.e("AAAAAA", "******* MANUFACTURER : " + Build.MANUFACTURER);
            Log.e("AAAAAA", "******* SERIAL : " + Build.SERIAL);
            Log.e("AAAAAA", "******* MODEL : " + Build.MODEL);
            Log.e("AAAAAA", "******* ID : " + Build.ID);
            Log.e("AAAAAA", "******* BOARD : " + Build.BOARD);
            Log.e("AAAAAA", "******* BRAND : " + Build.BRAND);
            Log.e("AAAAAA", "******* HARDWARE : " + Build.HARDWARE);
        }catch (Exception e){
        }
    }

}
