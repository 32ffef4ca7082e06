/*
 * Receives camera frames on the decode thread, rotates each one and passes it to the native
 * decoder through QuickScannerZbar. It then reports the outcome to the owning
 * QuickScanLibraryZbar's scan handler: message 10004 carries the decoded text, and an empty 10005
 * means no result, null data or an exception. A successful result also goes to the library
 * callback when one is set. A boolean "isDecoding" in the "scanParam" preferences marks a decode
 * in progress, frames that arrive while it is true are dropped, and message 10001 stops this
 * thread's looper.
 */
package com.dralero.smartpos.qrscan.base.decode;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dralero.smartpos.aidl.qrscan.QuickScannerZbar;
import com.dralero.smartpos.qrscan.base.QuickScanLibraryCallbackZbar;
import com.dralero.smartpos.qrscan.base.QuickScanLibraryZbar;

/**
 * 负责接收扫描图像数据，并调用jni执行解码
 */
public class DecodeHandlerZbar extends Handler {
    /**
     * 调用该动态库所需的上下文
     */
    private Context mContext;

    /**
     * 当前标识，是否处于解码流程
     */
    private boolean isDecoding = false;
    /**
     * 经过旋转操作的图像数据
     */
    private byte[] rotatedData;

    /**
     * Owner whose scan handler and callback receive each decode outcome; both are fetched again
     * for every result and checked for null each time.
     */
    private QuickScanLibraryZbar mQuickScanLibrary;

    /**
     * Clears the stored flag so that a value left true earlier cannot make every frame be skipped.
     */
    DecodeHandlerZbar(Context context, QuickScanLibraryZbar quickScannerZxing) {
        mContext = context;
        mQuickScanLibrary = quickScannerZxing;
        if (mContext != null) {
            mContext.getSharedPreferences("scanParam", Context.MODE_PRIVATE).edit().putBoolean("isDecoding", false).commit();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // 接收消息，如果是退出则关闭当前线程的消息队列
        // 如果是解码，则取出消息的数据进行解码
        switch (msg.what) {
            case 10000:
                if (mContext != null) {
                    SharedPreferences preferences = mContext.getSharedPreferences("scanParam", Context.MODE_PRIVATE);
                    isDecoding = preferences.getBoolean("isDecoding", false);
                }
                if (!isDecoding) {
                    SharedPreferences.Editor editor = mContext.getSharedPreferences("scanParam", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isDecoding", true);
                    editor.commit();
                    // The finally block resets the flag even if decode throws, so one failed frame
                    // cannot block all later ones.
                    try {
                        decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                    } finally {
                        editor.putBoolean("isDecoding", false);
                        editor.commit();
                    }
                }
                break;
            case 10001:
                Looper.myLooper().quit();
                break;
        }
    }

    private void decode(byte[] data, int width, int height) {
        if (data != null) {
            //由于摄像头的图像是旋转了90度的，所以需要经过转换
            rotatedData = new byte[data.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Rotates 90 degrees clockwise: pixel (x, y) of the width-wide frame lands at
                    // row x, column height-1-y of a height-wide image. For width 4 and height 3,
                    // source index 1 (x=1, y=0) goes to 1*3+3-0-1 = 5. Only the first width*height
                    // bytes are moved, and any later bytes in the array stay zero.
                    rotatedData[x * height + height - y - 1] = data[x + y * width];
                }
            }
            String result = null;
            QuickScannerZbar quickScanner = new QuickScannerZbar();
            try {
                // Only errorCode 1 counts as a ready library; any other code is logged and leaves
                // result null, which is then reported as a failure.
                int errorCode = quickScanner.libInit(mContext);
                if (errorCode == 1) {
                    //解码动态库路径
                    String path = "data/ct/libbc-jni.so";

                    // Height and width are passed swapped because the buffer now holds the rotated
                    // image.
                    result = quickScanner.quickDecode(rotatedData, height, width, path, null);
                } else {
                    Log.d("Scan Lib Error", "ErrorCode:" + errorCode);
                }
            } catch (Exception e) {
                Log.d("Scan Lib Error", "Decode failed", e);
                result = null;
            }
            if (mContext != null) {
                SharedPreferences.Editor editor = mContext.getSharedPreferences("scanParam", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isDecoding", false);
                editor.commit();
            }
            if (result != null) {
                if (mQuickScanLibrary.getQuickScanHandler() != null) {
                    Message message = new Message();
                    message.obj = result;
                    message.what = 10004;
                    mQuickScanLibrary.getQuickScanHandler().sendMessage(message);
                }
                QuickScanLibraryCallbackZbar callback = mQuickScanLibrary.getCallback();
                if (callback != null) {
                    callback.onReceivedScanResult(result);
                }
            } else {
                if (mQuickScanLibrary.getQuickScanHandler() != null) {
                    mQuickScanLibrary.getQuickScanHandler().sendEmptyMessage(10005);
                }
            }
        } else if (mQuickScanLibrary.getQuickScanHandler() != null) {
            mQuickScanLibrary.getQuickScanHandler().sendEmptyMessage(10005);
        }
    }


}
