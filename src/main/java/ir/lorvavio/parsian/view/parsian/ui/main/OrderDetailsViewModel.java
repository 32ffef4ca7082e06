/*
 * Holds the order details screen's state as two LiveData values, the decoded order and the result
 * of a status update, filled from OrderHeadService callbacks. getOrderDetails and liveResponse
 * create the holders lazily and must run before the fetch or update callbacks set values into
 * them. The decode helpers pass an encoded string straight to the service and return its result.
 */
package ir.lorvavio.parsian.view.parsian.ui.main;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.hmodels.OrderView;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.hmodels.orderdetials.DCompressFactorHead;
import ir.lorvavio.parsian.hmodels.orderdetials.DCompressNoVisit;
import ir.lorvavio.parsian.servicemodels.OrderHeadService;

import java.lang.reflect.Type;

public class OrderDetailsViewModel extends ViewModel {
    MutableLiveData<OrderView> orderDetails;
    MutableLiveData<Response> response;

    /**
     * Creates the holder once, so observers and the fetch callback share the same instance.
     */
    public MutableLiveData<OrderView> getOrderDetails() {
        if (orderDetails == null)
            orderDetails = new MutableLiveData<OrderView>();
        return orderDetails;
    }

    public MutableLiveData<Response> liveResponse() {
        if (response == null)
            response = new MutableLiveData<>();
        return response;
    }


    public void fetchOrderDetails(Context context, int OID, String serial) {
        // Only the response argument of the callback is used; Status 0 means success, with the
        // order as JSON in Message.
        OrderHeadService.With(context).FetchOrderDetails((response, id, obj) -> {
            if (response.Status == 0) {
                // TypeToken carries the OrderView type to Gson for parsing.
                Type cvt = new TypeToken<OrderView>() {
                }.getType();
                orderDetails.setValue(new Gson().fromJson(response.Message, cvt));
            } else {
                // ID -1 marks a failed fetch
                OrderView ov = new OrderView();
                ov.ID = -1;
                orderDetails.setValue(ov);
            }
        }, OID, serial);
    }

    public void UpdateStatus(Context context, OrderView ov) {
        OrderHeadService.With(context).UpdateStatus(new ResultOperationDeletage() {
            @Override
            public void OperationResult(Response response, int Flag, Object Obj) {
                // Posts every result, success or not, so the observer decides what the status
                // means.
                OrderDetailsViewModel.this.response.setValue(response);
            }
        }, ov);
    }

    /**
     * Observers receive null in place of the last order and response.
     */
    public void ClearData() {
        orderDetails.setValue(null);
        response.setValue(null);
    }

    public DCompressFactorHead decodeOrderDetails(Context context, String ord) {
        return OrderHeadService.With(context).DecodeHead(ord);
    }

    public DCompressNoVisit decodeNovisitDetails(Context context, String ord) {
        return OrderHeadService.With(context).DecodeNoVisit(ord);
    }
}
