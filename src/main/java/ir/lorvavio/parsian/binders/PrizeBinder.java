/*
 * Shows each Prize's pattern name in a ListView, one rowlistprize view per item. Views are reused
 * through a ViewHolder kept in each view's tag, and rows alternate between two backgrounds by
 * position parity. The constructor keeps the caller's list, and resetData points the shown list
 * back at it.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.Prize;

import java.util.List;

public class PrizeBinder extends BaseAdapter {

	List<Prize> prizes;
	List<Prize> orginalprizes;

	LayoutInflater inflater;
	/**
	 * getView reassigns this field on every call, so it holds only the views of the row bound
	 * last.
	 */
	ViewHolder holder;

	public PrizeBinder() {
	}

	public PrizeBinder(Activity context, List<Prize> goodsGroups) {
		this.prizes = goodsGroups;
		this.orginalprizes =  goodsGroups;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return prizes.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	static class ViewHolder {
		TextView txt_Name;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new view and holder are made only when no recycled view is passed in. Otherwise the
		// holder comes back from the view's tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.rowlistprize, null);
			holder = new ViewHolder();
			holder.txt_Name = (TextView) convertView.findViewById(R.id.prize_txt_name);
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		

		// Even positions get background1 and odd positions get background2. For example, the first
		// row gets background1.
		if (position % 2 == 0) {
			convertView.setBackgroundDrawable(convertView.getResources()
					.getDrawable(R.drawable.lists_row_background1));
		} else {
			convertView.setBackgroundDrawable(convertView.getResources()
					.getDrawable(R.drawable.lists_row_background2));
		}
		
		holder.txt_Name.setText(prizes.get(position).getPatternName());

		return convertView;
	}

	/**
	 * Both fields start as the same list, so this has an effect only after prizes has been
	 * reassigned.
	 */
	public void resetData() {
		prizes = orginalprizes;
	}

}
