/*
 * Fills a ListView with goods kardex rows from a List of GoodKardex: the goods name, a price and a
 * quantity, each after a label taken from string resources. getView reuses rows through a
 * ViewHolder kept in the view's tag and alternates the backgrounds. It also opens a Goods instance
 * for each row to look up the name by goods code, and closes it after the texts are set.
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
import ir.lorvavio.parsian.models.parsian.GoodKardex;
import ir.lorvavio.parsian.models.parsian.Goods;

import java.util.List;

public class GoodDealerKardexBinder extends BaseAdapter {
    LayoutInflater inflater;
    ImageView thumb_image;
    List<GoodKardex> checks, Orginalchecks;
    ViewHolder holder;

    public GoodDealerKardexBinder(Activity activity, List<GoodKardex> checks) {

        this.checks = checks;
        this.Orginalchecks = checks;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return checks.size();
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

        // Only a new row is inflated and searched; recycled rows bring their holder through the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rowlistgoodkardex, null);

            holder = new ViewHolder();
            holder.txt_goodname = (TextView) convertView.findViewById(R.id.gkardex_txt_goodname);
            holder.txt_Price = (TextView) convertView.findViewById(R.id.gkardex_txt_Price);
            holder.txt_Tedad = (TextView) convertView.findViewById(R.id.gkardex_txt_Tedad);
            holder.txt_target = (TextView) convertView.findViewById(R.id.gkardex_txt_target);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Even positions get background1, odd positions background2.
        if (position % 2 == 0)
            convertView.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            convertView.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.lists_row_background2));

        // A Goods instance is created and opened on each call before getGoodsByCode, and closed
        // once the texts are set, so every bind costs one open and close pair.
        final Goods good = new Goods(convertView.getContext());
        good.open();
        holder.txt_goodname.setText(convertView.getContext().getString(R.string.good_name) + ":" + good.getGoodsByCode(checks.get(position).getGoodsCode()).getCName());
        // The price goes through currency formatting and the quantity through rounding; each is
        // appended after its label and a colon.
        holder.txt_Price.setText(convertView.getContext().getString(R.string.txt_avgsel) + ":" + GlobalUtils.GetCurrecncyMoney(checks.get(position).getPrice()));
        holder.txt_Tedad.setText(convertView.getContext().getString(R.string.txt_countsalemonth) + ":" + GlobalUtils.RoundString(checks.get(position).getTedad()));
        good.close();
        return convertView;
    }

    public void resetData() {
        checks = Orginalchecks;
    }

    static class ViewHolder {
        TextView txt_goodname, txt_Price, txt_Tedad, txt_target;
    }

}
