/*
 * Stand-in for the Asan Pardakht terminal's payment screen, which can't be had here. It answers a
 * purchase (operation 1502) as the terminal does: the amount "am" of the host request is approved
 * with a new trace number (stan); a missing or non-positive amount or another operation is refused.
 */
package com.persianswitch.smartpos.coreservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

public class PaymentActivity extends Activity {

    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_REQUEST = "host_request";
    private static final int PURCHASE = 1502;
    private static final AtomicInteger STAN = new AtomicInteger(1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, answer(getIntent()));
        finish();
    }

    /** The reply of the terminal to one transaction request. */
    public static Intent answer(Intent request) {
        Intent reply = new Intent();
        long amount = 0;
        try {
            amount = new JSONObject(request.getStringExtra(EXTRA_REQUEST)).getLong("am");
        } catch (Exception e) {
            amount = 0;
        }
        try {
            JSONObject response = new JSONObject();
            if (request.getIntExtra(EXTRA_OPERATION, 0) != PURCHASE || amount <= 0) {
                reply.putExtra("status_code", 1);
                reply.putExtra("status_message", "درخواست نامعتبر است");
                response.put("sc", "1");
                response.put("sm", "درخواست نامعتبر است");
            } else {
                int stan = STAN.incrementAndGet();
                reply.putExtra("status_code", 0);
                reply.putExtra("status_message", "تراکنش موفق");
                reply.putExtra("masked_card", "6219-86**-****-" + stan);
                reply.putExtra("stan", stan);
                response.put("sc", "0");
                response.put("sm", "تراکنش موفق");
                response.put("am", amount);
            }
            reply.putExtra("response_data", response.toString());
        } catch (Exception e) {
            reply.putExtra("status_code", 1);
        }
        return reply;
    }
}
