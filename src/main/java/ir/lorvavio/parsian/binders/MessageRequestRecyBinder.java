/*
 * Shows stored request messages in a RecyclerView, one card per MessageRequest, with a title taken
 * from the request code, the last access date, a coloured status and a detail summary that is
 * either shown inline or behind a toggle button. The constructor stores the same list in Items and
 * OrginalItems, so resetData only points Items back at that list. onBindViewHolder wires each
 * row's buttons to the item at the bound position: delete confirms, removes the row from the
 * database and makes the hosting RequestsActivity reload; show opens a screen chosen by request
 * code; print builds a PDF for payment codes; send posts the item's JSON through RequestOperatins,
 * which reports to the delegate. GetDetails decompresses the stored payload and formats fields
 * that depend on the code.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.MessageRequest;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.print.GeneratePDF;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;
import ir.lorvavio.parsian.view.parsian.PayRecActivity;
import ir.lorvavio.parsian.view.parsian.RequestsActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageRequestRecyBinder  extends  RecyclerView.Adapter<MessageRequestRecyBinder.ItemViewHolder>  {

    /**
     * The Activity passed to the constructor; the delete handler and the code 103 show handler
     * cast it to RequestsActivity, so those buttons need that host.
     */
    Context vContext;
    List<MessageRequest> Items;
    List<MessageRequest> OrginalItems;
    /**
     * Read on every bind to decide whether details are written straight into the row or wait for
     * the toggle button.
     */
    AppSetting appSetting;
    /**
     * Passed to every RequestOperatins that the send button creates, so it receives the result of
     * each send.
     */
    private ResultOperationDeletage delegate;




    /**
     * Inflates with the parent for layout params but with attachToRoot false, because RecyclerView
     * attaches the row itself.
     */
    @Override
     public MessageRequestRecyBinder.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.rowlistmessagerequest, viewGroup , false);
        return new MessageRequestRecyBinder.ItemViewHolder(itemView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(MessageRequestRecyBinder.ItemViewHolder holder, final int position) {

        View view = holder.itemView;
        // Alternates row backgrounds: positions 0, 2, 4 get background1 and positions 1, 3, 5 get
        // background2.
        if(position % 2==0){
            view.setBackgroundDrawable(view.getResources().getDrawable( R.drawable.lists_row_background1) );

        }else{
            view.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.lists_row_background2) );
        }

        holder.txt_Title.setText( GlobalUtils.getTitleRequestCode(Items.get(position).getCode()) );


        if(Items.get(position).getStatus()=='A'){
            holder.txt_Title.setText(holder.txt_Title.getText().toString() );
        }

        holder.txt_date.setText(Items.get(position).getLastAccessDate());


        // Colour and label both come from the status char: 'A', 'B' and 'C' each map to their own
        // colour and text, and any other char falls back to black and the unknown label.
        holder.txt_status.setTextColor(GetBackColor(Items.get(position).getStatus()));
        holder.txt_status.setText(GetTextstatus(Items.get(position).getStatus()));


        // With the setting on, the summary is built at bind time and the toggle button is hidden;
        // with it off, the summary starts hidden and the button reveals it.
        if(appSetting.GetRequestDetails()){
            holder.txt_details.setText(GetDetails(Items.get(position)));
            holder.btn_details.setVisibility(View.GONE);
        }else{
            holder.txt_details.setVisibility(View.GONE);
        }

        holder.btn_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The summary is rebuilt each time it is expanded, so it reflects the item's
                // current payload rather than a cached string.
                if(holder.txt_details.getVisibility() == View.GONE){
                    holder.txt_details.setVisibility(View.VISIBLE);
                    holder.txt_details.setText(GetDetails(Items.get(position)));
                }
                else
                    holder.txt_details.setVisibility(View.GONE);
            }
        });


        // Rows with status 'A' have the send button hidden, so they cannot be sent again from the
        // list. Other rows show it again, since a recycled holder may have it hidden.
        if(Items.get(position).getStatus()=='A'){
            holder.btn_send.setVisibility(View.GONE);
        } else {
            holder.btn_send.setVisibility(View.VISIBLE);
        }

        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Deletion happens only in onResultYES; the NO and OK callbacks do nothing, so
                // dismissing the dialog leaves the row in place.
                PromptDialog.With(vContext).promptAlertDialog(vContext.getString(R.string.txt_warning),
                        view.getContext().getString(R.string.msg_suredelete),
                        2,1,new PromptDialog.setOnDialogAlertResult() {
                            @Override
                            public void onResultYES() {


                                // The MessageRequest helper is opened, used to delete by the
                                // item's ID and closed before Fillata is called on the activity,
                                // which then reloads the list from storage.
                                MessageRequest rr = new MessageRequest(vContext);
                                rr.open();
                                rr.deleteRequest(Items.get(position).getID());
                                rr.close();
                                ((RequestsActivity)vContext).Fillata();
                            }
                            @Override
                            public void onResultNO() {

                            }

                            @Override
                            public void onResultOK() {

                            }
                        });
            }
        });


        holder.btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only codes 102 and 105 have a printout, built by GeneratePay from the request
                // ID; every other code just shows a short toast.
                if(Items.get(position).getCode()==102 || Items.get(position).getCode()==105) {
                    new GeneratePDF(vContext).GeneratePay(Items.get(position).getID());
                }else{
                    MyToast.makeText(vContext,"برای این نوع درخواست چاپ تعریف نشده است",MyToast.LENGTH_SHORT);
                }

            }
        });

        holder.btn_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Routing by code: 101 and 106 reopen the customer form through the static
                // RequestsActivity.thisreq, 102 and 105 open PayRecActivity with Type and
                // RequestID extras, 103 opens the location form, and any other code does nothing.
                if(Items.get(position).getCode()==101) {
                    RequestsActivity.thisreq.NewCustomer(101, Items.get(position), vContext,true);
                }
                else if(Items.get(position).getCode()==106) {
                    RequestsActivity.thisreq.NewCustomer(106, Items.get(position), vContext,true);
                }
               else if(Items.get(position).getCode()==102) {

                   Intent intent = new Intent(view.getContext(), PayRecActivity.class);
                   intent.putExtra("Type",102);
                   intent.putExtra("RequestID",  Items.get(position).getID() );
                   view.getContext().startActivity(intent);
                }
                else if(Items.get(position).getCode()==105) {

                    Intent intent = new Intent(view.getContext(), PayRecActivity.class);
                    intent.putExtra("Type",105);
                    intent.putExtra("RequestID",  Items.get(position).getID() );
                    view.getContext().startActivity(intent);
                }
                else if(Items.get(position).getCode()==103) {
                    ((RequestsActivity) vContext).NewGeoCustomer("", Items.get(position),RequestsActivity.thisreq);
                }
            }
        });

        holder.btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The send URL is read from a fresh AppSetting at click time rather than from the
                // field.
                AppSetting ss = new AppSetting(vContext);
                JSONObject send = new JSONObject();


                // The empty JSONObject made above is replaced by the item's own JSON message.
                send = Items.get(position).JSONMEssage();

                // The payload string, URL, context and item ID go to RequestOperatins; execute
                // starts it and its outcome is reported through the delegate.
                RequestOperatins ro = new RequestOperatins(delegate,
                        send.toString(), 1, ss.getSendMessageRequest_URL(),
                        vContext,
                        1205,
                        Items.get(position).getID());
                ro.execute("");
            }
        });
    }

    // builds a readable summary from the compressed JSON payload of the request
    public String GetDetails( MessageRequest item){


        // One builder serves every branch, and the server ID line is appended after the branch
        // whatever the code.
        StringBuilder sb = new StringBuilder();


        // Customer codes 101 and 106 need Name, Mobile, Tel and Des; Other sits in its own try so
        // a missing Other keeps the lines already appended.
        if(item.getCode() == 101 || item.getCode() == 106){
            try {
             JSONObject jo = new JSONObject(Compressing.decompress(item.getRequest()));

            sb.append("نام:"  + jo.getString("Name") + "\n" );
            sb.append(jo.getString("Mobile") + "\n");
            sb.append("تلفن:"  + jo.getString("Tel") + "\n" );
            sb.append("آدرس:"  + jo.getString("Des") + "\n" );

            try {
            sb.append(jo.getString("Other") + "\n");
            }catch (Exception e){e.printStackTrace();}

        }catch (Exception e){e.printStackTrace();

        // The fallback label is used only when nothing was appended, for example when
        // decompression or parsing fails at once; a failure part way keeps the partial lines.
        if(sb.length() == 0)
            sb.append("مشتری جدید\n");
    }
        }
        else if(item.getCode() == 102 || item.getCode() == 105){

                try {
                    JSONObject jo = new JSONObject(Compressing.decompress(item.getRequest()));

                    String hCode = jo.getString("HCode");
                    JSONArray jrsan = new JSONArray(jo.getString("San"));
                    // San and Bank hold JSON arrays as strings and only the M amount of the first
                    // element is read, e.g. "[{\"M\":5000}]" gives 5000; an empty array makes
                    // opt(0) return null, and the resulting exception lands in the outer catch.
                    double San = new JSONObject(jrsan.opt(0).toString()).getDouble("M");
                    JSONArray jrBank = new JSONArray(jo.getString("Bank"));
                    double Bank = new JSONObject(jrBank.opt(0).toString()).getDouble("M");
                    String cheks = jo.getString("Checks");
                    String des = jo.getString("Des");

                    double discount=0;

                    // Discount is optional and stays 0 when the key is missing or not a number.
                    try {
                    discount = jo.getDouble("Discount");
                    }catch (Exception e){

                    }

                    // The raw Checks string is handed to Check, which both totals the cheque
                    // amounts and counts the cheques.
                    double checkss =  Check.SumCheckMoney(cheks);
                    int count = Check.CountChecks(cheks);

                    sb.append("حساب:" +  Hesab.with(vContext).GetHesabByHCode(hCode).getHesabName() +"\n");
                    sb.append("تخفیف :" + GlobalUtils.GetCurrecncyMoney(discount) + "\n");
                    sb.append("نقدی :" + GlobalUtils.GetCurrecncyMoney(San) + "\n");
                    sb.append("کارتخوان :" + GlobalUtils.GetCurrecncyMoney(Bank) + "\n");
                    sb.append(vContext.getString(R.string.txt_count) +" "+ count + " چک به مبلغ " + GlobalUtils.GetCurrecncyMoney( checkss) +  "\n");
                    // The total line adds only the cash and card amounts, e.g. 5000 and 3000 give
                    // 8000.
                    sb.append("جمع:"+GlobalUtils.GetCurrecncyMoney( San + (double)Bank)  +"\n");
                    sb.append("شرح:" + des);

                }
                catch (Exception e){e.printStackTrace(); }

        }
        else if(item.getCode() == 103) {

            try {
                // Any failure here, including a failed lookup of the account, replaces the line
                // with a fixed coordinates label.
                JSONObject jo = new JSONObject(Compressing.decompress(item.getRequest()));

                String hcode = jo.getString("HCode");

                sb.append("موقعیت جغرافیایی برای " + Hesab.with(vContext).GetHesabByHCode(hcode).getHesabName() );


            } catch (Exception e) {
                e.printStackTrace();

                sb.append("مختصات مشتری" );
            }
        }
        else
            sb.append("پشتیبای نمی شود"  );

        // A registration number line is added only when the server ID is greater than zero.
        if(item.getServerID() > 0)
            sb.append("\n" + "با شماره ثبت " + item.getServerID());

        return sb.toString();

    }

    /**
     * Points Items back at the list given to the constructor; it does not notify the RecyclerView.
     */
    public void resetData() {
        Items = OrginalItems;
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Looks up each view once per holder; every button is tagged with the row's root view.
     */
    public static class ItemViewHolder  extends RecyclerView.ViewHolder   {

        TextView txt_Title;
        TextView txt_status;
        TextView txt_date;
        TextView txt_details;
        Button btn_delete;
        Button btn_show;
        Button btn_send;
        Button btn_print;
        ImageButton btn_details;
        CardView cv;

        ItemViewHolder(View itemView) {
            super(itemView);
            cv =  (CardView) itemView.findViewById(R.id.rlsg_card);
            cv.setUseCompatPadding(true);

            txt_Title =  (TextView)itemView.findViewById(R.id.rlmr_txt_title);
            txt_status =  (TextView)itemView.findViewById(R.id.rlmr_txt_status);
            txt_date =  (TextView)itemView.findViewById(R.id.rlmr_txt_date);
            txt_details =  (TextView)itemView.findViewById(R.id.txt_details);


            btn_show =  (Button) itemView.findViewById(R.id.rlmr_btn_show);
            btn_delete = (Button) itemView.findViewById(R.id.rlmr_btn_delete);
            btn_send = (Button) itemView.findViewById(R.id.rlmr_btn_send);
            btn_print = (Button) itemView.findViewById(R.id.rlmr_btn_print);
            btn_details = (ImageButton) itemView.findViewById(R.id.btn_details);

            btn_show.setTag(itemView);
            btn_delete.setTag(itemView);
            btn_send.setTag(itemView);
            btn_print.setTag(itemView);
            btn_details.setTag(itemView);

        }
    }

    /**
     * Leaves the list, context and settings unset; the other constructor is the one that fills
     * them.
     */
    public MessageRequestRecyBinder(){}

    /**
     * Items and OrginalItems share the caller's list reference, so changes the caller makes to
     * that list show in the adapter.
     */
    public MessageRequestRecyBinder(Activity context, List<MessageRequest> items, ResultOperationDeletage delegate) {
        this.vContext = context;
        this.Items = items;
        this.delegate = delegate;
        this.OrginalItems = items;
        appSetting = new AppSetting(vContext);
    }



    public String GetTextstatus(char s) {
        switch (s) {
            case 'A':
                return vContext.getString(R.string.txt_sended);
            case 'B':
                return vContext.getString(R.string.txt_nosended);
            case 'C':
                return vContext.getString(R.string.txt_noresponsed);
            default:
                return vContext.getString(R.string.txt_unknown);
        }
    }
    /**
     * Colours are read through the application context, not vContext, so they do not depend on the
     * hosting activity.
     */
    public int GetBackColor(char s) {
        switch (s) {
            case 'A':
                return LorvaVioApplication.getContext().getResources().getColor(R.color.green);
            case 'B':
                return LorvaVioApplication.getContext().getResources().getColor(R.color.Brown);
            case 'C':
                return LorvaVioApplication.getContext().getResources().getColor(R.color.Indigo);
            default:
                return LorvaVioApplication.getContext().getResources().getColor(R.color.black);
        }
    }
}
