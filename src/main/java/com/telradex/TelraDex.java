/*
 * Wraps a native decoder loaded from a JNI library, and a load call must succeed before ttDecode
 * is used, since that method has no Java body. The constructor keeps the Context and looks up its
 * WifiManager once, for the plain accessors. getCodeFormat turns a numeric format id into a
 * display name.
 */
package com.telradex;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.File;

public class TelraDex
{
    /**
     * Resolved from the loaded library; calling it before a successful load throws
     * UnsatisfiedLinkError.
     */
    public native int ttDecode(int inputType, int h, int w, byte[] ImageData, byte[] result);

    WifiManager mwifiManager = null;

    Context mContext = null;
    public TelraDex (Context context) {
        mContext = context;
        mwifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
    }
    public WifiManager getWifiManager () {
        return mwifiManager;
    }

    public Context getContext () {
        return mContext;
    }

    public String getPackageName () {
        return mContext.getPackageName();
    }

    //load from the given path, or the bundled library when no path is given
    public  boolean  load (String libPath) {
        // A null path loads by name from the app's native library directory, where "bc-jni" means
        // the file libbc-jni.so.
        if(libPath == null) {
            try {
                System.loadLibrary("bc-jni");
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            File file = new File(libPath);
            // A missing file returns false without attempting any load.
            if (file.exists() == false) {
                return false;
            }else {
                try {
                    System.load(file.getAbsolutePath());
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
    }

    public  boolean  load () {
        // A relative path, so File resolves it against the process's current working directory.
        String libPath = "data/ct/libbc-jni.so";
        try {
            File file = new File(libPath);
            if (file.exists() == false) {
                return false;
            }else {
                System.load(file.getAbsolutePath());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Only exact matches are named: 0x22 gives "QR_CODE", while 0x23 or any id not listed gives
     * "Other".
     */
    public String getCodeFormat (int nBarcodeId) {
        String strType = "Other";
        switch (nBarcodeId) {
            case 0x04:
                strType = "Code_128";
                break;
            case 0x28:
                strType = "DATA_MATRIX";
                break;
            case 0x10:
                strType = "EAN_8";
                break;
            case 0x80:
                strType = "UPC_A";
                break;
            case 0xA0:
                strType = "Han Xin";
                break;
            case 0x24:
                strType = "AZTEC";
                break;
            case 0x40:
                strType = "UPC_E";
                break;
            case 0x22:
                strType = "QR_CODE";
                break;
            case 0x100:
                strType = "Code-2of5 Interleaved";
                break;
            case 0x21:
                strType = "PDF_417";
                break;
            default:
                break;
        }
        return strType;
    }
}
