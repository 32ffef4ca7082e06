/*
 * Fetches client users and order lists through the service classes and exposes them as
 * activity-scoped LiveData for SalesManagerFragment. Both callbacks parse the JSON in
 * Response.Message with Gson only when Status is 0; on any other status nothing is posted, so
 * observers keep the previous list. The client list starts with a placeholder entry, so spinner
 * index 0 is not a real user. RemoveItem edits the held order list in place and calls no setValue.
 */
package ir.lorvavio.parsian.view.parsian.ui.main;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.hmodels.ClientListView;
import ir.lorvavio.parsian.hmodels.OrderListView;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.servicemodels.ClientUserService;
import ir.lorvavio.parsian.servicemodels.OrderHeadService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SalesManagerViewModel extends ViewModel {

    MutableLiveData<List<ClientListView>> clientUsersList;
    MutableLiveData<List<OrderListView>> orderList;

    /**
     * Created lazily; this getter must run before fetchClientUsersList, whose callback writes into
     * the field.
     */
    public MutableLiveData<List<ClientListView>> getClientUsersList() {
        if (clientUsersList == null)
            clientUsersList = new MutableLiveData<List<ClientListView>>();
        return clientUsersList;
    }

    public MutableLiveData<List<OrderListView>> getOrderList() {
        if (orderList == null)
            orderList = new MutableLiveData<List<OrderListView>>();
        return orderList;
    }

    public void fetchClientUsersList(Context context, int AdminID, int OwnID) {
        // AdminID, "X", "N", OwnID and true go unchanged to the service.
        ClientUserService.With(context).FetchClientUserList(new ResultOperationDeletage() {
            @Override
            public void OperationResult(Response response, int id, Object lst) {
                if (response.Status == 0) {
                    Type cvt = new TypeToken<List<ClientListView>>() {
                    }.getType();
                    List<ClientListView> itemlst = new ArrayList<>();
                    // placeholder entry shown first in the user picker
                    ClientListView clw = new ClientListView();
                    // ID 0, type "X" and HCode "0-0-0" mark the placeholder; choosing it sends
                    // client ID 0 to fetchOrderList.
                    clw.setID(0);
                    clw.setFullName("انتخاب کاربر");
                    clw.setType("X");
                    clw.setHCode("0-0-0");
                    itemlst.add(clw);
                    // The raw Collection cast lets addAll take the parsed list; the TypeToken
                    // gives Gson the element type.
                    itemlst.addAll((Collection) new Gson().fromJson(response.Message, cvt));
                    clientUsersList.setValue(itemlst);
                }
            }
        },AdminID,"X","N",OwnID,true);
    }

    public void fetchOrderList(Context context, int AdminID, int ClientID, int VisitorID, String status, short NOrder, String Ret, String Temp) {
        OrderHeadService.With(context).FetchOrderList(new ResultOperationDeletage() {
            @Override
            public void OperationResult(Response response, int id, Object o) {
                if (response.Status == 0) {
                    Type cvt = new TypeToken<List<OrderListView>>() {
                    }.getType();
                    List<OrderListView> itemlst = new ArrayList<>();
                    // Copied into an ArrayList, whose remove RemoveItem relies on.
                    itemlst.addAll((Collection) new Gson().fromJson(response.Message, cvt));
                    orderList.setValue(itemlst);
                }
            }
        }, AdminID, ClientID, VisitorID, status, NOrder, Ret, Temp);
    }

    public void RemoveItem(Context context,int ID){
        if(orderList!=null){
            // findById searches the current list for the ID, and the match is removed from that
            // same list object.
            OrderListView olv= OrderHeadService.findById(orderList.getValue(),ID);
            orderList.getValue().remove(olv);
        }
    }
}
