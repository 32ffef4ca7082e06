/*
 * Holds shared constants: Wi-Fi status codes, software and accounting tags, a fixed date, display
 * titles and integer action codes. None are computed, so callers only compare against them or
 * display them.
 */
package ir.lorvavio.parsian.ParsianUtils;

public final class ConstantUtils {

    /**
     * The three Wi-Fi states are the byte values 0, 1 and 2.
     */
    public static final byte Status_WIFI_OFF = 0;
    public static final byte Status_WIFI_NotConnected = 1;
    public static final byte Status_WIFI_Connected = 2;

    public static final String SoftwareUseParsianTag = "Parsian";

    public static final String SoftwareUseASATag = "ASA";

    public static final String SoftwareUseSokanTag = "Sokan";

    public static final String Bed = "Bed";

    public static final String Bes = "Bes";

    public static final String RecDoc = "RecDoc";

    public static final String DlDoc = "DlDoc";

    public static final String Dealer = "Dealer";

    public static final String Cost = "Cost";

    public static final String Cash = "Cash";

    public static final String Other = "Other";

    public static final String Bank = "Bank";

    public static final String Sell = "Sell";

    public static final String BakSell = "BakSell";

    public static final String DisSell = "DisSell";

    public static final String DisBuy = "DisBuy";
    /**
     * Uses the ISO-8601 local date-time form with no zone or offset.
     */
    public static final String ConstDate = "2014-01-01T12:00:00";
    /**
     * These titles are not final, so an assignment anywhere changes the text every later reader
     * sees.
     */
    public static String Factor_Kinds_NoVisit_TITLE = "\u0639\u062f\u0645 \u0648\u06cc\u0632\u06cc\u062a";
    public static String Factor_Kinds_PISH_TITLE = "\u067e\u06cc\u0634 \u0641\u0627\u06a9\u062a\u0648\u0631";
    public static String Factor_Kinds_FOROSH_TITLE = "\u0641\u0631\u0648\u0634";
    public static String Factor_Kinds_KHARID_TITLE = "\u062e\u0631\u06cc\u062f";
    public static String Factor_Kinds_BACKFOROSH_TITLE = "\u0628\u0631\u06af\u0634\u062a \u0627\u0632 \u0641\u0631\u0648\u0634";
    public static String Factor_Kinds_ONLINE_TITLE = "\u0634\u0639\u0628";
    public static String Factor_Kinds_TRANSFARE_TITLE = "\u0627\u0646\u062a\u0642\u0627\u0644";

    /**
     * The insert action codes run upward one by one, from 1001 to 1009.
     */
    public static final int InsertGoodGroup = 1001;
    public static final int InsertGood = 1002;
    public static final int InsertMovjodi = 1003;
    public static final int InsertKol = 1004;
    public static final int InsertMoeen = 1005;
    public static final int InsertHesab = 1006;
    public static final int InsertTelephons = 1007;
    public static final int InsertAccountCard = 1008;
    public static final int InsertChecks = 1009;

    /**
     * Has the same value 1002 as InsertGood, so the two compare equal.
     */
    public static final int Action_ResultDelete = 1002;
}
