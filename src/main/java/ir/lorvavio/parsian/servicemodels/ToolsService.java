/*
 * Fetches the about information from the server's api/hesab/getInformation path through
 * RequestOperatins, delivering the result to the caller's delegate.
 */
package ir.lorvavio.parsian.servicemodels;

import android.content.Context;

import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;

public class ToolsService extends BaseService{
    public ToolsService(Context context) {
        this.vContext = context;
    }

    public static ToolsService With(Context context) {
        return new ToolsService(context);
    }

    /**
     * Builds the URL from the AppSetting base name and runs the request with its progress flag set
     * to false.
     */
    public void FetchAboutUs(ResultOperationDeletage delegate){
        String cUrl= new AppSetting(vContext).GetTempServerName() + "api/hesab/getInformation";
        (new RequestOperatins(delegate, null, 0,cUrl, vContext, 0,null,false)).execute();

    }

}
