/*
 * Fills a ListView with price rows from a list of PriceGood. Each row uses a rowlistpricegood
 * view, recycled through a ViewHolder stored in the view's tag. Position 0 is drawn as a header:
 * only its label is set, and the row and price fields are blanked. Every later row shows the label
 * and the price formatted as currency.
 */
package ir.lorvavio.parsian.binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.PriceGood;

import java.util.List;

public class PriceGoodBinder extends BaseAdapter {

	/**
	 * moeenCode is the list that is shown. The constructor sets OrginalmoeenCode to the same list
	 * reference.
	 */
	List<PriceGood> moeenCode;
	List<PriceGood> OrginalmoeenCode;

	LayoutInflater inflater;
	ImageView thumb_image;
	/**
	 * getView overwrites this field on every call, so it only holds the views of the row bound
	 * last.
	 */
	ViewHolder holder;

	public PriceGoodBinder() {
	}

	public PriceGoodBinder(Context context, List<PriceGood> goodsGroups) {
		this.moeenCode = goodsGroups;
		this.OrginalmoeenCode =  goodsGroups;
		inflater = (LayoutInflater) context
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

	static class ViewHolder {
		TextView lbl_row, lbl_label,lbl_price;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A view is inflated only when the ListView has none to reuse. A reused view hands back
		// the holder saved in its tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.rowlistpricegood, null);
			holder = new ViewHolder();

			holder.lbl_row = (TextView) convertView.findViewById(R.id.lbl_row);
			holder.lbl_label = (TextView) convertView.findViewById(R.id.lbl_label);
			holder.lbl_price = (TextView) convertView.findViewById(R.id.lbl_price);


			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Even positions get background1 and odd positions get background2, so the header at
		// position 0 always gets background1.
		if (position % 2 == 0) {
			convertView.setBackgroundDrawable(convertView.getResources()
					.getDrawable(R.drawable.lists_row_background1));
		} else {
			convertView.setBackgroundDrawable(convertView.getResources()
					.getDrawable(R.drawable.lists_row_background2));
		}

		// The header row returns early, so it never reads or formats a price.
		if(position == 0){
			holder.lbl_row.setText("");
			holder.lbl_label.setText(moeenCode.get(position).getLabel());
			holder.lbl_price.setText("");
			return convertView;
		}

		holder.lbl_label.setText(moeenCode.get(position).getLabel());
		holder.lbl_price.setText(GlobalUtils.GetCurrecncyMoney(moeenCode.get(position).getPrice()));



		return convertView;
	}

	/**
	 * Points the shown list back at the constructor's list. Both fields start as the same
	 * reference, so this changes something only after moeenCode has been reassigned.
	 */
	public void resetData() {
		moeenCode = OrginalmoeenCode;
	}

}
