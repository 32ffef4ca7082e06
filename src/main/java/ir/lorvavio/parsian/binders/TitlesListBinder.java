/*
 * Fills a ListView with one row per TitlesList entry, showing its title. Rows are recycled through
 * a ViewHolder stored in the row's tag. moeenCode is the list being displayed, and resetData
 * points it back at OrginalmoeenCode, the list given to the constructor.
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
import ir.lorvavio.parsian.hmodels.TitlesList;

import java.util.List;

public class TitlesListBinder extends BaseAdapter {

    /**
     * The list being displayed: getCount and getView read it, so it must be set through the
     * two-argument constructor before the list view asks for rows.
     */
    List<TitlesList> moeenCode = null;
    List<TitlesList> OrginalmoeenCode;
    LayoutInflater inflater;
    ImageView thumb_image;
    ViewHolder holder;


    public TitlesListBinder() {

    }

    public TitlesListBinder(Activity a, List<TitlesList> d) {
        moeenCode = d;
        // Both fields refer to the same list object given by the caller; no copy is made.
        OrginalmoeenCode = d;
        inflater = (LayoutInflater) a.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return moeenCode.size();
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

        // A new row is inflated only when none is recycled, and its holder is kept in the tag for
        // later binds.
        if (convertView == null) {

            rowView = inflater.inflate(R.layout.rowlisttitleslist, null);
            holder = new ViewHolder();
            holder.txt_title = (TextView) rowView.findViewById(R.id.rltl_txt_title);
            holder.img_icon = (ImageView) rowView.findViewById(R.id.rltl_img_icon);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        moeenCode.get(position).getIcon();
        // Only the title text is bound, so a recycled row keeps whatever img_icon already showed.
        holder.txt_title.setText(moeenCode.get(position).getTitle());
        return rowView;


    }


    static class ViewHolder {
        TextView txt_title;
        ImageView img_icon;


    }


    public void resetData() {
        moeenCode = OrginalmoeenCode;
    }
}
