/*
 * Stand-in for the SZZT terminal app's card-payment screen (com.lanmedor.payonepos), which can't
 * be had here. It shows the amount it is sent; "پرداخت" approves it with a new trace and reference
 * number, "انصراف" cancels. The answer is broadcast as the terminal does, under the action prefix
 * given in externalAppPackageName, with the reserve number sent; an amount that is not a positive
 * number fails to start.
 */
package com.lanmedor.payonepos.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class CardPaymentActivity extends Activity {

    public static final String TERMINAL_NO = "SZZT-STANDIN";
    private static final AtomicLong TRACE = new AtomicLong(300000);
    public Button pay;
    public Button cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long amount;
        try {
            amount = Long.parseLong(getIntent().getStringExtra("externalPurchaseAmount"));
        } catch (Exception e) {
            amount = 0;
        }
        if (amount <= 0) {
            send(outcome("onPaymentInitializationFailed").putExtra("errorDescription", "مبلغ نامعتبر است"));
            return;
        }
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView shown = new TextView(this);
        shown.setText("مبلغ " + amount);
        pay = new Button(this);
        pay.setText("پرداخت");
        pay.setOnClickListener(v -> approve());
        cancel = new Button(this);
        cancel.setText("انصراف");
        cancel.setOnClickListener(v -> send(outcome("onPaymentCancelled")));
        screen.addView(shown);
        screen.addView(pay);
        screen.addView(cancel);
        setContentView(screen);
    }

    private void approve() {
        long trace = TRACE.incrementAndGet();
        Date now = new Date();
        send(outcome("onPaymentSucceed")
                .putExtra("terminalNo", TERMINAL_NO)
                .putExtra("merchantId", "M-STANDIN")
                .putExtra("posSerial", "SN-STANDIN")
                .putExtra("traceNumber", String.valueOf(trace))
                .putExtra("rrn", "9" + trace)
                .putExtra("ref", "F" + trace)
                .putExtra("amount", getIntent().getStringExtra("externalPurchaseAmount"))
                .putExtra("txnDate", new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(now))
                .putExtra("txnTime", new SimpleDateFormat("HH:mm:ss", Locale.US).format(now)));
    }

    /** The broadcast of an outcome, with the reserve number that was sent. */
    private Intent outcome(String name) {
        Intent reply = new Intent(getIntent().getStringExtra("externalAppPackageName") + "." + name);
        reply.putExtra("reserveNumber", getIntent().getStringExtra("externalInvoiceReserveNumber"));
        reply.putExtra("maskedPan", "6104-33**-****-" + (TRACE.get() % 10000));
        reply.putExtra("panHash", "");
        return reply;
    }

    private void send(Intent reply) {
        sendBroadcast(reply);
        finish();
    }
}
