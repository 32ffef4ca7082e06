/*
 * Wraps the app's default SharedPreferences file in typed getter and setter pairs, each reading
 * one fixed key with a built-in default and writing it through an editor with apply(). It also
 * builds server endpoint URLs by appending relative API paths to BaseAddress, which the
 * constructor reads from the stored server name after rewriting one old value. Apart from
 * BaseAddress, an instance holds no state of its own, so callers can create one per use through
 * With(context). SetLoginSetting fills many keys from a login JSON reply. ClearAllSetting and
 * ResetManualSettings return chosen keys to fixed values, and ClearAllSetting also empties local
 * tables.
 */
package ir.lorvavio.parsian.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceManager;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.Roles;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

import java.util.Objects;

import java.io.File;

import org.json.JSONObject;

/**
 * Extending Preference provides getContext(), which the generic getters below use to open the
 * default preferences again on each call instead of using the cached preferences field.
 */
public class AppSetting extends Preference
{
    /**
     * Public key names for print-related settings. The generic getString, getInteger, getBool and
     * getFloat methods accept any key, so these can be read through them.
     */
    public static final String KEY_SETTINGS_TWICEPRINT="setting_twiceprint";
    public static final String KEY_SETTINGS_SIGNATURE="setting_signature";
    public static final String KEY_SETTINGS_FONTSIZE="setting_printfontsize";
    public static final String KEY_SETTINGS_PAGEHEIGH="setting_printheight";
    public static final String KEY_SETTINGS_6CMPRINT="setting_6cm";

    /**
     * Relative endpoint paths with no leading slash. Each getter appends its path to BaseAddress,
     * so BaseAddress must end with a slash. Fields without a modifier are package-visible.
     */
    String Login_URL="api/visitor/login";
    String V3Login_URL="api/v3/Account/Login";
    String Check_URL="api/hesab/CheckUser";
    String GetMessageData_URL ="api/visitor/GetData";
    String SendMessageFactor_URL ="api/visitor/SendMessageFactor";
    String SendMessageFactor_URL2 ="api/visitor/SendMessageFactor2";
    String SendMessageRequest_URL ="api/visitor/SendMessageRequest";
    String GetRequest_URL ="api/visitor/GetRequest";
    String UpdateLocation_URL ="api/visitor/UpdateLocation";
    String UpdateLocations_URL="api/visitor/UpdateLocations";
    String StartWork_URL ="api/visitor/StartWork";
    String GetNews_URL ="api/hesab/GetNews";
    String ChangePassword_URL ="api/visitor/ChangePassword";
    String EditvisitorSelf_URL="api/visitor/EditVisitorself";
    String GetDataGarm_URL="api/visitor/GetDataGarm";
    public String TestAdmin_URL="api/hesab/testAdmin";
    String GetDealerFactor_URL="api/visitor/GetDealerFactor";
    String GetDealerGoodKardex_URL="api/visitor/GetDealerGoodKardex";
    String CheckTempPassword_URL="api/admin/CheckTempPassword";
    String GetPrize_URL="api/admin/GetPrize";
    String SendOpinion_URL="api/hesab/SendOpinion";
    String GetMessageBox_URL="api/MessageBox/GetAllMessage";
    String ReadMessage_URL="api/MessageBox/ReadMessage";
    String SendMessage_URL="api/MessageBox/SendMessage";
    String GetChecks_URL="api/visitor/GetChecks";
    String GetAllVisitorSimple_URL="api/visitor/GetAllVisitor";
    String GetUsersLocation_URL="api/visitor/GetLocation";
    String GetServerFactorRegistered_URL="api/visitor/GetServerFactorRegistered";
    /**
     * These three paths are public and not final, so other code can replace a path before its URL
     * getter is called.
     */
    public String CheckDateTime_URL="api/hesab/CheckDateTime";
    public String UpdatesDateTime_URL="api/hesab/UpdatesDateTime";
    public String ResetUser_URL="api/hesab/ResetUser";
    String GetLastPriceGoodInFactor_URL="api/visitor/GetLastPriceGoodInFactor";
    String GetAllFactors_URL="api/admin/GetAllFactors3";
    String DeleteAllFactors_URL="api/admin/DeleteFactors";
    String DownLoadLink_URL="api/Tools/GetDownloadLink";
    /**
     * Set only in the constructor, from the stored server name. A later SetTempServerName does not
     * update instances that already exist, so a new AppSetting is needed to build URLs for a
     * changed server. The field is public, so code outside this class can also overwrite it.
     */
    public String BaseAddress;

    /**
     * Returns true when the key was never written, but false if the read throws, for example when
     * the key holds a non-boolean value.
     */
    public boolean GetSendRequestImmediately() {
        try {
            return preferences.getBoolean("SendRequestImmediately", true);
        } catch (Exception ex){
            return false;
        }
    }
    /**
     * Like the other setters here, this writes with apply(). The in-memory value changes at once,
     * so a getter called right after sees the new value; the disk write happens in the background
     * and a failure there is not reported to the caller.
     */
    public void SetSendRequestImmediately(boolean SendRequestImmediately) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("SendRequestImmediately", SendRequestImmediately);
        editor.apply();
    }
    /**
     * Opens the default preferences through the Preference context on every call. Any failure,
     * such as a value of another type stored under Key that causes a ClassCastException, yields
     * the empty string. A missing key also yields the empty string, so callers cannot tell the two
     * cases apart.
     */
    public String getString(String Key){
        try {
            return PreferenceManager.getDefaultSharedPreferences(getContext()).getString(Key, "");
        }catch (Exception ex){
            return "";
        }
    }
    /**
     * Returns 0 both for a missing key and for a failed read. The boxed result starts at 0 and is
     * only replaced by a successful read, so it is not null.
     */
    public Integer getInteger(String Key){
        Integer result=0;
        try {
            result=  PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(Key,0);
        }catch (Exception ex){

        }
        return result;
    }
    /**
     * Returns false for a missing key and also when the stored value is not a boolean. The boxed
     * result is not null.
     */
    public Boolean getBool(String Key){
        Boolean result=false;
        try {
            result=  PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(Key,false);
        }catch (Exception ex){

        }
        return result;
    }
    /**
     * Returns 0f for a missing key and also when the stored value is not a float.
     */
    public Float getFloat(String Key){
        Float result=0f;
        try {
            result=  PreferenceManager.getDefaultSharedPreferences(getContext()).getFloat(Key,0f);
        }catch (Exception ex){

        }
        return result;
    }

    /**
     * Both fields come from getDefaultSharedPreferences with the same context, so they point to
     * one preference file. A key written through one field is visible through the other. This is
     * how ResetManualSettings, which writes through preferences, clears the UserSignature that
     * getUserSignature reads through Temppreferences.
     */
    private SharedPreferences preferences,Temppreferences;
int IsLogin=0;
/**
 * Used for the preference lookups, the external files path, and the Roles and TitlesList calls in
 * ClearAllSetting.
 */
Context aContext;

    /**
     * Creates a new instance on every call; nothing is cached. Each call therefore reruns the
     * server-name check and rereads BaseAddress.
     */
    public static AppSetting With(Context context) {
        return new AppSetting(context);
    }
    public AppSetting(Context context) {
        super(context);
        aContext=context;
        // Must be assigned before the GetTempServerName call below, because that getter reads
        // Temppreferences; if the call ran first, that field would still be null.
        preferences = PreferenceManager.getDefaultSharedPreferences(aContext);
        Temppreferences = PreferenceManager.getDefaultSharedPreferences(aContext);
        // Move a stored old server address over to the current one
        if(Objects.equals(GetTempServerName(), "http://app.sales-server.example/")){
            SetTempServerName("http://app2.sales-server.example/");
        }
        // Read after the rewrite above, so a migrated install already uses the new value in this
        // instance.
        BaseAddress=GetTempServerName();
    }
    /**
     * Each URL getter joins BaseAddress and its path. With a base of "S/", this returns
     * "S/api/visitor/login". A base without a trailing slash would run the base straight into
     * "api" with no separator.
     */
    public String getLogin_URL() {
        return BaseAddress+Login_URL;
    }
    public String getV3Login_URL() {
        return BaseAddress+V3Login_URL;
    }
    public String getCheck_URL() {
        return BaseAddress+Check_URL;
    }
    public String getGetMessageData_URL() {
        return BaseAddress+GetMessageData_URL;
    }
    public String getSendMessageFactor_URL() {
        return BaseAddress+SendMessageFactor_URL;
    }
    public String getSendMessageFactor_URL2() {
        return BaseAddress+SendMessageFactor_URL2;
    }
    public String getSendMessageRequest_URL() {
        return BaseAddress+SendMessageRequest_URL;
    }
    public String getGetRequest_URL() {
        return BaseAddress+GetRequest_URL;
    }
    public String getUpdateLocation_URL() {
        return BaseAddress+UpdateLocation_URL;
    }
    public String getUpdateLocations_URL() {
        return BaseAddress+UpdateLocations_URL;
    }
    public String getStartWork_URL() {
        return BaseAddress+StartWork_URL;
    }
    public String getGetNews_URL() {
        return BaseAddress+GetNews_URL;
    }
    public String getChangePassword_URL() {
        return BaseAddress+ChangePassword_URL;
    }
    public String getEditvisitorSelf_URL() {
        return BaseAddress+EditvisitorSelf_URL;
    }
    public String getGetDataGarm_URL() {
        return BaseAddress+GetDataGarm_URL;
    }
    public String getTestAdmin_URL() {
        return BaseAddress+TestAdmin_URL;
    }
    public String getGetDealerFactor_URL() {
        return BaseAddress+GetDealerFactor_URL;
    }
    public String getGetDealerGoodKardex_URL() {
        return BaseAddress+GetDealerGoodKardex_URL;
    }
    public String getCheckTempPassword_URL() {
        return BaseAddress+CheckTempPassword_URL;
    }
    public String getGetPrize_URL() {
        return BaseAddress+GetPrize_URL;
    }
    public String getSendOpinion_URL() {
        return BaseAddress+SendOpinion_URL;
    }
    public String getGetMessageBox_URL() {
        return  BaseAddress+GetMessageBox_URL;
    }
    public String getReadMessage_URL() {
        return BaseAddress+ReadMessage_URL;
    }
    public String getSendMessage_URL() {
        return BaseAddress+SendMessage_URL;
    }
    public String getDownLoadLink_URL() {
        return BaseAddress+DownLoadLink_URL;
    }
    /**
     * The one-line getters below follow the same pattern. Several share their name with the field
     * they read: for example, the method GetAllVisitorSimple_URL() returns BaseAddress plus the
     * field GetAllVisitorSimple_URL, which is the full URL rather than the path.
     */
    public String getGetChecks_URL(){return BaseAddress+GetChecks_URL;}
    public String GetAllVisitorSimple_URL(){return BaseAddress+GetAllVisitorSimple_URL;}
    public String GetUsersLocation_URL(){return BaseAddress+GetUsersLocation_URL;}
    public String GetServerFactorRegistered_URL(){return BaseAddress+GetServerFactorRegistered_URL;}
    public String GetCheckDateTime_URL(){return BaseAddress+CheckDateTime_URL;}
    public String GetUpdatesDateTime_URL(){return BaseAddress+UpdatesDateTime_URL;}
    public String GetResetUser_URL(){return BaseAddress+ResetUser_URL;}
    public String GetLastPriceGoodInFactor_URL(){return BaseAddress+GetLastPriceGoodInFactor_URL;}
    public String GetAllFactors_URL(){return BaseAddress+GetAllFactors_URL;}
    public String DeleteAllFactors_URL(){return BaseAddress+DeleteAllFactors_URL;}

    /**
     * Builds the app-specific external files directory path with a trailing separator, so callers
     * can append a file name directly.
     */
    public String GetApplicationPath()  {
        return aContext.getExternalFilesDir(null)+File.separator;
    }
    /**
     * Returns 1 for a never-set key. ClearAllSetting and SetLoginSetting can also write this key.
     * After ClearAllSetting it reads 1 again, the same as on a fresh install.
     */
    public int GetStatusLogin() {
        return preferences.getInt("IsLogin", 1);
    }
    public void setStatusLogin(int IsLogin) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("IsLogin", IsLogin);
        editor.apply();
    }

    /**
     * Defaults to 7, which is also the value ResetManualSettings writes.
     */
    public int GetNextCheckDays() {
        return preferences.getInt("NextCheckDays", 7);
    }
    public void setNextCheckDays(int NextCheckDays) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("NextCheckDays", NextCheckDays);
        editor.apply();
    }
    /**
     * Defaults to 1, and ResetManualSettings writes 1 as well. SecondFactorNumber is a separate
     * key and the reset does not touch it.
     */
    public int GetFactorNumber() {
        return preferences.getInt("FactorNumber", 1);
    }

    public void setFactorNumber(int FactorNumber) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("FactorNumber", FactorNumber);
        editor.apply();
    }
    /**
     * The try means that a non-boolean stored under Equal reads as false instead of throwing.
     * Getters without a try, such as GetEqualTwoice, would throw a ClassCastException in that
     * case.
     */
    public boolean GetEqual() {
        boolean result=false;
        try{
            result=preferences.getBoolean("Equal", false);
        }catch (Exception ex){
        }
        return result;
    }

    public void setEqual(boolean Equal) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("Equal", Equal);
        editor.apply();
    }
    public boolean GetNoCalcVatInFactor() {
        boolean result=false;
        try{
            result=preferences.getBoolean("NoCalcVatInFactor", false);
        }catch (Exception ex){
        }
        return result;
    }

    public void SetNoCalcVatInFactor(boolean NoCalcVatInFactor) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("NoCalcVatInFactor", NoCalcVatInFactor);
        editor.apply();
    }
    /**
     * Unlike Equal, this key defaults to true, and ResetManualSettings does not write it.
     */
    public boolean GetEqualTwoice() {
        return preferences.getBoolean("EqualTwoice", true);
    }

    public void setEqualTwoice(boolean Equal) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("EqualTwoice", Equal);
        editor.apply();
    }
    /**
     * Held as one comma-separated string rather than as separate keys. The default has two zero
     * parts.
     */
    public String GetMoeenKolSel() {
        return preferences.getString("MoeenKolSel", "0,0");
    }
    public void setMoeenKolSel(String MoeenKolSel) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("MoeenKolSel", MoeenKolSel);
        editor.apply();
    }
    public int GetSort() {
        return preferences.getInt("Sort", 0);
    }

    public void setSort(int Sort) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("Sort", Sort);
        editor.apply();
    }

    public int GetMaxInventorySort() {
        return preferences.getInt("MaxInventorySort", 0);
    }

    public void setMaxInventorySort(int Sort) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("MaxInventorySort", Sort);
        editor.apply();
    }


    public int getCheckAutoUpdateData() {
        return preferences.getInt("CheckAutoUpdateData", 0);
    }

    public void setCheckAutoUpdateData(int UpdateData) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("CheckAutoUpdateData", UpdateData);
        editor.apply();
    }
    /**
     * Defaults to 1, and ResetManualSettings writes 1 as well.
     */
    public int GetChangeHesabListByFactor() {
        return preferences.getInt("ChangeHesabListByFactor", 1);
    }

    public void SetChangeHesabListByFactor(int ChangeHesabListByFactor) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ChangeHesabListByFactor", ChangeHesabListByFactor);
        editor.apply();
    }
    public int GetLastFacatorSelected() {
        return preferences.getInt("LastFacatorSelected", 0);
    }

    public void SetLastFacatorSelected(int LastFacatorSelected) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("LastFacatorSelected", LastFacatorSelected);
        editor.apply();
    }
    public int GetAll() {
        return preferences.getInt("All", 0);
    }

    public void setAll(int Sort) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("All", Sort);
        editor.apply();
    }
    public int GetDeal() {
        return preferences.getInt("Deal", 0);
    }

    public void setDeal(int Sort) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("Deal", Sort);
        editor.apply();
    }
    /**
     * ClearAllSetting writes 0 here, the same value as the default for a never-set key.
     */
    public int GetWorkStatus() {
        return preferences.getInt("WorkStatus", 0);
    }
    public void SetWorkStatus(int WorkStatus) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("WorkStatus", WorkStatus);
        editor.apply();
    }
    /**
     * Returns a relative path that starts with a separator. GetPathPicture resolves it with new
     * File(parent, child), which treats the child as relative to the parent, so the result is the
     * public Pictures directory followed by /LorvaVio/GoodImages/Pictures.
     */
    public String GetPathGoodsPicture(){
        return File.separator+"LorvaVio"+File.separator+"GoodImages"+File.separator+"Pictures";
    }
    public String GetPathPicture(){
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), GetPathGoodsPicture()).getAbsolutePath();
    }
    /**
     * Also relative. Nothing in this class resolves it against a root directory.
     */
    public String GetPathTempFactor(){
        return File.separator+"LorvaVio";
    }
    public String GetPathGoodVideos(){return File.separator+"LorvaVio"+File.separator+"Videos"; }
    /**
     * Returns the empty string until SetGetPathData writes the same key.
     */
    public String GetPathData() {
        return preferences.getString("GetPathData","");
    }
    public void SetLastHesabUpdate(String LastHesabUpdate) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LastHesabUpdate", LastHesabUpdate);
        editor.apply();
    }
    /**
     * Held as JSON text. The default literal is identical to the one ResetManualSettings writes,
     * so change both together to keep a reset equal to a fresh install.
     */
    public String GetPrintSetting() {
        return preferences.getString("PrintSetting", "{\"compress\":false,\"mFormFeed\":false,\"dotmotrix\":false,\"level\":50,\"mAlignment\":1,\"dither\":false,\"width\":0}");
    }
    public void SetPrintSetting(String PrintSetting) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PrintSetting", PrintSetting);
        editor.apply();
    }
    /**
     * The Last*Update getters share one default timestamp in ISO local date-time form, so a device
     * that has not synced reports that fixed time as its last update. The setters store whatever
     * string they receive and do not check its format.
     */
    public String GetLastCardUpdate() {
        return preferences.getString("LastCardUpdate", "2014-01-01T12:00:00");
    }

    public void SetLastCardUpdate(String LastCardUpdate) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LastCardUpdate", LastCardUpdate);
        editor.apply();
    }

    public String GetLastCheckUpdate() {
        return preferences.getString("LastCheckUpdate", "2014-01-01T12:00:00");
    }

    public void SetLastCheckUpdate(String LastCheckUpdate) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LastCheckUpdate", LastCheckUpdate);
        editor.apply();
    }
    /**
     * The key LastHesabUpdate is written by SetLastHesabUpdate, earlier in the class;
     * LastHesabUpdateFa is a separate key.
     */
    public String GetLastHesabUpdate() {
        return preferences.getString("LastHesabUpdate", "2014-01-01T12:00:00");
    }
    public void SetLastGoodUpdate(String LastGoodUpdate) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LastGoodUpdate", LastGoodUpdate);
        editor.apply();
    }

    public String GetLastGoodUpdate() {
        return preferences.getString("LastGoodUpdate", "2014-01-01T12:00:00");
    }
    public void SetLastMovjodiUpdate(String LastMovjodiUpdate) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LastMovjodiUpdate", LastMovjodiUpdate);
        editor.apply();
    }
    /**
     * SetLoginSetting also fills this key, from the JSON field CompanyLogo rather than a field
     * named Logo.
     */
    public String GetLogo() {
        return preferences.getString("Logo","");
    }
    public void SetLogo(String Logo) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Logo", Logo);
        editor.apply();
    }
    public String GetFDes() {
        return preferences.getString("FDes","");
    }
    public void SetFDes(String FDes) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("FDes", FDes);
        editor.apply();
    }
    /**
     * The default is a JSON object whose Lat and Lang hold zero as strings, not numbers.
     * SetLoginSetting overwrites it with the login reply's CompanyLatLang text.
     */
    public String GetCompanyLatLang() {
        return preferences.getString("CompanyLatLang","{\"Lat\":\"0.0\",\"Lang\":\"0.0\"}");
    }
    public void SetCompanyLatLang(String CompanyLatLang) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CompanyLatLang", CompanyLatLang);
        editor.apply();
    }
    public String GetLastMovjodiUpdate() {
        return preferences.getString("LastMovjodiUpdate", "2014-01-01T12:00:00");
    }
    public void SetLastTelephoneUpdate(String LastTelephoneUpdate) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LastTelephoneUpdate", LastTelephoneUpdate);
        editor.apply();
    }
    public String GetLastTelephoneUpdate() {
        return preferences.getString("LastTelephoneUpdate", "2014-01-01T12:00:00");
    }
    /**
     * Writes the key that GetPathData reads. SetGetPathDataFa writes a different key.
     */
    public void SetGetPathData(String PathData) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("GetPathData", PathData);
        editor.apply();
    }
    /**
     * UserName, FullName, AdminID, ID, Type and AdminType have getters but no setters in this
     * class. They are filled only by SetLoginSetting.
     */
    public String GetUserName() {
        return preferences.getString("UserName", "");
    }
    public String GetFullName() {
        return preferences.getString("FullName", "");
    }
    public int GetAdminID() {
        return preferences.getInt("AdminID", 0);
    }
    public int GetID() {
        return preferences.getInt("ID", 0);
    }
    /**
     * The default is the text "No" rather than empty, so a missing company name shows up as that
     * word. AdminUserName uses the same default.
     */
    public String GetCompanyName() {
        return preferences.getString("CompanyName", "No");
    }
    public void SetCompanyName(String CompanyName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CompanyName", CompanyName);
        editor.apply();
    }
    public String GetAdminUserName() {
        return preferences.getString("AdminUserName", "No");
    }
    public void SetAdminUserName(String AdminUserName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("AdminUserName", AdminUserName);
        editor.apply();
    }
    /**
     * HCode, SanCode and BankCode default to the same three-part dashed text "0-0-0".
     */
    public String GetHCode() {
        return preferences.getString("HCode", "0-0-0");
    }
    public void SetHCode(String HCode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("HCode", HCode);
        editor.apply();
    }
    public String GetSanCode() {
        return preferences.getString("SanCode", "0-0-0");
    }
    /**
     * The setter for BankCode comes before its getter, but both use the key BankCode.
     * SetLoginSetting also writes it.
     */
    public void SetBankCode(String BankCode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("BankCode", BankCode);
        editor.apply();
    }
    public String GetBankCode() {
        return preferences.getString("BankCode", "0-0-0");
    }
    public void SetSanCode(String SanCode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SanCode", SanCode);
        editor.apply();
    }
    /**
     * Stored as an int with a default of 1. SetLoginSetting reads it with getInt, so a non-numeric
     * value in the reply makes the whole login save fail.
     */
    public int GetStrhCode() {
        return preferences.getInt("StrhCode", 1);
    }
    public void SetStrhCode(int StrhCode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("StrhCode", StrhCode);
        editor.apply();
    }
    /**
     * The limit lists are JSON text. H, S and K default to an empty array, and P defaults to an
     * empty object. ClearAllSetting resets only H and S back to "[]".
     */
    public String GetLimitsH() {
        return preferences.getString("LimitsH", "[]");
    }
    public void SetLimitsH(String LimitsH) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LimitsH", LimitsH);
        editor.apply();
    }
    public String GetLimitsP() {
        return preferences.getString("LimitsP", "{}");
    }
    public void SetLimitsP(String LimitsP) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LimitsP", LimitsP);
        editor.apply();
    }

    /**
     * The key is spelled Limitsk, with a lowercase k, here, in SetLimitsK and in SetLoginSetting.
     * Renaming it in only one place would split the value across two keys.
     */
    public String GetLimitsK() {
        return preferences.getString("Limitsk", "[]");
    }
    public void SetLimitsK(String Limitsk) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Limitsk", Limitsk);
        editor.apply();
    }
    /**
     * The default is a JSON object that maps thirteen names to dashed three-part codes.
     * SetLoginSetting replaces it when the reply contains Hesabs.
     */
    public String GetHesabs() {
        return preferences.getString("Hesabs", "{\"Cash\":\"0-1-10\",\"Bank\":\"0-0-11\",\"Other\":\"0-1-12\",\"Bed\":\"0-0-12\",\"RecDoc\":\"0-1-13\",\"DlDoc\":\"0-1-22\",\"Bes\":\"0-0-23\",\"Dealer\":\"0-1-50\",\"Cost\":\"0-0-50\",\"Sell\":\"0-1-60\",\"BakSell\":\"0-2-61\",\"DisSell\":\"0-1-61\",\"DisBuy\":\"0-2-63\"}");
    }
    public void SetHesabs(String Hesabs) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Hesabs", Hesabs);
        editor.apply();
    }
    public String GetLimitsS() {
        return preferences.getString("LimitsS", "[]");
    }
    public void SetLimitsS(String LimitsS) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LimitsS", LimitsS);
        editor.apply();
    }
    /**
     * Type and AdminType are empty until SetLoginSetting stores them.
     */
    public String GetType() {
        return preferences.getString("Type", "");
    }
    public String GetAdminType() {
        return preferences.getString("AdminType", "");
    }
    public int GetCheck() {
        return preferences.getInt("Check", 0);
    }

    public void setCheck(int Check) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("Check", Check);
        editor.apply();
    }
    public int GetTypeSelGood() {
        return preferences.getInt("TypeSelGood", 0);
    }
    public void SetTypeSelGood(int TypeSelGood) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("TypeSelGood", TypeSelGood);
        editor.apply();
    }
    public int GetColCountInFastSearch() {
        return preferences.getInt("ColCountInFastSearch", 1);
    }
    public void SetColCountInFastSearch(int ColCountInFastSearch) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ColCountInFastSearch", ColCountInFastSearch);
        editor.apply();
    }
    public int GetSuperViserID() {
        return preferences.getInt("SuperViserID", 0);
    }
    public void SetSuperViserID(int SuperViserID) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("SuperViserID", SuperViserID);
        editor.apply();
    }
    /**
     * IsLogin is put before the try, but it is saved only together with the rest. If any required
     * field is missing or cannot be converted, getInt or getString throws a JSONException, apply
     * is skipped, and none of the edits, IsLogin included, reach the preferences.
     */
    public void SetLoginSetting(JSONObject jsonObject, int IsLogin)  {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("IsLogin", IsLogin);
        try {
            editor.putInt("ID", jsonObject.getInt("ID"));
            editor.putString("FullName", jsonObject.getString("FullName"));
            editor.putString("UserName", jsonObject.getString("UserName"));
            editor.putInt("AdminID", jsonObject.getInt("AdminID"));
            editor.putString("HCode", jsonObject.getString("HCode"));
            editor.putString("CompanyName", jsonObject.getString("CompanyName"));
            editor.putString("AdminUserName", jsonObject.getString("AdminUserName"));
            editor.putString("AdminType", jsonObject.getString("AdminType"));
            editor.putString("LimitsH", jsonObject.getString("LimitsH"));
            editor.putString("LimitsS", jsonObject.getString("LimitsS"));
            editor.putString("Limitsk", jsonObject.getString("Limitsk"));
            editor.putString("LimitsP", jsonObject.getString("LimitsP"));
            editor.putString("Type", jsonObject.getString("Type"));
            editor.putString("SanCode", jsonObject.getString("SanCode"));
            editor.putInt("StrhCode", jsonObject.getInt("StrhCode"));
            editor.putString("BankCode", jsonObject.getString("BankCode"));
            editor.putInt("SuperViserID", jsonObject.getInt("SuperViserID"));
            // The JSON field CompanyLogo is stored under the key Logo, which GetLogo reads.
            editor.putString("Logo", jsonObject.getString("CompanyLogo"));
            editor.putString("CompanyLatLang", jsonObject.getString("CompanyLatLang"));
            // The optional fields are read in order. If Hesabs is missing, neither SoftwareUSE nor
            // ImageLogoUrl is stored. If only SoftwareUSE is missing, Hesabs is kept but
            // ImageLogoUrl is skipped. These failures are only logged and do not stop the outer
            // commit.
            try {
                editor.putString("Hesabs", jsonObject.getString("Hesabs"));
                editor.putString("SoftwareUSE", jsonObject.getString("SoftwareUSE"));
                editor.putString("ImageLogoUrl", jsonObject.getString("ImageLogoUrl"));
            }catch (Exception ex)   {
                ex.printStackTrace();
            }
            // Reached only when every required field above was read.
            editor.apply();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Resets only login-related keys. The server name, counters, print options and the V3 token
     * stay. The preference edit is applied before the tables are cleared, so if the Roles or
     * TitlesList calls throw, the preference reset has already taken effect.
     */
    public void ClearAllSetting() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LimitsH", "[]");
        editor.putString("LimitsS", "[]");
        editor.putInt("WorkStatus", 0);
        editor.putInt("IsLogin", 1);
        editor.apply();
        // The Roles helper is opened before Clear_Table and closed after it, within this method.
        Roles Roles=new Roles(aContext);
        Roles.open();
        Roles.Clear_Table();
        Roles.close();
        // Clears only titles whose category is one of the six listed codes; titles in other
        // categories stay.
        TitlesList.with(aContext).Clear_TableByCategory(new int[]{10,11,12,13,14,15});
    }
    /**
     * Read and written through Temppreferences. Because that is the same file as preferences, the
     * key InChat must not be reused for another setting.
     */
    public int GetTempInChat() {
        return Temppreferences.getInt("InChat", 0);
    }
    public void SetTempInChat(int InChat) {
        SharedPreferences.Editor editor = Temppreferences.edit();
        editor.putInt("InChat", InChat);
        editor.apply();
    }
    public String GetTempUserName() {
        return Temppreferences.getString("TempUserName", "");
    }
    public void SetTempUserName(String ServerName) {
        SharedPreferences.Editor editor = Temppreferences.edit();
        editor.putString("TempUserName", ServerName);
        editor.apply();
    }
    /**
     * The default equals the value the constructor rewrites the old address to, so a fresh install
     * and a migrated install end up with the same server.
     */
    public String GetTempServerName() {
        return Temppreferences.getString("TServerName","http://app2.sales-server.example/");
    }
    public void SetTempServerName(String ServerName) {
        SharedPreferences.Editor editor = Temppreferences.edit();
        editor.putString("TServerName", ServerName);
        editor.apply();
    }
    /**
     * Stored through Temppreferences. ResetManualSettings clears it through preferences, which
     * works because both fields use one file.
     */
    public String getUserSignature() {
        return Temppreferences.getString("UserSignature","");
    }
    public void setUserSignature(String UserSignature) {
        SharedPreferences.Editor editor = Temppreferences.edit();
        editor.putString("UserSignature", UserSignature);
        editor.apply();
    }
    public String GetImageLogo() {
        return preferences.getString("ImageLogo","");
    }
    public void SetImageLogo(String ImageLogo) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ImageLogo", ImageLogo);
        editor.apply();
    }
    /**
     * SetLoginSetting can also fill this key, in its optional group.
     */
    public String GetImageLogoUrl() { return preferences.getString("ImageLogoUrl","");}
    public void SetImageLogoUrl(String ImageLogoUrl) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ImageLogoUrl", ImageLogoUrl);
        editor.apply();
    }
    /**
     * Each *Fa key is separate from the matching raw key; for example, LastHesabUpdateFa is not
     * LastHesabUpdate. Writing one does not change the other, so both need their own setter call.
     */
    public void SetLastHesabUpdateFa(String LastHesabUpdate) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LastHesabUpdateFa", LastHesabUpdate);
        editor.apply();
    }
    public String GetLastHesabUpdateFa() {
        // The default comes from a string resource, read through LorvaVioApplication.getContext()
        // rather than aContext. That application context must be set before any *Fa getter runs,
        // and the resource is looked up on every call.
        return preferences.getString("LastHesabUpdateFa", LorvaVioApplication.getContext().getString(R.string.txt_noupdate));
    }
    public void SetLastGoodUpdateFa(String LastGoodUpdate) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LastGoodUpdateFa", LastGoodUpdate);
        editor.apply();
    }

    public String GetLastGoodUpdateFa() {
        return preferences.getString("LastGoodUpdateFa", LorvaVioApplication.getContext().getString(R.string.txt_noupdate));
    }
    public void SetLastMovjodiUpdateFa(String LastMovjodiUpdate) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LastMovjodiUpdateFa", LastMovjodiUpdate);
        editor.apply();
    }
    public String GetLastMovjodiUpdateFa() {
        return preferences.getString("LastMovjodiUpdateFa", LorvaVioApplication.getContext().getString(R.string.txt_noupdate));
    }
    public void SetLastTelephoneUpdateFa(String LastTelephoneUpdate) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LastTelephoneUpdateFa", LastTelephoneUpdate);
        editor.apply();
    }
    public String GetLastTelephoneUpdateFa() {
        return preferences.getString("LastTelephoneUpdateFa", LorvaVioApplication.getContext().getString(R.string.txt_noupdate));
    }
    public void SetLastCheckUpdateFa(String LastCheckUpdate) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LastCheckUpdateFa", LastCheckUpdate);
        editor.apply();
    }
    public String GetLastCheckUpdateFa() {
        return preferences.getString("LastCheckUpdateFa", LorvaVioApplication.getContext().getString(R.string.txt_noupdate));
    }
    public void SetLastCardUpdateFa(String LastCheckUpdate) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LastCardUpdateFa", LastCheckUpdate);
        editor.apply();
    }
    public String GetLastCardUpdateFa() {
        return preferences.getString("LastCardUpdateFa", LorvaVioApplication.getContext().getString(R.string.txt_noupdate));
    }
    public void SetGetPathDataFa(String PathData) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("GetPathDataFa", PathData);
        editor.apply();
    }
    /**
     * Defaults to 0, but ResetManualSettings writes 1, so after a reset this differs from a fresh
     * install.
     */
    public int GetAutoUpdateMovjodi() {
        return preferences.getInt("AutoUpdateMovjodi", 0);
    }
    public void SetSortFactors(int SortFactors) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("SortFactors", SortFactors);
        editor.apply();
    }
    public int GetSortFactors() {
        return preferences.getInt("SortFactors", 0);
    }
    public void SetAutoUpdateMovjodi(int AutoUpdateMovjodi) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("AutoUpdateMovjodi", AutoUpdateMovjodi);
        editor.apply();
    }
    public int GetTileViewHome() {
        return preferences.getInt("TileViewHome", 1);
    }
    public void SetTileViewHome(int TileViewHome) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("TileViewHome", TileViewHome);
        editor.apply();
    }
    /**
     * Returns a boxed Boolean built from a primitive read, so the result is not null.
     */
    public Boolean GetFactorCloseUp() {
        return preferences.getBoolean("FactorCloseUp", true);
    }
    public void SetFactorCloseUp(boolean FactorCloseUp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FactorCloseUp", FactorCloseUp);
        editor.apply();
    }
    public Boolean GetPrizeOne() {
        return preferences.getBoolean("PrizeOne", false);
    }
    public void SetPrizeOne(boolean PrizeOne) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PrizeOne", PrizeOne);
        editor.apply();
    }
    public Boolean GetFactorPrintEqual() {
        return preferences.getBoolean("FactorPrintEqual", false);
    }
    public void SetFactorPrintEqual(boolean FactorPrintEqual) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FactorPrintEqual", FactorPrintEqual);
        editor.apply();
    }
    public Boolean GetFactorPrintOnlyEqual() {
        return preferences.getBoolean("FactorPrintOnlyEqual", false);
    }
    public void SetFactorPrintOnlyEqual(boolean FactorPrintOnlyEqual) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FactorPrintOnlyEqual", FactorPrintOnlyEqual);
        editor.apply();
    }
    public Boolean GetFactorWithVat() {
        return preferences.getBoolean("FactorWithVat", false);
    }
    public void SetFactorWithVat(boolean FactorWithVat) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FactorWithVat", FactorWithVat);
        editor.apply();
    }
    public Boolean GetShowRowDiscount() {
        return preferences.getBoolean("ShowRowDiscount", false);
    }
    public void SetShowRowDiscount(boolean ShowRowDiscount) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ShowRowDiscount", ShowRowDiscount);
        editor.apply();
    }
    public Boolean GetShowRowVats() {
        return preferences.getBoolean("ShowRowVats", false);
    }
    public void SetShowRowVats(boolean ShowRowVats) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ShowRowVats", ShowRowVats);
        editor.apply();
    }
    public Boolean GetPrintImageLogo() {
        return preferences.getBoolean("PrintImageLogo", false);
    }
    public void SetPrintImageLogo(boolean PrintImageLogo) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PrintImageLogo", PrintImageLogo);
        editor.apply();
    }
    /**
     * The key FactorPrintCount is a boolean, even though the setter's parameter is named as a
     * count.
     */
    public Boolean GetFactorPrintCount() {
        return preferences.getBoolean("FactorPrintCount", false);
    }
    public void SetFactorPrintCount(boolean FactorPrinterCount) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FactorPrintCount", FactorPrinterCount);
        editor.apply();
    }
    /**
     * Defaults to -1, and ResetManualSettings writes -1 as well.
     */
    public int GetPrinterDefault() {
        return preferences.getInt("PrinterDefault", -1);
    }
    public void SetPrinterDefault(int PrinterDefault) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("PrinterDefault", PrinterDefault);
        editor.apply();
    }
    public int getGoodActiveSearch() {
        return preferences.getInt("GoodActiveSearch", 0);
    }
    public void setGoodActiveSearch(int GoodActiveSearch) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("GoodActiveSearch", GoodActiveSearch);
        editor.apply();
    }
    public int GetShowAllPrice() {
        return preferences.getInt("ShowAllPrice", 0);
    }
    public void SetShowAllPrice(int ShowAllPrice) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ShowAllPrice", ShowAllPrice);
        editor.apply();
    }
    /**
     * Defaults to 0, but ResetManualSettings writes 1, so a reset device and a fresh install start
     * with different values.
     */
    public int getEmptySearchText() {return preferences.getInt("EmptySearchText", 0);}
    public void setEmptySearchText(int EmptySearchText) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("EmptySearchText", EmptySearchText);
        editor.apply();
    }
    public Boolean GetShowCreaditAlert() {
        return preferences.getBoolean("ShowCreaditAlert", true);
    }
    public void SetShowCreaditAlert(boolean ShowCreaditAlert) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ShowCreaditAlert", ShowCreaditAlert);
        editor.apply();
    }
    public Boolean GetShowMarkerTitle() {
        return preferences.getBoolean("ShowMarkerTitle", true);
    }
    public void SetShowMarkerTitle(boolean ShowMarkerTitle) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ShowMarkerTitle", ShowMarkerTitle);
        editor.apply();
    }
    /**
     * Defaults to -1, and a reset writes the same value.
     */
    public int getBadHesabStatus() {
        return preferences.getInt("BadHesabStatus", -1);
    }
    public void setBadHesabStatus(int BadHesabStatus) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("BadHesabStatus", BadHesabStatus);
        editor.apply();
    }
    /**
     * Defaults to 102, the same value ResetManualSettings writes. Change both together.
     */
    public int getGoodSearch() {
        return preferences.getInt("GoodSearch", 102);
    }
    public void setGoodSearch(int GoodSearch) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("GoodSearch", GoodSearch);
        editor.apply();
    }
    /**
     * These three read resource arrays from the application context on every call. They are read
     * separately, so callers that pair entries by index depend on the three arrays having matching
     * lengths.
     */
    public int[] GetTitels_Codes() { return LorvaVioApplication.getContext().getResources().getIntArray(R.array.Titels_Codes);}
    public String[] GetTitles_Texts() { return LorvaVioApplication.getContext().getResources().getStringArray(R.array.Titels_Text);}
    public String[] GetTitles_Icons() { return LorvaVioApplication.getContext().getResources().getStringArray(R.array.Titels_Icons);}
    public void SetLPrices(String LPrices) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LPrices", LPrices);
        editor.apply();
    }
    /**
     * Prefers the LimitsP text from the login reply whenever it is not "{}" and not empty. Because
     * GetLimitsP defaults to "{}", a device that has not logged in falls through to the stored
     * LPrices or to the built default. GetLimitsP is read again for each comparison and for the
     * return.
     */
    public String GetLPrices() {
        if (!GetLimitsP().equals("{}") && !GetLimitsP().equals("") && !GetLimitsP().equals(null)) {
            return GetLimitsP();
        }else {
            // Builds a five-entry JSON default from the localized price word. If that word is "P",
            // the result is {"LP1": "P 1", …, "LP5": "P 5"}. The default is used only when the key
            // LPrices was never written.
            String  price=LorvaVioApplication.getContext().getString(R.string.txt_price);
            return preferences.getString("LPrices", "{\n  \"LP1\": \"" + price + " 1\",\n" +
                    "  \"LP2\": \"" +  price + " 2\",\n" +
                    "  \"LP3\": \"" + price + " 3\",\n" +
                    "  \"LP4\": \"" +  price + " 4\",\n" +
                    "  \"LP5\": \"" + price + " 5\"\n" +
                    "}");
        }
    }
    /**
     * Stored as free text with an empty default; nothing here checks its format.
     */
    public void SetUsePos(String UsePos) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("UsePos", UsePos);
        editor.apply();
    }
    public String GetUsePos() {
        return preferences.getString("UsePos","");
    }
    /**
     * LastPrice, SelPrice and MainPrice default to 0, and ResetManualSettings writes 0 to all
     * three.
     */
    public void SetLastPrice(int LastPrice) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("LastPrice", LastPrice);
        editor.apply();
    }
    public int GetLastPrice() {
        return preferences.getInt("LastPrice", 0);
    }
    public void SetSelPrice(int SelPrice) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("SelPrice", SelPrice);
        editor.apply();
    }
    public boolean GetPrintKurdish() {
        return preferences.getBoolean("PrintKurdish", false);
    }
    public void SetPrintKurdish(boolean PrintKurdish) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PrintKurdish", PrintKurdish);
        editor.apply();
    }
    public int GetSelPrice() {
        return preferences.getInt("SelPrice", 0);
    }
    public void SetMainPrice(int MainPrice) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("MainPrice", MainPrice);
        editor.apply();
    }
    public int GetMainPrice() {
        return preferences.getInt("MainPrice", 0);
    }
    /**
     * Written here; GetOnlyShop, further down, reads the same key with a default of false.
     */
    public void SetOnlyShop(boolean OnlyShop) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("OnlyShop", OnlyShop);
        editor.apply();
    }
    public boolean GetRequestDetails() {
        return preferences.getBoolean("RequestDetails", false);
    }
    public void SetRequestDetails(boolean RequestDetails) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("RequestDetails", RequestDetails);
        editor.apply();
    }

    public boolean GetSelGoodOther() {
        return preferences.getBoolean("SelGoodOther", false);
    }
    public void SetSelGoodOther(boolean SelGoodOther) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("SelGoodOther", SelGoodOther);
        editor.apply();
    }

    public boolean GetSelGoodCheckEqual() {
        return preferences.getBoolean("SelGoodCheckEqual", false);
    }
    public void SetSelGoodCheckEqual(boolean SelGoodCheckEqual) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("SelGoodCheckEqual", SelGoodCheckEqual);
        editor.apply();
    }

    public boolean GetOnlyShop() {
        return preferences.getBoolean("OnlyShop", false);
    }
    public void SetMessageOnlyShop(String MessageOnlyShop) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("MessageOnlyShop", MessageOnlyShop);
        editor.apply();
    }
    /**
     * Defaults to a fixed Unicode-escaped text until SetMessageOnlyShop stores another value.
     * ResetManualSettings does not reset this key.
     */
    public String GetMessageOnlyShop() {
        return preferences.getString("MessageOnlyShop", "\u0633\u0648\u062f \u062d\u0627\u0635\u0644 \u0627\u0632 \u062e\u0631\u06cc\u062f \u0634\u0645\u0627");
    }
    public void setPrinterWIFIAddress(String PrinterWIFIAddress) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PrinterWIFIAddress", PrinterWIFIAddress);
        editor.apply();
    }
    /**
     * The default is four dashed zeros, and ResetManualSettings writes the same text.
     */
    public String getPrinterWIFIAddress() {
        return preferences.getString("PrinterWIFIAddress", "0-0-0-0");
    }
    public void setLanguage(String lang){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Language", lang);
        editor.apply();
    }
    /**
     * Defaults to the language code "fa", which ResetManualSettings also writes back.
     */
    public String getLanguage(){
        return preferences.getString("Language", "fa");
    }
    public void setAppFont(String appFont){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("AppFont", appFont);
        editor.apply();
    }
    /**
     * ResetManualSettings writes the same font name as this default.
     */
    public String getAppFont(){
        return preferences.getString("AppFont", "Benyamin");
    }
    public int getFlagNewCustomer() { return preferences.getInt("NewCustomer", 0); }
    public void setFlagNewCustomer(int FlagNewCustomer) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("NewCustomer", FlagNewCustomer);
        editor.apply();
    }
    public int getBarcode(){
        return preferences.getInt("Barcode", 0);
    }
    public void setBarcode(int Barcode){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("Barcode", Barcode);
        editor.apply();
    }
    public boolean getBarcodeCamera(){
        return preferences.getBoolean("BarcodeCamera", false);
    }
    public void setBarcodeCamera(boolean BarcodeCamera){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("BarcodeCamera", BarcodeCamera);
        editor.apply();
    }
    public int getFlagGPSAlert() { return preferences.getInt("FlagGPSAlert", 0); }
    public void setFlagGPSAlert(int FlagGPS) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("FlagGPSAlert", FlagGPS);
        editor.apply();
    }
    /**
     * The try makes a value stored under TempGoodGroupSel with another type, such as an int, read
     * as -1 instead of throwing a ClassCastException from getLong.
     */
    public long getTempGoodGroupSel(){
        long result=-1;
        try {
            result =  preferences.getLong("TempGoodGroupSel", -1);
        }catch (Exception ex){

        }
        return result;
    }
    public void setTempGoodGroupSel(long TempGoodGroupSel){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("TempGoodGroupSel", TempGoodGroupSel);
        editor.apply();
    }


    public String getTempSearchGood(){
        return preferences.getString("TempSearchGood", "");
    }
    public void setTempSearchGood(String TempSearchGood){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("TempSearchGood", TempSearchGood);
        editor.apply();
    }
    /**
     * The key is TempTempType, while the setter's parameter is named TempGoodTempType. Only the
     * key matters for storage.
     */
    public int getTempTempType(){
        return preferences.getInt("TempTempType", 1);
    }
    public void setTempTempType(int TempGoodTempType){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("TempTempType", TempGoodTempType);
        editor.apply();
    }
    /**
     * The key PrintFontSize is separate from KEY_SETTINGS_FONTSIZE ("setting_printfontsize"), so
     * the two can hold different values.
     */
    public int getPrintFontSize(){
        return preferences.getInt("PrintFontSize", 50);
    }
    public void setPrintFontSize(int PrintFontSize){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("PrintFontSize", PrintFontSize);
        editor.apply();
    }
    public String GetPinCode() {
        return preferences.getString("PinCode","");
    }
    public void SetPinCode(String PinCode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PinCode", PinCode);
        editor.apply();
    }
    /**
     * ResetManualSettings clears LockMessage to empty and LockCode to 0, but it does not touch
     * PinCode.
     */
    public String GetLockMessage() {
        return preferences.getString("LockMessage","");
    }
    public void SetLockMessage(String LockMessage) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LockMessage", LockMessage);
        editor.apply();
    }
    /**
     * The default prefix is the text "99". It is held as a string, so a prefix with leading zeros
     * keeps them.
     */
    public String GetStartBarcodeChars() {
        return preferences.getString("StartBarcodeChars","99");
    }
    public void SetStartBarcodeChars(String StartBarcodeChars) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("StartBarcodeChars", StartBarcodeChars);
        editor.apply();
    }
    /**
     * SetLoginSetting overwrites this default when the reply contains SoftwareUSE and Hesabs was
     * read before it.
     */
    public String GetSoftwareUSE() {
        return preferences.getString("SoftwareUSE","Parsian");
    }
    public void SetSoftwareUSE(String SoftwareUSE) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SoftwareUSE", SoftwareUSE);
        editor.apply();
    }
    public int GetLockCode() {
        return preferences.getInt("LockCode", 0);
    }
    public void SetLockCode(int LockCode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("LockCode", LockCode);
        editor.apply();
    }
    public int GetCameraBarCodeAdd() {
        return preferences.getInt("CameraBarCodeAdd", 0);
    }
    public void SetCameraBarCodeAdd(int CameraBarCodeAdd) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("CameraBarCodeAdd", CameraBarCodeAdd);
        editor.apply();
    }

    public int GetShowRemainInPrint() {
        return preferences.getInt("ShowRemainInPrint", 0);
    }
    public void SetShowRemainInPrint(int ShowRemainInPrint) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ShowRemainInPrint", ShowRemainInPrint);
        editor.apply();
    }


    /**
     * Defaults to false for a never-set key, so a brand-new install reads false until something
     * writes true.
     */
    public void SetFirstTimeLaunch(boolean IsFirstTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FirstTimeLaunch", IsFirstTime);
        editor.apply();
    }
    public boolean GetFirstTimeLaunch() {
        return preferences.getBoolean("FirstTimeLaunch", false);
    }

    public void SetAskDisplayHelpButton(boolean IsFirstTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("AskDisplayHelpButton", IsFirstTime);
        editor.apply();
    }
    public boolean GetAskDisplayHelpButton() {
        return preferences.getBoolean("AskDisplayHelpButton", true);
    }


    /**
     * VariableBarcode is the single key behind both this pair and the GL enabled pair below.
     */
    public void SetVariableBarcode(boolean VariableBarcode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("VariableBarcode", VariableBarcode);
        editor.apply();
    }
    public boolean GetVariableBarcode() {
        return preferences.getBoolean("VariableBarcode", false);
    }
    /**
     * Alias for SetVariableBarcode: switching the GL scheme on or off changes the same
     * VariableBarcode key.
     */
    public void SetGLVarBarcodeEnabled(boolean Enabled) {
        SetVariableBarcode(Enabled);
    }
    public boolean GetGLVarBarcodeEnabled() {
        return GetVariableBarcode();
    }
    /**
     * The GL settings use chained edit().put…().apply() calls, which store values the same way as
     * the editor variable used above. Prefix lists are held as one string that defaults to empty,
     * and the lengths default to 0.
     */
    public void SetGLVarBarcodeCountPrefixEnabled(boolean Enabled) {
        preferences.edit().putBoolean("GLVarBarcodeCountPrefixEnabled", Enabled).apply();
    }
    public boolean GetGLVarBarcodeCountPrefixEnabled() {
        return preferences.getBoolean("GLVarBarcodeCountPrefixEnabled", false);
    }
    public void SetGLVarBarcodeCountPrefixes(String Prefixes) {
        preferences.edit().putString("GLVarBarcodeCountPrefixes", Prefixes).apply();
    }
    public String GetGLVarBarcodeCountPrefixes() {
        return preferences.getString("GLVarBarcodeCountPrefixes", "");
    }
    public void SetGLVarBarcodeWeightEnabled(boolean Enabled) {
        preferences.edit().putBoolean("GLVarBarcodeWeightEnabled", Enabled).apply();
    }
    public boolean GetGLVarBarcodeWeightEnabled() {
        return preferences.getBoolean("GLVarBarcodeWeightEnabled", false);
    }
    public void SetGLVarBarcodeWeightPrefixes(String Prefixes) {
        preferences.edit().putString("GLVarBarcodeWeightPrefixes", Prefixes).apply();
    }
    public String GetGLVarBarcodeWeightPrefixes() {
        return preferences.getString("GLVarBarcodeWeightPrefixes", "");
    }
    public void SetGLVarBarcodeCodeLen(int Len) {
        preferences.edit().putInt("GLVarBarcodeCodeLen", Len).apply();
    }
    public int GetGLVarBarcodeCodeLen() {
        return preferences.getInt("GLVarBarcodeCodeLen", 0);
    }
    public void SetGLVarBarcodeIntEnabled(boolean Enabled) {
        preferences.edit().putBoolean("GLVarBarcodeIntEnabled", Enabled).apply();
    }
    public boolean GetGLVarBarcodeIntEnabled() {
        return preferences.getBoolean("GLVarBarcodeIntEnabled", false);
    }
    public void SetGLVarBarcodeIntLen(int Len) {
        preferences.edit().putInt("GLVarBarcodeIntLen", Len).apply();
    }
    public int GetGLVarBarcodeIntLen() {
        return preferences.getInt("GLVarBarcodeIntLen", 0);
    }
    public void SetGLVarBarcodeDecEnabled(boolean Enabled) {
        preferences.edit().putBoolean("GLVarBarcodeDecEnabled", Enabled).apply();
    }
    public boolean GetGLVarBarcodeDecEnabled() {
        return preferences.getBoolean("GLVarBarcodeDecEnabled", false);
    }
    public void SetGLVarBarcodeDecLen(int Len) {
        preferences.edit().putInt("GLVarBarcodeDecLen", Len).apply();
    }
    public int GetGLVarBarcodeDecLen() {
        return preferences.getInt("GLVarBarcodeDecLen", 0);
    }
    public void SetGLVarBarcodeTrailing(boolean Trailing) {
        preferences.edit().putBoolean("GLVarBarcodeTrailing", Trailing).apply();
    }
    public boolean GetGLVarBarcodeTrailing() {
        return preferences.getBoolean("GLVarBarcodeTrailing", false);
    }
    /**
     * Stored with an empty default. Neither ClearAllSetting nor ResetManualSettings clears this
     * key, so the token outlives both.
     */
    public void SetV3Token(String Token) {
        preferences.edit().putString("V3Token", Token).apply();
    }
    public String GetV3Token() {
        return preferences.getString("V3Token", "");
    }


    public void SetOpinionCaffeeBazar(int OpinionCaffeeBazar) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("OpinionCaffeeBazar", OpinionCaffeeBazar);
        editor.apply();
    }

    public int GetOpinionCaffeeBazar() {
        return preferences.getInt("OpinionCaffeeBazar", 0);
    }


    /**
     * Defaults to 0, unlike FactorNumber, which defaults to 1, and it is left out of
     * ResetManualSettings.
     */
    public int GetSecondFactorNumber() {
        return preferences.getInt("SecondFactorNumber", 0);
    }
    public void SetSecondFactorNumber(int SecondFactorNumber) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("SecondFactorNumber", SecondFactorNumber);
        editor.apply();
    }

    /**
     * Defaults to 1, while the separate boolean ShowHelp defaults to true.
     */
    public int GetCheckHelp() {
        return preferences.getInt("CheckHelp", 1);
    }
    public void SetCheckHelp(int CheckHelp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("CheckHelp", CheckHelp);
        editor.apply();
    }
    public void SetShowHelp(boolean ShowHelp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ShowHelp", ShowHelp);
        editor.apply();
    }
    public boolean GetShowHelp() {
        return preferences.getBoolean("ShowHelp", true);
    }
    /**
     * Returns true for a never-set key, but false if the read throws because the stored value is
     * not a boolean.
     */
    public boolean GetHasHelpButton() {
        try {
            return preferences.getBoolean("HasHelpButton", true);
        }catch (Exception ex){
            return false;
        }
    }
    public void SetHasHelpButton(boolean HasHelpButton) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("HasHelpButton", HasHelpButton);
        editor.apply();
    }

    /**
     * Writes fixed values for display, print, search and counter keys in one editor, so they are
     * applied together. Login data, the server name, the limit lists and the V3 token are left
     * untouched. Several keys written here have no getter in this class and are read elsewhere, if
     * at all.
     */
    public void ResetManualSettings() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("NextCheckDays", 7);
        editor.putInt("FactorNumber", 1);
        editor.putBoolean("Equal", false);
        editor.putInt("Sort", 0);
        editor.putInt("ChangeHesabListByFactor", 1);
        editor.putInt("LastFacatorSelected", 0);
        editor.putInt("SignaturePrint", 0);
        editor.putInt("PrintTwice", 0);
        editor.putInt("All", 0);
        editor.putInt("Deal", 0);
        // The same literal as the default in GetPrintSetting.
        editor.putString("PrintSetting", "{\"compress\":false,\"mFormFeed\":false,\"dotmotrix\":false,\"level\":50,\"mAlignment\":1,\"dither\":false,\"width\":0}");
        // Cleared through preferences, and read back by getUserSignature through Temppreferences,
        // which points to the same file.
        editor.putString("UserSignature", "");
        editor.putInt("SortFactors", 0);
        editor.putInt("AutoUpdateMovjodi", 1);
        editor.putInt("PrintHeight", 20);
        editor.putBoolean("FactorCloseUp", true);
        editor.putBoolean("PrizeOne", false);
        editor.putBoolean("FactorPrintEqual", false);
        editor.putInt("PrinterType", 0);
        editor.putInt("PrinterDefault", -1);
        editor.putBoolean("FactorPrintCount", false);
        editor.putInt("PrinterMark", -1);
        editor.putInt("GoodActiveSearch", 0);
        editor.putInt("EmptySearchText", 1);
        editor.putInt("BadHesabStatus", -1);
        editor.putInt("GoodSearch", 102);
        editor.putInt("LastPrice", 0);
        editor.putInt("SelPrice", 0);
        editor.putInt("MainPrice", 0);
        editor.putBoolean("RequestDetails", false);
        editor.putBoolean("OnlyShop", false);
        editor.putString("PrinterWIFIAddress", "0-0-0-0");
        editor.putString("Language", "fa");
        editor.putString("AppFont", "Benyamin");
        editor.putInt("NewCustomer", 0);
        editor.putInt("Barcode", 0);
        editor.putBoolean("BarcodeCamera", false);
        editor.putInt("FlagGPSAlert", 0);
        // Written as an int. getTempGoodGroupSel reads it with getLong, which fails on an int and
        // falls back through its catch to -1, the same value written here.
        editor.putInt("TempGoodGroupSel", -1);
        editor.putLong("TempParentGood", 0);
        editor.putString("TempSearchGood", "");
        editor.putInt("TempTempType", 1);
        editor.putString("LockMessage", "");
        editor.putInt("LockCode", 0);
        editor.putInt("CameraBarCodeAdd", 0);
        // A single apply commits every write above; if this line were removed, none of them would
        // be saved.
        editor.apply();
    }
    }
