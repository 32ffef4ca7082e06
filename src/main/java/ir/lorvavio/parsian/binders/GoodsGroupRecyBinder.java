/*
 * RecyclerView adapter for GoodsGroup rows inflated from rowlistgroups. Each row shows the group
 * name and a "<" marker when the child count is positive. The goods count is shown only when
 * positive, with "*" appended when the group also has children. The constructor only stores the
 * context and list, and nothing is cached between binds.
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

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.GoodsGroup;

import java.util.List;

public class GoodsGroupRecyBinder extends RecyclerView.Adapter<GoodsGroupRecyBinder.ItemViewHolder> {
    Context vContext;
    List<GoodsGroup> Items;
    List<GoodsGroup> OrginalItems;

    public GoodsGroupRecyBinder() {
    }

    public GoodsGroupRecyBinder(Activity vContext, List<GoodsGroup> items) {
        this.vContext = vContext;
        this.Items = items;
        // Same list reference as Items, not a copy.
        this.OrginalItems = items;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistgroups, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        View parent = holder.itemView;
        // Even positions use lists_row_background1 and odd ones lists_row_background2.
        if (position % 2 == 0)
            holder.cv.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            holder.cv.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.lists_row_background2));
        holder.txt_title.setText(Items.get(position).getCName());
        // The "<" marker appears only for a positive child count. Otherwise it is cleared so a
        // recycled row does not keep it.
        if (Items.get(position).getChieldCount()>0 )
            holder.txt_chield.setText("<");
        else
            holder.txt_chield.setText("");
        if (Items.get(position).getGoodsCount()>0) {
            holder.txt_goods.setVisibility(View.VISIBLE);
            // The int is concatenated with the suffix before String.valueOf. For example, 5 goods
            // with 2 children show "5*", and 5 goods with 0 children show "5".
            holder.txt_goods.setText(String.valueOf(Items.get(position).getGoodsCount() + (Items.get(position).getChieldCount()>0?"*":"")));
        } else {
            // INVISIBLE keeps the view's space in the layout, so rows without goods stay aligned
            // with those that have them.
            holder.txt_goods.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView txt_title;
        TextView txt_goods;
        TextView txt_chield;

        ItemViewHolder(View view) {
            super(view);
            cv = view.findViewById(R.id.rlsg_card);
            txt_title = view.findViewById(R.id.txt_title);
            txt_chield = view.findViewById(R.id.txt_chield);
            txt_goods = view.findViewById(R.id.txt_goods);
            // Unlike the other row adapters here, compat padding is turned off for this card.
            cv.setUseCompatPadding(false);
        }
    }

}
