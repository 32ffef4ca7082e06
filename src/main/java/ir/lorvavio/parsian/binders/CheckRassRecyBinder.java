/*
 * Shows cheque due items in a RecyclerView, one card per CheckRass with its day count, date and
 * amount. ItemViewHolder caches the three text views, and onBindViewHolder fills them from the
 * list given to the constructor, alternating row backgrounds by position.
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
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.models.parsian.CheckRass;

import java.util.List;

public class CheckRassRecyBinder extends RecyclerView.Adapter<CheckRassRecyBinder.ItemViewHolder>
{
    /**
     * Display list indexed by adapter position; OrginalItems below points at the same object.
     */
    List<CheckRass> Items;
    List<CheckRass> OrginalItems;
    Context vContext;

    public CheckRassRecyBinder()
    {
    }

    @NonNull
    @Override
    public CheckRassRecyBinder.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistrasscheck, parent, false);

        CheckRassRecyBinder.ItemViewHolder rcv = new CheckRassRecyBinder.ItemViewHolder(view);
        return rcv;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {

        TextView txt_day, txt_date, txt_money;
        CardView cv;
        ItemViewHolder(View itemView)
        {
            super(itemView);
            cv = itemView.findViewById(R.id.rlsg_card);
            txt_day = itemView.findViewById(R.id.txt_checkday);
            txt_date = itemView.findViewById(R.id.txt_checkdate);
            txt_money = itemView.findViewById(R.id.txt_checkmoney);

            // Compat padding is turned on so the card gets space for its shadow.
            cv.setUseCompatPadding(true);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull CheckRassRecyBinder.ItemViewHolder holder, int position)
    {
        View itemView = holder.itemView;

        // Even positions use the first background and odd positions the second, set on the row's
        // root view.
        if (position % 2 == 0)
            itemView.setBackgroundDrawable(itemView.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            itemView.setBackgroundDrawable(itemView.getResources().getDrawable(R.drawable.lists_row_background2));

        // Prints the day count followed by a fixed text label.
        holder.txt_day.setText(Items.get(position).getDay()+" روز ");
        // The raw date string and the "-" separator go to SelDate.CorrectDateSlashes, which
        // returns the text to display.
        holder.txt_date.setText(SelDate.CorrectDateSlashes(Items.get(position).getDate(), "-"));
        // The amount is formatted as money by GlobalUtils.GetCurrecncyMoney.
        holder.txt_money.setText(GlobalUtils.GetCurrecncyMoney(Items.get(position).getMoney()));
    }
    @Override
    public int getItemCount() {
        return Items.size();
    }

    public CheckRassRecyBinder(Activity context, List<CheckRass> _Items)
    {
        vContext = context;
        Items = _Items;
        OrginalItems = Items;
    }
}
