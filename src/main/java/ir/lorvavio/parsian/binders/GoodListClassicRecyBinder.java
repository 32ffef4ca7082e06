/*
 * Binds goods to RecyclerView rows in the rowlistgood layout, showing name, FaniNum, code, stock,
 * one or all prices and an image loaded in the background. The constructor reads settings, price
 * lists, the Hesab for hcode and the stock access level once, and onBindViewHolder reuses them on
 * every row. A Factor is opened and closed on each bind to check whether the good is already in
 * Factor FactorNum of kind FactorKind, and such rows are coloured. Unlike a plain preferred-price
 * lookup, the preferred price here is taken only when its access entry allows it.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.PbAndImage;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.PriceGood;
import ir.lorvavio.parsian.operation.DownloadImageTask;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.List;

public class GoodListClassicRecyBinder extends RecyclerView.Adapter<GoodListClassicRecyBinder.ItemViewHolder> {

    /**
     * Rows being shown, indexed by adapter position in every bind.
     */
    List<Goods> Items;
    /**
     * Points at the same list object as Items; no copy is made.
     */
    List<Goods> OrginalItems;
    String HCode;
    Context vContext;
    long FactorNum;
    int FactorKind;
    AppSetting appSetting;
    /**
     * Set once from GlobalUtils.CheckLevel; only the value 1 shows the stock figure.
     */
    private int AccSeeMovjodiGoods;
    /**
     * Both lists come from the same GetLPrices() setting and filter the prices returned by
     * PriceGood.GetLprices.
     */
    List<String> list_lprice;
    List<Integer> list_access;
    /**
     * Found by hcode; its getPriceKind() selects the preferred price.
     */
    Hesab hesab;

    /**
     * Leaves all fields null; binding and getItemCount need the five-argument constructor.
     */
    public GoodListClassicRecyBinder() {
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rowlistgood, viewGroup, false);
        return new ItemViewHolder(view);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int i) {

        final View view = viewHolder.itemView;
        // Even positions get lists_row_background1 and odd positions lists_row_background2 on the
        // card.
        if (i % 2 == 0)
            viewHolder.cv.setBackgroundDrawable(
                    view.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            viewHolder.cv.setBackgroundDrawable(
                    view.getResources().getDrawable(R.drawable.lists_row_background2));

        // Open, query and close happen together in this bind, so no Factor handle outlives the
        // call.
        Factor factor = new Factor(view.getContext());
        factor.open();
        // A result other than -1 means the good code is already in this Factor, and the item view
        // is coloured ColorFactorSelection.
        long pos = factor.IsRowGood(FactorNum, Items.get(i).getCode(), FactorKind);
        if (pos != -1) {
            view.setBackgroundColor(view.getResources().getColor(R.color.ColorFactorSelection));
        }
        factor.close();

        viewHolder.txt_CName.setText(Items.get(i).getCName());
        viewHolder.txt_fanninum.setText(Items.get(i).getFaniNum());
        if (AccSeeMovjodiGoods == 1) {
            // Zero or negative stock gets the textview_background_has drawable and positive stock
            // the _nohas one.
            if (Items.get(i).getMovjodi() <= 0) {
                viewHolder.txt_Movjodi.setBackgroundDrawable(view.getResources()
                        .getDrawable(R.drawable.textview_background_has));
            } else {
                viewHolder.txt_Movjodi.setBackgroundDrawable(view.getResources()
                        .getDrawable(R.drawable.textview_background_nohas));
            }
            // Unlike the catalog binder, this passes the list item itself and the adapter's
            // appSetting to GetEqualStringCount, with no reload by code.
            viewHolder.txt_Movjodi.setText(
                    Goods.GetEqualStringCount(Items.get(i), Items.get(i).getMovjodi(),
                            appSetting.GetEqual(), appSetting.GetEqualTwoice()));
        } else {
            viewHolder.txt_Movjodi.setText(view.getContext().getString(R.string.txt_unview));
        }

        viewHolder.txt_code.setText("کد کالا: " + Items.get(i).getCode());

        // Zero selects the single-price line; any other value lists all positive prices.
        if (appSetting.GetShowAllPrice() == 0) {
            PriceGood pg = null;
            double price = 0;
            String str = "بدون قیمت";
            String label = "";
            // The preferred price is read only when its access entry is above 0. list_access is
            // zero-based relative to priceKind, so priceKind 3 checks list_access index 2, then
            // reads element 3 of the full list.
            if (hesab.getPriceKind() > 0 &&
                    list_access.get(hesab.getPriceKind() - 1) > 0) {
                pg = PriceGood.GetAllLprices(Items.get(i), vContext)
                        .get(hesab.getPriceKind());
                if (pg.getPrice() > 0) {
                    price = pg.getPrice();
                    label = pg.getLabel();
                }
            }

            // A zero price, whether from no access, no priceKind or a non-positive preferred
            // price, falls back to element 1 of the filtered list; size 1 keeps 0 and the no-price
            // text.
            if (price == 0) {
                List<PriceGood> pg_list = PriceGood.GetLprices(Items.get(i), list_lprice, list_access, vContext);
                if (pg_list.size() != 1) {
                    price = pg_list.get(1).getPrice();
                    str = pg_list.get(1).getLabel();
                }
            } else {
                str = label;
            }

            viewHolder.txt_Price
                    .setText(str + " : " + GlobalUtils.GetCurrecncyMoney(price));
        } else {
            // Builds a header line plus one "label  :money" line per price above 0, each ending in
            // a line break.
            StringBuilder sb_lprice = new StringBuilder();
            sb_lprice.append("لیست قیمت ها \n");
            List<PriceGood> pg_list = PriceGood.GetLprices(Items.get(i), list_lprice, list_access, vContext);
            // Size 1 discards the header and shows only the no-price text; a longer list with no
            // positive price leaves just the header, whose break is trimmed below.
            if (pg_list.size() == 1) {
                sb_lprice = new StringBuilder();
                sb_lprice.append("بدون قیمت");
            } else {
                for (PriceGood pg : pg_list) {
                    if (pg.getPrice() > 0)
                        sb_lprice.append(pg.getLabel()).append("  :").append(GlobalUtils.GetCurrecncyMoney(pg.getPrice())).append("\n");

                }

            }

            // drop only the trailing line break
            String prices = sb_lprice.toString();
            if (prices.endsWith("\n"))
                prices = prices.substring(0, prices.length() - 1);
            viewHolder.txt_Price
                    .setText(prices);
        }

        PbAndImage pbAndImage = new PbAndImage();
        // Resets the image to the no-photo drawable before the background load starts, so a
        // recycled row does not keep the previous good's picture in the meantime.
        viewHolder.img_good.setImageDrawable(vContext.getResources().getDrawable(R.drawable.img_nophoto_fa));
        pbAndImage.setImg(viewHolder.img_good);
        pbAndImage.setGoodCode(Items.get(i).getCode());
        // DownloadImageTask receives the image view and good code and fills the view in the
        // background.
        DownloadImageTask task = new DownloadImageTask();
        task.execute(pbAndImage);
    }



    @Override
    public int getItemCount() {
        // Counts Items directly, so a null list fails here.
        return Items.size();
    }

    /**
     * Looks up each row view once when the layout is inflated.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView txt_CName;
        TextView txt_Movjodi;
        TextView txt_Price;
        TextView txt_code;
        ImageView img_good;

        TextView txt_fanninum;

        ItemViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.rlsg_card);
            txt_CName = (TextView) itemView.findViewById(R.id.rlg_txt_cname);
            txt_Movjodi = (TextView) itemView.findViewById(R.id.rlg_mojodi);
            txt_Price = (TextView) itemView.findViewById(R.id.rlg_txt_price);
            txt_code = (TextView) itemView.findViewById(R.id.rlg_txt_code);
            img_good = (ImageView) itemView.findViewById(R.id.rlg_img_good);
            txt_fanninum = (TextView) itemView.findViewById(R.id.txt_fanninum);
            // Compat padding keeps space for the card shadow on every platform version.
            cv.setUseCompatPadding(true);
        }


    }

    /**
     * Reads the stock access level, settings, both price lists and the Hesab once; an existing
     * adapter does not see later changes to them.
     */
    public GoodListClassicRecyBinder(Activity context, List<Goods> posts,
                                     String hcode, long factorNum,
                                     int factor_kind) {
        vContext = context;
        AccSeeMovjodiGoods = GlobalUtils.CheckLevel(GlobalUtils.AccSeeMovjodiGoods);
        Items = posts;
        OrginalItems = Items;
        HCode = hcode;
        FactorNum = factorNum;
        FactorKind = factor_kind;
        appSetting = new AppSetting(vContext);
        list_lprice = PriceGood.ListLPrices(appSetting.GetLPrices());
        list_access = PriceGood.ListAccessPrices(appSetting.GetLPrices());
        hesab = Hesab.with(vContext).GetHesabByHCode(hcode);

    }
}
