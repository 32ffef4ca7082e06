/*
 * Declares the three outcomes of asking the terminal app for its merchant and terminal details:
 * the details on success, or an error code and text for a failure before or during the inquiry.
 */
package com.lanmedor.sdk.fanava.rahyab.api;

/**
 * Outcome of SDKManager.merchantInfoInquiry, delivered by SDKManager.CallbackReceiver.
 */
public interface MerchantInfoInquiryCallback {
    void onMerchantInfoInquirySucceed(String merchantNameFa, String terminalNo, String merchantId, String posSerial,
                                      String appVersion);

    void onMerchantInfoInquiryInitializationFailed(int errorCode, String errorDescription);

    void onMerchantInfoInquiryFailed(int errorCode, String errorDescription);
}
