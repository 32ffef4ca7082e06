/*
 * Shows a goods cardex as a RecyclerView list, one card per EntityAccGoodsCard, with the goods
 * name, the quantity entered, the quantity taken out and the total money. onCreateViewHolder
 * inflates a row and ItemViewHolder caches its views and the text views' starting colors.
 * onBindViewHolder restores those colors before applying red or green, because holders are reused
 * for other rows. The adapter reads the list it was given in the constructor and does not copy it.
 */
package ir.lorvavio.parsian.binders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.EntityAccGoodsCard;
import ir.lorvavio.parsian.models.parsian.Goods;

import java.util.List;

public class AccGoodsCardexRecyBinder extends RecyclerView.Adapter<AccGoodsCardexRecyBinder.ItemViewHolder>
{
    /**
     * Rows in display order; getItemCount and onBindViewHolder both index into this list.
     */
    List<EntityAccGoodsCard> Items;
    /**
     * Points at the same list object as Items, so changes made through either field show in both.
     */
    List<EntityAccGoodsCard> OrginalItems;
    /**
     * Used only to look up goods names in onBindViewHolder; it stays null if the empty constructor
     * is used.
     */
    Context vContext;

    public AccGoodsCardexRecyBinder()
    {
    }

    @NonNull
    @Override
    public AccGoodsCardexRecyBinder.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistacccardgoods, parent, false);

        ItemViewHolder rcv = new ItemViewHolder(view);
        return rcv;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {

        TextView txt_row, txt_enter, txt_outed, txt_sumkol;
        ColorStateList defaultEnterColors, defaultOutedColors;
        CardView cv;
        ItemViewHolder(View itemView)
        {
            super(itemView);
            cv = itemView.findViewById(R.id.rlsg_card);
            txt_row = itemView.findViewById(R.id.txt_row);
            txt_enter = itemView.findViewById(R.id.txt_enter);
            txt_outed = itemView.findViewById(R.id.txt_outed);
            txt_sumkol = itemView.findViewById(R.id.txt_sumkol);
            // The colors the layout gave these views, saved once so each bind can reset to them.
            defaultEnterColors = txt_enter.getTextColors();
            defaultOutedColors = txt_outed.getTextColors();

            cv.setUseCompatPadding(true);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull AccGoodsCardexRecyBinder.ItemViewHolder holder, int position)
    {
        View itemView = holder.itemView;

        EntityAccGoodsCard _card = Items.get(position);

        // Even and odd positions get different backgrounds, so the rows alternate.
        if (position % 2 == 0)
            holder.cv.setBackgroundDrawable(itemView.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            holder.cv.setBackgroundDrawable(itemView.getResources().getDrawable(R.drawable.lists_row_background2));

        // A reused holder may still carry the red or green of an earlier row, so both colors are
        // reset first.
        holder.txt_outed.setTextColor(holder.defaultOutedColors);
        holder.txt_enter.setTextColor(holder.defaultEnterColors);
        // Only one of the two columns is highlighted; when both values are positive, the outed
        // column wins and the enter column keeps its default color.
        if (_card.getOuted() > 0)
            holder.txt_outed.setTextColor(itemView.getResources().getColor(R.color.red));
        else if (_card.getEnter() > 0)
            holder.txt_enter.setTextColor(itemView.getResources().getColor(R.color.green));

        // Looks up the goods record by code on every bind to show its name, instead of using a
        // field of the card.
        holder.txt_row.setText(Goods.with(vContext).getGoodsByCode(_card.getGoodsCode()).getCName());
        holder.txt_enter.setText(GlobalUtils.RoundString(_card.getEnter()));
        holder.txt_outed.setText(GlobalUtils.RoundString(_card.getOuted()));
        holder.txt_sumkol.setText(GlobalUtils.GetCurrecncyMoney(_card.getSumKol()));
    }
    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * The adapter built by this constructor is ready to use; the given list becomes both Items and
     * OrginalItems.
     */
    public AccGoodsCardexRecyBinder(Context context, List<EntityAccGoodsCard> _Items)
    {
        vContext = context;
        Items = _Items;
        OrginalItems = Items;
    }
}
