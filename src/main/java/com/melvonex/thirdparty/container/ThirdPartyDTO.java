/*
 * Holds one exchange with the terminal app: the session, package, amount and extra print text go
 * out, and the response code, message and reference number come back. Because Gson fills fields by
 * their names, renaming a field changes the JSON key it maps to.
 */
package com.melvonex.thirdparty.container;

/**
 * Request and reply of the terminal app, sent as Gson JSON by ThirdPartyManager ("ThirdPartyRequest")
 * and read back from "ThirdPartyResponse". Field names are the JSON keys.
 */
public class ThirdPartyDTO {
    private String sessionID;
    private String packageName;
    /**
     * The amount is kept as text, so any formatting is sent exactly as set.
     */
    private String amount;
    private String extraPrint;
    /**
     * Stays false unless set, so a request asks for no extra bitmap by default.
     */
    private boolean printExtraBitmap;
    /**
     * The three response fields have no setters; only JSON read back through Gson, which sets
     * fields directly, fills them, so they stay null on a request object.
     */
    private String responseCode;
    private String responseMessage;
    private String referenceNumber;

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExtraPrint() {
        return extraPrint;
    }

    public void setExtraPrint(String extraPrint) {
        this.extraPrint = extraPrint;
    }

    public boolean isPrintExtraBitmap() {
        return printExtraBitmap;
    }

    public void setPrintExtraBitmap(boolean printExtraBitmap) {
        this.printExtraBitmap = printExtraBitmap;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    /**
     * Leaves out the package name and both extra-print fields; the five fields it lists go on
     * separate lines.
     */
    @Override
    public String toString() {
        return "sessionID=" + sessionID + "\namount=" + amount + "\nresponseCode=" + responseCode
                + "\nresponseMessage=" + responseMessage + "\nreferenceNumber=" + referenceNumber;
    }
}
