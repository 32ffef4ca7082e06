/*
 * Adapts a list of News items to list rows showing title, date and author. getView inflates a row
 * only when no recycled view is given, caches its three text views in a ViewHolder set as the view
 * tag, and then fills them from the item at that position.
 */
package ir.lorvavio.parsian.hmodels;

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

public class NewsBinder extends BaseAdapter {

	LayoutInflater inflater;
	List<News> news;
	List<News> Orginalgoodsnews;

	ViewHolder holder;
	ImageView thumb_image;

	public NewsBinder() {
	}

	public NewsBinder(Activity activity, List<News> news) {

		super();
		this.news = news;
		Orginalgoodsnews = news;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {

		return news.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.rowlistnews, null);

			holder = new ViewHolder();

			holder.txt_Title = (TextView) convertView
					.findViewById(R.id.rln_txt_title);
			holder.txt_Date = (TextView) convertView
					.findViewById(R.id.rln_txt_date);
			holder.txt_Auther = (TextView) convertView
					.findViewById(R.id.rln_txt_auther);

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		// Rows alternate backgrounds by position parity: positions 0, 2 and 4 get the first
		// drawable and 1, 3 and 5 the second. The background is set on every call, so a recycled
		// row never keeps the wrong one.
		if (position % 2 == 0)
			convertView.setBackgroundDrawable(convertView.getResources()
					.getDrawable(R.drawable.lists_row_background1));
		else
			convertView.setBackgroundDrawable(convertView.getResources()
					.getDrawable(R.drawable.lists_row_background2));

		holder.txt_Title.setText(news.get(position).Title);
		holder.txt_Date.setText(news.get(position).Date);
		holder.txt_Auther.setText(news.get(position).Auther);

		return convertView;
	}

	/**
	 * Points news back at the list the constructor received; getCount and getView then use that
	 * list.
	 */
	public void resetData() {
		news = Orginalgoodsnews;
	}

	static class ViewHolder {

		TextView txt_Title;
		TextView txt_Date;
		TextView txt_Auther;

	}
}
