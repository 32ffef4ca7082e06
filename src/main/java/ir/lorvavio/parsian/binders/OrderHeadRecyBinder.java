/*
 * Lists order summaries in a RecyclerView, one card per OrderListView showing the customer,
 * visitor name, sum formatted as currency, date and a type title from GlobalUtils. Rows alternate
 * between two background drawables set on the card. The adapter has no click handling; getItems
 * returns the list it is displaying, which is the same reference the constructor received and also
 * stored in OrginalItems.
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

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.OrderListView;

import java.util.List;

public class OrderHeadRecyBinder extends RecyclerView.Adapter<OrderHeadRecyBinder.ItemViewHolder>  {

    Context vContext;
    List<OrderListView> Items;
    List<OrderListView> OrginalItems;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.rowlistorderhead, viewGroup , false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        View view = holder.itemView;


        holder.txt_customer.setText( Items.get(position).getCustomer());
        holder.txt_visitorname.setText( Items.get(position).getVisirorName());
        // The numeric sum is formatted with GetCurrecncyMoney and the type code is turned into a
        // title with getOrderTypeTitle, so the row shows text rather than raw values.
        holder.txt_sum.setText( GlobalUtils.GetCurrecncyMoney(Items.get(position).getSum()));
        holder.txt_date.setText( Items.get(position).getFDateTime());
        holder.txt_type.setText( GlobalUtils.getOrderTypeTitle(Items.get(position).getType()));

        // Even positions use background1 and odd positions background2, applied after the texts
        // are set.
        if(position % 2==0){
            holder.cv.setBackgroundDrawable(view.getResources().getDrawable( R.drawable.lists_row_background1) );

        }else{
            holder.cv.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.lists_row_background2) );
        }

    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Returns the adapter's own list reference, so changes made through it affect what the adapter
     * shows on its next refresh.
     */
    public  List<OrderListView> getItems() {
        return Items;
    }

    public static class ItemViewHolder  extends RecyclerView.ViewHolder   {

        TextView txt_customer;
        TextView txt_date;
        TextView txt_sum;
        TextView txt_visitorname;
        TextView txt_type;
        CardView cv;

        ItemViewHolder(View itemView) {
            super(itemView);
            cv =  (CardView) itemView.findViewById(R.id.rlsg_card);
            txt_customer =  (TextView) itemView.findViewById(R.id.txt_customer);
            txt_date =  (TextView) itemView.findViewById(R.id.txt_date);
            txt_sum =  (TextView) itemView.findViewById(R.id.txt_sum);
            txt_visitorname =  (TextView) itemView.findViewById(R.id.txt_visitorname);
            txt_type =  (TextView) itemView.findViewById(R.id.txt_type);
            // Compat padding adds the card's shadow inset to its padding so cards keep a
            // consistent spacing.
            cv.setUseCompatPadding(true);



        }
    }

    public OrderHeadRecyBinder(){}

    /**
     * Items and OrginalItems both keep the caller's list without copying it.
     */
    public OrderHeadRecyBinder(Activity context, List<OrderListView> items) {
        this.vContext = context;
        this.Items = items;
        this.OrginalItems = items;

    }
}
