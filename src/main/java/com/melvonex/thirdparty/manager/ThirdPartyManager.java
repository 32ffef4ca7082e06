/*
 * Lets an activity ask another installed app to print, fetch or reprint the last transaction,
 * report its status, or run a sale, and hands the answers back to that activity. Every send method
 * serializes the given DTO with Gson, tags the intent with one of the request codes and attaches a
 * fresh receiver that wraps the activity as a ResultListener. Replies reach the activity through
 * onReceiveResult as a Bundle, which receiveResponse turns back into a DTO. Two convert helpers
 * also move bitmaps to and from Base64 text.
 */
package com.melvonex.thirdparty.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Base64;

import com.melvonex.thirdparty.container.ThirdPartyDTO;
import com.melvonex.thirdparty.listener.ResultListener;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;

/**
 * Builds explicit intents for the com.melvonex.payapp package and sends each request as Gson JSON under
 * "ThirdPartyRequest"; replies come back through a ResultReceiver.
 */
public class ThirdPartyManager {

    /**
     * Volatile so that a thread passing the unlocked null check sees a fully built instance.
     */
    private static volatile ThirdPartyManager instance = null;
    private static final Object lock = new Object();

    /**
     * Creates the single instance on the first call; every later call returns that same object.
     */
    synchronized public static ThirdPartyManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ThirdPartyManager();
                }
            }
        }
        return instance;
    }

    private ThirdPartyManager() {
    }

    /**
     * Each code is sent as the "RequestCode" extra so the receiving side can tell which request
     * arrived; CODE_REQUEST_TXN is also the startActivityForResult request code.
     */
    public final static int CODE_REQUEST_PRINT = 123;
    public final static int CODE_REQUEST_GET_LAST_TXN = 124;
    public final static int CODE_REQUEST_RE_PRINT_LAST_TXN = 125;
    public final static int CODE_REQUEST_GET_APP_STATUS = 126;
    public final static int CODE_REQUEST_TXN = 127;

    /**
     * The activity must implement ResultListener, or the cast throws ClassCastException before
     * anything is sent. new Handler() binds to the calling thread's Looper, so call this from a
     * thread that has one, such as the main thread; replies are then delivered on that thread.
     */
    public void sendRequestPrint(ThirdPartyDTO thirdPartyDto, final Activity context) {
        AVAResultReceiver avaResultReceiver = new AVAResultReceiver(new Handler());
        avaResultReceiver.setReceiver((ResultListener) context);
        // setPackage makes the intent explicit, which startService needs when the service is named
        // only by an action.
        Intent intentPrint = new Intent("com.melvonex.PrintService");
        intentPrint.setPackage("com.melvonex.payapp");
        intentPrint.putExtra("ThirdPartyRequest", new Gson().toJson(thirdPartyDto));
        intentPrint.putExtra("RequestCode", CODE_REQUEST_PRINT);
        intentPrint.putExtra("ResultReceiver", receiverForSending(avaResultReceiver));
        context.startService(intentPrint);
    }

    /**
     * Same flow as sendRequestPrint, differing only in the service action and request code 124.
     */
    public void sendRequestGetLastTxn(ThirdPartyDTO thirdPartyDto, final Activity context) {
        AVAResultReceiver avaResultReceiver = new AVAResultReceiver(new Handler());
        avaResultReceiver.setReceiver((ResultListener) context);
        Intent intentPrint = new Intent("com.melvonex.LastTxnService");
        intentPrint.setPackage("com.melvonex.payapp");
        intentPrint.putExtra("ThirdPartyRequest", new Gson().toJson(thirdPartyDto));
        intentPrint.putExtra("RequestCode", CODE_REQUEST_GET_LAST_TXN);
        intentPrint.putExtra("ResultReceiver", receiverForSending(avaResultReceiver));

        context.startService(intentPrint);
    }

    /**
     * Same flow as sendRequestPrint, with its own action and request code 125.
     */
    public void sendRequestRePrintLastTxn(ThirdPartyDTO thirdPartyDto, final Activity context) {
        AVAResultReceiver avaResultReceiver = new AVAResultReceiver(new Handler());
        avaResultReceiver.setReceiver((ResultListener) context);
        Intent intentPrint = new Intent("com.melvonex.PrintLastTxnService");
        intentPrint.setPackage("com.melvonex.payapp");
        intentPrint.putExtra("ThirdPartyRequest", new Gson().toJson(thirdPartyDto));
        intentPrint.putExtra("RequestCode", CODE_REQUEST_RE_PRINT_LAST_TXN);
        intentPrint.putExtra("ResultReceiver", receiverForSending(avaResultReceiver));

        context.startService(intentPrint);
    }

    /**
     * Same flow as sendRequestPrint, with its own action and request code 126.
     */
    public void sendRequestGetAppStatus(ThirdPartyDTO thirdPartyDto, final Activity context) {
        AVAResultReceiver avaResultReceiver = new AVAResultReceiver(new Handler());
        avaResultReceiver.setReceiver((ResultListener) context);
        Intent intentPrint = new Intent("com.melvonex.AppStatusService");
        intentPrint.setPackage("com.melvonex.payapp");
        intentPrint.putExtra("ThirdPartyRequest", new Gson().toJson(thirdPartyDto));
        intentPrint.putExtra("RequestCode", CODE_REQUEST_GET_APP_STATUS);
        intentPrint.putExtra("ResultReceiver", receiverForSending(avaResultReceiver));

        context.startService(intentPrint);
    }

    /**
     * Unlike the other requests this starts an activity, so besides the receiver callback the
     * caller's onActivityResult also runs with request code 127 when that activity finishes.
     */
    public void sendRequestSale(ThirdPartyDTO thirdPartyDto, final Activity activity) {
        Intent intent = new Intent("com.melvonex.thp");
        intent.setPackage("com.melvonex.payapp");
        AVAResultReceiver avaResultReceiver = new AVAResultReceiver(new Handler());
        avaResultReceiver.setReceiver((ResultListener) activity);
        intent.putExtra("ThirdPartyRequest", new Gson().toJson(thirdPartyDto));
        intent.putExtra("RequestCode", CODE_REQUEST_TXN);
        intent.putExtra("ResultReceiver", receiverForSending(avaResultReceiver));

        activity.startActivityForResult(intent, CODE_REQUEST_TXN);
    }

    /**
     * Expects the Bundle passed to ResultListener.onReceiveResult; if "ThirdPartyResponse" is
     * absent, getString gives null and Gson then returns null instead of a DTO.
     */
    public ThirdPartyDTO receiveResponse(Bundle resultData) {
        String response = resultData.getString("ThirdPartyResponse");

        return new Gson().fromJson(response, ThirdPartyDTO.class);
    }

    // Round-trips the receiver through a Parcel so only a plain ResultReceiver proxy is sent
    private ResultReceiver receiverForSending(ResultReceiver actual) {
        Parcel parcel = Parcel.obtain();
        // Only the receiver's binder is written, so the copy read back forwards each send() across
        // that binder to the original, whose onReceiveResult then runs.
        actual.writeToParcel(parcel, 0);
        // Rewinds to the start; without this the read would begin after the written data.
        parcel.setDataPosition(0);
        ResultReceiver receiverForSending = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return receiverForSending;
    }

    private class AVAResultReceiver extends ResultReceiver {
        ResultListener mReceiver = null;
        public void setReceiver(ResultListener receiver) {
            mReceiver = receiver;
        }

        public AVAResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // The resultCode is dropped and only the Bundle reaches the listener; with no listener
            // set, replies are silently ignored.
            if (mReceiver != null) {
                mReceiver.onReceiveResult(resultData);
            }
        }
    }

    public Bitmap convert(String data) throws IllegalArgumentException {
        // Keeps only the text after the first comma, so "data:image/png;base64,AAAA" becomes
        // "AAAA"; with no comma, indexOf gives -1 and the whole string is kept.
        data = data.substring(data.indexOf(",") + 1);
        byte[] decodedString = Base64.decode(data, Base64.DEFAULT);
        // Base64.decode throws IllegalArgumentException on malformed input, while decodeByteArray
        // returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    public String convert(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        byte[] byteArray = byteArrayBitmapStream.toByteArray();
        // The result has no data-URI prefix and contains no comma, so convert(String) decodes it
        // unchanged.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }
}
