/*
 * Binds invoice line items (Factor) into RecyclerView rows built from rowlistfactoritems.
 * onCreateViewHolder inflates a row and ItemViewHolder looks up its views once; onBindViewHolder
 * then fills the name and equal count from the Goods found by code, the quantity with its unit
 * name, and the price and total. AppSetting, created in the constructor, decides which equal
 * counts are shown and whether prices include discount, VAT, avarez and tax spread over the
 * quantity.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.List;

public class FactorItemsRecyBinder extends RecyclerView.Adapter<FactorItemsRecyBinder.ItemViewHolder> {
    AppSetting app;
    Context vContext;
    List<Factor> Items, OrginalItems;

    public FactorItemsRecyBinder() {
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        final View view = holder.itemView;
        // Odd positions get background1 and even positions background2.
        if (position % 2 == 1)
            holder.cv.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            holder.cv.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.lists_row_background2));

        Goods g = Goods.with(view.getContext()).getGoodsByCode(Items.get(position).getGoodsCode());
        holder.txt_goodname.setText(g.getCName());
        try {
            boolean equal = app.GetFactorPrintEqual();
            boolean twoice = app.GetEqualTwoice();
            // with neither option set, the equal count is shown anyway
            if(!equal && !twoice)
                equal=true;
            // Any exception while reading the settings or building the string leaves "0" in the
            // equal text.
            holder.txt_equal.setText(Goods.GetEqualStringCount(g, Items.get(position).getTedad(), equal, twoice));
        } catch (Exception ex) {
            holder.txt_equal.setText("0");
        }
        holder.txt_tedad.setText(GlobalUtils.RoundString(Items.get(position).getTedad()) + " " + g.getUnitName_1());

        // Line total before any adjustment, e.g. price 1000 times tedad 4 gives 4000.
        double kol=Items.get(position).getPrice() * Items.get(position).getTedad();

        if (app.GetFactorWithVat()){
            // With VAT on, the row's discount is subtracted and VAT, avarez and tax are added. The
            // net adjustment is divided by the quantity for the unit price and added whole to the
            // total: price 1000, tedad 4, discount 200, VAT 360, avarez 0 and tax 40 give an
            // adjustment of 200, a unit price of 1050 and a total of 4200.
            double otherValue=Items.get(position).getDiscont();
            double ArzeshAfzoode=Items.get(position).getVatValue();
            double Avarez=Items.get(position).getAvarezRowValue();
            double CalArz=Items.get(position).getTaxAmountValue();
            // With tedad 0 the adjustment is not spread per unit and the unit price stays as is.
            double pricefinal=Items.get(position).getPrice() + (Items.get(position).getTedad() == 0 ? 0 : (-otherValue + ArzeshAfzoode + Avarez +CalArz)/Items.get(position).getTedad());
            double kolfinal=kol + (-otherValue + ArzeshAfzoode + Avarez + CalArz);

            // Only the displayed unit price is multiplied by the goods' equal, e.g. 1050 with
            // equal 12 shows 12600; the total keeps its computed value.
            if(app.GetFactorPrintOnlyEqual())
                pricefinal=pricefinal* g.getEqual();

            holder.txt_price.setText(GlobalUtils.GetCurrecncyMoney(pricefinal, 0));
            holder.txt_kol.setText(GlobalUtils.GetCurrecncyMoney(kolfinal));

        } else
        {
            holder.txt_price.setText(GlobalUtils.GetCurrecncyMoney(Items.get(position).getPrice()));
            holder.txt_kol.setText(GlobalUtils.GetCurrecncyMoney(kol));
        }

    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Items and OrginalItems get the same list reference. AppSetting is only built here, so
     * onBindViewHolder needs an adapter made through this constructor rather than the empty one.
     */
    public FactorItemsRecyBinder(Activity context, List<Factor> items) {
        this.vContext = context;
        this.Items = items;
        this.OrginalItems = items;
        this.app = new AppSetting(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistfactoritems, parent, false);

        ItemViewHolder vh = new ItemViewHolder(v);
        return vh;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        CardView cv;
        TextView txt_goodname, txt_tedad, txt_price, txt_kol, txt_equal;

        LinearLayout layout_equal;

        ItemViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.rlsg_card);
            // Compat padding makes the CardView reserve room for its shadow on every API level.
            cv.setUseCompatPadding(true);
            txt_goodname = (TextView) itemView
                    .findViewById(R.id.rlfi_txt_goodname);
            txt_tedad = (TextView) itemView
                    .findViewById(R.id.rlfi_txt_tedad);
            txt_price = (TextView) itemView
                    .findViewById(R.id.rlfi_txt_price);
            txt_kol = (TextView) itemView
                    .findViewById(R.id.rlfi_txt_kol);
            txt_equal =(TextView) itemView
                    .findViewById(R.id.rlfi_txt_equal);
            layout_equal =(LinearLayout) itemView
                    .findViewById(R.id.rlfi_layout_equal);
        }
    }

}
