/*
 * Decodes camera preview frames on this handler's thread and reports the outcome to the scan
 * library. A frame arrives as message 10000 with the pixel bytes in obj and the width and height
 * in arg1 and arg2. A boolean "isDecoding" in the "scanParam" shared preferences makes frames that
 * arrive while a decode is marked as running get dropped. decode rotates the luminance plane and
 * runs the Zbar decoder, then posts 10004 with the text or 10005 on no result to the library's
 * scan handler; on success it also calls the library callback. Message 10001 stops this thread's
 * looper.
 */
package com.dralero.smartzbar.qrscan.base.decode;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dralero.smartzbar.aidl.qrscan.QuickScannerZbar;
import com.dralero.smartzbar.qrscan.base.QuickScanLibraryCallbackZbar;
import com.dralero.smartzbar.qrscan.base.QuickScanLibraryZbar;

public class DecodeHandlerZbar extends Handler {
    private Context mContext;
    private QuickScanLibraryZbar mQuickScanLibrary;
    /**
     * Cache of the preference flag; it is reread from preferences for every frame when a context
     * exists.
     */
    private boolean isDecoding = false;
    private byte[] rotatedData;

    DecodeHandlerZbar(Context mContext, QuickScanLibraryZbar mQuickScanLibrary) {
        this.mContext = mContext;
        this.mQuickScanLibrary = mQuickScanLibrary;
        if (mContext != null) {
            // Clears the flag at construction, so a true value left by an earlier run cannot make
            // every frame be dropped.
            mContext.getSharedPreferences("scanParam", Context.MODE_PRIVATE).edit().putBoolean("isDecoding", false).commit();
        }
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 10000:
                //前置判断 解码参数 是否为打开状态
                if (mContext != null) {
                    SharedPreferences mDecodeSP = mContext.getSharedPreferences("scanParam", Context.MODE_PRIVATE);
                    // With a null context the field keeps its previous value instead of being
                    // refreshed.
                    isDecoding = mDecodeSP.getBoolean("isDecoding", false);
                }

                //属于解码状态下，丢弃帧
                if (isDecoding) {
                    break;
                }
                SharedPreferences mDecodeSP = mContext.getSharedPreferences("scanParam", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                editor = mDecodeSP.edit();
                // Set and committed synchronously before decoding, so anything reading the same
                // preference sees the decode as running.
                editor.putBoolean("isDecoding", true);
                editor.commit();

                try {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                } finally {
                    editor.putBoolean("isDecoding", false);
                    editor.commit();
                }
                break;
            case 10001:
                // Quits the looper of the thread handling this message, which ends that thread's
                // message loop.
                Looper.myLooper().quit();
                break;
        }

    }


    /**
     * 识别二维码
     *
     * @param data   图像数据
     * @param width  图像宽
     * @param height 图像长
     */
    private void decode(byte[] data, int width, int height) {//Y通道图像数据，注意不是RGB图像
        String result = null;
        int widthLen = width;
        int heightLen = height;
        if (data != null) {

            // Rotates the image 90 degrees clockwise: source pixel (x, y) goes to row x, column
            // height-1-y of an image that is height pixels wide. For example, with width 4 and
            // height 3, pixel x=1, y=0 lands at 1*3+3-0-1 = 5, which is row 1, column 2. Only
            // width*height bytes are written, and any rest of the buffer stays zero.
            rotatedData = new byte[data.length];
            for (int y = 0; y < heightLen; y++) {
                for (int x = 0; x < widthLen; x++)
                    rotatedData[x * heightLen + heightLen - y - 1] = data[x + y * widthLen];
            }

            QuickScannerZbar quickScannerZbar = new QuickScannerZbar();
            if (mContext == null) {
                System.out.println("mContext is null");
            }
            quickScannerZbar.libInit( mContext);

            // After the rotation the image is height wide and width tall, so the two sizes are
            // passed in swapped order.
            result = quickScannerZbar.quickDecode(rotatedData, heightLen, widthLen, null, null);

            // Clears the flag before the result is posted; the finally block in handleMessage
            // clears it again.
            if (mContext != null) {
                SharedPreferences mDecodeSP = mContext.getSharedPreferences("scanParam", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                editor = mDecodeSP.edit();
                editor.putBoolean("isDecoding", false);
                editor.commit();
            }
            if (result != null) {
                if (mQuickScanLibrary.getQuickScanHandler() != null) {
                    Message maxMessage = new Message();
                    maxMessage.obj = result;
                    maxMessage.what = 10004;
                    mQuickScanLibrary.getQuickScanHandler().sendMessage(maxMessage);
                }

                QuickScanLibraryCallbackZbar mQuickScanLibraryCallback = mQuickScanLibrary.getCallback();
                if (mQuickScanLibraryCallback != null) {
                    mQuickScanLibraryCallback.onReceivedScanResult( result);
                }

            } else {
                // With no result only 10005 is sent, which makes the scan handler request the next
                // preview frame.
                if (mQuickScanLibrary.getQuickScanHandler() != null) {
                    mQuickScanLibrary.getQuickScanHandler().sendEmptyMessage(10005);
                }
            }
        }
    }
}
