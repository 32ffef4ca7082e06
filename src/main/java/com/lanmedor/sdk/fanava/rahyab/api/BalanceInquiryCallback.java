/*
 * Declares the four outcomes a balance inquiry can report: success, a failure before the inquiry
 * starts, a failure with an error code, and cancellation. Every value except the error code
 * arrives as text, including trace and reference numbers and the date and time.
 */
package com.lanmedor.sdk.fanava.rahyab.api;

/**
 * Outcome of SDKManager.balanceInquiry, delivered by SDKManager.CallbackReceiver.
 */
public interface BalanceInquiryCallback {
    void onBalanceInquirySucceed(String terminalNo, String merchantId, String posSerial, String invoiceReserveNumber,
                                 String traceNumber, String rrn, String referenceNumber, String txnDate,
                                 String txnTime, String maskedPan);

    void onBalanceInquiryInitializationFailed(String invoiceReserveNumber, String message);

    /**
     * Carries the same identifiers as the success case, after a numeric code and its text, so a
     * failed inquiry can be logged or shown like a successful one.
     */
    void onBalanceInquiryFailed(int errorCode, String errorDescription, String terminalNo, String merchantId,
                                String posSerial, String invoiceReserveNumber, String traceNumber, String rrn,
                                String referenceNumber, String txnDate, String txnTime, String maskedPan);

    void onBalanceInquiryCancelled(String invoiceReserveNumber, String maskedPan);
}
