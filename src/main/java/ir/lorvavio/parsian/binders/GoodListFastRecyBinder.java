/*
 * Binds a list of Goods to RecyclerView rows inflated from rowlistgoodfast, for one factor number,
 * factor kind and HCode. The constructor resolves the settings, price lists, AccSeeMovjodiGoods
 * level and Hesab once, and onBindViewHolder reuses them for every row. Each bind stripes the card
 * and tints the row when Factor.IsRowGood finds the good in that factor. It then shows the Movjodi
 * count or a hidden-value string, depending on the access level. Finally it fills the price text
 * with either one chosen price or a multi-line list of all positive prices, as GetShowAllPrice
 * selects.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.PriceGood;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.List;

public class GoodListFastRecyBinder extends RecyclerView.Adapter<GoodListFastRecyBinder.ItemViewHolder> {
    Context vContext;
    List<Goods> Items;
    /**
     * The constructor sets this to the same list reference as Items, not a copy.
     */
    List<Goods> OrginalItems;
    long FactorNum;
    int FactorKind;
    String HCode;
    /**
     * Result of CheckLevel for AccSeeMovjodiGoods. Only the value 1 shows the Movjodi count; any
     * other value shows the txt_unview string.
     */
    int AccSeeMovjodiGoods;
    /**
     * Parsed from the same GetLPrices setting as list_access. The two are always passed together
     * to PriceGood.GetLprices.
     */
    List<String> list_lprice;
    List<Integer> list_access;
    AppSetting appSetting;
    /**
     * Account looked up by HCode. Its getPriceKind, when positive, selects a preferred price for
     * the single-price display.
     */
    Hesab hesab;

    /**
     * Leaves every field at its default, so only the full constructor prepares the adapter for
     * binding.
     */
    public GoodListFastRecyBinder() {
    }

    /**
     * Reads the settings and the Hesab once here, so binding a row does not repeat these lookups.
     */
    public GoodListFastRecyBinder(Activity vContext, List<Goods> items, String hcode, long FactorNum, int FactorKind) {
        this.vContext = vContext;
        this.Items = items;
        this.OrginalItems = items;
        this.AccSeeMovjodiGoods = GlobalUtils.CheckLevel(GlobalUtils.AccSeeMovjodiGoods);
        this.HCode = hcode;
        this.FactorNum = FactorNum;
        this.FactorKind = FactorKind;
        appSetting = new AppSetting(this.vContext);
        list_lprice = PriceGood.ListLPrices(appSetting.GetLPrices());
        list_access = PriceGood.ListAccessPrices(appSetting.GetLPrices());
        hesab = Hesab.with(this.vContext).GetHesabByHCode(hcode);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistgoodfast, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        View parent = holder.itemView;
        // Even positions get lists_row_background1 and odd ones lists_row_background2. For
        // example, rows 0 and 2 match and row 1 differs.
        if (position % 2 == 0)
            holder.cv.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            holder.cv.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.lists_row_background2));

        Factor factor = new Factor(parent.getContext());
        // The Factor store is opened before the IsRowGood query and closed right after it, once
        // per bound row.
        factor.open();
        // Any result other than -1 tints the whole item view with ColorFactorSelection. Otherwise
        // the background is not changed here.
        if (factor.IsRowGood(this.FactorNum, Items.get(position).getCode(), this.FactorKind) != -1) {
            parent.setBackgroundColor(parent.getResources().getColor(R.color.ColorFactorSelection));
        }
        factor.close();
        holder.txt_CName.setText(Items.get(position).getCName());
        if (AccSeeMovjodiGoods == 1) {
            // Zero or negative stock gets textview_background_has and positive stock gets
            // textview_background_nohas.
            if (Items.get(position).getMovjodi() <= 0) {
                holder.txt_Movjodi.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.textview_background_has));
            } else {
                holder.txt_Movjodi.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.textview_background_nohas));
            }
            // The stored record is reloaded by code so GetEqualStringCount receives it along with
            // the row's Movjodi and the two equal settings.
            Goods good = Goods.with(vContext).getGoodsByCode(Items.get(position).getCode());
            holder.txt_Movjodi.setText(Goods.GetEqualStringCount(good, Items.get(position).getMovjodi(), appSetting.GetEqual(), appSetting.GetEqualTwoice()));

        } else {
            holder.txt_Movjodi.setText(parent.getContext().getString(R.string.txt_unview));
        }
        holder.txt_code.setText("کد کالا: "+Items.get(position).getCode());
        // A GetShowAllPrice value of 0 shows one price line. Any other value shows the full list.
        if (appSetting.GetShowAllPrice()==0) {
            String label = "بدون قیمت";
            double price = 0;
            // A positive price kind is used directly as an index into GetAllLprices. That entry is
            // taken only if its price is above 0, leaving price at 0 otherwise.
            if (hesab.getPriceKind()>0){
                List<PriceGood> listAll = PriceGood.GetAllLprices(Items.get(position),vContext);
                PriceGood priceGood = listAll.get(hesab.getPriceKind());
                if (priceGood.getPrice()>0){
                    price = priceGood.getPrice();
                    label = priceGood.getLabel();
                }

            }
            // Fallback when no preferred price was found. A list of exactly one entry keeps the
            // fixed label and 0, while a longer list supplies entry 1. For example, a size of 3
            // shows element 1's label and price.
            if (price == 0) {
                List<PriceGood> priceGoods = PriceGood.GetLprices(Items.get(position), list_lprice, list_access, vContext);
                if (priceGoods.size() != 1) {
                    price = priceGoods.get(1).getPrice();
                    label = priceGoods.get(1).getLabel();
                }
            }
            holder.txt_Price.setText(label + " : " +  GlobalUtils.GetCurrecncyMoney(price));
        } else {
            // Starts with a header line; each positive price then appends one "label  :amount"
            // line ending in a line break.
            StringBuilder price = new StringBuilder("لیست قیمت ها \n");
            List<PriceGood> priceGoods = PriceGood.GetLprices(Items.get(position), list_lprice, list_access, vContext);
            // A list of exactly one entry replaces the header with the fixed no-price text.
            if (priceGoods.size() == 1) {
                // trailing line break is stripped below like the list entries
                price = new StringBuilder("بدون قیمت\n");
            } else {
                for (PriceGood lp : priceGoods) {
                    // Entries with price 0 or below are skipped, so the header can end up alone.
                    if (lp.getPrice()>0) {
                        price.append(lp.getLabel()).append("  :").append(GlobalUtils.GetCurrecncyMoney(lp.getPrice())).append("\n");
                    }
                }
            }
            // Every branch leaves the text ending in "\n", so dropping the last character removes
            // just that break. For example, "header\nA  :100\n" becomes "header\nA  :100".
            holder.txt_Price.setText(price.substring(0,price.length()-1));
        }
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Looks up the row's views once per inflated layout so rebinding skips findViewById.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView txt_CName;
        TextView txt_Movjodi;
        TextView txt_Price;
        TextView txt_code;

        ItemViewHolder(View view) {
            super(view);
            cv = view.findViewById(R.id.rlsg_card);
            txt_CName = view.findViewById(R.id.rlg_txt_cname);
            txt_Movjodi = view.findViewById(R.id.rlg_mojodi);
            txt_Price = view.findViewById(R.id.rlg_txt_price);
            txt_code = view.findViewById(R.id.rlg_txt_code);
            cv.setUseCompatPadding(true);
        }
    }
}
