/*
 * Shows a checklist of CheckListView items in a RecyclerView, one CheckBox per item labelled with
 * getItems and checked from getSelected. Ticking a box writes the new state straight back into the
 * item, so the caller reads the selections from the same list it passed in. The constructor stores
 * that list in both Items and OrginalItems without copying it.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.CheckListView;

import java.util.List;

public class NoVisitCaueseRecyBinder extends RecyclerView.Adapter<NoVisitCaueseRecyBinder.ItemViewHolder>  {

    Context vContext;
    List<CheckListView> Items;
    List<CheckListView> OrginalItems;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.rowlistcheckbox, viewGroup , false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        View view = holder.itemView;


        holder.check.setText( Items.get(position).getItems());
        // The old listener is removed before setChecked, so restoring state on a recycled holder
        // does not fire a listener that would write into the item the holder last showed.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked( Items.get(position).getSelected());
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stores the new state on the item at the position this holder was bound to.
                Items.get(position).setSelected(b);
            }
        });

    }



    @Override
    public int getItemCount() {
        return Items.size();
    }

    public static class ItemViewHolder  extends RecyclerView.ViewHolder   {

        CheckBox check;
        CardView cv;

        ItemViewHolder(View itemView) {
            super(itemView);
            cv =  (CardView) itemView.findViewById(R.id.rlsg_card);
            check =  (CheckBox) itemView.findViewById(R.id.rlc_check);
            cv.setUseCompatPadding(true);



        }
    }

    public NoVisitCaueseRecyBinder(){}

    /**
     * Keeping the caller's list reference is what lets the caller see the selections made in the
     * rows.
     */
    public NoVisitCaueseRecyBinder(Activity context, List<CheckListView> items) {
        this.vContext = context;
        this.Items = items;
        this.OrginalItems = items;

    }
}
