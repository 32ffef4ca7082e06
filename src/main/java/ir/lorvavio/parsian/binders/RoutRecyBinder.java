/*
 * Lists recorded route locations in a RecyclerView, one rowlistrecyroute card per PALocation. Each
 * card shows a status label, a result label, the date-time text and the latitude/longitude text.
 * Status and result are integers mapped to fixed labels, and the status colour comes from the
 * context stored by the constructor. Only the two-argument constructor sets that context and the
 * list. The no-argument constructor leaves both null.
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
import ir.lorvavio.parsian.hmodels.PALocation;

import java.util.List;

public class RoutRecyBinder extends RecyclerView.Adapter<RoutRecyBinder.ItemViewHolder> {


    Context vContext;
    List<PALocation> Items;
    List<PALocation> OrginalItems;

    public RoutRecyBinder() {
    }

    @Override
    public RoutRecyBinder.ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistrecyroute, parent, false);
        RoutRecyBinder.ItemViewHolder pvh = new RoutRecyBinder.ItemViewHolder(v);
        return pvh;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView mRecyclerView) {
        super.onAttachedToRecyclerView(mRecyclerView);
    }

    @Override
    public void onBindViewHolder(final RoutRecyBinder.ItemViewHolder holder, final int position) {

        View rootView = holder.itemView;

        // A status of 0 gets the first label in red. Any other value, for example 1 or 5, gets the
        // second label in green.
        if(Items.get(position).getStatus()==0){
            holder.txt_status.setText("نشده");
            holder.txt_status.setTextColor(vContext.getResources().getColor(R.color.red));
        }else{
            holder.txt_status.setText("شده");
            holder.txt_status.setTextColor(vContext.getResources().getColor(R.color.green));
        }

        // A result of 0 maps to the first label, and every nonzero result maps to the second. Both
        // labels carry a space on each side.
        holder.txt_result.setText(Items.get(position).getResult()==0?" ناموفق ":" موفق ");

        // The date-time and coordinate values are shown exactly as the PALocation returns them,
        // with no formatting here.
        holder.txt_datetime.setText(Items.get(position).getDateTime());

        holder.txt_latkang.setText(Items.get(position).getLatLong());


    // Even positions get background1 and odd positions get background2, set on the card rather
    // than the root view.
    if(position%2 == 0){
        holder.cv.setBackgroundDrawable(rootView.getResources().getDrawable(R.drawable.lists_row_background1));
    }else{
        holder.cv.setBackgroundDrawable(rootView.getResources().getDrawable(R.drawable.lists_row_background2));
    }

    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView txt_status;
        TextView txt_result;
        TextView txt_datetime;
        TextView txt_latkang;

        ItemViewHolder(View itemView) {
            super(itemView);
            cv = (CardView)itemView.findViewById(R.id.rlsg_card);
            // These cards turn compat padding off, so they use the platform's own card padding.
            cv.setUseCompatPadding(false);

            txt_status = (TextView)itemView.findViewById(R.id.txt_status);
            txt_result = (TextView)itemView.findViewById(R.id.txt_result);
            txt_datetime = (TextView)itemView.findViewById(R.id.txt_datetime);
            txt_latkang = (TextView)itemView.findViewById(R.id.txt_latlang);

        }
    }

    /**
     * The context is kept for the colour lookups in onBindViewHolder. Both list fields point at
     * the caller's list.
     */
    public RoutRecyBinder(Activity context, List<PALocation> list) {
        this.vContext = context;
        this.Items = list;
        this.OrginalItems = list;
    }

}
