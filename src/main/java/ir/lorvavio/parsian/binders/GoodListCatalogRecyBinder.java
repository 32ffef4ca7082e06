/*
 * Feeds a RecyclerView with goods rows in the rowlistcataloggood layout, each showing name,
 * FaniNum, code, a stock figure, one or all prices and an image loaded in the background. The
 * constructor does the setup once: it parses the price-list settings into list_lprice and
 * list_access, looks up the Hesab for hcode and reads the stock access level. onBindViewHolder
 * reuses that state for every row. Each bind also opens a Factor, asks whether the good already
 * sits in Factor FactorNum of kind FactorKind, and closes it again, so the row highlight follows
 * that Factor's current rows.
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
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

import java.util.List;

public class GoodListCatalogRecyBinder
        extends RecyclerView.Adapter<GoodListCatalogRecyBinder.ItemViewHolder> {

    /**
     * Rows being shown; getItemCount and every bind index into this list by adapter position.
     */
    List<Goods> Items;
    /**
     * Holds the same list reference as Items, not a copy.
     */
    List<Goods> OrginalItems;
    String HCode;
    /**
     * Read once at construction; only the value 1 shows the stock figure, and any other value
     * shows the txt_unview text.
     */
    int AccSeeMovjodiGoods;
    Context vContext;
    /**
     * Together with FactorKind, picks the Factor whose rows get the selection colour.
     */
    long FactorNum;
    int FactorKind;
    AppSetting appSetting;
    /**
     * Parsed from appSetting.GetLPrices() once and passed, with list_access, to
     * PriceGood.GetLprices on every bind to choose which prices appear.
     */
    List<String> list_lprice;
    List<Integer> list_access;
    /**
     * Its getPriceKind() picks the preferred price and is read on every bind while
     * GetShowAllPrice() is 0.
     */
    Hesab hesab;

    /**
     * Leaves every field null, so an adapter built this way cannot count or bind rows; only the
     * five-argument constructor sets up the state.
     */
    public GoodListCatalogRecyBinder() {
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rowlistcataloggood, viewGroup, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int i) {

        View view = viewHolder.itemView;
        // Alternates two card backgrounds by position parity: even positions get background1 and
        // odd ones background2.
        if (i % 2 == 0)
            viewHolder.cv.setBackgroundDrawable(
                    view.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            viewHolder.cv.setBackgroundDrawable(
                    view.getResources().getDrawable(R.drawable.lists_row_background2));

        // The Factor is opened just for one query and closed right after, so no handle is kept
        // between binds.
        Factor factor = new Factor(view.getContext());
        factor.open();

        // IsRowGood returns -1 when the good code is not in this Factor; any other value colours
        // the whole item view with ColorFactorSelection.
        long pos = factor.IsRowGood(FactorNum, Items.get(i).getCode(), FactorKind);
        if (pos != -1) {
            view.setBackgroundColor(view.getResources().getColor(R.color.ColorFactorSelection));
        }
        factor.close();

        viewHolder.txt_CName.setText(Items.get(i).getCName());
        viewHolder.txt_fanninum.setText(Items.get(i).getFaniNum());

        // Reloads the good by code, so GetEqualStringCount works from the stored record while the
        // stock amount still comes from the list item.
        Goods goods = Goods.with(vContext).getGoodsByCode(Items.get(i).getCode());

        if (AccSeeMovjodiGoods == 1) {
            // Zero or negative stock gets the textview_background_has drawable and positive stock
            // gets the _nohas one.
            if (Items.get(i).getMovjodi() <= 0) {
                viewHolder.txt_Movjodi.setBackgroundDrawable(view.getResources()
                        .getDrawable(R.drawable.textview_background_has));
            } else {
                viewHolder.txt_Movjodi
                        .setBackgroundDrawable(view.getResources()
                                .getDrawable(R.drawable.textview_background_nohas));
            }
            // Reads the two unit-equal settings through a new AppSetting on the application
            // context, not through the adapter's appSetting.
            AppSetting as = new AppSetting(LorvaVioApplication.getContext());
            viewHolder.txt_Movjodi.setText(
                    Goods.GetEqualStringCount(goods, Items.get(i).getMovjodi(),
                            as.GetEqual(), as.GetEqualTwoice()));
        } else {
            viewHolder.txt_Movjodi.setText(view.getContext().getString(R.string.txt_unview));
        }
        viewHolder.txt_code.setText("کد کالا: " + Items.get(i).getCode());

        // A value of 0 shows one price line; any other value lists every positive price.
        if (appSetting.GetShowAllPrice() == 0) {
            PriceGood pg = null;
            double price = 0;
            String str = "بدون قیمت";
            String label = "";
            // A priceKind above 0 indexes the full price list directly; for example priceKind 2
            // reads element 2 and keeps its price and label only when that price is above 0.
            if (hesab.getPriceKind() > 0) {
                pg = PriceGood.GetAllLprices(Items.get(i), vContext)
                        .get(hesab.getPriceKind());
                if (pg.getPrice() > 0.0) {
                    price = pg.getPrice();
                    label = pg.getLabel();
                }
            }
            // With no preferred price, the code falls back to element 1 of the filtered list. A
            // list of size 1 leaves price 0 and the no-price text, so the row shows that text
            // followed by the formatted 0.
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
            // Starts with a header line, and each price above 0 adds a "label  :money" line ending
            // in a line break; two positive prices give three lines before the last break is
            // trimmed.
            StringBuilder sb_lprice = new StringBuilder();
            sb_lprice.append("لیست قیمت ها \n");
            List<PriceGood> pg_list = PriceGood.GetLprices(Items.get(i), list_lprice, list_access, vContext);
            // A size of 1 replaces the header with the no-price text alone. If the list is longer
            // but no price is above 0, only the header remains, and its line break is trimmed
            // below.
            if (pg_list.size() == 1) {
                sb_lprice = new StringBuilder();
                sb_lprice.append("بدون قیمت");
            } else {
                for (PriceGood pg : pg_list) {
                    if (pg.getPrice() > 0) {
                        sb_lprice.append(pg.getLabel()).append("  :").append(GlobalUtils.GetCurrecncyMoney(pg.getPrice())).append("\n");
                    }
                }
            }

            // drop only the trailing line break
            String prices = sb_lprice.toString();
            if (prices.endsWith("\n"))
                prices = prices.substring(0, prices.length() - 1);
            viewHolder.txt_Price
                    .setText(prices);
        }
        // Hands the image view and good code to DownloadImageTask, which runs in the background,
        // so the picture arrives after this method returns.
        PbAndImage pbAndImage = new PbAndImage();
        pbAndImage.setImg(viewHolder.img_good);
        pbAndImage.setGoodCode(Items.get(i).getCode());
        DownloadImageTask task = new DownloadImageTask();
        task.execute(pbAndImage);

    }

    @Override
    public int getItemCount() {
        // Counts Items directly, so the adapter must be given a non-null list.
        return Items.size();
    }

    /**
     * Finds the row's views once per inflated layout, so binds do not repeat findViewById.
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
            // Compat padding makes the CardView reserve room for its shadow on every platform
            // version.
            cv.setUseCompatPadding(true);
        }
    }


    /**
     * All lookups happen here once: settings, both price lists, the Hesab found by hcode and the
     * stock access level. Later setting changes are not picked up by an existing adapter.
     */
    public GoodListCatalogRecyBinder(Activity context, List<Goods> posts,
                                     String hcode, long factorNum,
                                     int factor_kind) {
        vContext = context;
        Items = posts;
        OrginalItems = Items;
        HCode = hcode;
        FactorNum = factorNum;
        FactorKind = factor_kind;
        appSetting = new AppSetting(vContext);
        list_lprice = PriceGood.ListLPrices(appSetting.GetLPrices());
        list_access = PriceGood.ListAccessPrices(appSetting.GetLPrices());
        hesab = Hesab.with(vContext).GetHesabByHCode(hcode);
        AccSeeMovjodiGoods = GlobalUtils.CheckLevel(GlobalUtils.AccSeeMovjodiGoods);

    }


}
