/*
 * Stand-in for the Saman Kish (SEP) terminal app's sale screen (ir.sep.android.smartpos), which
 * can't be had here. It answers a sale as the terminal does: the amount asked is approved with a
 * new reference number, and the ResNum sent comes back; an amount that is not a positive number is
 * declined. Approved references are kept for the stand-in proxy to verify or reverse.
 */
package ir.sep.android.smartpos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ThirdPartyActivity extends Activity {

    public static final String TERMINAL_ID = "SEP-STANDIN";
    /** Approved sales not yet verified or reversed: RefNum to ResNum. */
    public static final Map<String, String> PENDING = new ConcurrentHashMap<>();
    private static final AtomicLong SEQUENCE = new AtomicLong(100000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, answer(getIntent()));
        finish();
    }

    /** The reply of the terminal to one sale request. */
    public static Intent answer(Intent request) {
        Intent reply = new Intent();
        String resNum = request.getStringExtra("ResNum");
        String amountText = request.getStringExtra("Amount");
        long amount;
        try {
            amount = Long.parseLong(amountText);
        } catch (Exception e) {
            amount = 0;
        }
        reply.putExtra("ResNum", resNum);
        reply.putExtra("Amount", amountText);
        reply.putExtra("TerminalId", TERMINAL_ID);
        reply.putExtra("DateTime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date()));
        if (amount <= 0) {
            reply.putExtra("State", 1);
            reply.putExtra("result", "مبلغ نامعتبر است");
            return reply;
        }
        long trace = SEQUENCE.incrementAndGet();
        String refNum = "R" + trace;
        PENDING.put(refNum, resNum == null ? "" : resNum);
        reply.putExtra("State", 0);
        reply.putExtra("RefNum", refNum);
        reply.putExtra("TraceNumber", String.valueOf(trace));
        reply.putExtra("Pan", "6037-99**-****-" + String.valueOf(trace).substring(2));
        reply.putExtra("AmountAffective", amountText);
        reply.putExtra("result", "تراکنش موفق");
        return reply;
    }
}
