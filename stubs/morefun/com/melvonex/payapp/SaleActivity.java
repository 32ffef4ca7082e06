/*
 * Stand-in for the Morefun pay app's sale screen (com.melvonex.payapp, action com.melvonex.thp),
 * which can't be had here. It shows the amount of the ThirdPartyRequest it is sent; "پرداخت"
 * approves it with a new reference and trace number, "انصراف" cancels. The answer, a
 * ThirdPartyResponse with the RequestCode sent, goes back through the ResultReceiver sent and as
 * the activity's result; an amount that is not a positive number is declined.
 */
package com.melvonex.payapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

public class SaleActivity extends Activity {

    private static final AtomicLong TRACE = new AtomicLong(500000);
    public Button pay;
    public Button cancel;
    private JSONObject request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long amount;
        try {
            request = new JSONObject(getIntent().getStringExtra("ThirdPartyRequest"));
            amount = Long.parseLong(request.getString("amount"));
        } catch (Exception e) {
            request = new JSONObject();
            amount = 0;
        }
        if (amount <= 0) {
            send(RESULT_CANCELED, "-1", "مبلغ نامعتبر است");
            return;
        }
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView shown = new TextView(this);
        shown.setText("مبلغ " + amount);
        pay = new Button(this);
        pay.setText("پرداخت");
        pay.setOnClickListener(v -> send(RESULT_OK, "0", "SUCCESS"));
        cancel = new Button(this);
        cancel.setText("انصراف");
        cancel.setOnClickListener(v -> send(RESULT_CANCELED, "-2", "تراکنش لغو شد"));
        screen.addView(shown);
        screen.addView(pay);
        screen.addView(cancel);
        setContentView(screen);
    }

    /** Answers the request with the given code and message; an approval gets new numbers. */
    private void send(int result, String code, String message) {
        Bundle reply = new Bundle();
        try {
            JSONObject response = new JSONObject();
            response.put("sessionID", request.optString("sessionID"));
            response.put("amount", request.optString("amount"));
            response.put("responseCode", code);
            response.put("responseMessage", message);
            if (result == RESULT_OK) {
                long trace = TRACE.incrementAndGet();
                response.put("traceNumber", String.valueOf(trace));
                response.put("referenceNumber", "M" + trace);
            }
            reply.putString("ThirdPartyResponse", response.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        reply.putInt("RequestCode", getIntent().getIntExtra("RequestCode", 0));
        ResultReceiver receiver = getIntent().getParcelableExtra("ResultReceiver");
        if (receiver != null)
            receiver.send(result, reply);
        setResult(result, new Intent().putExtras(reply));
        finish();
    }
}
