/*
 * Runs one HTTP GET or POST off the main thread through HttpRequest and turns the JSON reply into
 * a Response for the caller. A task is set up by a constructor or With and started once, by
 * execute or through SetonResultHttpListenner, which stores a listener first. onPreExecute reports
 * the start to the application-wide HttpRequestStatus and may show a wait dialog; doInBackground
 * makes the call; onPostExecute reports the end, closes the dialog and hands the JSON to
 * AnalyzeResponse. That method reads status and message and notifies whichever of the delegate and
 * listener are set, with the operation code and extra tag.
 */
package ir.lorvavio.parsian.operation;

import android.content.Context;
import android.os.AsyncTask;

import ir.lorvavio.parsian.Interfaces.HttpRequestStatus;
import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyDialog;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

import org.json.JSONObject;

public class RequestOperatins extends AsyncTask<String, Void, JSONObject> {
    Context ctx;
    MyDialog pDialog;
    HttpRequest hRequest;
    Object hResponse;
    public static final int GET_REQUEST = 0;
    public static final int POST_REQUEST = 1;
    private ResultOperationDeletage delegate;
    /**
     * Any value other than GET_REQUEST or POST_REQUEST sends nothing; the response stays null and
     * ends as a status 1 failure.
     */
    int Type;
    String URL;
    String params;
    Object Extra;
    int Code;

    AppSetting appSetting;

    /**
     * Operation codes echoed back to the callbacks to tell requests apart. Several names share one
     * value (1208 is both CODE_TESTADMIN and CODE_ResetUser), so a receiver cannot tell those
     * apart by code alone.
     */
    public static final int CODE_STARTWORK = 1203,

                            CODE_UPDATELOCATION = 1204,
                            CODE_SENDMessageREQUEST = 1205,
                            CODE_LoginREQUEST = 1206,

                            CODE_MESSAGEDATA = 1207,
                            CODE_TESTADMIN = 1208,
                            CODE_ResetUser = 1208,
                            CODE_MOVJODI = 1209,
                            CODE_GetLastPriceGoodFactor = 1209,

                            CODE_UpdatesDateTime = 1210,

                            CODE_GetVisitors = 1210,
                            CODE_GetTotalFactors = 1211,

                            CODE_GetUsersLocation = 1212,

        CODE_MESSAGE_DATA = 1201,

    CODE_CheckUser = 1206,

    CODE_CheckDateTime = 1207,


    CODE_GETCHECKS = 1202,
    CODE_SENDREQUEST = 1203,
    CODE_SENDFACTOR = 1204,
    CODE_GETSERVERREGESTREDFACTOR = 1205;



    /**
     * Copied from the static LorvaVioApplication field at construction; when null, start and end
     * notices are skipped.
     */
    HttpRequestStatus statusRequest;

    public interface ResultHttpRequest {
        /* status 1: request or response handling failed
         * status 0: success
         * */
        void onResultHttpRequest(Response result, int operationCode, Object dataTag);
    }

    /**
     * Uses the constructor without a delegate, so results reach the caller only through a listener
     * set with SetonResultHttpListenner.
     */
    public static RequestOperatins With(String parmas, int type, String URL, Context ctx, int operationcode, Object extra, boolean nomessage) {
        return new RequestOperatins(parmas, type, URL, ctx, operationcode, extra, nomessage);
    }

    /**
     * Leaves URL, params and appSetting unset and Type at its default 0, which is GET_REQUEST.
     */
    public RequestOperatins(Context ctx) {
        this.ctx = ctx;
        this.statusRequest = LorvaVioApplication.httpRequestStatus;
    }

    private ResultHttpRequest resultHttpRequest;
    boolean DialogShow = true;

    /**
     * The listener is stored before execute because it is read later on the UI thread; an
     * AsyncTask runs only once, so call this at most once per instance. The empty argument is
     * unused.
     */
    public void SetonResultHttpListenner(ResultHttpRequest resultHttpRequest) {
        this.resultHttpRequest = resultHttpRequest;
        this.execute("");
    }

    public RequestOperatins(ResultOperationDeletage delegate, String parmas, int type, String url, Context ctx, int operationcode, Object extra) {
        this.delegate = delegate;
        this.ctx = ctx;
        params = parmas;
        appSetting = new AppSetting(this.ctx);
        Type = type;
        URL = url;
        Code = operationcode;
        Extra = extra;
        this.statusRequest = LorvaVioApplication.httpRequestStatus;
    }

    public RequestOperatins(ResultOperationDeletage delegate, String parmas, int type, String URL, Context ctx, int operationcode, Object extra, boolean dialog) {
        this.delegate = delegate;
        this.ctx = ctx;
        params = parmas;
        appSetting = new AppSetting(this.ctx);
        Type = type;
        this.URL = URL;
        Code = operationcode;
        Extra = extra;
        DialogShow = dialog;
        this.statusRequest = LorvaVioApplication.httpRequestStatus;
    }

    public RequestOperatins(String parmas, int type, String URL, Context ctx, int operationcode, Object extra, boolean dialog) {
        this.ctx = ctx;
        params = parmas;
        appSetting = new AppSetting(this.ctx);
        Type = type;
        this.URL = URL;
        Code = operationcode;
        Extra = extra;
        DialogShow = dialog;
        this.statusRequest = LorvaVioApplication.httpRequestStatus;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (this.statusRequest != null)
            this.statusRequest.OperationResult(1, "عملیات اتصال آنلاین شروع شد");
        if (DialogShow) {
            pDialog = new MyDialog(ctx, R.style.CustomDialogTheme2);
            pDialog.setMessage(ctx.getString(R.string.msg_waitconnect));
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        try {
            hRequest = new HttpRequest(ctx);
            if (Type == GET_REQUEST) {

                hResponse = hRequest.makeHttpGetRequest(URL, this.params);
            } else if (Type == POST_REQUEST) {
                hResponse = hRequest.makeHttpPostRequest(URL, this.params);
            }
            JSONObject json = null;
            json = (JSONObject) hResponse;

            return json;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject json) {
        if (this.statusRequest != null)
            this.statusRequest.OperationResult(0, "عملیات اتصال آنلاین به پایان رسید");
        if (DialogShow) {
            if (pDialog != null) pDialog.dismiss();
        }
        AnalyzeResponse(json);
    }

    /**
     * Status 0 and any other value except -100 go to both callbacks with the server's message;
     * -100 fills the Response but calls neither, so a caller using execute hears nothing. A null
     * reply becomes status 1 with Error_Fail_Response.
     */
    public Response AnalyzeResponse(JSONObject jsonResponse) {
        Response res = new Response();
        try {
            if (jsonResponse != null) {
                // getInt and getString throw when a key is missing or mistyped, landing in the
                // catch below.
                int statustemp = jsonResponse.getInt("status");
                if (statustemp == 0) {
                    res.Status = statustemp;
                    res.Message = jsonResponse.getString("message");
                    if (delegate != null)
                        delegate.OperationResult(res, Code, Extra);
                    if (resultHttpRequest != null) {
                        resultHttpRequest.onResultHttpRequest(res, Code, Extra);
                    }
                } else if (statustemp == -100) {

                    res.Status = statustemp;
                    res.Message = jsonResponse.getString("message");
                } else {
                    res.Status = statustemp;
                    res.Message = jsonResponse.getString("message");
                    if (delegate != null)
                        delegate.OperationResult(res, Code, Extra);
                    if (resultHttpRequest != null)
                        resultHttpRequest.onResultHttpRequest(res, Code, Extra);

                }
            } else {
                res.Status = 1;
                res.Message = ctx.getString(R.string.Error_Fail_Response);
                if (delegate != null) delegate.OperationResult(res, Code, Extra);
                if (resultHttpRequest != null)
                    resultHttpRequest.onResultHttpRequest(res, Code, Extra);
            }
        } catch (Exception e) {
            // Also catches exceptions thrown by a callback in the try block, in which case the
            // callbacks are called again, now with status 1 and Error_Fail_Oparation.
            res.Status = 1;
            res.Message = ctx.getString(R.string.Error_Fail_Oparation);
            if (delegate != null)
                delegate.OperationResult(res, Code, Extra);

            if (resultHttpRequest != null)
                resultHttpRequest.onResultHttpRequest(res, Code, Extra);

            e.printStackTrace();
        }
        return res;
    }
}
