/*
 * Runs one card purchase through an external payment service reached over a bound AIDL interface.
 * onCreate reads the Amount and Action extras and starts binding. Once the connection arrives and
 * Action is "Pay", purchase() sends a JSON host request through startTransaction and launches the
 * returned PendingIntent for a result. onActivityResult turns the returned status codes and
 * response JSON into a success flag and a message. It shows them in a dialog and hands them, with
 * the amount, back to the caller through setResult. The binding is released in onDestroy.
 */
package ir.lorvavio.parsian.pos.sunyard;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.persianswitch.smartpos.aidl.IPosService;

import ir.lorvavio.parsian.view.main.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class SunyardAsanPardakhtActivity extends BaseActivity {

    private static final String TAG = "SunyardAsanPardakhtActivity";

    private static final String ASANPARDAKHT_SERVICE_PACKAGE = "com.persianswitch.smartpos.service";
    private static final String ASANPARDAKHT_SERVICE_CLASS =
            "com.persianswitch.smartpos.coreservice.ApplicationService";

    /**
     * Request code that identifies the payment screen's result in onActivityResult.
     */
    private static final int REQUEST_CODE_PURCHASE = 5100;

    /**
     * Sent both as startTransaction's first argument and as "hoc" in the request JSON.
     */
    private static final int HOC_PURCHASE = 1502;

    private static final int HOST_ID = 2039;
    private static final String HOST_API_KEY = "YOUR_HOST_API_KEY";

    /**
     * Set only in onServiceConnected and cleared on disconnect; purchase() does nothing while it
     * is null.
     */
    private MyServiceConnection connection;
    private IPosService service;

    /**
     * Parsed from the "Amount" extra; stays 0 when the extra is missing or not a whole number, and
     * is echoed back in the result.
     */
    private long _amount = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView textView = new TextView(this);
        textView.setText("در حال اتصال به دستگاه پرداخت...");
        textView.setPadding(50, 50, 50, 50);
        setContentView(textView);

        // Binding completes asynchronously on the main thread, so service is still null when the
        // purchase() call below runs; the purchase actually starts from onServiceConnected.
        initService();

        String action = getIntent().getStringExtra("Action");
        String amountStr = getIntent().getStringExtra("Amount");

        if (!TextUtils.isEmpty(amountStr)) {
            try {
                // Example: "15000" gives 15000, while "150.00" or "abc" leave 0.
                _amount = Long.parseLong(amountStr);
            } catch (NumberFormatException ex) {
                _amount = 0L;
            }
        }

        if ("Pay".equals(action)) {
            purchase();
        }
    }

    @Override
    protected void onDestroy() {
        releaseService();
        super.onDestroy();
    }

    private void initService() {
        Log.i(TAG, "initService()");
        connection = new MyServiceConnection();

        Intent intent = new Intent();
        intent.setClassName(ASANPARDAKHT_SERVICE_PACKAGE, ASANPARDAKHT_SERVICE_CLASS);

        // False when the service cannot be bound; onServiceConnected then never runs.
        boolean result = bindService(intent, connection, BIND_AUTO_CREATE);
        Log.i(TAG, "initService() bound value: " + result);
    }

    private void releaseService() {
        if (connection != null) {
            // connection is nulled so a second call does not unbind again.
            unbindService(connection);
            connection = null;
        }
    }

    class MyServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
            service = IPosService.Stub.asInterface(serviceBinder);
            Log.i(TAG, "onServiceConnected(): Connected");

            String action = getIntent().getStringExtra("Action");
            // Re-reads the launch Intent, so a "Pay" request starts here once the service is
            // available.
            if ("Pay".equals(action)) {
                purchase();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            Log.i(TAG, "onServiceDisconnected(): Disconnected");
        }
    }

    private void purchase() {
        long baseAmount = _amount;

        if (service != null) {
            try {
                String customHostJson = buildPurchaseHostRequestJson(baseAmount);

                // Arguments in order: operation code, host request JSON, an empty string, host id
                // and language "fa"; the returned PendingIntent's IntentSender is launched below
                // for a result.
                PendingIntent pi = service.startTransaction(
                        HOC_PURCHASE,
                        customHostJson,
                        "",
                        HOST_ID,
                        "fa"
                );

                // The dialog's button finishes the activity, so a null reply ends the screen once
                // the user confirms.
                if (pi == null) {
                    showResultDialog(false, "پاسخی از سرویس پرداخت دریافت نشد");
                    return;
                }

                startIntentSenderForResult(pi.getIntentSender(),
                        REQUEST_CODE_PURCHASE, null, 0, 0, 0, null);
            } catch (RemoteException e) {
                e.printStackTrace();
                showResultDialog(false, "خطا در ارتباط با سرویس پرداخت: " + e.getMessage());
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                showResultDialog(false, "خطا در نمایش صفحه پرداخت: " + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                showResultDialog(false, "خطای غیرمنتظره: " + e.getMessage());
            }
        }
    }

    /**
     * Keys: hi host id, hti current epoch millis, hrt local time text, hoc operation code, hak
     * HOST_API_KEY, hav a fixed version string, am amount. On any exception "{}" is sent instead.
     */
    private String buildPurchaseHostRequestJson(long amount) {
        try {
            JSONObject root = new JSONObject();
            root.put("hi", HOST_ID);
            root.put("hti", System.currentTimeMillis());
            root.put("hrt", isoNow());
            root.put("hoc", HOC_PURCHASE);
            root.put("hak", HOST_API_KEY);
            root.put("hav", "13.11.10");
            root.put("am", amount);
            return root.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "{}";
        }
    }

    private String isoNow() {
        SimpleDateFormat sdf =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != REQUEST_CODE_PURCHASE) {
            return;
        }

        // Only RESULT_OK with data is parsed; any other result takes the branch at the end.
        if (resultCode == RESULT_OK && data != null) {
            int statusCode = data.getIntExtra("status_code", -1);
            String statusMessage = data.getStringExtra("status_message");
            String responseData = data.getStringExtra("response_data");

            String maskedCardNumber = data.getStringExtra("masked_card");
            // 0 when the extra is absent.
            int stan = data.getIntExtra("stan", 0);

            boolean success = false;
            String finalMessage = statusMessage;
            String sm = "";

            if (!TextUtils.isEmpty(responseData)) {
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    String sc = jsonObject.optString("sc", "");
                    sm = jsonObject.optString("sm", "");

                    // Success needs both status_code 0 and sc "0" inside response_data. If
                    // response_data is empty or cannot be parsed, success stays false.
                    success = statusCode == 0 && "0".equals(sc);
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                }
            }

            // Message choice: on success, the masked card ("-" if none) and stan. Code 10001 gets
            // its own fixed text. Otherwise status_message is kept, and only when it is empty is
            // it replaced by sm, or by the code text with the number. Example: status_code 5,
            // empty status_message and sm "X" show "X"; with sm empty too, the code text shows 5.
            if (success) {
                finalMessage = String.format(
                        Locale.ENGLISH,
                        "پرداخت با موفقیت انجام شد\nشماره کارت: %s\nشماره پیگیری: %d",
                        TextUtils.isEmpty(maskedCardNumber) ? "-" : maskedCardNumber,
                        stan
                );
            } else if (statusCode == 10001) {
                finalMessage = "کاربر از انجام تراکنش انصراف داد";
            } else if (TextUtils.isEmpty(statusMessage)) {
                if (!TextUtils.isEmpty(sm)) {
                    finalMessage = sm;
                } else {
                    finalMessage = "کد خطا: " + statusCode;
                }
            }

            // The result is set before the dialog, and the dialog's button finishes the activity
            // after the user confirms.
            showResultDialog(success, finalMessage);
            setResultAndFinish(success, finalMessage, maskedCardNumber, responseData, stan);

        } else {
            // This path sets a failure result without showing a dialog and closes the screen.
            setResultAndFinish(false, "تراکنش انجام نشد یا توسط کاربر لغو شد", null, null, 0);
            finish();
        }
    }

    private void setResultAndFinish(boolean success, String message, String maskedCard, String responseData, int stan) {
        Intent result = new Intent();
        result.putExtra("Success", success);
        result.putExtra("Message", message);
        result.putExtra("MaskedCard", maskedCard);
        result.putExtra("ResponseData", responseData);
        result.putExtra("Stan", stan);
        result.putExtra("Amount", String.valueOf(_amount));

        // Every failure, including a declined payment, returns RESULT_CANCELED, with the details
        // in the extras.
        setResult(success ? RESULT_OK : RESULT_CANCELED, result);
    }

    private void showResultDialog(boolean success, String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(success ? "موفق" : "ناموفق");
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton("تایید", (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            builder.show();
        } catch (Exception e) {
            // If the dialog cannot be shown, the message falls back to a toast.
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }
}
