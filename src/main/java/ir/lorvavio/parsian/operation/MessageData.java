/*
 * Holds the fields of one data-update request and also runs a list of such requests one after
 * another. GetMessageData stores the list and the outer delegate, then sends the item at
 * IndexUpdate through StartUpdates. Each reply is checked against the admin company ID and handed,
 * by its code, to a table filler that gets this object as its delegate. The filler's finish event
 * comes back to InsertDataBaseFinishEvent, which passes it on and may send the next item. Codes
 * with no filler, and failed replies, send the next item directly. GetDataGarm is a separate
 * single request that reports straight to the outer delegate.
 */
package ir.lorvavio.parsian.operation;

import android.content.Context;

import ir.lorvavio.parsian.Interfaces.DeletageInsertDataBaseFinish;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.models.parsian.AccountCard;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.GoodsGroup;
import ir.lorvavio.parsian.models.parsian.KolCode;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageData implements DeletageInsertDataBaseFinish {
    /**
     * Request and reply type codes, sent and received as "Code". Each handled code selects a table
     * filler and the pair of last-update timestamps that gets stored.
     */
    public static final int CODE_UPDATE_KALA = 251;
    public static final int CODE_UPDATE_HESAB = 252;
    public static final int CODE_UPDATE_MVJODI = 253;
    public static final int CODE_UPDATE_TEL = 254;
    public static final int CODE_UPDATE_AC_CARD = 255;
    public static final int CODE_UPDATE_BANK_CARD =256;
    public static final int CODE_UPDATE_FOROSH = 257;
    public static final int CODE_UPDATE_CHECK = 258;
    public static final int CODE_UPDATE_DEALER = 259;

    /**
     * Code and Limits are also overwritten by StartUpdates with the values of the item being sent.
     * The reply handler reads Limits from there.
     */
    int Code;
    int CompanyID;
    String LastData;
    String UserName;
    String Limits;
    DeletageInsertDataBaseFinish delegate;
    /**
     * Position of the item in progress. It starts at 0 and is never reset, so one instance runs
     * through one list only once.
     */
    int IndexUpdate = 0;
    List<MessageData> list ;
    Context vContext;

    /**
     * Static shortcut for the context constructor, for chained calls such as
     * MessageData.With(ctx).GetMessageData(...).
     */
    public static MessageData With(Context vContext)
    {
        return new MessageData(vContext);
    }

    /**
     * Leaves vContext null. Such an instance has no context of its own for StartUpdates, which
     * uses the vContext of the instance it runs on.
     */
    public MessageData()
    {

    }

    public MessageData(Context vContext)
    {
        this.vContext = vContext;
    }


    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public String getLastData() {
        return LastData;
    }

    public void setLastData(String lastData) {
        LastData = lastData;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getLimits() {
        return Limits;
    }

    public void setLimits(String limits) {
        Limits = limits;
    }

    /**
     * Begins at the current IndexUpdate, which is 0 on a new instance. With an empty list, get
     * throws, and no request is sent.
     */
    public void GetMessageData(List<MessageData> datalist, DeletageInsertDataBaseFinish delegate)
    {
        this.delegate = delegate;
        this.list = datalist;
        StartUpdates(datalist.get(IndexUpdate));
    }
    /**
     * Wraps the single item in a one-element list, so the same advance logic applies and the chain
     * ends after it.
     */
    public void GetMessageData(MessageData data, DeletageInsertDataBaseFinish delegate)
    {
        this.delegate = delegate;
        list = new ArrayList<MessageData>();
        list.add(data);
        StartUpdates(data);
    }
    /**
     * Sets the LastData of the first stock item (code 253) in the list to a fixed early timestamp.
     * When that item is sent later, it asks for stock data from that point on. Only the first
     * match is changed.
     */
    void setResetUpdateMovjodi ()
    {
        for (int i =0; i< list.size(); i++)
        {
            if(list.get(i).getCode() == 253)
            {
                list.get(i).setLastData("2014-01-01T12:00:00");
                return;
            }
        }
    }
    /**
     * Sends one item as JSON to the GetMessageData URL. The reply is handled in the listener,
     * which either hands the data to a filler or moves to the next item.
     */
    public void StartUpdates(MessageData messageData) {
        try {
            final AppSetting setting = new AppSetting(vContext);
            
            final JSONObject jsonobj = new JSONObject();
            
            jsonobj.put("Code", messageData.getCode());
            jsonobj.put("CompanyID", messageData.getCompanyID());
            jsonobj.put("LastData", messageData.getLastData());
            jsonobj.put("UserName", messageData.getUserName());
            jsonobj.put("Limits", messageData.getLimits());
            // Copied onto this instance so the reply handler can pass the item's limits to the
            // card and check fillers.
            Limits = messageData.getLimits();
            Code = messageData.getCode();
            new RequestOperatins(jsonobj.toString() ,
                    1, setting.getGetMessageData_URL(),
                    vContext, 1207,null,true).SetonResultHttpListenner((res, status, programing_code) -> {

                    // Handle the result here
                    if (res.Status == 0) {
                        try {


                            JSONObject jres = new JSONObject(res.Message);
                            // This local Code hides the field, so the branches below act on the
                            // code in the reply, not the one that was sent.
                            int Code = jres.getInt("Code");
                            int CompanyID = jres.getInt("CompanyID");
                            String UpdateDateTime = jres.getString("UpdateDateTime");
                            String UpdateDateTimeFa = jres.getString("UpdateDateTimeFa");
                            // A reply for another company only shows a support message.
                            // IndexUpdate is not advanced, so the chain stops here.
                            if (CompanyID == setting.GetAdminID()) {

                                // For a goods update, unless the setting type is "G", the stock
                                // item's date is reset before the goods data is filled in.
                                if (Code == CODE_UPDATE_KALA) {
                                         if(!setting.GetType().equals("G"))
                                         {
                                             setResetUpdateMovjodi();
                                         }

                                    // The filler gets this object as its delegate, so moving to
                                    // the next item waits for its finish event, not for this
                                    // handler.
                                    new GoodsGroup( vContext).FillData(MessageData.this,
                                            jres.getString("Data"));

                                    // The timestamps are stored right after the filler call
                                    // returns.
                                    setting.SetLastGoodUpdate(UpdateDateTime);
                                    setting.SetLastGoodUpdateFa(UpdateDateTimeFa);

                                }

                                if (Code == CODE_UPDATE_HESAB) {
                                    final JSONObject jobj = new JSONObject(jres.getString("Data"));

                                    new KolCode( vContext).FillData(MessageData.this,
                                            jobj);
                                    setting.SetLastHesabUpdate(UpdateDateTime);
                                    setting.SetLastHesabUpdateFa(UpdateDateTimeFa);
                                }


                                if (Code == CODE_UPDATE_MVJODI) {

                                    new Goods( vContext).UpdateMovjodi(MessageData.this,
                                            jres.getString("Data"), true);
                                    setting.SetLastMovjodiUpdate(UpdateDateTime);
                                    setting.SetLastMovjodiUpdateFa(UpdateDateTimeFa);

                                }
                                if (Code == CODE_UPDATE_TEL) {
                                    new Telephones( vContext).FillData(MessageData.this,
                                            jres.getString("Data"));
                                    setting.SetLastTelephoneUpdate(UpdateDateTime);
                                    setting.SetLastTelephoneUpdateFa(UpdateDateTimeFa);

                                }
                                // Account and bank card replies both go to the AccountCard filler
                                // and update the same card timestamps.
                                if (Code == CODE_UPDATE_AC_CARD) {

                                    new AccountCard( vContext).FillData(MessageData.this,
                                            jres.getString("Data"), Limits);
                                    setting.SetLastCardUpdate(UpdateDateTime);
                                    setting.SetLastCardUpdateFa(UpdateDateTimeFa);

                                }

                                if (Code == CODE_UPDATE_BANK_CARD) {

                                    new AccountCard( vContext).FillData(MessageData.this,
                                            jres.getString("Data"), Limits);
                                    setting.SetLastCardUpdate(UpdateDateTime);
                                    setting.SetLastCardUpdateFa(UpdateDateTimeFa);

                                }


                                if (Code == CODE_UPDATE_CHECK) {
                                    new Check( vContext).FillData(MessageData.this,
                                            jres.getString("Data"), Limits);
                                    setting.SetLastCheckUpdate(UpdateDateTime);
                                    setting.SetLastCheckUpdateFa(UpdateDateTimeFa);

                                }

                                // Codes with no local table here move straight on to the next update.
                                if (Code < CODE_UPDATE_KALA || Code > CODE_UPDATE_CHECK
                                        || Code == CODE_UPDATE_FOROSH) {
                                    // For example, a dealer reply (259) or a sale reply (257)
                                    // comes here and starts the next item at once.
                                    IndexUpdate++;
                                    if (IndexUpdate < list.size())
                                        StartUpdates(list.get(IndexUpdate));
                                }


                            } else {
                                /**
                                 * اگر شماره کد کاربر برابر بود با کمپانی ای دی پس اطلاعات لود شود
                                 */
                                MyToast.makeText(vContext , vContext.getString(R.string.msg_callsupportcenter),
                                        MyToast.LENGTH_SHORT);

                            }
                        } catch (Exception ex) {
                            // A reply that cannot be parsed, or a filler call that throws, shows
                            // an error and still moves on to the next item.
                            MyToast.makeText(vContext , vContext.getString(R.string.msg_error),
                                    MyToast.LENGTH_SHORT);


                            IndexUpdate++;
                            if (IndexUpdate < list.size())
                                StartUpdates(list.get(IndexUpdate));
                            ex.printStackTrace();
                        }

                    } else if (res.Status == 1) {
                        // Status 1 shows the server's message, then moves on, so one rejected item
                        // does not stop the rest.
                        MyToast.makeText(vContext , res.Message, MyToast.LENGTH_SHORT);


                        IndexUpdate++;
                        if (IndexUpdate < list.size())
                            StartUpdates(list.get(IndexUpdate));

                    } else {
                        // Any other status shows a generic error and also moves on.
                        MyToast.makeText(vContext , vContext.getString(R.string.msg_error),
                                MyToast.LENGTH_SHORT);
                        IndexUpdate++;
                        if (IndexUpdate < list.size())
                            StartUpdates(list.get(IndexUpdate));
                    }
                }
            );

        } catch (Exception e) {

            // An exception while building or sending the request is only printed. No reply handler
            // runs, so the chain stops at this item.
            e.printStackTrace();
        }
    }

    /**
     * Called by the table fillers when they finish. The outer delegate always gets the status
     * first.
     */
    @Override
    public void InsertDataBaseFinishEvent(int status_code) {
        delegate.InsertDataBaseFinishEvent(status_code);

        /**
         * کد زیر برای جریان آپدیت برنامه هست
         */
        if (status_code == 1002) {

            // Only statuses 1002, 1006 and 1007 send the next item. 1001, 1003 to 1005 and any
            // other status leave the chain waiting.
            IndexUpdate++;
            if (IndexUpdate < list.size())
                StartUpdates(list.get(IndexUpdate));

        } else if (status_code == 1001) {

        }
        else if (status_code == 1003 || status_code ==1004
                || status_code ==1005)
        {


        }

        else if (status_code == 1006)
        {

            IndexUpdate++;
            if (IndexUpdate < list.size())
                StartUpdates(list.get(IndexUpdate));

        }
        else if (status_code == 1007)
        {
            IndexUpdate++;
            if (IndexUpdate < list.size())
                StartUpdates(list.get(IndexUpdate));
        }
    }

    /**
     * دریافت جداگانه اطلاعات گرم
     */
    public void GetDataGarm(DeletageInsertDataBaseFinish delegate) {
        // Sends its own request, using the visitor ID, the admin company ID and the stored stock
        // timestamp. It does not touch the list or IndexUpdate.
        this.delegate = delegate;
            try
            {
                final AppSetting setting =new AppSetting(vContext);
                JSONObject jsonobj = new JSONObject();
                jsonobj.put("VisitorID", setting.GetID());
                jsonobj.put("CompanyID", setting.GetAdminID());
                // The last stored stock timestamp is sent, and the one in the reply replaces it
                // below.
                jsonobj.put("LastData", setting.GetLastMovjodiUpdate());
                new RequestOperatins(jsonobj.toString() ,
                        1, setting.getGetDataGarm_URL(),
                        vContext, 1207,null,true).SetonResultHttpListenner((res, status, programing_code) -> {

                    try {
                    if (res.Status == 0) {

                        JSONObject jres = new JSONObject(res.Message);

                        int VisitorID = jres.getInt("VisitorID");
                        int CompanyID = jres.getInt("CompanyID");
                        String LastUpdate = jres.getString("LastUpdate");
                        String LastUpdateFa = jres.getString("LastUpdateFa");

                        if (CompanyID == setting.GetAdminID()) {

                            // The outer delegate goes straight to the filler, so its finish event
                            // bypasses InsertDataBaseFinishEvent here.
                            new Goods( vContext).UpdateMovjodiGarm(delegate,
                                    jres.getString("Data"));
                            setting.SetLastMovjodiUpdate(LastUpdate);
                            setting.SetLastMovjodiUpdateFa(LastUpdateFa);


                        } else {
                            /**
                             * اگر شماره کد کاربر برابر بود با کمپنیی ای دی پس اطلاعات لود شود
                             */

                            MyToast.makeText(vContext , res.Message, MyToast.LENGTH_SHORT);


                        }
                    } else {
                        MyToast.makeText(vContext , res.Message, MyToast.LENGTH_SHORT);

                    }
                } catch (JSONException e) {
                    // Any JSON parsing failure of the reply is reported with the no-internet
                    // message.
                    MyToast.makeText(vContext , vContext.getString(R.string.msg_noconnecttointernet) , MyToast.LENGTH_SHORT);

                    e.printStackTrace();
                }
                }
                );

            } catch (Exception e) {

            }
    }
}
