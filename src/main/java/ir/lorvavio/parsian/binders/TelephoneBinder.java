/*
 * Fills a ListView with Telephones entries, one row each, showing the name, the Moeen account
 * name, the address and "mobile-tel". Rows get alternating backgrounds, and the map icon is hidden
 * when both coordinates are zero. Rows are recycled through a ViewHolder kept in each row's tag.
 * hesab is the list being displayed, and resetData points it back at OrginalHesab, the list given
 * to the constructor.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.MoeenCode;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

import java.util.List;

public class TelephoneBinder extends BaseAdapter {

    List<Telephones> hesab = null;
    List<Telephones> OrginalHesab;
    LayoutInflater inflater;
    ImageView thumb_image;
    Boolean viewdetails = false;
    /**
     * A single field reassigned on every getView call; it only ever holds the holder of the row
     * currently being bound.
     */
    ViewHolder holder;


    /**
     * Leaves hesab and inflater null, so getCount and getView work only after the two-argument
     * constructor.
     */
    public TelephoneBinder() {

    }

    public TelephoneBinder(Activity a, List<Telephones> d) {
        hesab = d;
        // Both fields refer to the same list object given by the caller; no copy is made.
        OrginalHesab = d;
        inflater = (LayoutInflater) a.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return hesab.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId carry no data, so callers must read the entry from the list by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;


        // A new row is inflated only when none is recycled; its holder goes into the tag so later
        // binds skip the findViewById lookups.
        if (convertView == null) {

            rowView = inflater.inflate(R.layout.rowlisttelephone, null);
            holder = new TelephoneBinder.ViewHolder();
            holder.txt_HName = (TextView) rowView.findViewById(R.id.rlt_txt_hname);
            holder.txt_MoeenName = (TextView) rowView.findViewById(R.id.rlt_txt_moeen);
            holder.txt_address = (TextView) rowView.findViewById(R.id.rlt_txt_address);
            holder.txt_tel = (TextView) rowView.findViewById(R.id.rlt_txt_tel);
            holder.img_map = (ImageView) rowView.findViewById(R.id.rht_img_map);
            holder.img_map.setTag(holder);
            rowView.setTag(holder);

        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // The icon is hidden only when both values are exactly 0; latitude 0 with a nonzero
        // longitude still shows it.
        if (hesab.get(position).getGeoLat() == 0 && hesab.get(position).getGeoLang() == 0)
            holder.img_map.setVisibility(View.GONE);
        else
            holder.img_map.setVisibility(View.VISIBLE);

        // Even positions use background1 and odd positions background2, reset on every bind
        // because recycled rows keep their old background.
        if (position % 2 == 0)
            rowView.setBackgroundDrawable(rowView.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            rowView.setBackgroundDrawable(rowView.getResources().getDrawable(R.drawable.lists_row_background2));


        holder.txt_HName.setText(String.valueOf(hesab.get(position).getCName()));
        // A MoeenCode connection is opened and closed for every row bound, using the Kol and Moeen
        // codes of that entry.
        MoeenCode moeenCode = new MoeenCode(LorvaVioApplication.getContext());
        moeenCode.open();
        holder.txt_MoeenName.setText(moeenCode.GetMoeen(hesab.get(position).getKolCode(), hesab.get(position).getMoeenCode()).getCName());
        moeenCode.close();
        holder.txt_address.setText(hesab.get(position).getAddress());
        holder.txt_tel.setText(hesab.get(position).getMobile() + "-" + hesab.get(position).getTel());


        return rowView;
    }


    static class ViewHolder {
        TextView txt_HName;
        TextView txt_MoeenName;
        TextView txt_address;
        TextView txt_tel;
        ImageView img_map;


    }


    public void resetData() {
        hesab = OrginalHesab;
    }
}
