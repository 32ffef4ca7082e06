/*
 * ListView adapter that shows GoodsGroup entries from rowlistgoodgroup as "code-name" rows with
 * alternating backgrounds. getView uses the convertView/tag pattern, inflating and caching a
 * holder only when no recycled row is given. resetData points the displayed list back to the one
 * passed to the constructor.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.GoodsGroup;

import java.util.List;

public class GoodsGroupBinder extends BaseAdapter {
    List<GoodsGroup> goodsGroups;
    /**
     * Same list reference as goodsGroups at construction. resetData copies it back.
     */
    List<GoodsGroup> OrginalgoodsGroups;
    ImageView thumb_image;
    LayoutInflater inflater;
    /**
     * One field shared by all getView calls. It is overwritten with the holder of whichever row is
     * being built or recycled.
     */
    ViewHolder holder;

    /**
     * Stored in the row's tag so a recycled row skips findViewById.
     */
    static class ViewHolder {
        TextView txt_CName;
        TextView txt_Code;

    }

    public GoodsGroupBinder() {
    }

    public GoodsGroupBinder(Activity mainActivity, List<GoodsGroup> goodsGroups) {
        this.goodsGroups = goodsGroups;
        this.OrginalgoodsGroups = goodsGroups;
        inflater = (LayoutInflater) mainActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return goodsGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means a fresh row. Otherwise the holder cached in its tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rowlistgoodgroup, null);
            holder = new ViewHolder();
            holder.txt_CName = convertView.findViewById(R.id.rlgg_txt_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Even positions use lists_row_background1 and odd ones lists_row_background2, set on
        // every call because rows are recycled.
        if (position % 2 == 0)
            convertView.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            convertView.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.lists_row_background2));
        // Joins code and name with a hyphen. For example, code 12 and name "Tea" give "12-Tea".
        holder.txt_CName.setText(goodsGroups.get(position).getCode() + "-" + goodsGroups.get(position).getCName());
        return convertView;
    }

    /**
     * Reassigns goodsGroups to the list kept from the constructor.
     */
    public void resetData() {
        goodsGroups = OrginalgoodsGroups;
    }

}
