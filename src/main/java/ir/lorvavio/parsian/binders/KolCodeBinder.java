/*
 * Adapts a list of KolCode records to a list view, with one text row per record showing its CName.
 * The constructor stores the list twice and takes the inflater from the activity. getView inflates
 * a row or recycles one through a ViewHolder kept in the row's tag. resetData points the shown
 * list back at the stored copy.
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
import ir.lorvavio.parsian.models.parsian.KolCode;

import java.util.List;

public class KolCodeBinder extends BaseAdapter {
    ViewHolder holder;
    LayoutInflater inflater;
    List<KolCode> moeenCode;
    List<KolCode> OrginalmoeenCode;
    ImageView thumb_image;

    public KolCodeBinder() {
    }

    public KolCodeBinder(Activity activity, List<KolCode> list) {
        this.moeenCode = list;
        // Both fields start as the same list reference, so resetData goes back to exactly this
        // list.
        this.OrginalmoeenCode = list;
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    public int getCount() {
        return this.moeenCode.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    static class ViewHolder {
        TextView txt_CName;

        ViewHolder() {
        }
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // A row is inflated only when no recycled view is offered, and its holder is then stored
        // as the row's tag for later reuse.
        if (view == null) {
            view = this.inflater.inflate(R.layout.rowlistgoodgroup, null);
            this.holder = new ViewHolder();
            this.holder.txt_CName = (TextView) view.findViewById(R.id.rlgg_txt_name);
            view.setTag(this.holder);
        } else {
            this.holder = (ViewHolder) view.getTag();
        }
        this.holder.txt_CName.setText(this.moeenCode.get(i).getCName());
        // Unit 2 is scaled pixels, so the name is drawn at 14 sp and follows the user's font-size
        // setting.
        this.holder.txt_CName.setTextSize(2, 14.0f);
        return view;
    }

    public void resetData() {
        this.moeenCode = this.OrginalmoeenCode;
    }
}
