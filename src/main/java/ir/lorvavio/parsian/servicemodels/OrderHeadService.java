/*
 * Builds order requests and decodes compressed order payloads. Each fetch or update joins the
 * AppSetting server base name with a fixed API path and runs a RequestOperatins that reports to
 * the caller's delegate. Fetches pass a null body with 0, while UpdateStatus passes a Gson body
 * with 1. Both decoders decompress with Compressing, map the JSON through Gson and return null on
 * any failure.
 */
package ir.lorvavio.parsian.servicemodels;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.hmodels.OrderListView;
import ir.lorvavio.parsian.hmodels.OrderView;
import ir.lorvavio.parsian.hmodels.orderdetials.Check;
import ir.lorvavio.parsian.hmodels.orderdetials.DCompressFactorHead;
import ir.lorvavio.parsian.hmodels.orderdetials.DCompressFactorHead1;
import ir.lorvavio.parsian.hmodels.orderdetials.DCompressNoVisit;
import ir.lorvavio.parsian.hmodels.orderdetials.Details;
import ir.lorvavio.parsian.hmodels.orderdetials.NewCustomer;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class OrderHeadService extends BaseService {

    public OrderHeadService(Context context) {
        this.vContext = context;
    }

    public static OrderHeadService With(Context context) {
        return new OrderHeadService(context);
    }

    public void FetchOrderList(ResultOperationDeletage delegate, int startIndex, int endIndex, int orderBy, String searchString, short viewType, String startDate, String endDate) {
        // Same path building, with the search string encoded as one path segment. For example,
        // (0, 20, 1, "a", 2, d1, d2) gives .../Order/List/0/20/1/a/2/d1/d2.
        String cUrl = new AppSetting(vContext).GetTempServerName() + "api/v1/Order/List/" + startIndex + "/" + endIndex + "/" + orderBy + "/" + Uri.encode(searchString) + "/" + viewType + "/" + startDate + "/" + endDate;
        (new RequestOperatins(delegate, null, 0, cUrl, vContext, 0, null, true)).execute();
    }

    /**
     * The hash is appended unencoded. For example, id 12 with hash "h" gives
     * .../api/v1/Order/12/h.
     */
    public void FetchOrderDetails(ResultOperationDeletage delegate, int id, String hashCode) {
        String cUrl = new AppSetting(vContext).GetTempServerName() + "api/v1/Order/" + id + "/" + hashCode;
        (new RequestOperatins(delegate, null, 0, cUrl, vContext, 0, null, true)).execute();
    }

    /**
     * The path carries no order id, so the order is identified only by what the serialized
     * OrderView holds.
     */
    public void UpdateStatus(ResultOperationDeletage delegate, OrderView orderViewModel) {
        String cUrl = new AppSetting(vContext).GetTempServerName() + "api/v1/Order/Update/ChangeStatus";
        String requestBody = new Gson().toJson(orderViewModel);
        (new RequestOperatins(delegate, requestBody, 1, cUrl, vContext, 0, null, true)).execute();
    }

    /**
     * Decompresses the payload and parses it in either of two layouts. It then expands the checks
     * and new-customer fields unless each holds the marker "N".
     */
    public DCompressFactorHead DecodeHead(String orderDetailsCompressedString) {
try {

    DCompressFactorHead DCompressFactorHead = new DCompressFactorHead();
    String JsonResult = Compressing.decompress(orderDetailsCompressedString);
    Type type=null;
    try {
        // throws when the result is not a JSON object, falling back to the older format
        JSONObject jsonObject = new JSONObject(JsonResult);
         type = new TypeToken<DCompressFactorHead>() {
        }.getType();
         DCompressFactorHead = new Gson().fromJson(JsonResult, type);

    }

    catch (Exception r) {
         // Fallback layout: Details arrives as a separate JSON value, so it is parsed a second
         // time and its three fields are copied into the main holder.
         type = new TypeToken<DCompressFactorHead1>() {
        }.getType();

        DCompressFactorHead1 DCompressFactorHead1 = new Gson().fromJson(JsonResult, type);

        Type details = new TypeToken<Details>() {
        }.getType();

        DCompressFactorHead1.details = new Gson().fromJson(DCompressFactorHead1.Details,details);

        DCompressFactorHead.Details = DCompressFactorHead1.details;
        DCompressFactorHead.FactorHead = DCompressFactorHead1.FactorHead;
        DCompressFactorHead.FactorRows = DCompressFactorHead1.FactorRows;

    }
    // Any value other than "N" is read as a JSON list of Check into the lowercase checks field.
    if (!DCompressFactorHead.Details.Checks.equals("N")) {
        type = new TypeToken<List<Check>>() {
        }.getType();
        DCompressFactorHead.Details.checks = new Gson().fromJson(DCompressFactorHead.Details.Checks, type);

    }
    if (!DCompressFactorHead.Details.NewCustomer.equals("N")) {
        type = new TypeToken<NewCustomer>() {
        }.getType();
        // Unlike Checks, NewCustomer is decompressed again before parsing, because it is
        // compressed inside the already decompressed payload.
        DCompressFactorHead.Details.newCustomer = new Gson().fromJson(Compressing.decompress(DCompressFactorHead.Details.NewCustomer), type);

    }
    return DCompressFactorHead;
}catch (Exception r)
{
    // Failures in decompression, in either parse step, or from a null marker field all end here
    // and yield null.
    r.printStackTrace();
    Log.d("Hesab",r.getMessage());
    return null;
}
    }

    /**
     * Linear scan that returns the first row whose getID equals id. It returns null when nothing
     * matches or the list is empty.
     */
    public static OrderListView findById(List<OrderListView> list, int id) {
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getID() == id) {
                return list.get(i);
            }

        }
        return null;
    }

    /**
     * Single-layout counterpart of DecodeHead that returns null on any exception without logging.
     */
    public DCompressNoVisit DecodeNoVisit(String orderDetailsCompressedString) {
        try {
            String JsonResult = Compressing.decompress(orderDetailsCompressedString);
            Type type = new TypeToken<DCompressNoVisit>() {
            }.getType();
            return new Gson().fromJson(JsonResult, type);
        } catch (Exception r) {
            return null;
        }

    }

}
