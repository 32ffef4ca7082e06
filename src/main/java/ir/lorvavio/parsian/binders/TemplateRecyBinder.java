/*
 * Fills a RecyclerView with card rows, one per Temp item, where the only binding is an alternating
 * background by position. getItemCount reads Items, and the two-argument constructor sets Items
 * and OrginalItems to the same list passed in.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.Temp;

import java.util.List;

public class TemplateRecyBinder extends RecyclerView.Adapter<TemplateRecyBinder.ItemViewHolder> {

    List<Temp> Items;

    List<Temp> OrginalItems;


    Context vContext;


    /**
     * Leaves Items null, so getItemCount throws unless the two-argument constructor is used.
     */
    public TemplateRecyBinder() {

    }


    @Override
    public TemplateRecyBinder.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistrecyaccountcard, parent, false);
        TemplateRecyBinder.ItemViewHolder pvh = new TemplateRecyBinder.ItemViewHolder(v);
        return pvh;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public void onBindViewHolder(TemplateRecyBinder.ItemViewHolder holder, int position) {
        View v = holder.itemView;

        // Even positions get background1 and odd positions background2, applied to the CardView
        // rather than the row root.
        if (position % 2 == 0)
            holder.cv.setBackgroundDrawable(v.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            holder.cv.setBackgroundDrawable(v.getResources().getDrawable(R.drawable.lists_row_background2));


    }

    @Override
    public int getItemCount() {
        return Items.size();
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView cv;

        ItemViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.rlsg_card);
            // Compat padding makes CardView reserve room for its shadow on every API level, so
            // cards keep the same inset.
            cv.setUseCompatPadding(true);

        }
    }


    public TemplateRecyBinder(Activity _vContext, List<Temp> _Items) {
        super();

        vContext = _vContext;
        Items = _Items;
        OrginalItems = _Items;

    }

}
