/*
 * RecyclerView adapter that shows TitlesList items as cards, each with a title, an icon looked up
 * by drawable name, and a delete button. The list given to the constructor is used directly, so
 * deletions change the caller's list too. A delete removes the database row through
 * TitlesList.with(vContext).Clear_TableByID, then removes the list entry and rebinds every row.
 */
package ir.lorvavio.parsian.hmodels;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

import java.util.List;

public class TitleListClickableBinder extends RecyclerView.Adapter<TitleListClickableBinder.TitleListViewHolder> {

    Context vContext;
    List<TitlesList> Items;

    public void setItems(List<TitlesList> items) {
        this.Items = items;
    }

    public TitleListClickableBinder(Activity vActivity, List<TitlesList> vItems) {
        this.Items = vItems;
        this.vContext = vActivity;


    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public TitleListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowtitlelistclickable, viewGroup, false);
        TitleListViewHolder pvh = new TitleListViewHolder(v);
        return pvh;

    }

    public static class TitleListViewHolder extends RecyclerView.ViewHolder {
        TextView txt_Title;
        ImageView img_icon;
        ImageButton btn_delete;
        CardView cv;

        TitleListViewHolder(View v) {
            super(v);
            cv = (CardView) v.findViewById(R.id.card_layout);
            // Compat padding lets the CardView reserve room for its shadow in the same way on all
            // API levels.
            cv.setUseCompatPadding(true);


            txt_Title = (TextView) v.findViewById(R.id.rml_txt_title);
            img_icon = (ImageView) v.findViewById(R.id.seepic_img);
            btn_delete = (ImageButton) v.findViewById(R.id.btn_delete);


        }
    }

    @Override
    public void onBindViewHolder(final TitleListViewHolder holder, final int position) {


        View itemView = holder.itemView; //Get the Row

        try {

            // getIdentifier returns 0 when no drawable has that name. Any exception during the
            // lookup is caught and logged, which leaves the icon as it was while the title is
            // still bound.
            int vResId = itemView.getResources().getIdentifier(
                    Items.get(position).getIcon(),
                    "drawable", LorvaVioApplication.getContext().getPackageName());

            holder.img_icon.setImageResource(vResId);

        } catch (Exception vEx){
            vEx.printStackTrace();
        }

        holder.txt_Title.setText(Items.get(position).getTitle());
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database row is deleted first, then the list entry at the same position is
                // removed. Both steps use the position captured when this row was bound.
                TitlesList.with(vContext).Clear_TableByID(Items.get(position).getID());

                Items.remove(position);

                setItems(Items);
                // Rebinding every row gives each remaining row a new listener with its updated
                // position after the removal shifts the items.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

}
