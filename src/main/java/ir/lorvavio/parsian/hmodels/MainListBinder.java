/*
 * Binds a list of TitlesList entries to a RecyclerView, each row showing a title and an icon
 * looked up by its name. The layout is chosen once for the whole adapter from the ViewType given
 * to the constructor, not per item. The icon tint comes from a color palette indexed by the row
 * position.
 */
package ir.lorvavio.parsian.hmodels;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.ColorUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

import java.util.List;

public class MainListBinder extends RecyclerView.Adapter<MainListBinder.ContactViewHolder> {

    private List<TitlesList> mainList;
    /**
     * 0 selects the list row layout; any other value selects the grid layout.
     */
    int ViewType;

    Context vContext;

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        // Chooses by the adapter's ViewType field, not by the viewType argument.
        if (ViewType == 0) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rowmainlist, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rowmaingridlist, parent, false);
        }
        return new ContactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        TitlesList ci = mainList.get(position);
        holder.txt_Title.setText(ci.Title);
        // getIcon() must name a drawable resource in the app package, and getIdentifier turns that
        // name into a resource id.
        holder.img_icon.setImageResource(
                vContext.getResources().getIdentifier(
                        mainList.get(position).getIcon()
                        , "drawable", LorvaVioApplication.getContext().getPackageName()));
        holder.txt_Title.setText(mainList.get(position).getTitle());
        int COLOR_TEXT = Color.parseColor("#000000");
        // The position indexes ColorUtils.homepalletblue directly, so the list must be no longer
        // than that palette.
        holder.img_icon.setColorFilter(Color.parseColor(ColorUtils.homepalletblue[position]));
        holder.txt_Title.setTextColor(COLOR_TEXT);
        holder.img_circle.setColorFilter(ColorUtils.primary_dark);
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to it need a notify call before
     * they appear.
     */
    public MainListBinder(List<TitlesList> myDataset, Context vContext, int ViewType) {
        this.mainList = myDataset;
        this.vContext = vContext;
        this.ViewType = ViewType;
    }

    @Override
    public int getItemCount() {
        return mainList.size();
    }


    /**
     * Both row layouts need rml_txt_title, seepic_img and img_circle, because onBindViewHolder
     * uses all three.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        ImageView img_icon;
        TextView txt_Title;
        ImageView img_circle;
        CardView card;

        public ContactViewHolder(View v) {
            super(v);
            txt_Title = (TextView) v.findViewById(R.id.rml_txt_title);
            img_icon = (ImageView) v.findViewById(R.id.seepic_img);
            img_circle = (ImageView) v.findViewById(R.id.img_circle);
            card = (CardView) v.findViewById(R.id.card_layout);
        }


    }
}
