/*
 * Shows a monthly summary of cheques in a RecyclerView: one card per CheckChartMonthly with the
 * month name, then the count and money for the dar columns and for the par columns.
 * onCreateViewHolder inflates the row and ItemViewHolder caches its text views; onBindViewHolder
 * fills them from the list passed to the constructor.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.CheckChartMonthly;

import java.util.List;

public class CheckMonthRecyBinder extends RecyclerView.Adapter<CheckMonthRecyBinder.ItemViewHolder>
{
    List<CheckChartMonthly> Items;
    /**
     * Points at the same list object as Items.
     */
    List<CheckChartMonthly> OrginalItems;
    /**
     * Stored by the constructor but not read by any code in this adapter.
     */
    Context vContext;

    public CheckMonthRecyBinder()
    {
    }

    @NonNull
    @Override
    public CheckMonthRecyBinder.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistchartcheck, parent, false);

        CheckMonthRecyBinder.ItemViewHolder rcv = new CheckMonthRecyBinder.ItemViewHolder(view);
        return rcv;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {

        TextView txt_darcount, txt_darmoney, txt_parcount, txt_parmoney, txt_monthname;
        CardView cv;
        ItemViewHolder(View itemView)
        {
            super(itemView);
            cv = itemView.findViewById(R.id.rlsg_card);
            txt_darcount = itemView.findViewById(R.id.txt_checkdarcount);
            txt_darmoney = itemView.findViewById(R.id.txt_checkdarmoney);

            txt_parcount = itemView.findViewById(R.id.txt_checkparcount);
            txt_parmoney = itemView.findViewById(R.id.txt_checkparmoney);

            txt_monthname = itemView.findViewById(R.id.txt_monthname);

            // Compat padding is turned on so the card gets space for its shadow.
            cv.setUseCompatPadding(true);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull CheckMonthRecyBinder.ItemViewHolder holder, int position)
    {
        View itemView = holder.itemView;

        // The alternating background goes on the row's root view here, while the cardex adapters
        // put it on the CardView.
        if (position % 2 == 0)
            itemView.setBackgroundDrawable(itemView.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            itemView.setBackgroundDrawable(itemView.getResources().getDrawable(R.drawable.lists_row_background2));

        // GlobalUtils.GetMonthName turns the stored month index into the month's name.
        holder.txt_monthname.setText(GlobalUtils.GetMonthName(Items.get(position).getMonthIndex()));

        // Adding an empty string turns the count into text, so setText gets a string and not a
        // resource id.
        holder.txt_darcount.setText(Items.get(position).getDarCount()+"");
        holder.txt_darmoney.setText(GlobalUtils.GetCurrecncyMoney(Items.get(position).getDarMoney()));

        holder.txt_parcount.setText(Items.get(position).getParCount()+"");
        holder.txt_parmoney.setText(GlobalUtils.GetCurrecncyMoney(Items.get(position).getParMoney()));
    }
    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Keeps a reference to the caller's list; changes to that list show up only after the adapter
     * is notified.
     */
    public CheckMonthRecyBinder(Activity context, List<CheckChartMonthly> _Items)
    {
        vContext = context;
        Items = _Items;
        OrginalItems = Items;
    }
}
