/*
 * RecyclerView adapter for Hesab rows inflated from rowlisthesab. Each row shows the account name,
 * its Moeen name, the address, the remain value colored by sign, and the last-bed date. The
 * constructor reads level 209 to set the day-count alarm threshold and level 218 to hide remain
 * values. Each bind opens and closes a MoeenCode store and asks the Telephones instance for the
 * row's kol, moeen and tafsili codes.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.MoeenCode;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

import java.util.List;

public class HesabRecyBinder extends RecyclerView.Adapter<HesabRecyBinder.ItemViewHolder> {
    Context vContext;
    List<Hesab> Items;
    List<Hesab> OrginalItems;
    /**
     * Stays -1 unless CheckLevel(209) is positive. Only a positive value turns on the alarm icon
     * and the red/green coloring in onBindViewHolder.
     */
    private int DayCountAlarm=-1;
    /**
     * Public and true by default. The constructor sets it to false when CheckLevel(218) returns
     * anything other than 0.
     */
    public boolean ShowRemain = true;

    public HesabRecyBinder() {
    }

    public HesabRecyBinder(Activity vContext, List<Hesab> items) {
        this.vContext = vContext;
        this.Items = items;
        this.OrginalItems = items;
        if (GlobalUtils.CheckLevel(209)>0){
            // The threshold comes from GetValueLevelInt for level 209, with 60 passed as its
            // second argument.
            DayCountAlarm = GlobalUtils.GetValueLevelInt(209,60);
        }
        if (GlobalUtils.CheckLevel(218)!=0)
            ShowRemain=false;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlisthesab, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        View parent = holder.itemView;
        // Both the card and the item view get the same drawable: lists_row_background1 for even
        // positions and lists_row_background2 for odd ones.
        if (position % 2 == 0)
            holder.cv.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            holder.cv.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.lists_row_background2));

        if (position % 2 == 0)
            parent.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            parent.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.lists_row_background2));
        Hesab item = Items.get(position);
        holder.txt_HName.setText(String.valueOf(item.getHesabName()));
        // Opened on the application context and closed right after GetMoeen. A MoeenCode store is
        // opened once per bound row.
        MoeenCode moeenCode = new MoeenCode(LorvaVioApplication.getContext());
        moeenCode.open();
        MoeenCode mCode = moeenCode.GetMoeen(item.getKolCode(),item.getMoeenCode());
        holder.txt_MoeenName.setText(mCode.getCName());
        moeenCode.close();
        // Negative remain is red and positive is green. Zero restores the layout's original color.
        if (item.getRemain()<0){
            holder.txt_remain.setTextColor(vContext.getResources().getColor(R.color.red));
        } else if (item.getRemain()>0) {
            holder.txt_remain.setTextColor(vContext.getResources().getColor(R.color.green));
        } else {
            holder.txt_remain.setTextColor(holder.remainDefaultColors);
        }

        // Telephones.with is called with the row's context before getInstance is used for the
        // lookup, keeping that order.
        Telephones.with(parent.getContext());
        Telephones telephones1 = Telephones.getInstance().getTelephones(item.getKolCode(),item.getMoeenCode(),item.getTafsiliCode());
        if (telephones1!=null) {
            holder.txt_address.setText(telephones1.getAddress());
            // Coordinates of exactly 0 and 0 hide the map icon. Any other pair shows it.
            if (telephones1.getGeoLat()==0 && telephones1.getGeoLang()==0)
                holder.img_map.setVisibility(View.GONE);
            else
                holder.img_map.setVisibility(View.VISIBLE);
        } else {
            // Without a telephones record the row shows txt_noaddress and hides the map icon.
            holder.txt_address.setText(parent.getContext().getString(R.string.txt_noaddress));
            holder.img_map.setVisibility(View.GONE);
        }
        String DayCount = "";
        // DayCountAlarm is fixed per adapter, so either every row takes this branch or none does.
        // For example, with a threshold of 60, a count of 75 turns red and a count of exactly 60
        // stays green, because the test is strictly greater.
        if (DayCountAlarm>0){
            holder.img_customerservice.setVisibility(View.VISIBLE);
            if (item.getLastBedDayCount()>0){
                // The positive day count is formatted by GetCurrecncyMoney and wrapped in spaced
                // parentheses. Zero or negative counts leave DayCount empty.
                DayCount = " ("+ GlobalUtils.GetCurrecncyMoney(item.getLastBedDayCount()) + ") ";
            }
            if (item.getLastBedDayCount()>DayCountAlarm) {
                holder.txt_lastbed.setTextColor(vContext.getResources().getColor(R.color.red));
                holder.img_customerservice.setColorFilter(vContext.getResources().getColor(R.color.red));
            } else {
                holder.txt_lastbed.setTextColor(vContext.getResources().getColor(R.color.green));
                holder.img_customerservice.setColorFilter(vContext.getResources().getColor(R.color.green));
            }
        }
        holder.txt_lastbed.setText(item.getLastBedDate()+DayCount);
        // GetRemain formats the value with 1 as its second argument. When ShowRemain is false, the
        // fixed restricted text is shown instead.
        if (ShowRemain)
            holder.txt_remain.setText(GlobalUtils.GetRemain(item.getRemain(),1,vContext));
        else
            holder.txt_remain.setText("محدود شده");
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView txt_HName;
        TextView txt_MoeenName;
        TextView txt_remain;
        TextView txt_address;
        TextView txt_lastbed;
        ImageView img_map;
        ImageView img_customerservice;
        /**
         * Captured at inflation before any bind recolors txt_remain, so a zero remain can restore
         * the layout's own colors.
         */
        ColorStateList remainDefaultColors;

        ItemViewHolder(View view) {
            super(view);
            cv = view.findViewById(R.id.rlsg_card);
            txt_HName = view.findViewById(R.id.rhl_txt_hname);
            txt_MoeenName = view.findViewById(R.id.rhl_txt_moeenname);
            txt_address = view.findViewById(R.id.rhl_txt_address);
            txt_remain = view.findViewById(R.id.rhl_txt_remain);
            remainDefaultColors = txt_remain.getTextColors();
            txt_lastbed = view.findViewById(R.id.rhl_txt_lastbeddate);
            img_map = view.findViewById(R.id.rhl_img_map);
            img_customerservice = view.findViewById(R.id.img_customerservice);
            cv.setUseCompatPadding(true);
        }
    }

}
