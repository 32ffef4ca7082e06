/*
 * Feeds a ListView with one row per invoice line item held in a List of Factor. getView inflates
 * rowlistfactoritems only when no recycled view is given, keeps the row's child views in a
 * ViewHolder stored as the view's tag, then fills the row: alternating background, goods name and
 * equal count from the Goods found by goods code, quantity, unit price, line total and an optional
 * comment. AppSetting supplies the flags used when the equal text is built.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.List;

public class FactorItemBinder extends BaseAdapter {
    LayoutInflater inflater;
    ImageView thumb_image;
    /**
     * factor is the list that getCount and getView read; OrginalFactor keeps the constructor's
     * list so resetData can point factor back at it.
     */
    List<Factor> factor, OrginalFactor;
    AppSetting app;
    /**
     * Holds the holder of the row bound most recently; getView reassigns it on every call, so it
     * only has meaning inside that call.
     */
    ViewHolder holder;

    public FactorItemBinder() {
    }

    public FactorItemBinder(Activity activity, List<Factor> factor) {

        this.factor = factor;
        this.OrginalFactor = factor;
        this.app = new AppSetting(activity);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return factor.size();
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
       // A null convertView means no row is available for reuse: inflate and look up the children
       // once, then keep them in the tag so recycled rows skip findViewById.
       if(convertView==null){
            convertView = inflater.inflate(R.layout.rowlistfactoritems, null);
            holder = new ViewHolder();
           holder.txt_goodname = (TextView) convertView
                    .findViewById(R.id.rlfi_txt_goodname);
            holder.txtRowComment = (TextView) convertView
                    .findViewById(R.id.rowComment);
            holder.txt_tedad = (TextView) convertView
                    .findViewById(R.id.rlfi_txt_tedad);
            holder.txt_price = (TextView) convertView
                    .findViewById(R.id.rlfi_txt_price);
            holder.txt_kol = (TextView) convertView
                    .findViewById(R.id.rlfi_txt_kol);
            holder.txt_equal = (TextView) convertView
                    .findViewById(R.id.rlfi_txt_equal);
            holder.layout_equal = (LinearLayout) convertView
                    .findViewById(R.id.rlfi_layout_equal);
            convertView.setTag(holder);
        }
        else
            holder=(ViewHolder)convertView.getTag();

        // Even positions get background1 and odd positions background2, so positions 0 and 2 look
        // alike.
        if (position % 2 == 0)
            convertView.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            convertView.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.lists_row_background2));

        Goods g = Goods.with(convertView.getContext()).getGoodsByCode(factor.get(position).getGoodsCode());
        holder.txt_goodname.setText(g.getCName());

        try{
            // An equal of 0 hides the block with INVISIBLE, which still reserves its space in the
            // row. Any exception from the lookup or formatting leaves "0" in the equal text.
            if(g.getEqual()==0)
                holder.layout_equal.setVisibility(View.INVISIBLE);
            else {
                holder.layout_equal.setVisibility(View.VISIBLE);
                holder.txt_equal.setText(Goods.GetEqualStringCount(g, factor.get(position).getTedad(), app.GetEqual(), app.GetEqualTwoice()));
            }
        }catch(Exception ex){ holder.txt_equal.setText("0");}
        holder.txt_tedad.setText(GlobalUtils.RoundString(factor.get(position).getTedad()));
        holder.txt_price.setText(GlobalUtils.GetCurrecncyMoney(factor.get(position).getPrice()));
        // The line total is quantity times unit price, e.g. tedad 3 at price 1500 gives 4500
        // before currency formatting.
        holder.txt_kol.setText(GlobalUtils.GetCurrecncyMoney(factor.get(position).getTedad() * factor.get(position).getPrice()));

        // isEmpty is called on the comment, so a null comment would throw; an empty one hides the
        // view with GONE, which removes its space.
        if(!factor.get(position).getGoodsComment().isEmpty()){
            holder.txtRowComment.setVisibility(View.VISIBLE);
            holder.txtRowComment.setText(factor.get(position).getGoodsComment());
        }
        else
            holder.txtRowComment.setVisibility(View.GONE);

        return convertView;
    }
    public void resetData(){
        factor=OrginalFactor;
    }

    static class ViewHolder{
        TextView txt_goodname, txtRowComment, txt_tedad, txt_price, txt_kol, txt_equal;
        LinearLayout layout_equal;
    }

}
