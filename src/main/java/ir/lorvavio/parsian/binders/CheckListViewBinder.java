/*
 * Backs a ListView of checkbox rows, keeping each row's checked state in a boolean array indexed
 * by position, so reused row views show the right state. The array's size is fixed when the
 * adapter is built from the item list.
 */
package ir.lorvavio.parsian.binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.CheckListView;

import java.util.List;

public class CheckListViewBinder extends BaseAdapter
{

    View listView;
    /**
     * One entry per item at construction time; an item added to rowItem later has no slot here.
     */
    boolean[] checkState;
    /**
     * Written again on every getView call, so it only holds the holder of the last row drawn.
     */
    ViewHolder holder;

    Context context;
    List<CheckListView> rowItem;

    public CheckListViewBinder(Context context, List<CheckListView> rowItem)
    {
        this.context = context;
        this.rowItem = rowItem;

        checkState = new boolean[rowItem.size()];
    }

    @Override
    public int getCount() {
        return rowItem.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf finds the first equal item, so duplicate items share one id.
        return rowItem.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // A new holder is made each call but is used only for a freshly inflated row; a reused row
        // brings back its holder from the tag.
        holder = new ViewHolder();
        CheckListView rowItem = (CheckListView) getItem(position);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null)
        {
            listView = new View(context);
            listView = mInflater.inflate(R.layout.rowlistcheckbox, parent, false);
            holder.check = (CheckBox) listView.findViewById(R.id.rlc_check);
            listView.setTag(holder);
        }
        else
        {
            listView = (View) convertView;
            holder = (ViewHolder) listView.getTag();
        }

        if (position % 2 == 0)
            listView.setBackgroundDrawable(listView.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            listView.setBackgroundDrawable(listView.getResources().getDrawable(R.drawable.lists_row_background2));

        // The listener for this position is attached before setChecked; the other order would let
        // setChecked fire the old listener of a reused view and write into another row's slot.
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                checkState[position] = isChecked;
            }
        });
        // Restores this row's saved state; with the new listener already attached, this only
        // writes the same value back.
        holder.check.setChecked(checkState[position]);

        return listView;
    }

    public class ViewHolder
    {
        CheckBox check;
    }

}
