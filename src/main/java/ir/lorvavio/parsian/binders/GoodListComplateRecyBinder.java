/*
 * Binds goods to the detailed rowlistseegood layout, showing group name, code with name, CLatin,
 * Other, order point, unit, Equal, stock, price, and the LF and LK values when access allows. The
 * constructor reads settings, price lists, the Hesab and three access levels once, and
 * onBindViewHolder reuses them. Each bind looks up the group by code, reloads the good for the
 * stock text, and opens a Factor to colour rows already in Factor FactorNum of kind FactorKind.
 * FactorNum and FactorKind are public, so callers can change them and the change shows on the next
 * bind.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.GoodsGroup;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.PriceGood;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.List;

public class GoodListComplateRecyBinder extends RecyclerView.Adapter<GoodListComplateRecyBinder
        .GoodViewHolder> {

    /**
     * Rows indexed by adapter position in each bind and counted by getItemCount.
     */
    List<Goods> Items;
    String HCode;
    /**
     * Public, so the Factor used for highlighting can be switched from outside; it is read again
     * on every bind.
     */
    public long FactorNum;
    public int FactorKind;
    Context vContext;
    AppSetting appSetting;
    List<String> list_lprice;
    List<Integer> list_access;
    Hesab hesab;
    /**
     * Unlike the other two binders, any non-zero level here shows stock, not only 1.
     */
    int AccSeeMovjodiGoods;
    /**
     * Both levels are read once; a value above 0 makes the matching LK or LF row visible.
     */
    int AccessSeeLastKharid;
    int AccessSeeLastForosh;

    /**
     * Every lookup, including the Hesab found by HCode, runs once here, so later setting changes
     * need a new adapter.
     */
    public GoodListComplateRecyBinder(Activity context, List<Goods> posts,
                                      long factorNum, int factor_kind, String hcode) {
        Items = posts;
        HCode = hcode;
        FactorNum = factorNum;
        FactorKind = factor_kind;
        vContext = context;
        appSetting = new AppSetting(vContext);
        list_lprice = PriceGood.ListLPrices(appSetting.GetLPrices());
        list_access = PriceGood.ListAccessPrices(appSetting.GetLPrices());
        hesab = Hesab.with(vContext).GetHesabByHCode(HCode);
        AccSeeMovjodiGoods = GlobalUtils.CheckLevel(GlobalUtils.AccSeeMovjodiGoods);
        // CheckLevel with code 202 gates the LK row, and code 201 gates the LF row.
        AccessSeeLastKharid = GlobalUtils.CheckLevel(202);
        AccessSeeLastForosh = GlobalUtils.CheckLevel(201);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public GoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rowlistseegood, parent, false);
        return new GoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodViewHolder holder, final int position) {

        final View v = holder.itemView;
        // Forced visible on every bind, so a recycled view always shows this layout.
        holder.layout_seegood.setVisibility(View.VISIBLE);

        // Zero shows one price line; any other value lists each positive price.
        if (appSetting.GetShowAllPrice() == 0) {
            PriceGood pg = null;
            double price = 0;
            String label = "";
            String str = "بدون قیمت";

            // For example priceKind 2 reads element 2 of the full list, and its price and label
            // are kept only when the price is above 0.
            if (hesab.getPriceKind() > 0) {
                pg = PriceGood.GetAllLprices(Items.get(position), vContext)
                        .get(hesab.getPriceKind());
                if (pg.getPrice() > 0) {
                    price = pg.getPrice();
                    label = pg.getLabel();
                }
            }
            // With no preferred price, the code falls back to element 1 of the filtered list; size
            // 1 leaves the no-price text with a formatted 0.
            if (price == 0) {
                List<PriceGood> pg_list = PriceGood.GetLprices(Items.get(
                        position), list_lprice, list_access, vContext);
                if (pg_list.size() != 1) {
                    price = pg_list.get(1).getPrice();
                    str = pg_list.get(1).getLabel();
                }
            } else {
                str = label;
            }

            holder.txt_price
                    .setText(str + " : " + GlobalUtils.GetCurrecncyMoney(price));
        } else {
            // Unlike the other binders, no header line is added, so two positive prices give
            // exactly two lines after the last break is trimmed.
            StringBuilder sb_lprice = new StringBuilder();
            List<PriceGood> pg_list = PriceGood.GetLprices(Items.get(position), list_lprice, list_access, vContext);
            // Size 1 shows only the no-price text; a longer list with no positive price leaves an
            // empty string.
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
            holder.txt_price.setText(prices);
        }

        // The LF and LK layouts are only ever made visible here; since the access levels are fixed
        // for the adapter, every row gets the same choice.
        if (AccessSeeLastForosh > 0) {
            holder.layout_lf.setVisibility(View.VISIBLE);
            holder.txt_lf.setText(GlobalUtils.RoundString(Items.get(position).getLF()));

        }
        if (AccessSeeLastKharid > 0) {
            holder.layout_lk.setVisibility(View.VISIBLE);

            holder.txt_lk.setText(GlobalUtils.RoundString(Items.get(position).getLK()));

        }

        // Looks up the group name by the good's group code on every bind.
        GoodsGroup gg = GoodsGroup.With(vContext).getGroupNameByCode(Items.get(
                position).getGroupCode());
        holder.rlsg_txt_groupname.setText(gg.getCName());

        // Puts the code and the name on two lines of one view.
        holder.rlsg_txt_cname
                .setText(Items.get(position).getCode() + "\n" + Items.get(
                        position).getCName());
        holder.rlsg_txt_clatin.setText(Items.get(position).getCLatin());
        // The literal text "null" in Other is shown as an empty string.
        holder.rlsg_txt_other.setText(Items.get(position).getOther().equals("null") ? ""
                : Items.get(position).getOther());
        // Prefixing with an empty string turns the rounded order point into text for setText.
        holder.rlsg_txt_orderpoint.setText(
                "" + GlobalUtils.RoundString(Items.get(position).getOrderPoint()));
        holder.txt_fanninum.setText(Items.get(position).getFaniNum());
        holder.rlsg_txt_unitname.setText(Items.get(position).getUnitName_1());

        // The row drawable is set again on every bind before the Factor check, so a recycled view
        // that was highlighted loses the colour when bound to a good not in the Factor.
        if (position % 2 == 0)
            v.setBackgroundDrawable(v.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            v.setBackgroundDrawable(v.getResources().getDrawable(R.drawable.lists_row_background2));

        // The Factor is opened for this one query and closed right after.
        Factor factor = new Factor(v.getContext());
        factor.open();
        // Any result other than -1 means the good code is in this Factor, and the highlight
        // replaces the row drawable set above.
        long pos = factor.IsRowGood(FactorNum, Items.get(position).getCode(), FactorKind);
        if (pos != -1) {
            v.setBackgroundColor(v.getResources().getColor(R.color.ColorFactorSelection));
        }
        factor.close();

        holder.rlsg_txt_equal.setText("" + GlobalUtils.Round(Items.get(position).getEqual()));

        if (AccSeeMovjodiGoods != 0) {
            // Reloads the good by code so GetEqualStringCount works from the stored record, while
            // the stock amount comes from the list item.
            Goods g = Goods.with(vContext).getGoodsByCode(Items.get(position).getCode());
            holder.rlsg_txt_mojodi.setText(
                    Goods.GetEqualStringCount(g, Items.get(position).getMovjodi(),
                            appSetting.GetEqual(), appSetting.GetEqualTwoice()));
            // Zero or negative stock gets textview_background_has and positive stock gets _nohas.
            if (Items.get(position).getMovjodi() <= 0) {
                holder.rlsg_txt_mojodi.setBackgroundDrawable(v.getResources()
                        .getDrawable(R.drawable.textview_background_has));
            } else {
                holder.rlsg_txt_mojodi.setBackgroundDrawable(v.getResources()
                        .getDrawable(R.drawable.textview_background_nohas));
            }
        } else {
            holder.rlsg_txt_mojodi.setText(v.getContext().getString(R.string.txt_unview));
        }
    }

    @Override
    public int getItemCount() {
        // Counts Items directly, so the list must not be null.
        return Items.size();
    }

    /**
     * Holds the row views, found once per inflated layout; the two ImageButton fields are never
     * assigned here and stay null.
     */
    public static class GoodViewHolder extends RecyclerView.ViewHolder {
        public ImageButton btn_addpic;
        public ImageButton btn_seepic;
        CardView cv;
        public TextView rlsg_txt_groupname;
        public TextView rlsg_txt_cname;
        public TextView rlsg_txt_clatin;
        public TextView rlsg_txt_other;
        public TextView txt_fanninum;
        public TextView rlsg_txt_unitname;
        public TextView txt_price;
        public TextView rlsg_txt_mojodi;
        public TextView rlsg_txt_equal;
        public TextView rlsg_txt_orderpoint;
        public LinearLayout layout_seegood;
        TextView txt_lf;
        TextView txt_lk;
        LinearLayout layout_lf;
        LinearLayout layout_lk;
        GoodViewHolder(View v) {
            super(v);
            cv = (CardView) v.findViewById(R.id.rlsg_card);
            // Compat padding makes the card reserve room for its shadow on every platform version.
            cv.setUseCompatPadding(true);
            rlsg_txt_groupname = (TextView) v.findViewById(R.id.rlsg_txt_cgroupname);
            rlsg_txt_cname = (TextView) v.findViewById(R.id.rlsg_txt_cname);
            rlsg_txt_clatin = (TextView) v.findViewById(R.id.rlsg_txt_clatin);
            rlsg_txt_other = (TextView) v.findViewById(R.id.rlsg_txt_other);
            txt_fanninum = (TextView) v.findViewById(R.id.txt_fanninum);
            rlsg_txt_unitname = (TextView) v.findViewById(R.id.rlsg_txt_unitname);
            txt_price = (TextView) v.findViewById(R.id.txt_price);
            rlsg_txt_mojodi = (TextView) v.findViewById(R.id.rlsg_txt_mojodi);
            rlsg_txt_equal = (TextView) v.findViewById(R.id.rlsg_txt_equal);
            rlsg_txt_orderpoint = (TextView) v.findViewById(R.id.rlsg_txt_orderpoint);
            layout_seegood = v.findViewById(R.id.rlsg_layout_seegood);
            txt_lf = v.findViewById(R.id.rlsg_txt_lf);
            txt_lk = v.findViewById(R.id.rlsg_txt_lk);

            // The LF and LK rows stay in whatever visibility the layout gives them until a bind
            // makes them visible.
            layout_lf = v.findViewById(R.id.rlsg_layout_lf);
            layout_lk = v.findViewById(R.id.rlsg_layout_lk);

        }


    }
}
