/*
 * Lists goods-card entries (EntityGoodCard) in a RecyclerView, one rowlistcardgood card per entry.
 * ItemViewHolder finds the date, price, quantity and discount views once and records the quantity
 * view's starting colours. onBindViewHolder then sets an alternating card background, colours the
 * quantity by factor kind and writes the date, the formatted price, the rounded quantity and the
 * formatted discount.
 */
package ir.lorvavio.parsian.binders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.EntityGoodCard;

import java.util.List;

public class GoodCardexRecyBinder extends RecyclerView.Adapter<GoodCardexRecyBinder.ItemViewHolder> {
    Context vContext;
    /**
     * Items is the list that getItemCount and onBindViewHolder read; OrginalItems holds the same
     * reference.
     */
    List<EntityGoodCard> Items, OrginalItems;

    public GoodCardexRecyBinder() {
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final View view = holder.itemView;

        // Read once per bind, so every field written below comes from the same entry.
        final EntityGoodCard item = Items.get(position);
        // Even positions get background1, odd positions background2.
        if (position % 2 == 0)
            holder.cv.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            holder.cv.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.lists_row_background2));

        // Quantity colour depends on factor kind: 1 red, 2 green, 4 Navy, 5 list_divider. Any
        // other kind gets the layout's original quantity colour.
        if (item.getFactorKind() == 1)
            holder.txt_tedad.setTextColor(view.getResources().getColor(R.color.red));
        else if (item.getFactorKind() == 2)
            holder.txt_tedad.setTextColor(view.getResources().getColor(R.color.green));
        else if (item.getFactorKind() == 4)
            holder.txt_tedad.setTextColor(view.getResources().getColor(R.color.Navy));
        else if (item.getFactorKind() == 5)
            holder.txt_tedad.setTextColor(view.getResources().getColor(R.color.list_divider));
        else
            holder.txt_tedad.setTextColor(holder.defaultTedadColors);

        holder.txt_date.setText(item.getFactor_Date());
        holder.txt_price.setText(GlobalUtils.GetCurrecncyMoney(item.getPrice()));
        holder.txt_tedad.setText(GlobalUtils.RoundString(item.getTedad()));
        holder.txt_discount.setText(GlobalUtils.GetCurrecncyMoney(item.getGoodsDiscont()));

    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    public GoodCardexRecyBinder(Context context, List<EntityGoodCard> items) {
        this.vContext = context;
        this.Items = items;
        this.OrginalItems = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent but not attached, so the card gets the parent's layout params and
        // RecyclerView places it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistcardgood, parent, false);

        ItemViewHolder vh = new ItemViewHolder(v);
        return vh;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        CardView cv;
        TextView txt_date, txt_price, txt_tedad, txt_discount;
        /**
         * Colours of the quantity text as inflated, before any bind changes them.
         */
        ColorStateList defaultTedadColors;

        ItemViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.rlsg_card);
            txt_date = (TextView) itemView
                    .findViewById(R.id.rlsg_txt_date);
            txt_price = (TextView) itemView
                    .findViewById(R.id.rlsg_txt_price);
            txt_tedad = (TextView) itemView
                    .findViewById(R.id.rlsg_txt_tedad);
            txt_discount = (TextView) itemView
                    .findViewById(R.id.rlsg_txt_discount);
            // Compat padding keeps room for the card's shadow on every API level.
            cv.setUseCompatPadding(true);
            // Captured once per holder because holders are reused: a row turned red for kind 1 and
            // later bound to kind 3 must go back to this colour instead of staying red.
            defaultTedadColors = txt_tedad.getTextColors();
        }
    }

}
