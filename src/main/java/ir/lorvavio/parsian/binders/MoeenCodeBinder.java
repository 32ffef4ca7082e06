/*
 * Adapts a list of MoeenCode entries for an AdapterView, showing each entry's CName in the
 * rowlistgoodgroup layout. getView reuses a recycled row when one is passed in and keeps its
 * ViewHolder in the row's tag, so the text view is looked up only once per row. getItem returns
 * null and getItemId returns 0 for every position. Both list fields start as the same reference,
 * and resetData points the working list back at it.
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
import ir.lorvavio.parsian.models.parsian.MoeenCode;

import java.util.List;

public class MoeenCodeBinder extends BaseAdapter {



    List<MoeenCode> moeenCode;
    List<MoeenCode> OrginalmoeenCode;
    LayoutInflater inflater;
    ViewHolder holder;
    ImageView thumb_image;


    public MoeenCodeBinder() {
    }

    public MoeenCodeBinder(Activity activity, List<MoeenCode> moeenCode) {
        this.moeenCode = moeenCode;
        this.OrginalmoeenCode = moeenCode;
        this.inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

        View vi = convertView;

        // A row is inflated and its holder created only when no recycled view is given; otherwise
        // the holder is taken from the tag set here.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.rowlistgoodgroup, null);
            holder = new ViewHolder();
            holder.txt_CName = (TextView) vi.findViewById(R.id.rlgg_txt_name);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        holder.txt_CName.setText(moeenCode.get(position).getCName());

        return vi;
    }

    /**
     * Points the working list back at the constructor's list; callers must refresh the view
     * themselves.
     */
    public void resetData() {
        moeenCode = OrginalmoeenCode;
    }

    static class ViewHolder {
        TextView txt_CName;
    }
}
