/*
 * Lists MoeenCode entries in a RecyclerView, showing each entry's CName and a "<" marker for
 * entries whose child count is above zero. Rows alternate between two background drawables, set on
 * the card rather than the row view, and the card uses no compat padding. The adapter registers no
 * click handling, so any selection must be wired up by the code that owns the RecyclerView. The
 * constructor keeps the caller's list in both Items and OrginalItems, and nothing here changes
 * either.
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
import ir.lorvavio.parsian.models.parsian.MoeenCode;

import java.util.List;

public class MoeenCodeRecyBinder  extends RecyclerView.Adapter<MoeenCodeRecyBinder.ItemViewHolder>  {

    Context vContext;
    List<MoeenCode> Items;
    List<MoeenCode> OrginalItems;


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.rowlistmoeencode, viewGroup , false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        View view = holder.itemView;
        // Even positions get background1 and odd positions background2, e.g. position 3 uses
        // background2.
        if(position % 2==0){
            holder.cv.setBackgroundDrawable(view.getResources().getDrawable( R.drawable.lists_row_background1) );

        }else{
            holder.cv.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.lists_row_background2) );
        }

        holder.txt_title.setText( Items.get(position).getCName());
        // mark codes that have children
        if( Items.get(position).getChieldCount()>0){
            // The else branch clears the marker so that a holder recycled from a parent row does
            // not keep showing it.
            holder.txt_chield.setText("<");
        }else
            holder.txt_chield.setText("");


    }



    @Override
    public int getItemCount() {
        return Items.size();
    }

    public static class ItemViewHolder  extends RecyclerView.ViewHolder   {

        TextView txt_title;
        TextView txt_chield;
        CardView cv;

        ItemViewHolder(View itemView) {
            super(itemView);
            cv =  (CardView) itemView.findViewById(R.id.rlsg_card);
            // Compat padding is turned off here, unlike the other card rows, so the card draws
            // without the extra shadow inset.
            cv.setUseCompatPadding(false);

            txt_title =  (TextView)itemView.findViewById(R.id.txt_title);
            txt_chield =  (TextView)itemView.findViewById(R.id.txt_chield);


        }
    }

    public MoeenCodeRecyBinder(){}

    /**
     * Items and OrginalItems share the caller's list, so the adapter shows any later changes the
     * caller makes to it once notified.
     */
    public MoeenCodeRecyBinder(Activity context, List<MoeenCode> items) {
        this.vContext = context;
        this.Items = items;
        this.OrginalItems = items;
    }

}
