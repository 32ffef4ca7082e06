/*
 * Drives the scan loop from the creating thread: it starts a decode thread and the camera preview,
 * then repeatedly asks the camera for a preview frame delivered to the decode thread's handler as
 * message 10000. A three-value state gates restarts and autofocus. Failure (10005) requests
 * another frame at once, while success (10004) passes the text to the library and pauses the loop
 * until message 10003 restarts it.
 */
package com.dralero.smartzbar.qrscan.base.decode;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dralero.smartzbar.aidl.qrscan.CameraBeanZbar;
import com.dralero.smartzbar.qrscan.base.QuickScanLibraryZbar;
import com.dralero.smartzbar.qrscan.base.camera.CameraManagerZbar;

public class QuickScanHandlerZbar extends Handler {
    private Context mContext;
    private DecodeThreadZbar decodeThread = null;
    private QuickScanLibraryZbar mQuickScanLibrary;

    private enum State {
        PREVIEW,//预览状态

        SUCCESS,//解码成功

        DONE
    }

    private State state;

    public QuickScanHandlerZbar(Context mContext, QuickScanLibraryZbar mQuickScanLibrary, CameraBeanZbar cameraBean) {
        this.mContext = mContext;
        this.mQuickScanLibrary = mQuickScanLibrary;
        decodeThread = new DecodeThreadZbar(mContext, mQuickScanLibrary);
        decodeThread.start();
        // SUCCESS is the only state from which restartPreviewAndDecode acts, so starting here lets
        // the first round begin.
        state = State.SUCCESS;
        CameraManagerZbar.get().startPreview(cameraBean);
        restartPreviewAndDecode();
    }

    @Override

    public void handleMessage(Message message) {

        switch (message.what) {
            case 10002://不断聚焦
                //收到聚焦成功消息，并且还是持续聚焦模式，再次调用
                if (state == State.PREVIEW) {
                    // Passes 10002 as the reply code, so focusing keeps cycling until the state
                    // leaves PREVIEW.
                    CameraManagerZbar.get().requestAutoFocus(this, 10002);
                }
                break;
            case 10003:
                // With a null obj the state is left as is, so a restart happens only if the state
                // is already SUCCESS.
                if (message.obj != null) {
                    state = State.SUCCESS;
                }

                restartPreviewAndDecode();
                break;
            case 10004: //扫码成功
                state = State.SUCCESS;
                mQuickScanLibrary.onDecodeSuccess((String) message.obj, mContext);
                break;
            case 10005://扫码失败

                state = State.PREVIEW;
                CameraManagerZbar.get().requestPreviewFrame(decodeThread.getHandler(), 10000);

                break;
        }
    }

    public void quitSynchronously() {
        // DONE blocks both the autofocus loop and restarts, since they act only from PREVIEW or
        // SUCCESS.
        state = State.DONE;
        CameraManagerZbar.get().stopPreview();
        decodeThread.getHandler().getLooper().quit();
        try {
            // Waits for the decode thread to finish after its looper is quit; an interrupt is
            // restored rather than lost.
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops queued messages so no focus, restart or result handling runs after shutdown.
        removeMessages(10002);
        removeMessages(10003);
        removeMessages(10004);
        removeMessages(10005);
    }

    /**
     * 预览和解码
     */
    private void restartPreviewAndDecode() {
        //系统准备好了，才可进行解码
        if (state == State.SUCCESS) {
            // Moving to PREVIEW first means a second restart call does nothing until a result
            // arrives.
            state = State.PREVIEW;

            CameraManagerZbar.get().requestPreviewFrame(decodeThread.getHandler(), 10000);
            CameraManagerZbar.get().requestAutoFocus(this, 10002);

        }
    }
}
