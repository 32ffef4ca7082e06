/*
 * Shows search results in a ListView, using the goods-group row layout and setting only each
 * MSearch's name. Views are reused through a ViewHolder kept in each view's tag, and rows
 * alternate between two backgrounds by position parity. The constructor keeps the caller's list,
 * and resetData points the shown list back at it.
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
import ir.lorvavio.parsian.hmodels.MSearch;

import java.util.List;

public class SearchBinder extends BaseAdapter {

	List<MSearch> goodsGroups;
	List<MSearch> OrginalgoodsGroups;

	LayoutInflater inflater;
	ImageView thumb_image;
	/**
	 * getView reassigns this field on every call, so it holds only the views of the row bound
	 * last.
	 */
	ViewHolder holder;

	public SearchBinder() {
	}

	public SearchBinder(Activity context, List<MSearch> goodsGroups) {
		this.goodsGroups = goodsGroups;
		this.OrginalgoodsGroups =  goodsGroups;
		inflater = (LayoutInflater) context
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

	static class ViewHolder {
		TextView txt_CName, txt_Code;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			// The row reuses the goods-group layout, and only its name view is looked up, because
			// getView binds just the name.
			convertView = inflater.inflate(R.layout.rowlistgoodgroup, null);
			holder = new ViewHolder();
			holder.txt_CName = (TextView) convertView.findViewById(R.id.rlgg_txt_name);
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Even positions get background1 and odd positions get background2.
		if (position % 2 == 0) {
			convertView.setBackgroundDrawable(convertView.getResources()
					.getDrawable(R.drawable.lists_row_background1));
		} else {
			convertView.setBackgroundDrawable(convertView.getResources()
					.getDrawable(R.drawable.lists_row_background2));
		}
		
		holder.txt_CName.setText(goodsGroups.get(position).getName() );

		return convertView;
	}

	/**
	 * Both fields start as the same list, so this has an effect only after goodsGroups has been
	 * reassigned.
	 */
	public void resetData() {
		goodsGroups = OrginalgoodsGroups;
	}

}
