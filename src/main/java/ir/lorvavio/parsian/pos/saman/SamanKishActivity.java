/*
 * Drives an external card terminal app for sales, bill payments, charges, reversals and printing,
 * and returns the outcome of a "Pay" request to its caller. onCreate binds to the terminal's
 * IProxy service and may launch a sale at once. Each request goes out through
 * startActivityForResult with a request code, and onActivityResult routes on that code and on the
 * returned State. Verification, reversal and printing go through the bound service, which stays
 * null until onServiceConnected runs; a Print bitmap waits in pendingPrint until then. The paying
 * flag makes every result dialog finish the activity when it is dismissed, after PayResult has
 * stored the caller's result.
 */
package ir.lorvavio.parsian.pos.saman;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.sep.android.Service.IProxy;

import java.util.UUID;

public class SamanKishActivity extends AppCompatActivity {
    private static final String TAG = SamanKishActivity.class.getSimpleName();
    /**
     * Created in initService and set to null in releaseService; onClickstartService uses the null
     * check to decide whether an unbind is needed first.
     */
    private MyServiceConnection connection;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected, so it is null until the
     * asynchronous bind completes and after a disconnect; each use checks for null first.
     */
    IProxy service;
    /**
     * Shared by the verify and reverse worker threads, which show it through runOnUiThread and
     * dismiss it once the remote call returns.
     */
    ProgressDialog progressDialog;
    EditText etAmount;
    TextView etSaleAmount;
    EditText etShenase;
    /**
     * Dismissed by both set-amount listeners, including the early exit taken when the service is
     * not bound.
     */
    AlertDialog AlertDialogSetAmount;
    View viewTashim;
    AlertDialog alertDialogTashim;
    /**
     * Dismissed before the bill-payment request is launched and when the user cancels.
     */
    AlertDialog alertDialogBillPayment;
    EditText etBillId;
    EditText etPayId;
    EditText etRefrenceNumber;
    ImageView imageView;
    /**
     * Holds the sale amount as a whole number; sale() sends it as the decimal string in the
     * "Amount" extra. It stays 0 unless the Action is "Pay".
     */
    public long _amount = 0;
    /** Started with Action "Pay": the outcome is returned and the screen closes with its dialog. */
    boolean paying = false;
    /** Bitmap from the "Print" action, printed once the proxy connects. */
    Bitmap pendingPrint;
    View setAmount;
    /**
     * Text read by OnclickSetAmountOk, which strips leading zeros from it before copying it into
     * etSaleAmount.
     */
    EditText etSaleAmount2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saman_kish);

        etSaleAmount = findViewById(R.id.etSaleAmount);
        imageView = findViewById(R.id.imageView);

        progressDialog = new ProgressDialog(this);

        // Binding is asynchronous, so service is still null for the rest of onCreate; a Print
        // bitmap is therefore parked in pendingPrint rather than printed here.
        initService();


        // "Pay" parses Amount into _amount and starts a request 1 sale, which is verified and whose
        // outcome goes back to the caller. "Print" decodes the Bitmap bytes and prints them.
        String action = getIntent().getStringExtra("Action");
        if (action.equals("Pay")) {
            paying = true;
            String Amount = getIntent().getStringExtra("Amount");
        // The extra must be a plain decimal string. For example, "12000" gives _amount 12000,
        // while a null or non-numeric value makes parseLong throw.
        _amount = Long.parseLong(Amount);
            // The terminal screen opens before the proxy may be connected. If its result arrives
            // while service is still null, onActivityResult only shows a toast.
            sale(1);
        } else if(action.equals("Print")){

            byte[] ByteArray = getIntent().getByteArrayExtra("Bitmap");


            if(ByteArray != null) {
                Bitmap decodedByte = BitmapFactory.decodeByteArray(ByteArray, 0, ByteArray.length);
                imageView.setImageBitmap(decodedByte);

                // onServiceConnected prints this bitmap and clears the field, so it is printed
                // once per delivery.
                pendingPrint = decodedByte;

            }else{
                Toast.makeText(this,"فایل پیدا نشد",Toast.LENGTH_SHORT).show();
            }
        }
        // Shows the formatted amount on both paths; for "Print" it shows 0.
        etSaleAmount.setText(GlobalUtils.GetCurrecncyMoney(_amount));
    }

    @Override
    protected void onDestroy() {
        releaseService();
        super.onDestroy();
    }

    /**
     * The request code chooses the branch in onActivityResult: 1 verifies the sale and reports it
     * to a "Pay" caller, 2 shows the result without verifying, and 3 reverses it.
     */
    public void onClickSaleFull(View view) {
        sale(1);
    }

    public void onClickSaleWithoutVerify(View view) {
        sale(2);
    }

    public void onClickSaleRevers(View view) {
        sale(3);
    }


    /**
     * Replaces null text with an empty string on each field. arr[0] is read, so at least one field
     * must be passed or the call throws.
     */
    private void checkforNull(EditText... arr) {

        EditText et;
        et = arr[0];
        for (EditText item : arr)
            if (item.getText() == null)
                item.setText("");


    }

    /**
     * Each call generates a new UUID as ResNum. The terminal echoes it back, and VerifyTransaction
     * or ReverseTransaction receives it together with RefNum. Timer is 60 * 1000 = 60000. No
     * TransType is sent, so the request code alone tells the result branches apart.
     */
    private void sale(int requestCode) {

        String resNum = UUID.randomUUID().toString();

        Intent intent = new Intent();

        intent.putExtra("Amount", String.valueOf(_amount));
        intent.putExtra("ResNum", resNum);
        intent.putExtra("AppId", "1");
        intent.putExtra("Timer", 60 * 1000);

        //Change Package and Class name
        intent.setComponent(new ComponentName("ir.sep.android.smartpos", "ir.sep.android.smartpos.ThirdPartyActivity"));


        startActivityForResult(intent, requestCode);
    }


    /**
     * chargeType is sent both as TransType and as the request code, so chargeType 5, 6 or 7 comes
     * back through the shared branch for 5, 6 and 7. No amount is sent.
     */
    private void charge(int chargeType /* Charge*/) {

        String resNum = UUID.randomUUID().toString();

        Intent intent = new Intent();

        intent.putExtra("TransType", chargeType);
        intent.putExtra("ResNum", resNum);
        intent.putExtra("AppId", "1");
        intent.putExtra("Timer", 60 * 1000);

        //Change Package and Class name
        intent.setComponent(new ComponentName("ir.sep.android.smartpos", "ir.sep.android.smartpos.ThirdPartyActivity"));


        startActivityForResult(intent, chargeType);
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // This check comes before any extra is read, so a result for any request code is dropped
        // while the proxy is unbound.
        if (service == null) {

            Toast.makeText(SamanKishActivity.this, "لطفا مجددا سرویس را راه اندازی نمایید", Toast.LENGTH_SHORT).show();
            return;
        }

        // A cancelled terminal screen may return no data at all.
        if (intent == null)
            intent = new Intent();
        // A missing State reads as -1, which takes the non-zero, failure branches below.
        final int state = intent.getIntExtra("State", -1);
        final String refNum = intent.getStringExtra("RefNum");
        final String notSentAdviceRefNum = intent.getStringExtra("NotSentAdviceRefNum");
        final String resNum = intent.getStringExtra("ResNum");
        // Used as the failure message whenever the terminal returns no non-empty "result" extra.
        String res = "faild";
        if(!TextUtils.isEmpty(intent.getStringExtra("result"))) {
            res = intent.getStringExtra("result");
        }
        final String terminalId = intent.getStringExtra("TerminalId");
        final String cardNumber = intent.getStringExtra("Pan");
        final String traceNumber = intent.getStringExtra("TraceNumber");
        final String dateTime = intent.getStringExtra("DateTime");
        final String amount = intent.getStringExtra("Amount");
        final String amountAffective = intent.getStringExtra("AmountAffective");
        final String additionalData = intent.getStringExtra("AdditionalData");

        // Request 1: on RESULT_OK with state 0 the sale is verified through the proxy, and every
        // other outcome is reported as a failure to the caller.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (state == 0) {

                    // The remote verify and print calls run on this worker thread, and all dialog
                    // work is posted back with runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Looper.prepare();
                            boolean verified = false;
                            try {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.setTitle("تسویه");
                                        progressDialog.setMessage("در حال انجام عملیات تسویه");
                                        progressDialog.setCancelable(false);
                                        progressDialog.show();
                                    }
                                });
                                int result = service.VerifyTransaction(1, refNum, resNum);
                                // Set only after VerifyTransaction returns. A later
                                // RemoteException, such as one from PrintByRefNum, then reports no
                                // failure, because PayResult has already recorded success.
                                verified = true;
                                progressDialog.dismiss();

                                // Results 0 and 1 both count as success. The affective amount is
                                // preferred when present: for example, result 1 with
                                // AmountAffective "9000" and Amount "10000" reports "9000" with
                                // RESULT_OK.
                                if (result == 0 || result == 1)
                                    PayResult(true, amountAffective != null ? amountAffective : amount, refNum, traceNumber, cardNumber, "");
                                else
                                    PayResult(false, amount, refNum, traceNumber, cardNumber, getString(R.string.transaction_failed_and_send_420));
                                // Result 0 shows the receipt fields. Result 1 shows a message and
                                // then asks the service to print again by RefNum. Any other value
                                // shows the failure string.
                                if (result == 0) {


                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String format = "--------------------\nTerminalId: %s\ncard number: %s\ntraceNumber: %s\ndateTime :  %s\namount: %s\npay amount: %s\nAdditionalData : %s";
                                            String result = String.format(format, terminalId, cardNumber, traceNumber, dateTime, amount, amountAffective, additionalData);
                                            showDialog(true, state, refNum, resNum, result);
                                        }
                                    });

                                } else if (result == 1) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showDialog(true, state, refNum, resNum, "تراکنش با موفقیت انجام شد اما پرینت با موفقیت چاپ نشد.");
                                        }
                                    });


                                    service.PrintByRefNum(refNum);

                                } else {

                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            showDialog(false, state, refNum, resNum, getString(R.string.transaction_failed_and_send_420));
                                        }
                                    });

                                }

                            } catch (RemoteException e) {
                                e.printStackTrace();
                                // Reached only when VerifyTransaction itself threw, so the caller
                                // gets a failure and the progress dialog is closed.
                                if (!verified) {
                                    PayResult(false, amount, refNum, traceNumber, cardNumber, getString(R.string.transaction_failed_and_send_420));
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.dismiss();
                                            showDialog(false, state, refNum, resNum, getString(R.string.transaction_failed_and_send_420));
                                        }
                                    });
                                }
                            }


                        }

                    }).start();
                } else if (state == 4444) {
                    // State 4444 is reported like any other failure, but the dialog adds an extra
                    // line.
                    PayResult(false, amount, refNum, traceNumber, cardNumber, res);
                    showDialog2(false, state, refNum, notSentAdviceRefNum, resNum, res + "\n" + "دستگاه دارای مشکل ارتباطی است");
                } else {
                    PayResult(false, amount, refNum, traceNumber, cardNumber, res);
                    showDialog2(false, state, refNum, notSentAdviceRefNum, resNum, res);
                }
            } else if (resultCode == RESULT_CANCELED) {
                PayResult(false, amount, refNum, traceNumber, cardNumber, res);
                showDialog2(false, state, refNum, notSentAdviceRefNum, resNum, res);
            } else {
                // No dialog is shown on this path, so a "Pay" activity finishes directly after
                // storing the failed result.
                PayResult(false, amount, refNum, traceNumber, cardNumber, res);
                Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
                if (paying)
                    finish();
            }
        }

        // Request 2, which covers both the unverified sale and bill payment. Nothing is verified
        // and PayResult is not called; only a dialog or toast is shown.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (state == 0) {
                    showDialog2(true, state, refNum, notSentAdviceRefNum, resNum,"");
                } else if (state == 4444) {
                    showDialog2(false, state, refNum, notSentAdviceRefNum, resNum, res);
                } else {
                    showDialog2(false, state, refNum, notSentAdviceRefNum, resNum, res);

                }
            } else if (resultCode == RESULT_CANCELED) {
                showDialog2(false, state, refNum, notSentAdviceRefNum, resNum, res);
            } else {
                // Reads the raw extra rather than res, so the toast text can be null here.
                String result = intent.getStringExtra("result");
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
            }
        }

        // Request 3 (onClickSaleRevers): on state 0 the transaction is reversed through
        // ReverseTransaction using RefNum and ResNum.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                if (state == 0) {

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Looper.prepare();
                            try {


                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.setTitle("اصلاحیه");
                                        progressDialog.setMessage("در حال انجام عملیات اصلاحیه");
                                        progressDialog.setCancelable(false);
                                        progressDialog.show();
                                    }
                                });

                                // The return value is not inspected. Any return leads to the
                                // success dialog, and only a RemoteException leads to the failure
                                // dialog with its message.
                                service.ReverseTransaction(1, refNum, resNum);
                                progressDialog.dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        showDialog2(true, state, refNum, notSentAdviceRefNum, resNum, "");
                                    }
                                });
                            } catch (RemoteException e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        // The exception's message is shown as the dialog message
                                        // and may be null.
                                        showDialog2(false, state, refNum, notSentAdviceRefNum, resNum, e.getMessage());
                                    }
                                });
                            }


                        }
                    }).start();


                } else if (state == 4444) {
                    showDialog2(false, state, refNum, notSentAdviceRefNum, resNum, res + "\n" + "دستگاه دارای مشکل ارتباطی است");
                } else {
                    showDialog2(false, state, refNum, notSentAdviceRefNum, resNum, res);
                }
            } else if (resultCode == RESULT_CANCELED) {
                showDialog2(false, state, refNum, notSentAdviceRefNum, resNum, res);
            } else {
                Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
            }
        }


        // Request 4 shows ScannerResult in a success dialog with state 0 and empty references.
        // Result codes other than RESULT_OK do nothing.
        if (requestCode == 4) {

            if (resultCode == RESULT_OK) {
                String result = intent.getStringExtra("ScannerResult");
                showDialog(true, 0, "", "", result);
            }

        }


        // Charge results arrive under request codes 5 to 7. State 0 shows the receipt fields
        // without AdditionalData and without a verify call.
        if (requestCode == 5 || requestCode == 6 || requestCode == 7) {
            if (resultCode == RESULT_OK) {
                if (state == 0) {
                    String format = "--------------------\nTerminalId: %s\ncard number: %s\ntraceNumber: %s\ndateTime :  %s\namount: %s\npay amount: %s";
                    String result = String.format(format, terminalId, cardNumber, traceNumber, dateTime, amount, amountAffective);
                    showDialog(true, state, refNum, resNum, result);
                } else {
                    showDialog2(false, state, refNum, notSentAdviceRefNum, resNum, res);

                }
            } else if (resultCode == RESULT_CANCELED) {
                showDialog2(false, state, refNum, notSentAdviceRefNum, resNum, res);
            } else {
                String result = intent.getStringExtra("result");
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
            }
        }


        // Request 8 shows success for any RESULT_OK, whatever the returned State.
        if(requestCode == 8)
        {
            if (resultCode == RESULT_OK) {
                showDialog2(true, state, refNum, notSentAdviceRefNum, resNum, res);
            } else if (resultCode == RESULT_CANCELED) {
                showDialog2(false, state, refNum, notSentAdviceRefNum, resNum, res);
            } else {
                String result = intent.getStringExtra("result");
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Runs VerifyTransaction synchronously on the calling thread and shows the same three outcomes
     * as request 1. It does nothing when State is not 0, and a RemoteException is only logged.
     */
    private void verify(Intent intent) {

        int state = intent.getIntExtra("State", -1);
        String refNum = intent.getStringExtra("RefNum");
        String resNum = intent.getStringExtra("ResNum");
        String terminalId = intent.getStringExtra("TerminalId");
        String cardNumber = intent.getStringExtra("Pan");
        String traceNumber = intent.getStringExtra("TraceNumber");
        String dateTime = intent.getStringExtra("DateTime");
        String amount = intent.getStringExtra("Amount");
        String amountAffective = intent.getStringExtra("AmountAffective");
        String additionalData = intent.getStringExtra("AdditionalData");

        if (state == 0) {
            try {


                if (service == null) {
                    Toast.makeText(SamanKishActivity.this, "لطفا مجددا سرویس را راه اندازی نمایید", Toast.LENGTH_SHORT).show();
                    return;
                }
                int result = service.VerifyTransaction(1, refNum, resNum);

                if (result == 0) {
                    String format = "--------------------\nTerminalId: %s\ncard number: %s\ntraceNumber: %s\ndateTime :  %s\namount: %s\npay amount: %s\nAdditionalData : %s";

                    String res = String.format(format, terminalId, cardNumber, traceNumber, dateTime, amount, amountAffective, additionalData);

                    showDialog(true, state, refNum, resNum, res);

                } else if (result == 1) {


                    showDialog(true, state, refNum, resNum, "تراکنش با موفقیت انجام شد اما پرینت با موفقیت چاپ نشد");

                    // The dialog is shown first, and the reprint is then requested by RefNum.
                    service.PrintByRefNum(refNum);
                } else {

                    showDialog(false, state, refNum, resNum, getString(R.string.transaction_failed_and_send_420));

                }

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    // Method to show Alert DialogBox
    private void showDialog(boolean status, int state, String refNum, String resNum, String resultation) {


        String format = "وضعیت: %d\nارجاع: %s\nپیغام: %s";
        String res = String.format(format, state, refNum, resultation);

        TextView txtMsg = new TextView(this);
        txtMsg.setTextIsSelectable(true);
        txtMsg.setText(res);
        txtMsg.setPadding(50, 5, 50, 25);


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(status ? "موفق" : "ناموفق");
        builder.setView(txtMsg);
        AlertDialog alertDialog = builder.create();
        // When paying, closing the dialog finishes the activity. PayResult runs before the dialog
        // is shown on the request 1 paths, so the caller receives the stored result.
        alertDialog.setOnDismissListener(d -> {
            if (paying)
                finish();
        });
        alertDialog.show();
    }


    /**
     * Same as showDialog, with the NotSentAdviceRefNum extra added as its own line; a null value
     * is formatted as "null".
     */
    private void showDialog2(boolean status, int state, String refNum, String notSentAdviceRefNum, String resNum, String resultation) {


        String format = "وضعیت: %d\nارجاع: %s\nnotSentAdviceRefNum: %s\nپیغام: %s";
        String res = String.format(format, state, refNum, notSentAdviceRefNum, resultation);

        TextView txtMsg = new TextView(this);
        txtMsg.setTextIsSelectable(true);
        txtMsg.setText(res);
        txtMsg.setPadding(50, 5, 50, 25);


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(status ? "موفق" : "ناموفق");
        builder.setView(txtMsg);
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnDismissListener(d -> {
            if (paying)
                finish();
        });
        alertDialog.show();
    }


    /**
     * The outcome of a "Pay" sale for the caller: Success, Amount, RefNum, Stan, MaskedCard and
     * Message, with RESULT_OK only for a verified sale.
     */
    private void PayResult(boolean success, String amount, String refNum, String trace, String card, String message) {
        Intent result = new Intent();
        result.putExtra("Success", success);
        result.putExtra("Amount", amount);
        result.putExtra("RefNum", refNum);
        result.putExtra("Stan", trace);
        result.putExtra("MaskedCard", card);
        result.putExtra("Message", message);
        // setResult only stores the result until finish, and each call replaces the previous one,
        // so the last PayResult before finish wins.
        setResult(success ? RESULT_OK : RESULT_CANCELED, result);
    }

    /**
     * Binds by explicit package and class name with BIND_AUTO_CREATE. A false return is only
     * logged, and service then stays null.
     */
    private void initService() {

        Log.i(TAG, "initService()");

        connection = new MyServiceConnection();
        Intent i = new Intent();
        i.setClassName("ir.sep.android.smartpos", "ir.sep.android.Service.Proxy");
        boolean ret = bindService(i, connection, Context.BIND_AUTO_CREATE);
        Log.i(TAG, "initService() bound value: " + ret);

    }

    private void releaseService() {

        // connection is cleared so that onClickstartService skips a second unbind.
        unbindService(connection);
        connection = null;
        Log.d(TAG, "releaseService(): unbound.");
    }

    public void onclickPrintBitmap(View view) {

        // Prints the bundled logo drawable through the same path as a Print request.
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.login_logo);

        PrintSamanBitmap(mBitmap);
    }

    private void PrintSamanBitmap(Bitmap mBitmap) {

        try {
            if (service == null) {
                Toast.makeText(SamanKishActivity.this, "لطفا مجددا سرویس را راه اندازی نمایید", Toast.LENGTH_SHORT).show();
                return;
            }
            // The printer's integer result is shown as given, without interpretation.
            int result = service.PrintByBitmap(mBitmap);
            Toast.makeText(SamanKishActivity.this, "printer result :" + result, Toast.LENGTH_SHORT).show();
        } catch (RemoteException e) {
            e.printStackTrace();
            Toast.makeText(SamanKishActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Unbinds the stored connection, then calls initService again, creating a new connection object.
     */
    public void onClickstartService(View view) {
        if (connection != null)
            releaseService();
        // The new connection object receives the next onServiceConnected, which sets service
        // again.
        initService();
    }

    View.OnClickListener OnclickBillPaymentOK = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both fields must be non-empty. An empty field only shows a toast and leaves the
            // dialog open.
            if (!etBillId.getText().toString().isEmpty() && !etPayId.getText().toString().isEmpty()) {

                if (service == null) {
                    alertDialogBillPayment.dismiss();
                    Toast.makeText(SamanKishActivity.this, "لطفا مجددا سرویس را راه اندازی نمایید", Toast.LENGTH_SHORT).show();
                    return;
                }
                String resNum = UUID.randomUUID().toString();

                Intent intent = new Intent();
                // TransType 2 with request code 2 sends the bill-payment result through the
                // unverified request 2 branch.
                intent.putExtra("TransType", 2);
                intent.putExtra("ResNum", resNum);
                intent.putExtra("BillId", etBillId.getText().toString());
                intent.putExtra("PayId", etPayId.getText().toString());
                intent.putExtra("AppId", "1");
                intent.putExtra("Timer", 60 * 1000);
                // The dialog is dismissed before the terminal screen is launched.
                alertDialogBillPayment.dismiss();
                //Change Package and Class name
                intent.setComponent(new ComponentName("ir.sep.android.smartpos", "ir.sep.android.smartpos.ThirdPartyActivity"));

                startActivityForResult(intent, 2);
            } else {
                Toast.makeText(SamanKishActivity.this, "BillId and PayID can't be empty", Toast.LENGTH_SHORT).show();
            }
        }
    };
    View.OnClickListener OnclickBillPaymentCancel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            alertDialogBillPayment.dismiss();
        }
    };


    private View.OnClickListener OnclicksetAmountCancel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AlertDialogSetAmount.dismiss();
        }
    };
    private View.OnClickListener OnclickSetAmountOk = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String st;

            if (service == null) {
                AlertDialogSetAmount.dismiss();
                Toast.makeText(SamanKishActivity.this, "لطفا مجددا سرویس را راه اندازی نمایید", Toast.LENGTH_SHORT).show();
                return;
            }
            // skip leading zeros
            int i = 0;
            // Counts the leading '0' characters. For example, "000120" gives i = 3, so st becomes
            // "120", and "000" becomes the empty string.
            while (i < etSaleAmount2.getText().length() && etSaleAmount2.getText().charAt(i) == '0') {
                i++;
            }
            st = etSaleAmount2.getText().toString();
            st = st.substring(i);
            // Only the text of etSaleAmount changes, not _amount. For example, 16 significant
            // digits exceed the 15-character limit, so the field is set to "12000" and a toast is
            // shown.
            if (st.length() > 15) {
                etSaleAmount.setText("12000");
                Toast.makeText(getApplicationContext(), "مبلغ بیش از حد مجاز", Toast.LENGTH_LONG).show();
            } else {
                etSaleAmount.setText(st);
            }
            AlertDialogSetAmount.dismiss();
        }


    };


    /**
     * Receives the bind callbacks for initService and keeps the activity's service field in step
     * with the connection.
     */
    class MyServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder boundService) {
            // Wraps the binder as the IProxy interface that every verify, reverse and print call
            // goes through.
            service = IProxy.Stub.asInterface(boundService);
            Log.i(TAG, "onServiceConnected(): Connected");
            Toast.makeText(SamanKishActivity.this, "AIDLExample Service connected", Toast.LENGTH_LONG).show();
            // A bitmap that arrived with the Print action before the connection existed is printed
            // now and then cleared, so a later reconnect does not print it again.
            if (pendingPrint != null) {
                PrintSamanBitmap(pendingPrint);
                pendingPrint = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so that later calls show the restart toast instead of calling a disconnected
            // binder.
            service = null;
            Log.i(TAG, "onServiceDisconnected(): Disconnected");
            Toast.makeText(SamanKishActivity.this, "AIDLExample Service Disconnected", Toast.LENGTH_LONG).show();
        }
    }
}
