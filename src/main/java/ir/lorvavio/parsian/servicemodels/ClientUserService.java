package ir.lorvavio.parsian.servicemodels;

import android.content.Context;
import android.net.Uri;

import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;

public class ClientUserService extends BaseService {
    public ClientUserService(Context context) {
        this.vContext = context;
    }

    public static ClientUserService With(Context context) {
        return new ClientUserService(context);
    }

    /**
     * Each argument is appended as a path segment (searchText percent-encoded), with a fixed 0 before credit. For example,
     * (criteria 1, "ab", "X", credit 5) gives .../List/1/ab/X/0/5.
     */
    public void FetchClientUserList(ResultOperationDeletage delegate, int criteria, String searchText, String uniqueCode, int credit, boolean showProgress) {
        String cUrl = new AppSetting(vContext).GetTempServerName() + "api/v2/ClientUser/List/" + criteria + "/" + Uri.encode(searchText) + "/" + uniqueCode +"/"+ 0 + "/" + credit;
        (new RequestOperatins(delegate, null, 0, cUrl, vContext, 0, null, showProgress)).execute();
    }

}
