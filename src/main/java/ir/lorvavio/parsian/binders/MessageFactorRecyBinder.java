/*
 * Shows FactorMessage records in a RecyclerView as cards with the customer, the record's date-time
 * and a review-status label. The activity constructor stores the list twice and builds an
 * AppSetting from the activity. setItem swaps the shown list and asks the view to redraw, while
 * OrginalItems keeps the constructor's list.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.FactorMessage;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.List;

public class MessageFactorRecyBinder extends RecyclerView.Adapter<MessageFactorRecyBinder.ItemViewHolder> {
    Context vContext;
    List<FactorMessage> OrginalItems;
    AppSetting appSetting;
    List<FactorMessage> Items;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistmessagefactor, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        View itemView = holder.itemView;
        holder.txt_Title.setText(this.Items.get(position).getCustomer());
        holder.txt_date.setText(this.Items.get(position).getFDateTime());
        // Status 'A' gets the reviewed label in green, and the return stops the lines below from
        // overwriting it. Any other status, such as 'B', gets the not-reviewed label in red. Both
        // paths set text and color, so a recycled row never keeps a stale status.
        if (this.Items.get(position).getStatus() == 'A') {
            holder.txt_status.setText("بررسی شده");
            // Colors are resolved through vContext, which only the activity constructor sets.
            holder.txt_status.setTextColor(vContext.getResources().getColor(R.color.green));
            return;
        }
        holder.txt_status.setText("بررسی نشده");
        holder.txt_status.setTextColor(vContext.getResources().getColor(R.color.red));
    }

    @Override
    public int getItemCount() {
        return this.Items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView txt_Title;
        TextView txt_date;
        TextView txt_status;


        ItemViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.rlsg_card);
            cv.setUseCompatPadding(true);
            txt_Title = (TextView) itemView.findViewById(R.id.rlmr_txt_title);
            txt_status = (TextView) itemView.findViewById(R.id.rlmr_txt_status);
            txt_date = (TextView) itemView.findViewById(R.id.rlmr_txt_date);

        }
    }

    public MessageFactorRecyBinder() {
    }

    public MessageFactorRecyBinder(Activity activity, List<FactorMessage> list) {
        this.vContext = activity;
        this.Items = list;
        this.OrginalItems = list;
        this.appSetting = new AppSetting(activity);
    }

    /**
     * Replaces the list reference without copying and triggers a full rebind of all visible rows.
     * OrginalItems is left unchanged.
     */
    public void setItem(List<FactorMessage> list) {
        this.Items = list;
        notifyDataSetChanged();
    }

}
