/*
 * Drives the scan loop on the caller's thread. Creating it starts a DecodeThreadZbar and the
 * camera preview, then asks the camera to deliver one preview frame to the decode thread's handler
 * as 10000 and to run autofocus, which answers with 10002. A failure (10005) requests another
 * frame, while a success (10004) hands the text to onDecodeSuccess and requests nothing more until
 * a 10003 restart. The State field gates each step, and once quitSynchronously sets DONE, late
 * results are ignored.
 */
package com.dralero.smartpos.qrscan.base.decode;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dralero.smartpos.aidl.qrscan.CameraBeanZbar;
import com.dralero.smartpos.qrscan.base.QuickScanLibraryZbar;
import com.dralero.smartpos.qrscan.base.camera.CameraManagerZbar;

public class QuickScanHandlerZbar extends Handler {
    /**
     * 当前使用该类的上下文
     */
    private Context mContext;
    /**
     * 类的当前状态
     */
    private State state;
    /**
     * 解码进行的线程
     */
    private DecodeThreadZbar decodeThread = null;
    /**
     * 扫描库
     */
    private QuickScanLibraryZbar mQuickScanLibrary;

    private enum State {
        //预览中
        PREVIEW,
        //解码成功
        SUCCESS,
        //退出
        DONE
    }

    public QuickScanHandlerZbar(Context context, QuickScanLibraryZbar quickScannerZxing, CameraBeanZbar params) {
        mContext = context;
        mQuickScanLibrary = quickScannerZxing;
        //启动解码线程
        decodeThread = new DecodeThreadZbar(mContext, mQuickScanLibrary);
        decodeThread.start();
        // Set to SUCCESS first because restartPreviewAndDecode only acts from that state, so this
        // call moves to PREVIEW and requests the first frame.
        state = State.SUCCESS;
        //启动摄像头扫描
        CameraManagerZbar.get().startPreview(params);
        restartPreviewAndDecode();

    }

    @Override
    public void handleMessage(Message msg) {
        // 接受消息，处理并动作
        switch (msg.what) {
            case 10002:
                //自动对焦结束后进行下一次对焦
                if (state == State.PREVIEW) {
                    // Autofocus is requested again only while previewing, so the loop stops after
                    // a success or a quit.
                    CameraManagerZbar.get().requestAutoFocus(this, 10002);
                }
                break;
            case 10003:
                //重新发起预览和解码请求
                if (msg.obj != null) {
                    // A non-null obj forces a restart; with a null obj the restart happens only if
                    // the state is already SUCCESS.
                    state = State.SUCCESS;
                }
                restartPreviewAndDecode();
                break;
            case 10004:
                // 解码成功，重置state为成功解码的状态，并处理结果
                if (state == State.DONE) {
                    break;
                }
                // Leaving the state at SUCCESS means no new frame is requested here; scanning
                // resumes only through a 10003 message.
                state = State.SUCCESS;
                mQuickScanLibrary.onDecodeSuccess((String) msg.obj, mContext);
                break;
            case 10005:
                //失败则重新启动解码动作
                if (state == State.DONE) {
                    break;
                }
                state = State.PREVIEW;
                CameraManagerZbar.get().requestPreviewFrame(
                        decodeThread.getHandler(), 10000);
                break;

        }
    }

    /**
     * 退出的时候进行清理操作
     */
    public void quitSynchronously() {
        //停止预览
        state = State.DONE;
        // DONE is set before anything else so that a 10004 or 10005 already queued or still coming
        // from the decode thread is ignored; pending messages are then removed and the decode
        // thread's looper is quit.
        CameraManagerZbar.get().stopPreview();
        removeMessages(10002);
        removeMessages(10003);
        removeMessages(10004);
        removeMessages(10005);
        decodeThread.getHandler().getLooper().quit();
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            //启动预览
            state = State.PREVIEW;
            //请求获取一个图像
            CameraManagerZbar.get().requestPreviewFrame(decodeThread.getHandler(), 10000);
            //请求自动对焦
            CameraManagerZbar.get().requestAutoFocus(this, 10002);
        }
    }

}
