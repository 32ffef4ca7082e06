/*
 * Binds Goods to rowlistgoodorder rows and splits group entries from plain goods. Each bind asks
 * Goods.HasChield for the row's code. Goods without children show their image, the Movjodi count
 * (when CheckLevel for AccSeeMovjodiGoods is 1), the code and the first price from GetLprices.
 * Entries with children show the group string and group image, with code and price cleared. Price
 * lists are parsed once in the constructor, but the access level and an AppSetting are read again
 * on every bind.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.PriceGood;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

import java.util.List;

public class GoodListOrderRecyBinder extends RecyclerView.Adapter<GoodListOrderRecyBinder.ItemViewHolder> {
    Context vContext;
    List<Goods> Items;
    List<Goods> OrginalItems;
    List<String> list_lprice;
    List<Integer> list_access;
    AppSetting appSetting;

    public GoodListOrderRecyBinder() {
    }

    /**
     * Parses the two price lists from GetLPrices once. Binding reuses them for every row.
     */
    public GoodListOrderRecyBinder(Activity vContext, List<Goods> items) {
        this.vContext = vContext;
        this.Items = items;
        this.OrginalItems = items;
        appSetting = new AppSetting(this.vContext);
        list_lprice = PriceGood.ListLPrices(appSetting.GetLPrices());
        list_access = PriceGood.ListAccessPrices(appSetting.GetLPrices());
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistgoodorder, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        View parent = holder.itemView;
        // Even positions use lists_row_background1 and odd positions lists_row_background2.
        if (position % 2 == 0)
            holder.cv.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            holder.cv.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.lists_row_background2));
        holder.txt_CName.setText(Items.get(position).getCName());
        new Goods(parent.getContext());
        // A code with children is drawn as a group row. Every other code is drawn as a plain good.
        if (!Goods.with(vContext).HasChield(Items.get(position).getCode())) {
            // Restores the drawable captured at inflation, since a recycled holder may still show
            // img_groupgood from a group row.
            holder.img_good.setImageDrawable(holder.goodImage);
            if (GlobalUtils.CheckLevel(GlobalUtils.AccSeeMovjodiGoods)==1){
                // Zero or negative stock gets textview_background_has and positive stock gets
                // textview_background_nohas.
                if (Items.get(position).getMovjodi() <= 0) {
                    holder.txt_Movjodi.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.textview_background_has));
                } else {
                    holder.txt_Movjodi.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.textview_background_nohas));
                }
                  // This local AppSetting, built on the application context, shadows the field of
                  // the same name and supplies the two equal settings.
                  AppSetting appSetting = new AppSetting(LorvaVioApplication.getContext());
                  Goods good1 = Goods.with(vContext).getGoodsByCode(Items.get(position).getCode());
                  holder.txt_Movjodi.setText(Goods.GetEqualStringCount(good1,Items.get(position).getMovjodi(),appSetting.GetEqual(),appSetting.GetEqualTwoice()));

            } else {
                holder.txt_Movjodi.setText(parent.getContext().getString(R.string.txt_unview));
            }
            holder.txt_code.setText("کد: "+Items.get(position).getCode());
            List<PriceGood> priceGoods = PriceGood.GetLprices(Items.get(position),list_lprice,list_access,vContext);
            // A list of exactly one entry shows the fixed no-price text. Otherwise entry 1's
            // label, a space and its formatted price are shown.
            if (priceGoods.size()==1) {
                holder.txt_Price.setText("بدون قیمت");
            } else
                holder.txt_Price.setText(priceGoods.get(1).getLabel() + " " + GlobalUtils.GetCurrecncyMoney(priceGoods.get(1).getPrice()));

        } else {
            // Group rows blank the code and price and make the Movjodi background transparent.
            // This keeps a recycled holder from carrying a plain good's values.
            holder.txt_Movjodi.setText(parent.getContext().getString(R.string.txt_group));
            holder.txt_code.setText("");
            holder.img_good.setImageDrawable(parent.getResources().getDrawable(R.drawable.img_groupgood));
            holder.txt_Price.setText("");
            holder.txt_Movjodi.setBackgroundColor(parent.getResources().getColor(R.color.transparent));
        }

    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView txt_CName;
        TextView txt_Movjodi;
        TextView txt_Price;
        TextView txt_code;
        ImageView img_good;
        /**
         * The image the layout was inflated with, captured once per holder so plain-good rows can
         * restore it after a group row replaced it.
         */
        Drawable goodImage;

        ItemViewHolder(View view) {
            super(view);
            cv = view.findViewById(R.id.rlsg_card);
            txt_CName = view.findViewById(R.id.rlg_txt_cname);
            txt_Movjodi = view.findViewById(R.id.rlg_mojodi);
            txt_Price = view.findViewById(R.id.rlg_txt_price);
            txt_code = view.findViewById(R.id.rlg_txt_code);
            img_good = view.findViewById(R.id.rlg_img_good);
            goodImage = img_good.getDrawable();
            cv.setUseCompatPadding(true);
        }
    }

}
