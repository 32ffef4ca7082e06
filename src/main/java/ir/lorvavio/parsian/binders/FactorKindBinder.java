/*
 * Shows a list of strings in a ListView, one per rowlistgoodgroup row in its name TextView, with
 * alternating row backgrounds. getView reuses recycled rows through the ViewHolder kept in the
 * view's tag, and resetData points the working list back at the list given to the constructor.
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

import java.util.List;

public class FactorKindBinder extends BaseAdapter {
    LayoutInflater inflater;
    ImageView thumb_image;
    /**
     * Both fields start as the moeenName list from the constructor; getCount and getView read
     * moeenCode.
     */
    List<String> moeenCode, OrginalmoeenCode;
    ViewHolder holder;

    public FactorKindBinder() {
    }

    public FactorKindBinder(Activity activity, List<String> moeenName) {

        this.moeenCode = moeenName;
        this.OrginalmoeenCode = moeenName;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return moeenCode.size();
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
       // Inflate and look up the TextView only for a new row; a recycled row brings its holder
       // through the tag.
       if(convertView==null){
           convertView = inflater.inflate(R.layout.rowlistgoodgroup, null);
           holder = new ViewHolder();

           holder.txt_CName = (TextView) convertView.findViewById(R.id.rlgg_txt_name);
            convertView.setTag(holder);
        }
        else
           holder=(ViewHolder)convertView.getTag();

        // Even positions use background1, odd positions background2.
        if (position % 2 == 0)
            convertView.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            convertView.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.lists_row_background2));

        holder.txt_CName.setText(moeenCode.get(position));

        return convertView;
    }

    public void resetData() {
        moeenCode = OrginalmoeenCode;
    }

    static class ViewHolder {
        TextView txt_CName;
    }
}
