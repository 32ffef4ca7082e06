/*
 * Static helpers for the Android app. The class holds integer codes that tag screens, access
 * roles, factor kinds, sounds, map markers and request types, and its methods do formatting,
 * rounding, device and connectivity checks, dialogs, app launching and clearing of local tables.
 * Role data is read through Roles: CheckLevel returns a status, and the GetValueLevel* methods
 * open Roles, read a stored value and close it, returning a default on any exception. Each
 * settings read builds a fresh AppSetting. Several string constants are resolved from
 * LorvaVioApplication's context during static initialisation, so that context must be available
 * before the class is first touched. Network work in CheckVersion and sendLog is handed to
 * RequestOperatins, and the code reacts in its result listener.
 */
package ir.lorvavio.parsian.ParsianUtils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyDialog;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.fragments.FragmentDialogCalc;
import ir.lorvavio.parsian.hmodels.DownloadCenterView;
import ir.lorvavio.parsian.hmodels.KeyValue;
import ir.lorvavio.parsian.hmodels.LogModel;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.hmodels.Roles;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.AccountCard;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.GoodsGroup;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.KolCode;
import ir.lorvavio.parsian.models.parsian.MoeenCode;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.operation.RtlGridLayoutManager;
import ir.lorvavio.parsian.pos.PosApp;
import ir.lorvavio.parsian.pos.PosUtils;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalUtils {
    /**
     * Screen and section codes. Some numbers are reused across families (101 is ExistFactor,
     * RequestNewCustomerCode and MapMarker_Me), so a code only means something within the family
     * it is compared against.
     */
    public final static int ExistFactor = 101;
    public final static int NewFactor = 100;
    public final static int AccountCard = 102;
    public final static int ExistGood = 103;
    public final static int HesabList = 104;
    public final static int Forosh = 105;
    public final static int Bank = 106;
    public final static int PhoneBook = 107;
    public final static int Request = 108;
    public final static int Map = 109;
    public final static int CustomerOperation = 110;
    public final static int Check_2 = 111;
    public final static int DFactors = 112;
    public final static int DKardex = 113;
    public final static int Schadule = 114;
    public final static int Prize = 115;
    public final static int NoVisit = 116;
    public final static int SalesManagment = 117;
    /**
     * Font selectors read by SetFonts. Any other value falls through to the default font file.
     */
    public final static int FontTitels = 0;
    public final static int FontItems = 1;
    public final static int FontSubItems = 2;
    public final static int FontPassage = 3;
    public final static int FontSelections = 4;
    public final static int FontNumbers = 5;
    public final static int FontYekan = 6;
    public final static int Details = 161;
    public final static int PayBank = 163;
    public final static int PayHand = 162;
    public static final int ReadyToMarket = 0;
    public static final int StartWork = 159;
    public static final int AccAutoUpdateMovjodi = 158;
    public static final int AccUpdatePic = 157;
    public static final int AccUpdateTel = 156;
    public static final int AccUpdateCardCustomer = 154;
    public static final int AccUpdateCardBank = 155;
    public static final int AccUpdateMovjodi = 153;
    public static final int AccUpdateHesab = 152;
    public static final int AccUpdateGood = 151;
    public static final int AccSeeMovjodiGoods = 150;
    /**
     * Factor kind codes. CheckFactorKind maps FOROSH and TRANSFARE to STRH_OutPut and KHARID and
     * BACKFOROSH to STRH_Input. Every other kind, PISH included, gets STRH_Nothing.
     */
    public static final int Factor_Kinds_FOROSH = 1;
    public static final int Factor_Kinds_KHARID = 2;
    public static final int Factor_Kinds_BACKFOROSH = 4;
    public static final int Factor_Kinds_PISH = 10;
    public static final int Factor_Kinds_TRANSFARE = 9;
    /**
     * Intervals in milliseconds: 1800000 is 30 minutes, 3000000 is 50 minutes, 20000 is 20 seconds
     * and 3000 is 3 seconds.
     */
    public static final int INTERVAL_UPDATE_MOVJODI_MILISECOND = 1800000;
    public static final int INTERVAL_UPDATE_LOCATION_MILISECOND = 3000000;
    public static final int INTERVAL_UPDATE_GPSLOCATION_MILISECOND = 20000;
    public static final int INTERVAL_UPDATE_GPSLOCATIONFAST_MILISECOND = 3000;
    /**
     * ClearAllData compares against Code_Goods (251) and Code_Hesab (252) and also against the
     * literal codes 253 to 258.
     */
    public static final int Code_GoodsGroup = 250;
    public static final int Code_Goods = 251;
    public static final int Code_Hesab = 252;
    public static final int Code_SendFactor = 300;
    public static final int Code_AccountCard = 301;
    public static final int Code_CompanySendMSG = 350;
    public static final int Code_SupportSendMSG = 351;
    public static final int Code_Chat = 400;
    /**
     * Sound codes handled by PlaySound. Any unlisted value plays the same tone as Code_Soundtone.
     */
    public static final int Code_SoundChat = 550;
    public static final int Code_SoundRequest = 551;
    public static final int Code_SoundNews = 552;
    public static final int Code_SoundUpdate = 553;
    public static final int Code_SoundError = 554;
    public static final int Code_SoundFriendly = 555;
    public static final int Code_Soundtone = 556;
    public static final int ResultInActivity = 1124;
    /**
     * Group codes under which FirstApplicationSettings seeds TitlesList rows, one group per code.
     */
    public final static int TitleList_FactorKinds = 10;
    public final static int TitleList_BanksName = 11;
    public final static int TitleList_Requests = 12;
    public final static int TitleList_MainTitles = 13;
    public final static int TitleList_ChecksDaryaftanyStatus = 14;
    public final static int TitleList_ChecksPardakhtanyStatus = 15;
    public final static int TitleList_FactorDetails = 16;
    /**
     * Stock direction values that CheckFactorKind returns.
     */
    public final static int STRH_Input = 67;
    public final static int STRH_OutPut = 68;
    public final static int STRH_Nothing = 69;
    /**
     * Role codes passed to CheckLevel and the GetValueLevel* readers. Roles looks up a status and
     * a stored value by each code.
     */
    public final static int _AccessDaryaft = 170;
    public final static int _AccessPardakht = 194;
    public final static int _AccessEditCustomer = 175;
    public final static int _AccessNewCustomer = 169;
    public final static int _AccessSendCheck = 182;
    public final static int AccessUpdateCheck = 178;
    public final static int AccessBackFactor = 173;
    public final static int AccessClearDataWithPassword = 174;
    public final static int AccessRegisterFactor = 172;
    public final static int AccessResetStrh = 185;
    public final static int AccessDeleteFactor = 171;
    public final static int AccessFDiscount = 183;
    public final static int AccessHandedPrice = 180;
    public final static int AccessReportCheck = 181;
    public final static int AccessSendAllFactors = 168;
    public final static int AccessDiscount = 167;
    public final static int AccessAddGoodNoMovjodi = 166;
    public final static int AccessPrint = 165;
    public final static int AccessChangeFactorStatus = 164;
    public final static int AccessFactorKharid = 192;
    public final static int AccessFactorForosh = 193;
    public final static int AccessFormalPrint = 196;
    public final static int PrintCountDealEditOnly = 198;
    public final static int CannotPishFactorPrint = 197;
    public final static int AccessUserOperationOnMap = 199;
    public final static int AccessChangeDateFactorAndRequest = 200;
    public final static int AccessSeeLastForosh = 201;
    public final static int AccessSeeLastKharid = 202;
    public final static int AccessSeeGoodCardex = 203;
    public final static int AccessFactorDistanceCustomer = 204;
    public final static int AccessFactorBackForosh = 205;
    public final static int AccessGetPayRegisterFactor = 207;
    public final static int PriceKindForFactor = 208;
    public final static int AccessAvarezFactorRows = 215;
    public final static int AccessVatFactorRows = 213;
    public final static int AccessDeleteFactorFromServer = 212;
    public final static int AccessSeeGoodDetails = 211;
    public final static int AccessSeeGoodNoActive = 187;
    public final static int AlarmForLastBedDate = 209;
    public final static int SignaturePay = 206;
    public final static int AccessNosendedserver = 190;
    public final static int AccessAddNewFactorWithNoSendedFactor = 191;

    public final static int AccessAddPrizeGood = 189;
    public final static int CheckMaxCreaditCustomer = 188;
    public final static int ShowAllGoodGarmUser = 184;
    public final static int SendMovjodiWithFactor = 186;
    /**
     * Request type codes used by getTitleRequestCode and by the TitleList_Requests seed.
     */
    public final static int RequestNewCustomerCode = 101;
    public final static int RequestGeoCustomerCode = 103;
    public final static int RequestDaryaftCode = 102;
    public final static int RequestSendCheckCode = 104;
    public final static int RequestPardakhtCode = 105;
    public final static int RequestEditCustomerCode = 106;
    /**
     * Role codes for factor header data. When a role's status is 1, GetLogoFactors,
     * GetTitleFactors and GetDesFactors take the role's value instead of the value stored in
     * settings.
     */
    public final static int FactorLogo = 179;
    public final static int FactorTitle = 177;
    public final static int FactorDes = 195;
    /**
     * These numbers match what CheckGPS returns: 3 means both providers are on, 2 network only, 1
     * GPS only and 0 none. GetTimerLocation falls back to LOCATION_MODE_HIGH_ACCURACY (3).
     */
    public final static int LOCATION_MODE_OFF = 0;
    public final static int LOCATION_MODE_SENSORS_ONLY = 1;
    public final static int LOCATION_MODE_BATTERY_SAVING = 2;
    public final static int LOCATION_MODE_HIGH_ACCURACY = 3;
    public final static int GPSLocation = 160;
    /**
     * Marker kind codes for map pins.
     */
    public final static int MapMarker_Me = 101;
    public final static int MapMarker_Customer = 102;
    public final static int MapMarker_Owner = 103;
    public final static int MapMarker_Selected = 104;
    public final static int MapMarker_Garm = 105;
    public final static int MapMarker_Visitor = 106;
    public final static int MapMarker_Route = 107;
    public final static int MapMarker_Driver = 108;
    public final static int RoleNoFactorWithMandehHesab = 220;
    public final static int RoleNotShowRemainHesab = 218;
    public final static int RoleRequereUpdate = 219;
    public final static int RoleRequiredReadInbox = 217;
    public final static int AccessSeeGoodCardexToCustomer = 210;
    public final static int RoleRequiredInternetInRequests = 221;
    public final static int AccessDiscountOnRequest = 222;
    public final static int FactorAgentRow = 223;
    public final static int FactorGarmCannotCash = 224;
    public final static int RequestMessageInPrint = 225;
    public final static int FactorCalcVatAvarez = 226;
    public final static int FactorCanEditRowDiscount = 228;

    /**
     * These two kinds are not handled by CheckFactorKind, so they map to STRH_Nothing. They are
     * listed by getOrderTypeTitle and GetFactorTypeListItem.
     */
    public final static int Factor_Kinds_NOVISIT = 501;
    public final static int Factor_Kinds_ONLINE = 500;

    /**
     * Prefix that serialCreator puts in front of every serial it builds.
     */
    public static String serialDate = "14030827";
    /**
     * Resolved from string resources during static initialisation, using the application context.
     */
    public static String versiondate = LorvaVioApplication.getContext().getString(R.string.txt_publishdateversion);
    /**
     * Store and direct-download addresses for outside apps. LorvaVioBazar is the one that
     * ShowNewVersionDialog opens.
     */
    public final static String BarcodeReaderMarket = "market://details?id=com.google.zxing.client.android";
    public final static String BarcodeReaderBazar = "bazaar://details?id=com.google.zxing.client.android";
    public final static String BarcodeReaderLorvaVio = "http://downloads.example/Downloads/Android/GoogleBarcodeReader.apk";
    public final static String GooglePlayServiceGoogle = "market://details?id=com.google.android.gms&hl=en";
    public final static String GooglePlayServiceLorvaVio = "http://downloads.example/Downloads/Android/GooglePlayService.apk";
    public final static String LorvaVioMarket = "market://details?id=ir.lorvavio.parsian";
    public final static String LorvaVioBazar = "bazaar://details?id=ir.lorvavio.parsian";
    public final static String NoAccessFactor = LorvaVioApplication.getContext().getString(R.string.msg_factorregisterednotedit);
    public final static String CalculatorMarket = "market://details?id=ir.shahbaz.SHZToolBox";
    public final static String CalculatorBazar = "bazaar://details?id=ir.shahbaz.SHZToolBox";
    public final static String CalculatorLorvaVio = "http://downloads.example/Downloads/Android/ToolBox.apk";
    /**
     * Two menu labels, each built by joining two resource strings with a single space.
     */
    public final static String[] CHECK_OPEARTION = {LorvaVioApplication.getContext().getString(R.string.txt_report) + " " + LorvaVioApplication.getContext().getString(R.string.home_checks), LorvaVioApplication.getContext().getString(R.string.home_checks) + " " + LorvaVioApplication.getContext().getString(R.string.txt_customer)};
    static String Lim = "[]";
    /**
     * Instance field. Every method here is static and builds its own AppSetting, so this field is
     * only created when GlobalUtils itself is instantiated.
     */
    AppSetting appsetting = new AppSetting(LorvaVioApplication.getContext());

    /**
     * Returns true only when an active network exists and reports connected or connecting. With no
     * active network the first check short-circuits, so isConnectedOrConnecting is never called on
     * null.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();

    }

    /**
     * Vertical linear list. setHasFixedSize tells RecyclerView that item changes do not change its
     * own size, which lets it skip re-measuring.
     */
    public static void setupLinerRecycler(RecyclerView recycler, Context context) {
        recycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
    }

    /**
     * Grid overload using RtlGridLayoutManager. spancount is the number of columns for a vertical
     * grid or rows for a horizontal one, and reverse layout is false. The orientation is set again
     * after construction.
     */
    public static void setupLinerRecycler(RecyclerView recycler, Context context, int orientation, int spancount) {
        recycler.setHasFixedSize(true);
        RtlGridLayoutManager gridLayoutManager = new RtlGridLayoutManager(context, spancount, orientation, false);
        gridLayoutManager.setOrientation(orientation);
        recycler.setLayoutManager(gridLayoutManager);
    }

    /**
     * Ignores the context argument and reads the package name from the application context.
     */
    public static String getPackageName(Context context) {
        return LorvaVioApplication.getContext().getPackageName();
    }

    /**
     * A login status of 1 yields serialDate + "00110". Any other status appends "00111" and the
     * stored ID, so an ID of 42 gives serialDate followed by "0011142".
     */
    public static String serialCreator() {

        AppSetting appsetting = new AppSetting(LorvaVioApplication.getContext());

        if (appsetting.GetStatusLogin() == 1) {
            return serialDate + "00110";
        } else {
            return serialDate + "00111" + appsetting.GetID();
        }

    }

    /**
     * Whole values print without a fraction: 3.0 gives "3", while 3.25 gives "3.25" through %s. A
     * value outside long range saturates the cast, fails the equality test and also goes through
     * %s.
     */
    public static String formatDouble(double d) {
        long l = (long) d;
        if (d == l) {
            return String.format("%d", l);
        } else {
            return String.format("%s", d);
        }
    }


    /**
     * Returns the Roles status for code, read with the application context. Callers treat 1 as
     * enabled and 0 as restricted.
     */
    public static int CheckLevel(int code) {
        Roles r = Roles.with(LorvaVioApplication.getContext());
        return r.GetAccessStatus(code);
    }

    /**
     * Same lookup with the caller's context. When showmsg is set and the status is 0, a
     * restriction alert is shown; the status is returned either way.
     */
    public static int CheckLevel(int code, boolean showmsg, Context context) {
        Roles r = Roles.with(context);
        int status = r.GetAccessStatus(code);
        if (showmsg && status == 0) {
            alert("دسترسی شما به این عملیات محدود شده است", context);
        }
        return status;
    }

    /**
     * Opens a Roles store, reads the value for code and closes it. Any exception yields an empty
     * string, which the GetTitleFactors family treats as no value.
     */
    public static String GetValueLevel(int code) {
        try {
            Roles r = new Roles(LorvaVioApplication.getContext());
            r.open();
            String t = r.GetAccessValue(code);
            r.close();
            return t;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";

        }
    }

    /**
     * Parses the role value with Integer.valueOf. A stored "20" returns 20, while "abc", a missing
     * value or a database failure returns defval.
     */
    public static int GetValueLevelInt(int code, int defval) {
        try {
            Roles r = new Roles(LorvaVioApplication.getContext());
            r.open();
            String v = r.GetAccessValue(code);
            r.close();
            int t = Integer.valueOf(v);
            return t;
        } catch (Exception ex) {
            ex.printStackTrace();
            return defval;

        }
    }

    /**
     * Double counterpart of GetValueLevelInt. "2.5" returns 2.5, and an unparsable or missing
     * value returns defval.
     */
    public static double GetValueLevelDouble(int code, double defval) {
        try {
            Roles r = new Roles(LorvaVioApplication.getContext());
            r.open();
            String v = r.GetAccessValue(code);
            r.close();
            double t = Double.valueOf(v);
            return t;
        } catch (Exception ex) {
            ex.printStackTrace();
            return defval;

        }
    }

    /**
     * The code argument is not read; every call returns the same generic access-restricted
     * message.
     */
    public static String GetCheckError(int code) {
        return LorvaVioApplication.getContext().getString(R.string.msg_accesslimited);
    }


    /**
     * Reads Settings.Secure.ANDROID_ID. If that lookup throws, the constant string below is
     * returned instead.
     */
    public static String getDeviceId(Context context) {
        try {
            return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        } catch (Exception e) {
        }
        return "This_is_UNIQID_by_PA";
    }

    /**
     * Manufacturer "abc" with model "xyz 1", SDK 30 and release "11" gives "Man=Abc M=xyz 1 API=30
     * V=11". When the model already starts with the manufacturer (a case-sensitive check), the M=
     * part is dropped and the model alone is capitalised.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        int APPICATION_VERSION = android.os.Build.VERSION.SDK_INT;
        String OS_VERSION = android.os.Build.VERSION.RELEASE;
        if (model.startsWith(manufacturer)) {
            return "Man=" + capitalize(model) + " API=" + APPICATION_VERSION + " V=" + OS_VERSION;
        } else {
            return "Man=" + capitalize(manufacturer) + " M=" + model + " API=" + APPICATION_VERSION + " V=" + OS_VERSION;
        }
    }

    /**
     * Upper-cases only the first character. Null or empty input gives "", and input that already
     * starts upper-case is returned unchanged.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Counts the entries of a JSON array string, so a two-entry array gives 2. Malformed JSON is
     * logged and gives 0.
     */
    public static int GetLimitsK(String limits) {
        int cntlimits = 0;

        try {
            JSONArray ja = new JSONArray(limits);
            cntlimits = ja.length();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cntlimits;
    }

    /**
     * Returns 0 when the Wi-Fi adapter is off, 1 when it is on but not associated (network id -1),
     * and 2 when it is connected to an access point.
     */
    public static byte checkWifiOnAndConnected(Context context1) {
        WifiManager wifiMgr = (WifiManager) context1.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiMgr.isWifiEnabled()) { // Wi-Fi adapter is ON

            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();

            if (wifiInfo.getNetworkId() == -1) {
                return 1; // Not connected to an access point
            }
            return 2; // Connected to an access point
        } else {
            return 0; // Wi-Fi adapter is OFF
        }
    }

    /**
     * Joins with commas and trims the last one: {"a","b"} gives "a,b", and an empty array gives
     * "".
     */
    public static String StringArray2String(String[] strs) {
        String st = "";
        for (int i = 0; i < strs.length; i++) {
            st += strs[i] + ",";
        }
        return st.isEmpty() ? st : st.substring(0, st.length() - 1);
    }

    /**
     * Each call builds a new Typeface from the asset file, and nothing is cached here. The
     * FontItems, FontSubItems, FontPassage and FontSelections cases and the default share one
     * file.
     */
    public static Typeface SetFonts(int TypeFonts, Context context) {

        switch (TypeFonts) {
            case FontTitels:
                return Typeface.createFromAsset(context.getAssets(), "fonts/BTITRBD.TTF");
            case FontItems:
                return Typeface.createFromAsset(context.getAssets(), "fonts/BNAZANB.TTF");
            case FontSubItems:
                return Typeface.createFromAsset(context.getAssets(), "fonts/BNAZANB.TTF");
            case FontPassage:
                return Typeface.createFromAsset(context.getAssets(), "fonts/BNAZANB.TTF");
            case FontSelections:
                return Typeface.createFromAsset(context.getAssets(), "fonts/BNAZANB.TTF");
            case FontNumbers:
                return Typeface.createFromAsset(context.getAssets(), "fonts/BKOODB.TTF");
            case FontYekan:
                return Typeface.createFromAsset(context.getAssets(), "fonts/BYEKAN.TTF");

            default:
                return Typeface.createFromAsset(context.getAssets(), "fonts/BNAZANB.TTF");
        }
    }

    /**
     * Each case creates a player on the application context from a raw resource, registers release
     * on completion so the player frees itself after one playback, and starts it.
     */
    public static void PlaySound(int type) {
        switch (type) {
            case Code_SoundRequest:
                MediaPlayer mp_req = MediaPlayer.create(LorvaVioApplication.getContext(), R.raw.request);
                mp_req.setOnCompletionListener(MediaPlayer::release);
                mp_req.start();
                break;
            case Code_SoundNews:
                MediaPlayer mp_news = MediaPlayer.create(LorvaVioApplication.getContext(), R.raw.khabar);
                mp_news.setOnCompletionListener(MediaPlayer::release);
                mp_news.start();
                break;
            case Code_SoundUpdate:
                MediaPlayer mp_update = MediaPlayer.create(LorvaVioApplication.getContext(), R.raw.update);
                mp_update.setOnCompletionListener(MediaPlayer::release);
                mp_update.start();
                break;
            case Code_SoundChat:
                MediaPlayer mp_chat = MediaPlayer.create(LorvaVioApplication.getContext(), R.raw.chat);
                mp_chat.setOnCompletionListener(MediaPlayer::release);
                mp_chat.start();
                break;
            case Code_SoundError:
                MediaPlayer mp_err = MediaPlayer.create(LorvaVioApplication.getContext(), R.raw.error);
                mp_err.setOnCompletionListener(MediaPlayer::release);
                mp_err.start();
                break;
            case Code_SoundFriendly:
                MediaPlayer mp_fr = MediaPlayer.create(LorvaVioApplication.getContext(), R.raw.friendly);
                mp_fr.setOnCompletionListener(MediaPlayer::release);
                mp_fr.start();
                break;
            case Code_Soundtone:
                MediaPlayer mp_tn = MediaPlayer.create(LorvaVioApplication.getContext(), R.raw.tone);
                mp_tn.setOnCompletionListener(MediaPlayer::release);
                mp_tn.start();
                break;
            default:
                MediaPlayer mp = MediaPlayer.create(LorvaVioApplication.getContext(), R.raw.tone);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
        }

    }

    /**
     * Appends one record to LorvaVioLog.txt in the app's external files directory, creating the
     * file if it is absent. I/O failures are only printed.
     */
    public static void AppendLog(String ExMSG, String Exmethod, String Location) {

        File logFile = new File(LorvaVioApplication.getContext().getExternalFilesDir(""), "LorvaVioLog.txt");
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        try {
            //BufferedWriter for performance, true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            // ExMSG is written after "Title:", Exmethod after "Time:" and Location after
            // "Exception:". Each record is wrapped in braces and preceded by a newline.
            buf.append("\n{Title:" + ExMSG + "\n" + "Time:" + Exmethod + "\n" + "Exception:" + Location + "}");
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps request codes to Persian titles. Codes with no case, including RequestSendCheckCode's
     * neighbours, fall to a generic message title.
     */
    public static String getTitleRequestCode(int code) {
        switch (code) {
            case RequestNewCustomerCode:
                return "مشتری جدید";
            case RequestGeoCustomerCode:
                return "ارسال موقعیت مشتری";
            case RequestDaryaftCode:
                return "دریافت ";
            case RequestSendCheckCode:
                return "دریافت چک";
            case RequestEditCustomerCode:
                return "ویرایش مشتری";
            case RequestPardakhtCode:
                return " پرداخت";

            default:
                return "پیغام ";
        }
    }

    /**
     * Shows a PromptDialog with a fixed Persian heading and msg. All three callbacks are empty, so
     * the dialog only informs the user.
     */
    public static void alert(String msg, Context cn) {
        PromptDialog promptDialog = new PromptDialog(cn);
        promptDialog.promptAlertDialog("توجه", msg, 1, 1, new PromptDialog.setOnDialogAlertResult() {
            @Override
            public void onResultOK() {

            }

            @Override
            public void onResultYES() {

            }

            @Override
            public void onResultNO() {

            }
        });
    }

    /**
     * Returns a progress dialog that neither back nor an outside touch can dismiss. The caller
     * must show it and dismiss it.
     */
    public static MyDialog DialogPrograssCreator(String msg, Context context) {

        MyDialog pd = new MyDialog(context, R.style.CustomDialogTheme2);
        pd.setMessage(msg);
        pd.setIndeterminate(false);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        return pd;
    }


    /**
     * 1 maps to the active title; every other value maps to the inactive title.
     */
    public static String GetStatusTitle(int s) {
        if (s == 1)
            return "فعال";
        else
            return "غیر فعال";

    }

    /**
     * Rounds half-up to decimal places, then formats with thousands grouping and at most three
     * fraction digits. 1234567.891 with decimal 2 becomes 1234567.89 and then "1,234,567.89". A
     * decimal above 3 still prints only three digits, and zero returns "0" directly.
     */
    public static String GetCurrecncyMoney(double m, int decimal) {
        if (m == 0)
            return "0";
        else
        {
            DecimalFormat formatter = new DecimalFormat("#,###.###");
            return formatter.format(Round(m, decimal));
        }

    }

    /**
     * Rounds to a whole number first: 1234.5 becomes 1235 and prints "1,235".
     */
    public static String GetCurrecncyMoney(double m) {
        if (m == 0)
            return "0";
        else
        {
            DecimalFormat formatter = new DecimalFormat("#,###.###");
            return formatter.format(Round(m, 0));
        }

    }

    /**
     * When the RoleNotShowRemainHesab status is 0, writes the amount, then the long label for type
     * 1 or the short label for type 2; other types add no label. With type 1, -1500 gives "-1,500"
     * plus the bestankar label. Any other status writes a restricted text.
     */
    public static String GetRemain(double m, int type, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        if (GlobalUtils.CheckLevel(GlobalUtils.RoleNotShowRemainHesab) == 0) {
            stringBuilder.append(GlobalUtils.GetCurrecncyMoney(m));
            if (type == 1) {
                stringBuilder.append(getLabelRemain(m, context));
            } else if (type == 2) {
                stringBuilder.append(getLabelRemainSummery(m, context));
            }
        } else {
            stringBuilder.append("محدود شده");
        }
        return stringBuilder.toString();
    }

    /**
     * Strips any existing splitChar, then rebuilds from the right, inserting splitChar after every
     * third character. "1234567" with ',' gives "1,234,567". The index > 1 test stops a leading
     * separator, so "123456" gives "123,456" and not ",123,456". An empty result gives "".
     */
    public static String DigitsSplitter(String str, char splitChar) {
        String myString = String.valueOf(splitChar);
        StringBuilder stringBuilder = new StringBuilder();
        String input = str;
        String output = input.replace(myString, "");
        if (output.length() > 0) {
            char[] charArray = output.toCharArray();
            int l = output.length();
            int count = 0;
            for (int index = l; index >= 1; --index) {
                stringBuilder.insert(0, charArray[index - 1]);
                count++;
                if (count == 3) {
                    if (index > 1)
                        stringBuilder.insert(0, splitChar);
                    count = 0;
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Positive remains get the bedehkar2 label and negative ones the bestankar2 label. Exactly
     * zero gets a fixed Persian no-account text.
     */
    private static String getLabelRemain(double remain, Context context) {
        if (remain > 0) {
            return " " + context.getString(R.string.txt_bedehkar2);
        } else if (remain < 0) {
            return " " + context.getString(R.string.txt_bestankar2);
        } else {
            return " فاقد حساب";
        }
    }

    /**
     * Same three-way split as getLabelRemain, using the shorter bedehkar and bestankar strings.
     */
    private static String getLabelRemainSummery(double remain, Context context) {
        if (remain > 0) {
            return " " + context.getString(R.string.txt_bedehkar);
        } else if (remain < 0) {
            return " " + context.getString(R.string.txt_bestankar);
        } else {
            return " فاقد حساب";
        }
    }

    /**
     * Returns 3 when both providers are on, 2 for network only, 1 for GPS only and 0 for neither.
     * Returns -1 if getting the service or querying a provider throws.
     */
    public static int CheckGPS(Context context) {
        LocationManager service;
        boolean enabled_gps, enabled_network;
        try {
            service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            enabled_gps = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
            enabled_network = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }

        if (enabled_gps && enabled_network)
            return 3;
        else if (!enabled_gps && enabled_network)
            return 2;
        else if (enabled_gps && !enabled_network)
            return 1;
        else
            return 0;
    }

    /**
     * Settings hold a JSON array of "first,second" strings, and this keeps the second number of
     * every entry whose first number equals code. ["10,5","10,7","11,3"] with code 10 gives [5,7],
     * and an empty array gives an empty int[]. Any parse failure returns null, not an empty array.
     */
    public static int[] GetLimitsH(int code) {
        int[] cntlimits = null;
        List<Integer> AcountCardCodes = new ArrayList<>();
        try {

            AppSetting setting = new AppSetting(LorvaVioApplication.getContext());
            JSONArray arr = new JSONArray(setting.GetLimitsH());
            for (int i = 0; i < arr.length(); i++) {
                String[] limitH = arr.getString(i).split(",");
                int istani = Integer.valueOf(limitH[0]);
                if (istani == code)
                    AcountCardCodes.add(Integer.valueOf(limitH[1]));
            }

            cntlimits = new int[AcountCardCodes.size()];
            for (int i = 0; i < AcountCardCodes.size(); i++)
                cntlimits[i] = AcountCardCodes.get(i);

        } catch (Exception ex) {

        }
        return cntlimits;
    }

    /**
     * Takes the second number of every entry in the K limits array, so ["1,5","2,7"] gives [5,7].
     * Any parse failure returns null.
     */
    public static int[] GetLimitsKArray() {
        int[] cntlimits = null;
        List<Integer> AcountCardCodes = new ArrayList<>();
        try {
            AppSetting setting = new AppSetting(LorvaVioApplication.getContext());
            JSONArray arr = new JSONArray(setting.GetLimitsK());
            for (int i = 0; i < arr.length(); i++) {
                String[] limitH = arr.getString(i).split(",");
                AcountCardCodes.add(Integer.valueOf(limitH[1]));
            }

            cntlimits = new int[AcountCardCodes.size()];
            for (int i = 0; i < AcountCardCodes.size(); i++)
                cntlimits[i] = AcountCardCodes.get(i);

        } catch (Exception ex) {

        }
        return cntlimits;
    }

    /**
     * Collects the distinct first numbers in first-seen order, so ["10,5","10,7","11,3"] gives
     * [10,11]. Any parse failure returns null.
     */
    public static int[] GetLimitsHKol() {
        int[] cntlimits = null;
        List<Integer> KolCodes = new ArrayList<>();
        try {
            AppSetting setting = new AppSetting(LorvaVioApplication.getContext());
            JSONArray arr = new JSONArray(setting.GetLimitsH());
            for (int i = 0; i < arr.length(); i++) {
                String[] limitH = arr.getString(i).split(",");
                if (!KolCodes.contains(Integer.valueOf(limitH[0])))
                    KolCodes.add(Integer.valueOf(limitH[0]));
            }

            cntlimits = new int[KolCodes.size()];
            for (int i = 0; i < KolCodes.size(); i++)
                cntlimits[i] = KolCodes.get(i);

        } catch (Exception ex) {

        }
        return cntlimits;
    }

    /**
     * Uses only the first character. An empty string has no first character and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String GetVersionTitle(String s) {
        return GetVersionTitle(s.toCharArray()[0]);
    }

    /**
     * Maps a single letter to a title string resource. Any letter without a branch gives two
     * spaces.
     */
    public static String GetVersionTitle(char c) {

        if (c == 'F')
            return LorvaVioApplication.getContext().getString(R.string.title_free);
        else if (c == 'M')
            return LorvaVioApplication.getContext().getString(R.string.title_manager);
        else if (c == 'R')
            return LorvaVioApplication.getContext().getString(R.string.title_driver);
        else if (c == 'C')
            return LorvaVioApplication.getContext().getString(R.string.title_customer);
        else if (c == 'V')
            return LorvaVioApplication.getContext().getString(R.string.title_visitor);
        else if (c == 'G')
            return LorvaVioApplication.getContext().getString(R.string.title_garm);
        else if (c == 'U')
            return LorvaVioApplication.getContext().getString(R.string.title_user);
        else if (c == 'O')
            return LorvaVioApplication.getContext().getString(R.string.title_online);
        else if (c == 'D')
            return LorvaVioApplication.getContext().getString(R.string.title_dashboard);
        else if (c == 'S')
            return LorvaVioApplication.getContext().getString(R.string.title_superviser);
        else
            return "  ";

    }

    // Password has the form "sum-hour-minute", derived from the current date and time
    public static boolean CheckPassword(String password) {
        // Splits on "-" into three numeric fields. Too few fields or a non-number throws, and the
        // catch returns false.
        try {
            String[] pass = password.split("-");
            AppSetting appSetting = new AppSetting(LorvaVioApplication.getContext());

            String Date = DateTimeUtils.GetShamsiDate();
            // Only the second and third "/"-separated fields of GetShamsiDate are used, below.
            String[] myDate = Date.split("/");

            Calendar rightNow = Calendar.getInstance();
            int currentMinute = rightNow.get(Calendar.MINUTE);
            // Calendar.HOUR is the 12-hour field; the modulo step keeps the hour within 0 to 12.
            int currentHour = rightNow.get(Calendar.HOUR);
            if (currentHour > 12)
                currentHour = currentHour % 12;


            // The third field serves both as the minute and as an offset. With "20-13-10",
            // minutesOfDay is 10, hourOfDay is 13 - 10 = 3 and min is 10 - 10 = 0.
            int gap = 10;
            int minutesOfDay = Integer.valueOf(pass[2]);
            int hourOfDay = Integer.valueOf(pass[1]) - minutesOfDay;
            int min = Integer.valueOf(pass[2]) - gap;
            // Both times are placed on the same fixed day, so only the clock time differs between
            // them.
            long diif = DateTimeUtils.DifferentTime("01/15/2015 " + hourOfDay + ":" + min + ":00", "01/15/2015 " + currentHour + ":" + currentMinute + ":00");

            // Accepted when the difference is between 0 and 5 inclusive and the first field equals
            // date field 2 + date field 3 + minutesOfDay. With date fields 8 and 2, "20-13-10"
            // passes only if 20 == 8 + 2 + 10.
            if (diif <= 5 && diif >= 0 && Integer.valueOf(pass[0]) == (Integer.valueOf(myDate[1]) + Integer.valueOf(myDate[2]) + minutesOfDay)) {
                return true;


            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * Only when the software setting equals "Parsian": reads HKey from the hesabs JSON, splits the
     * code with Hesab.HCodeSplit and returns its first part. A missing key, bad JSON or the empty
     * "ASA" branch leaves the result at 0.
     */
    public static int GetACFromSettings(String HKey) {
        int AC = 0;
        AppSetting st = new AppSetting(LorvaVioApplication.getContext());
        if (st.GetSoftwareUSE().equals("Parsian")) {
            String h = st.GetHesabs();
            try {
                JSONObject jObj = new JSONObject(h);
                String hcode = jObj.getString(HKey);
                int[] codes = Hesab.HCodeSplit(hcode);
                return codes[0];
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (st.GetSoftwareUSE().equals("ASA")) {

        }
        return AC;
    }

    /**
     * Returns the hesab code stored under HKey, or "0-0-0" when the JSON or the key is missing.
     */
    public static String GetHCodeFromSettings(String HKey) {
        String Hcode = "0-0-0";
        AppSetting st = new AppSetting(LorvaVioApplication.getContext());
        String h = st.GetHesabs();
        try {
            JSONObject jObj = new JSONObject(h);
            Hcode = jObj.getString(HKey);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Hcode;
    }

    // code 0 clears everything; other codes clear only the matching data
    public static void ClearAllData(Context context, int code) {
        AppSetting appSetting = new AppSetting(context);
        // Code 0 clears everything, 251 clears goods and groups, and 253 only resets goods stock
        // through ResetGoods.
        if (code == Code_Goods || code == 0 || code == 253) {

            // The 253 path keeps goods rows and resets just the stock stamps. The full path below
            // also resets both the goods and the stock stamps.
            if (code == 253) {
                Goods goods = new Goods(context);
                goods.open();
                goods.ResetGoods();
                goods.close();
                appSetting.SetLastMovjodiUpdate("2014-01-01T12:00:00");
                appSetting.SetLastMovjodiUpdateFa("بروز رسانی نشده");
            } else {
                GoodsGroup gg = new GoodsGroup(context);
                gg.open();
                gg.Clear_Table();
                gg.close();
                Goods ds = new Goods(context);
                ds.open();
                ds.Clear_Table();
                ds.close();
                appSetting.SetLastGoodUpdate("2014-01-01T12:00:00");
                appSetting.SetLastGoodUpdateFa("بروز رسانی نشده");
                appSetting.SetLastMovjodiUpdate("2014-01-01T12:00:00");
                appSetting.SetLastMovjodiUpdateFa("بروز رسانی نشده");
            }
        }
        // 252 or 0 clears kol, moeen and hesab tables together and resets the hesab stamps.
        if (code == Code_Hesab || code == 0) {
            KolCode kc = new KolCode(context);
            kc.open();
            kc.Clear_Table();
            kc.close();
            MoeenCode mc = new MoeenCode(context);
            mc.open();
            mc.Clear_Table();
            mc.close();
            Hesab dt = new Hesab(context);
            dt.open();
            dt.Clear_Table();
            dt.close();
            appSetting.SetLastHesabUpdate("2014-01-01T12:00:00");
            appSetting.SetLastHesabUpdateFa("بروز رسانی نشده");
        }
        // 258 or 0 clears the check table.
        if (code == 258 || code == 0) {
            Check chk = new Check(context);
            chk.open();
            chk.Clear_Table();
            chk.close();
            appSetting.SetLastCheckUpdate("2014-01-01T12:00:00");
            appSetting.SetLastCheckUpdateFa("بروز رسانی نشده");

        }
        // 255, 256 or 0 clear account cards, and 254 or 0 clear telephones. Every cleared group
        // sets its stamps to the same fixed early timestamp and a "not updated" text. Each table
        // is opened, cleared and closed in turn.
        if (code == 255 || code == 0 || code == 256) {
            AccountCard ac = new AccountCard(context);
            ac.open();
            ac.Clear_Table();
            ac.close();
            appSetting.SetLastCardUpdate("2014-01-01T12:00:00");
            appSetting.SetLastCardUpdateFa("بروز رسانی نشده");
        }
        if (code == 254 || code == 0) {
            Telephones mt = new Telephones(context);
            mt.open();
            mt.Clear_Table();
            mt.close();
            appSetting.SetLastTelephoneUpdate("2014-01-01T12:00:00");
            appSetting.SetLastTelephoneUpdateFa("بروز رسانی نشده");

        }

    }

    /**
     * Opens url with ACTION_VIEW. Any exception, such as no app to handle it, shows a short "app
     * not found" toast instead.
     */
    public static void goToUrl(String url, Context context) {

        try {
            Uri uriUrl = Uri.parse(url);
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            context.startActivity(launchBrowser);
        } catch (Exception ex) {
            MyToast.makeText(context, "نرم افزار پیدا نشد", Toast.LENGTH_SHORT);

        }
    }

    /**
     * Rounds half-up to three decimal places.
     */
    public static double Round(double x) {
        return Round(x, 3);
    }

    /**
     * new BigDecimal(double) takes the exact binary value, so a decimal that is not exactly
     * representable is rounded from its binary neighbour. stripTrailingZeros with toPlainString
     * turns 2.500 into "2.5" and keeps 100 as "100" instead of "1E+2".
     */
    public static String RoundString(double x) {
        if (x == 0)
            return "0";
        else
            return new BigDecimal(x).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Same as the three-place version with a caller-chosen scale. 1.25 at scale 1 gives "1.3".
     */
    public static String RoundString(double x, int scale) {
        if (x == 0)
            return "0";
        else
            return new BigDecimal(x).setScale(scale, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Half-up rounding returned as double, so 1.25 at scale 1 gives 1.3. A negative scale rounds
     * to tens or hundreds.
     */
    public static double Round(double x, int scale) {
        return new BigDecimal(x).setScale(scale, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().doubleValue();
    }

    public static void FirstApplicationSettings(Context context) {
        // Each group is seeded only when TitlesList has no row for its code, so repeated calls do
        // not insert duplicates.
        if (!TitlesList.with(context).IsCodeRow(TitleList_FactorKinds)) {
            String[] cap = new String[]{context.getString(R.string.txt_factorsale), context.getString(R.string.txt_factorkharid), context.getString(R.string.txt_factorbackforosh)};
            int[] cID = {Factor_Kinds_FOROSH, Factor_Kinds_KHARID, Factor_Kinds_BACKFOROSH};
            TitlesList.with(context).InsertTitleList(TitleList_FactorKinds, cID, cap, null, null, null);
        }
        if (!TitlesList.with(context).IsCodeRow(TitleList_BanksName)) {
            String[] cap2 = context.getResources().getStringArray(R.array.Banks_List);
            TitlesList.with(context).InsertTitleList(TitleList_BanksName, null, cap2, null, null, null);
        }
        if (!TitlesList.with(context).IsCodeRow(TitleList_ChecksDaryaftanyStatus)) {
            TitlesList.with(context).InsertTitleList(TitleList_ChecksDaryaftanyStatus, Check.DaryaftanyCode, Check.Daryaftany, null, null, null);
        }
        if (!TitlesList.with(context).IsCodeRow(TitleList_ChecksPardakhtanyStatus)) {
            TitlesList.with(context).InsertTitleList(TitleList_ChecksPardakhtanyStatus, Check.PardakhtanyCode, Check.Pardakhtany, null, null, null);
        }
        if (!TitlesList.with(context).IsCodeRow(TitleList_Requests)) {
            // The three arrays are parallel: position i pairs an access code, a request code and a
            // caption.
            int[] cID = {_AccessNewCustomer, _AccessEditCustomer, _AccessDaryaft, _AccessPardakht};
            int[] indexs = {RequestNewCustomerCode, RequestGeoCustomerCode, RequestDaryaftCode, RequestPardakhtCode};
            String[] cap2 = new String[]{LorvaVioApplication.getContext().getString(R.string.txt_newcustomer), LorvaVioApplication.getContext().getString(R.string.txt_editcustomer), LorvaVioApplication.getContext().getString(R.string.txt_daryaft), LorvaVioApplication.getContext().getString(R.string.txt_pardakht)};
            TitlesList.with(context).InsertTitleList(TitleList_Requests, indexs, cap2, null, cID, null);
        }
        if (!TitlesList.with(context).IsCodeRow(TitleList_MainTitles)) {

            RefreshTitles(context);

        }
        // SetFirstSettings has an empty body, so this call does nothing.
        SetFirstSettings(context);
    }

    /**
     * Kind 5 and unknown kinds return fixed Persian texts instead of resource strings.
     */
    public static String GetFactorKindTitle(Context context, int code) {
        switch (code) {
            case Factor_Kinds_FOROSH:
                return context.getString(R.string.txt_factorsale);
            case Factor_Kinds_KHARID:
                return context.getString(R.string.txt_factorkharid);
            case Factor_Kinds_BACKFOROSH:
                return context.getString(R.string.txt_factorbackforosh);
            case 5:
                return "اول دوره";
            default:
                return "نوع فاکتور نامشخص";
        }
    }


    /**
     * Sale and back-sale factors both name the buyer side, and purchase factors name the seller.
     */
    public static String GetFactorHesabTitle(Context context, int code) {
        switch (code) {
            case Factor_Kinds_FOROSH:
                return context.getString(R.string.txt_buyer);
            case Factor_Kinds_KHARID:
                return context.getString(R.string.txt_seller);
            case Factor_Kinds_BACKFOROSH:
                return context.getString(R.string.txt_buyer);
            case 5:
                return "اول دوره";
            default:
                return "نوع فاکتور نامشخص";
        }
    }

    /**
     * Uses the FactorTitle role value when its status is 1, and the stored company name otherwise.
     * An empty string or either of two fixed Persian words yields a fixed "company title unknown"
     * text.
     */
    public static String GetTitleFactors() {

        AppSetting appSetting = new AppSetting(LorvaVioApplication.getContext());
        if (CheckLevel(FactorTitle) == 1) {
            String title = GetValueLevel(FactorTitle);
            if (title.equals("خالی") || title.equals("") || title.equals("ندارد"))
                return "عنوان شرکت نامشخص است";
            else
                return title;
        } else {

            String title = appSetting.GetCompanyName();
            if (title.equals("خالی") || title.equals("") || title.equals("ندارد"))
                return "عنوان شرکت نامشخص است";
            else
                return title;
        }
    }

    /**
     * Same role-then-settings choice as GetTitleFactors, but an empty or marker value returns "".
     */
    public static String GetLogoFactors() {

        AppSetting appSetting = new AppSetting(LorvaVioApplication.getContext());
        if (CheckLevel(FactorLogo) == 1) {
            String title = GetValueLevel(FactorLogo);
            if (title.equals("خالی") || title.equals("") || title.equals("ندارد"))
                return "";
            else
                return title;
        } else {

            String title = appSetting.GetLogo();
            if (title.equals("خالی") || title.equals("") || title.equals("ندارد"))
                return "";
            else
                return title;
        }
    }

    /**
     * The role value is read once for the debug log and read again inside the branch.
     */
    public static String GetDesFactors() {

        AppSetting appSetting = new AppSetting(LorvaVioApplication.getContext());
        Log.d("Hesab", GetValueLevel(FactorDes));
        if (CheckLevel(FactorDes) == 1) {
            String title = GetValueLevel(FactorDes);
            if (title.equals("خالی") || title.equals("") || title.equals("ندارد"))
                return "";
            else
                return title;

        } else {
            String title = appSetting.GetFDes();
            if (title.equals("خالی") || title.equals("") || title.equals("ندارد"))
                return "";
            else
                return title;
        }

    }

    /**
     * Rewrites the main titles group from settings. The code array is passed both as the row
     * indexes and as the fifth argument.
     */
    public static void RefreshTitles(Context context) {
        AppSetting appSetting = new AppSetting(context);
        int[] Titles_Codes = appSetting.GetTitels_Codes();
        String[] Titles = appSetting.GetTitles_Texts();
        String[] Titles_Icons = appSetting.GetTitles_Icons();
        TitlesList.with(context).InsertTitleList(TitleList_MainTitles, Titles_Codes, Titles, Titles_Icons, Titles_Codes, null);
    }

    public static void SetFirstSettings(Context context) {

    }

    /**
     * Pattern "0.##" keeps at most two decimals with no grouping: 3.456 gives "3.46", 3.0 gives
     * "3" and 1234.5 gives "1234.5".
     */
    public static String NormalizeDouble(double d) {
        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(d);
    }

    /**
     * Puts text on the clipboard under a fixed label, then confirms with a toast.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("copied_text", text);
        clipboard.setPrimaryClip(clip);
        MyToast.makeText(context, "مقدار در حافظه ذخیره شد", Toast.LENGTH_SHORT);
    }

    /**
     * Same as NormalizeDouble but grouped: 1234.5 gives "1,234.5" and 0.5 gives "0.5".
     */
    public static String NormalizeDoubleWithSplitter(double d) {
        DecimalFormat df = new DecimalFormat("#,##0.##");
        return df.format(d);
    }

    // get file paths of pics with prefix
    public static ArrayList<String> GetPics(Context context, String FileName) {
        ArrayList<String> picspaths = new ArrayList<>();
        AppSetting appSetting = new AppSetting(context);
        picspaths.clear();
        String path = "";
        // Checks FileName_0.jpg through FileName_9.jpg in the goods picture folder under public
        // Pictures. Existing files are returned in index order, and gaps are skipped.
        for (int i = 0; i < 10; i++) {
            File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    appSetting.GetPathGoodsPicture() + File.separator + FileName + "_" + i + ".jpg");
            if (imgFile.exists()) {
                path = imgFile.getPath();
                picspaths.add(path);
            }
        }
        return picspaths;
    }

    /**
     * Calls toString on each element in order. A null element throws NullPointerException.
     */
    public static <T> String[] listToArray(List<T> properties) {
        String[] arr = new String[properties.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = properties.get(i).toString();
        }
        return arr;
    }

    /**
     * Matches names starting with prefix_GoodCode, or with GoodCode alone when prefix is "". This
     * is a startsWith test, so prefix "img" and code "42" match both "img_42_1.jpg" and
     * "img_421.jpg". A missing folder gives an empty list.
     */
    public static ArrayList<String> GetFilesOfGood(Context context, String path, String GoodCode, String prefix) {
        ArrayList<String> result = new ArrayList<String>();
        try {
            File folder = new File(path);
            File[] listOfFiles = folder.listFiles();
            if (listOfFiles != null)
                for (int i = 0; i < listOfFiles.length; i++) {
                    String filename = listOfFiles[i].getName();
                    if (filename.startsWith(((prefix.equals("")) ? "" : prefix + "_") + GoodCode)) {
                        result.add(filename);
                    }
                }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Wraps the send intent in a chooser and starts it only if some activity can handle plain
     * text. Otherwise nothing happens.
     */
    public static void shareText(Context context, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, "اشتراک گذاری چک پارسیان اندروید");
        if (sendIntent.resolveActivity(context.getPackageManager()) != null) //verify that the intent is resolved
            context.startActivity(shareIntent);

    }

    /**
     * Returns bare file names, not full paths. A missing or unreadable folder gives an empty list.
     */
    public static ArrayList<String> GetFilesOfDirectory(Context context, String path) {
        ArrayList<String> result = new ArrayList<String>();
        try {

            File folder = new File(path);
            File[] listOfFiles = folder.listFiles();
            if (listOfFiles != null) {
                for (int i = 0; i < listOfFiles.length; i++) {
                    result.add(listOfFiles[i].getName());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Queries the MediaStore DATA column for the URI. A null cursor returns null.
     */
    public static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    /**
     * Tapping an item opens path/name as video through ACTION_VIEW. A long press asks for
     * confirmation, and YES deletes the file and dismisses the list. Returning true from the
     * long-click handler consumes the event, so a normal click does not also fire.
     */
    public static void ShowDialogListFile(List<String> files, int color, String path, Context ctx) {
        final Dialog dialogmain = new Dialog(ctx, R.style.Dialog);
        dialogmain.setContentView(R.layout.dialog_filelistselection);
        dialogmain.setTitle("لیست ویدئوها");
        final Context lctx = ctx;
        ListView listVideo = (ListView) dialogmain.findViewById(R.id.list_files);
        final ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, files);
        listVideo.setAdapter(arrayAdapter);

        listVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String fname = files.get(position);

                String vpath = path + "/" + fname;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vpath));
                intent.setDataAndType(Uri.parse(vpath), "video/*");
                lctx.startActivity(intent);

            }
        });

        listVideo.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                String fname = files.get(i);
                final String vpath = path + "/" + fname;
                final File videoFile = new File(vpath);
                if (videoFile.exists())
                    PromptDialog.With(lctx).promptAlertDialog(lctx.getString(R.string.txt_warning), lctx.getString(R.string.msg_suredelete), 2, 1, new PromptDialog.setOnDialogAlertResult() {
                        @Override
                        public void onResultOK() {

                        }

                        @Override
                        public void onResultYES() {
                            videoFile.delete();
                            dialogmain.dismiss();
                        }

                        @Override
                        public void onResultNO() {

                        }
                    });
                return true;
            }
        });

        dialogmain.show();
    }

    /**
     * Shows the calculator dialog fragment with a starting value of "0". Its result listener is
     * empty, so no value is passed back.
     */
    public static void RunCalculatoe(final AppCompatActivity activity) {

        FragmentDialogCalc dlg = new FragmentDialogCalc("ماشین حساب", "0");
        dlg.show(activity.getSupportFragmentManager(), "customerOPeration");
        dlg.SetonResultLisener((Ok, val) -> {
        });
    }


    /**
     * Returns true if the package manager knows the package, and false on NameNotFoundException.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }

    }


    /**
     * Lists every installed package with its label and picks the first whose label is exactly
     * "Calculator", since String.matches tests the whole string. If that app has a launch intent
     * it is started; otherwise a toast reports failure.
     */
    public static void opencalculator(Context context) {
        ArrayList<HashMap<String, Object>> arryList = new ArrayList<HashMap<String, Object>>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packList = pm.getInstalledPackages(0);
        for (int i = 0; i < packList.size(); i++) {
            PackageInfo packInfo = packList.get(i);
            HashMap<String, Object> apphash = new HashMap<String, Object>();
            apphash.put("appName", packInfo.applicationInfo.loadLabel(pm));
            apphash.put("packageName", packInfo.packageName);
            arryList.add(apphash);
        }
        int i = 0;
        int p = -1;
        if (arryList.size() >= 1) {
            for (; i < arryList.size(); i++) {
                HashMap<String, Object> map = arryList.get(i);
                if (((String) map.get("appName")).matches("Calculator")) {
                    p = i;
                    break;
                }
            }
            Intent launchIntent = null;
            if (p >= 0)
                launchIntent = pm.getLaunchIntentForPackage(arryList.get(p).get("packageName").toString());

            if (launchIntent != null) {
                MyToast.makeText(context, "STARTING", MyToast.LENGTH_SHORT);
                context.startActivity(launchIntent);//null pointer check in case package name was not found
            } else
                MyToast.makeText(context, "SORRY I CANT OPEN CALCULATOR :(", MyToast.LENGTH_SHORT);


        } else
            MyToast.makeText(context, "SORRY I CANT START CALCULATOR :(", MyToast.LENGTH_SHORT);

    }

    /**
     * Reads the asset in one read into a buffer sized by available(), then decodes it with the
     * platform default charset. An IOException is rethrown as RuntimeException.
     */
    public static String getFileTextFromAssest(Context c, String path) {

        try {
            InputStream is = c.getAssets().open(path);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            return new String(buffer);

        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }


    }

    /**
     * Returns the GPSLocation role as an integer, defaulting to 3 when the value is missing or
     * unparsable.
     */
    public static long GetTimerLocation() {
        return GlobalUtils.GetValueLevelInt(GlobalUtils.GPSLocation, GlobalUtils.LOCATION_MODE_HIGH_ACCURACY);
    }

    /**
     * Returns the first strictly positive element: [0, -2, 5, 7] gives 5. A list with no positive
     * value gives 0.
     */
    public static double SearchFirstInList(List<Double> list) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) > 0)
                return list.get(i);
        }
        return 0;
    }

    /**
     * Deletes characters not allowed in file names, so "a/b:c?" becomes "abc".
     */
    public static String RemoveSpecialCharecter(String text) {
        String[] invalidFileCharacters = {"|", "\\", "?", "*", "<", "\"", ":", ">", "/"};
        for (int i = 0; i < invalidFileCharacters.length; i++) {
            text = text.replace(invalidFileCharacters[i], "");
        }
        return text;
    }

    /**
     * Hard-coded version string, separate from the resource-based versiondate.
     */
    public static String getVersion() {
        return "46.12.10.39";
    }

    /**
     * Month numbers 1 to 12 map to Persian calendar month names; any other number gives "".
     */
    public static String GetMonthName(int mid) {
        switch (mid) {
            case 1:
                return "فروردین";
            case 2:
                return "اردیبهشت";
            case 3:
                return "خرداد";
            case 4:
                return "تیر";
            case 5:
                return "مرداد";
            case 6:
                return "شهریور";
            case 7:
                return "مهر";
            case 8:
                return "آبان";
            case 9:
                return "آذر";
            case 10:
                return "دی";
            case 11:
                return "بهمن";
            case 12:
                return "اسفند";
        }
        return "";
    }

    /**
     * Builds an SQL IN clause: [3,7] gives "  IN(3,7,-1);". The -1 absorbs the trailing comma, and
     * the closing semicolon means the clause must end the statement. An empty array gives a single
     * space.
     */
    public static String InSqlCreator(int[] values) {
        try {


            String insql = "";
            if (values.length > 0) {
                insql += "  IN(";

                for (int i = 0; i < values.length; i++) {

                    insql += String.valueOf(values[i]) + ",";

                }
                insql += "-1";
                insql += ");";
            } else {
                insql = " ";
            }
            return insql;
        } catch (Exception ex) {
            ex.printStackTrace();
            return " in() ";
        }

    }

    /**
     * Open given appname. Displays toast in case of any error
     *
     * @param context     activity context
     * @param appName     name of the app for debugging purpose
     * @param packageName package name of the app
     */
    public static void openApp(Context context, String appName, String packageName) {

        // Launches the app only when it is both installed and enabled. Each failure shows its own
        // toast.
        if (isAppInstalled(context, packageName)) {
            if (isAppEnabled(context, packageName)) {
                Intent intent = context.getPackageManager()
                        .getLaunchIntentForPackage(packageName);
                context.startActivity(intent);
            } else {
                MyToast.makeText(context, appName + " app is not enabled.", Toast.LENGTH_SHORT);

            }

        } else {
            MyToast.makeText(context, appName + " app is not installed.", Toast.LENGTH_SHORT);

        }

    }

    /**
     * Check if the app is installed
     *
     * @param context     activity context
     * @param packageName package name of the app
     * @return true if app is installed, false otherwise
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Returns ApplicationInfo.enabled, or false when the package is not found.
     */
    private static boolean isAppEnabled(Context context, String packageName) {
        boolean appStatus = false;
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(packageName, 0);
            if (ai != null) {
                appStatus = ai.enabled;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appStatus;
    }

    // a screen diagonal of 7 inches or more counts as a tablet
    public static boolean isTablet(Context context) {
        try {
            // Inches are pixels divided by dpi: 1200x1920 at 213 dpi is about 5.63 by 9.01, a
            // diagonal of about 10.6, so it counts as a tablet. Any Throwable gives false.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            float widthInches = metrics.widthPixels / metrics.xdpi;
            float heightInches = metrics.heightPixels / metrics.ydpi;
            double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
            if (diagonalInches >= 7.0)
                return true;
        } catch (Throwable t) {
        }
        return false;
    }

    public static void CheckVersion(final Context ctx, final boolean hasregistered) {
        // Calls api/Tools/CheckVersion under the configured base address.
        RequestOperatins request = RequestOperatins.With(null, 0, AppSetting.With(ctx).BaseAddress + "api/Tools/CheckVersion", ctx, 0, null, hasregistered);
        request.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
            @Override
            public void onResultHttpRequest(Response response, int requestCode, Object data) {
                // Status 0 leads to an update. With no POS apps reported, the response Message is
                // parsed as DownloadCenterView and the new-version dialog is shown; otherwise the
                // first POS app is updated. Any other status shows "your version is up to date",
                // but only when hasregistered is set.
                if (response.Status == 0) {
                    List<PosApp> applist = PosUtils.With(ctx).isPos();
                    if (applist.size() == 0) {
                        Gson gson = new Gson();
                        Type ListType = new TypeToken<DownloadCenterView>() {
                        }.getType();
                        DownloadCenterView download = gson.fromJson(response.Message, ListType);
                        ShowNewVersionDialog(ctx, download);
                    } else {
                        PosUtils.With(ctx).UpdatePosApp(applist.get(0).getPackageName());
                    }
                } else {
                    if (hasregistered)
                        MyToast.makeText(ctx, "نسخه شما بروز است", Toast.LENGTH_SHORT);
                }
            }
        });


    }

    /**
     * Starts the package's launch intent, or shows a "not installed" toast when none exists.
     */
    public static void LunchAppByPackageName(Context con, String packageName) {
        Intent launchIntent = con.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            con.startActivity(launchIntent);//null pointer check in case package name was not found
        } else {
            MyToast.makeText(con, "برنامه نصب نمی باشد", Toast.LENGTH_SHORT);
        }
    }


    /**
     * Shows down.Version as the version number and down.Des under an upload-date label. The
     * download button opens Link1 through ACTION_VIEW. The market button opens LorvaVioBazar,
     * restricted by setPackage to one store app. Failures show an alert or a toast.
     */
    public static void ShowNewVersionDialog(final Context ctx, final DownloadCenterView down) {
        final String txtdownloader = "شماره نسخه:" + down.Version + "\n", txtdate = "تاریخ بارگذاری:" + down.Des + "\n";

        Dialog dialog = new Dialog(ctx, R.style.PromptDialog);

        dialog.setContentView(R.layout.dailog_newversion);

        Button btn_download = (Button) dialog.findViewById(R.id.btn_download);
        Button btn_market = (Button) dialog.findViewById(R.id.btn_market);
        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        txt_title.setText("نسخه جدید موجود است\n" + txtdownloader + txtdate + "یکی از روش های زیر را انتخاب کنید");
        btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    Intent intmain = new Intent(Intent.ACTION_VIEW, Uri.parse(down.Link1));
                    ctx.startActivity(intmain);

                } catch (Exception ex) {
                    alert("نرم افزار مرور گر یا دانلودر نصب نیست یا پیدا نشد", ctx);
                }
            }
        });
        btn_market.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(LorvaVioBazar));
                    i.setPackage("com.farsitel.bazaar");
                    ctx.startActivity(i);
                } catch (Exception ex) {
                    MyToast.makeText(ctx, "نرم افزار مارکت پیدا نشد یا نصب نمی باشد", Toast.LENGTH_SHORT);

                }
            }

        });

        dialog.show();
    }


    /**
     * Like GetValueLevelDouble, but with a fixed fallback of 0 for a missing or unparsable value.
     */
    public static Double GetDoubleValueLevel(int code) {
        try {
            Roles r = new Roles(LorvaVioApplication.getContext());
            r.open();
            String t = r.GetAccessValue(code);
            r.close();
            return Double.parseDouble(t);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0d;

        }
    }

    /**
     * Titles come from ConstantUtils. An unknown kind gives a fixed "type not found" text.
     */
    public static String getOrderTypeTitle(int OrderType) {
        switch (OrderType) {
            case GlobalUtils.Factor_Kinds_FOROSH:
                return ConstantUtils.Factor_Kinds_FOROSH_TITLE;
            case GlobalUtils.Factor_Kinds_KHARID:
                return ConstantUtils.Factor_Kinds_KHARID_TITLE;
            case GlobalUtils.Factor_Kinds_BACKFOROSH:
                return ConstantUtils.Factor_Kinds_BACKFOROSH_TITLE;
            case GlobalUtils.Factor_Kinds_PISH:
                return ConstantUtils.Factor_Kinds_PISH_TITLE;
            case GlobalUtils.Factor_Kinds_TRANSFARE:
                return ConstantUtils.Factor_Kinds_TRANSFARE_TITLE;
            case GlobalUtils.Factor_Kinds_NOVISIT:
                return ConstantUtils.Factor_Kinds_NoVisit_TITLE;
            case GlobalUtils.Factor_Kinds_ONLINE:
                return ConstantUtils.Factor_Kinds_ONLINE_TITLE;
            default:
                return "نوع پیدا نشد";
        }
    }

    /**
     * Builds the filter list with an "all" entry of value 0 first, then sale, purchase, back-sale,
     * no-visit and online. PISH and TRANSFARE are not listed.
     */
    public static List<KeyValue> GetFactorTypeListItem() {

        List<KeyValue> result = new ArrayList<>();
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("همه");
        keyValue.setValue(0);
        result.add(keyValue);

        keyValue = new KeyValue();
        keyValue.setKey(ConstantUtils.Factor_Kinds_FOROSH_TITLE);
        keyValue.setValue(Factor_Kinds_FOROSH);
        result.add(keyValue);

        keyValue = new KeyValue();
        keyValue.setKey(ConstantUtils.Factor_Kinds_KHARID_TITLE);
        keyValue.setValue(Factor_Kinds_KHARID);
        result.add(keyValue);

        keyValue = new KeyValue();
        keyValue.setKey(ConstantUtils.Factor_Kinds_BACKFOROSH_TITLE);
        keyValue.setValue(Factor_Kinds_BACKFOROSH);
        result.add(keyValue);

        keyValue = new KeyValue();
        keyValue.setKey(ConstantUtils.Factor_Kinds_NoVisit_TITLE);
        keyValue.setValue(Factor_Kinds_NOVISIT);
        result.add(keyValue);

        keyValue = new KeyValue();
        keyValue.setKey(ConstantUtils.Factor_Kinds_ONLINE_TITLE);
        keyValue.setValue(Factor_Kinds_ONLINE);
        result.add(keyValue);

        return result;

    }

    /**
     * Hides the soft keyboard using the view's window token. The service lookup is null-checked
     * before use.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * Fills the caller's LogModel with the user name, user ID, app name and client type from
     * settings, which changes the passed object. It then posts the fields as JSON through
     * RequestOperatins. The listener reads the status without acting on it, and every exception is
     * swallowed.
     */
    public static void sendLog(LogModel log, Context context) {
        try {
            AppSetting appSetting = new AppSetting(context);
            log.UserName = appSetting.GetUserName();
            log.UserId = "" + appSetting.GetID();
            log.AppName = "LorvaVio";
            log.ClientType = "AndroidJava";
            JSONObject jobjparam = new JSONObject();
            jobjparam.put("AppName", log.AppName);
            jobjparam.put("ClientType", log.ClientType);
            jobjparam.put("ErrorLocal", log.ErrorLocal);
            jobjparam.put("ErrorMessage", log.ErrorMessage);
            jobjparam.put("ErrorException", log.ErrorException);
            jobjparam.put("UserName", log.UserName);
            jobjparam.put("UserId", log.UserId);
            RequestOperatins requestOperatins = new RequestOperatins(null, jobjparam.toString(), 1, "https://logs.example/api/v1/utils/log", context, 0, "");
            requestOperatins.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                @Override
                public void onResultHttpRequest(Response response, int requestCode, Object data) {
                    int s = response.Status;

                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * A sale gives STRH_OutPut (68), a purchase gives STRH_Input (67), and a pre-factor gives
     * STRH_Nothing (69).
     */
    public static int CheckFactorKind(int kind) {
        int strh = STRH_Nothing;
        if (kind == Factor_Kinds_FOROSH || kind == Factor_Kinds_TRANSFARE) {
            strh = STRH_OutPut;
        } else if (kind == Factor_Kinds_BACKFOROSH || kind == Factor_Kinds_KHARID) {
            strh = STRH_Input;
        }
        return strh;
    }

    /**
     * Returns true regardless of the device or the context argument.
     */
    public static boolean CheckGooglePlay(Context context) {
        return true;
    }

    /**
     * Returns true regardless of the arguments, and never shows a dialog.
     */
    public static boolean checkGooglePlayServicesVersion(Context context, boolean showdialog) {
        return true;
    }
}
