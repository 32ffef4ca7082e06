/*
 * Shows the detail rows of a prize in a ListView. Each row shows a row number, the From and To
 * bounds, the discount formatted as currency, the Tasvieh value and the description. These values
 * are read directly from the public fields of PrizeDetails. Views come from rowlistprizedetails
 * and are reused through a ViewHolder stored in each view's tag.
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

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.PrizeDetails;

import java.util.List;

public class PrizeDetailsBinder extends BaseAdapter {

	List<PrizeDetails> prized;
	List<PrizeDetails> prizedorginal;
	
	LayoutInflater inflater;
	ImageView thumb_image;
	/**
	 * getView overwrites this field on every call, so it holds only the views of the row bound
	 * last.
	 */
	ViewHolder holder;

	public PrizeDetailsBinder() {
	}

	public PrizeDetailsBinder(Activity context, List<PrizeDetails> prized) {
		this.prized = prized;
		this.prizedorginal =  prized;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return prized.size();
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
		TextView txt_from,txt_to,txt_goods,txt_takhfif,txt_tasvieh,txt_id,txt_des;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// All seven text views are looked up once per inflated view and saved in the tag. After
		// that, recycled views skip the lookups.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.rowlistprizedetails, null);
			holder = new ViewHolder();
			holder.txt_id = (TextView) convertView.findViewById(R.id.prized_txt_id);
			holder.txt_from = (TextView) convertView.findViewById(R.id.prized_txt_from);
			holder.txt_to = (TextView) convertView.findViewById(R.id.prized_txt_to);
			holder.txt_goods = (TextView) convertView.findViewById(R.id.prized_txt_goods);
			holder.txt_takhfif = (TextView) convertView.findViewById(R.id.prized_txt_takhfif);
			holder.txt_tasvieh = (TextView) convertView.findViewById(R.id.prized_txt_tasvieh);
			holder.txt_des = (TextView) convertView.findViewById(R.id.prized_txt_des);
			
			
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
		
		// This shows the zero-based list position, not an id from the data. For example, the third
		// row shows "2".
		holder.txt_id.setText(""+position);
		// Concatenating with an empty string turns each numeric field into text for setText.
		holder.txt_from.setText(""+prized.get(position).From);
		holder.txt_to.setText(""+prized.get(position).To);
		
		// Only the discount goes through currency formatting. Tasvieh is shown as its plain string
		// form.
		holder.txt_takhfif.setText(GlobalUtils.GetCurrecncyMoney(prized.get(position).Takhfif));
		holder.txt_tasvieh.setText(""+prized.get(position).Tasvieh);
		holder.txt_des.setText(prized.get(position).Des);

		return convertView;
	}

	/**
	 * Both fields start as the same list, so this has an effect only after prized has been
	 * reassigned.
	 */
	public void resetData() {
		prized = prizedorginal;
	}

}
