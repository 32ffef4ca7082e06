/*
 * Declares the four outcomes of a purchase on the terminal app: success with the transaction's
 * identifiers and amount, a failure before the payment starts, a failure with an error code, and
 * cancellation. The amount, like the other values, is text.
 */
package com.lanmedor.sdk.fanava.rahyab.api;

/**
 * Outcome of SDKManager.purchase, delivered by SDKManager.CallbackReceiver from the terminal
 * app's broadcasts.
 */
public interface PaymentCallback {
    void onPaymentSucceed(String terminalNo, String merchantId, String posSerial, String invoiceReserveNumber,
                          String traceNumber, String rrn, String referenceNumber, String purchaseAmount,
                          String txnDate, String txnTime, String maskedPan, String panHash);

    /**
     * Unlike the later failure, this one carries no numeric error code, only the description, the
     * invoice number and the card's masked number and hash.
     */
    void onPaymentInitializationFailed(String invoiceReserveNumber, String maskedPan, String errorDescription,
                                       String panHash);

    /**
     * Repeats the success fields after the error code and text, so a failed payment keeps its
     * terminal, trace and reference identifiers.
     */
    void onPaymentFailed(int errorCode, String errorDescription, String terminalNo, String merchantId,
                         String posSerial, String invoiceReserveNumber, String traceNumber, String rrn,
                         String referenceNumber, String purchaseAmount, String txnDate, String txnTime,
                         String maskedPan, String panHash);

    void onPaymentCancelled(String invoiceReserveNumber, String maskedPan, String panHash);
}
