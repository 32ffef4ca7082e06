/*
 * Starts card purchase, balance inquiry and merchant-info requests in an external point-of-sale
 * app by explicit activity intent, and routes the results that app broadcasts back to the caller.
 * Each request method stores its callback in a static field of CallbackReceiver before starting
 * the activity, so results reach the caller only through that receiver. The receiver reads each
 * known extra, then picks one callback by fixed priority (payment, then balance, then merchant
 * info), and the suffix of the broadcast action picks which callback method runs.
 */
package com.lanmedor.sdk.fanava.rahyab.api;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Objects;

public class SDKManager {
    /**
     * Sent as externalAppPackageName with each request; the receiver matches only broadcast
     * actions that begin with this same value.
     */
    private static String appPackageName = "com.lanmedor.sdk.rahpos.rahyab";

    /**
     * Sets only the payment callback, which onReceive checks first, so leftover inquiry callbacks
     * cannot take a purchase result.
     */
    public static void purchase(Context context, String invoiceReserveNumber, String purchaseAmount, PaymentCallback callback) {
        CallbackReceiver.paymentCallback = callback;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.payonepos", "com.lanmedor.payonepos.activities.CardPaymentActivity"));
        intent.putExtra("externalPurchaseAmount", purchaseAmount);
        intent.putExtra("externalInvoiceReserveNumber", invoiceReserveNumber);
        intent.putExtra("externalAppPackageName", appPackageName);
        // The txnType codes used here are 1 for purchase, 2 for balance and 6 for merchant info.
        intent.putExtra("txnType", 1);
        try {
            // startActivity throws when the target activity cannot be started, for example when
            // the app is not installed. Any exception is turned into an initialization-failed
            // callback with the invoice number and a fixed message, so callers learn of the
            // failure through the callback, not an exception.
            context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            callback.onPaymentInitializationFailed(invoiceReserveNumber, "", "Host App Not Found", "");
        }
    }

    public static void balanceInquiry(Context context, String invoiceReserveNumber, BalanceInquiryCallback callback) {
        CallbackReceiver.balanceInquiryCallback = callback;
        // Clearing the payment callback is needed because its branch wins in onReceive; without it
        // the result would go to an earlier purchase's callback.
        CallbackReceiver.paymentCallback = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.payonepos", "com.lanmedor.payonepos.activities.CardPaymentActivity"));
        // A marker string goes in the amount extra instead of an amount for this non-purchase
        // request.
        intent.putExtra("externalPurchaseAmount", "cpsdk_balance");
        intent.putExtra("externalInvoiceReserveNumber", invoiceReserveNumber);
        intent.putExtra("externalAppPackageName", appPackageName);
        intent.putExtra("txnType", 2);
        try {
            context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            callback.onBalanceInquiryInitializationFailed(invoiceReserveNumber, "دسترسی به اپ اصلی پایانه میسر نیست.");
        }
    }

    public static void merchantInfoInquiry(Context context, MerchantInfoInquiryCallback callback) {
        CallbackReceiver.merchantInfoInquiryCallback = callback;
        // Both other callbacks are cleared because the merchant-info branch is checked last in
        // onReceive.
        CallbackReceiver.paymentCallback = null;
        CallbackReceiver.balanceInquiryCallback = null;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.lanmedor.payonepos", "com.lanmedor.payonepos.activities.CardPaymentActivity"));
        // Unlike the other requests, no invoice reserve number is sent.
        intent.putExtra("externalPurchaseAmount", "cpsdk_merchant_info");
        intent.putExtra("externalAppPackageName", appPackageName);
        intent.putExtra("txnType", 6);
        try {
            context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Reports the failure with error code 404 and a fixed message.
            callback.onMerchantInfoInquiryInitializationFailed(404, "دسترسی به اپ اصلی پایانه میسر نیست.");
        }
    }

    public static class CallbackReceiver extends BroadcastReceiver {
        /**
         * Static so that any receiver instance sees the callbacks set by SDKManager. They are not
         * cleared after a result is delivered.
         */
        protected static PaymentCallback paymentCallback;
        protected static BalanceInquiryCallback balanceInquiryCallback;
        protected static MerchantInfoInquiryCallback merchantInfoInquiryCallback;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Shown for every broadcast, whether or not it matches an action.
            Toast.makeText(context, "CallbackReceiver onReceive", Toast.LENGTH_SHORT).show();

            // Each value defaults to an empty string or 0, so callbacks get these defaults instead
            // of null when an extra is absent.
            String terminalNo = "";
            String merchantId = "";
            String posSerial = "";
            String invoiceReserveNumber = "";
            String traceNumber = "";
            String RRN = "";
            String referenceNumber = "";
            String purchaseAmount = "";
            String integrationHash = "";
            String mastedPanCustomerReceipt = "";
            String txnDate = "";
            String txnTime = "";
            int errorCode = 0;
            String errorDescription = "";
            String merchantNameFa = "";
            String rahyabAppVersion = "";

            if (intent.hasExtra("terminalNo"))
                terminalNo = intent.getExtras().getString("terminalNo", "");
            if (intent.hasExtra("merchantId"))
                merchantId = intent.getExtras().getString("merchantId", "");
            if (intent.hasExtra("posSerial"))
                posSerial = intent.getExtras().getString("posSerial", "");
            if (intent.hasExtra("ref"))
                referenceNumber = intent.getExtras().getString("ref", "");
            // The extra "maskedPan" fills mastedPanCustomerReceipt and "panHash" fills
            // integrationHash, so the variable names differ from the keys.
            if (intent.hasExtra("maskedPan"))
                mastedPanCustomerReceipt = intent.getExtras().getString("maskedPan", "");
            if (intent.hasExtra("panHash"))
                integrationHash = intent.getExtras().getString("panHash", "");
            if (intent.hasExtra("txnDate"))
                txnDate = intent.getExtras().getString("txnDate", "");
            if (intent.hasExtra("txnTime"))
                txnTime = intent.getExtras().getString("txnTime", "");
            if (intent.hasExtra("reserveNumber"))
                invoiceReserveNumber = intent.getExtras().getString("reserveNumber", "");
            if (intent.hasExtra("traceNumber"))
                traceNumber = intent.getExtras().getString("traceNumber", "");
            if (intent.hasExtra("rrn"))
                RRN = intent.getExtras().getString("rrn", "");
            if (intent.hasExtra("amount"))
                purchaseAmount = intent.getExtras().getString("amount", "");
            if (intent.hasExtra("errorCode"))
                errorCode = intent.getExtras().getInt("errorCode", 0);
            if (intent.hasExtra("errorDescription"))
                errorDescription = intent.getExtras().getString("errorDescription", "");
            if (intent.hasExtra("merchantNameFa"))
                merchantNameFa = intent.getExtras().getString("merchantNameFa", "");
            if (intent.hasExtra("appVersion"))
                rahyabAppVersion = intent.getExtras().getString("appVersion", "");

            // Only the first non-null callback gets the broadcast. An action that matches none of
            // the suffixes, or a null action (Objects.equals compares it without throwing), calls
            // nothing.
            if (paymentCallback != null) {
                if (Objects.equals(intent.getAction(), appPackageName + ".onPaymentSucceed"))
                    paymentCallback.onPaymentSucceed(terminalNo, merchantId, posSerial, invoiceReserveNumber, traceNumber, RRN, referenceNumber, purchaseAmount, txnDate, txnTime, mastedPanCustomerReceipt, integrationHash);
                else if (Objects.equals(intent.getAction(), appPackageName + ".onPaymentInitializationFailed"))
                    paymentCallback.onPaymentInitializationFailed(invoiceReserveNumber, mastedPanCustomerReceipt, errorDescription, integrationHash);
                else if (Objects.equals(intent.getAction(), appPackageName + ".onPaymentFailed"))
                    paymentCallback.onPaymentFailed(errorCode, errorDescription, terminalNo, merchantId, posSerial, invoiceReserveNumber, traceNumber, RRN, referenceNumber, purchaseAmount, txnDate, txnTime, mastedPanCustomerReceipt, integrationHash);
                else if (Objects.equals(intent.getAction(), appPackageName + ".onPaymentCancelled"))
                    paymentCallback.onPaymentCancelled(invoiceReserveNumber, mastedPanCustomerReceipt, integrationHash);
            } else if (balanceInquiryCallback != null) {
                // Balance results arrive under the same payment action names; the amount and pan
                // hash are not passed on.
                if (Objects.equals(intent.getAction(), appPackageName + ".onPaymentSucceed"))
                    balanceInquiryCallback.onBalanceInquirySucceed(terminalNo, merchantId, posSerial, invoiceReserveNumber, traceNumber, RRN, referenceNumber, txnDate, txnTime, mastedPanCustomerReceipt);
                else if (Objects.equals(intent.getAction(), appPackageName + ".onPaymentInitializationFailed"))
                    balanceInquiryCallback.onBalanceInquiryInitializationFailed(invoiceReserveNumber, errorDescription);
                else if (Objects.equals(intent.getAction(), appPackageName + ".onPaymentFailed"))
                    balanceInquiryCallback.onBalanceInquiryFailed(errorCode, errorDescription, terminalNo, merchantId, posSerial, invoiceReserveNumber, traceNumber, RRN, referenceNumber, txnDate, txnTime, mastedPanCustomerReceipt);
                else if (Objects.equals(intent.getAction(), appPackageName + ".onPaymentCancelled"))
                    balanceInquiryCallback.onBalanceInquiryCancelled(invoiceReserveNumber, mastedPanCustomerReceipt);
            } else if (merchantInfoInquiryCallback != null) {
                // Initialization failure and plain failure both pass only the error code and
                // description.
                if (Objects.equals(intent.getAction(), appPackageName + ".onMerchantInfoInquirySucceed"))
                    merchantInfoInquiryCallback.onMerchantInfoInquirySucceed(merchantNameFa, terminalNo, merchantId, posSerial, rahyabAppVersion);
                else if (Objects.equals(intent.getAction(), appPackageName + ".onMerchantInfoInquiryInitializationFailed"))
                    merchantInfoInquiryCallback.onMerchantInfoInquiryInitializationFailed(errorCode, errorDescription);
                else if (Objects.equals(intent.getAction(), appPackageName + ".onMerchantInfoInquiryFailed"))
                    merchantInfoInquiryCallback.onMerchantInfoInquiryFailed(errorCode, errorDescription);
            }
        }
    }
}
