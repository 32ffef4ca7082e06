/*
 * Shows TitleValue pairs in a RecyclerView, one rowlistdialogselect card per item, with the title
 * always shown. The valueVisible flag, set by the constructor, decides whether each card fills its
 * value text or hides it. Row backgrounds alternate by position, like the other list binders.
 */
package ir.lorvavio.parsian.binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.TitleValue;

import java.util.List;

public class DialogListRecyBinder extends RecyclerView.Adapter<DialogListRecyBinder.ItemViewHolder> {

    List<TitleValue> Items;
    List<TitleValue> OrginalItems;
    Context vContext;
    /**
     * Fixed when the adapter is built; when false, the value view is hidden on every row.
     */
    boolean valueVisible;

    public DialogListRecyBinder() {

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowlistdialogselect, viewGroup, false);
        ItemViewHolder pvh = new ItemViewHolder(v);
        return pvh;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        View vi = holder.itemView;
        // The alternating background goes on the card view rather than itemView. Even positions
        // use background1 and odd positions use background2.
        if (position % 2 == 0)
            holder.cv.setBackgroundDrawable(vi.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            holder.cv.setBackgroundDrawable(vi.getResources().getDrawable(R.drawable.lists_row_background2));
        holder.txt_title.setText(Items.get(position).getTitle());
        // The true branch only sets the text and leaves visibility as the layout defines it. The
        // false branch hides the view entirely.
        if (valueVisible)
            holder.txt_value.setText(Items.get(position).getValue());
        else
            holder.txt_value.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Items and OrginalItems share the caller's list reference.
     */
    public DialogListRecyBinder(Context context, List<TitleValue> Items, boolean valueVisible) {
        this.vContext = context;
        this.Items = Items;
        this.OrginalItems = Items;
        this.valueVisible = valueVisible;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView txt_title;
        TextView txt_value;

        ItemViewHolder(View v) {
            super(v);
            cv = v.findViewById(R.id.rlsg_card);
            // Compat padding reserves room for the card shadow across API levels.
            cv.setUseCompatPadding(true);
            txt_title = v.findViewById(R.id.txt_title);
            txt_value = v.findViewById(R.id.txt_value);
        }
    }

}
