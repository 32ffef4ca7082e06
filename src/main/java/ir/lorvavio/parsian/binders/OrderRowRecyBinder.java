/*
 * Shows the rows of an order in a RecyclerView, one card per FactorRow, with the goods name,
 * count, unit price, line total and an equivalent-count text. The goods name does not come from
 * the row: each bind looks up the Goods record by the row's goods code through
 * Goods.with(context). Only the two-argument constructor gives a usable adapter, because it stores
 * the list and creates the AppSetting that each bind reads. The no-argument constructor leaves
 * both null.
 */
package ir.lorvavio.parsian.binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.orderdetials.FactorRow;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.List;

public class OrderRowRecyBinder extends RecyclerView.Adapter<OrderRowRecyBinder.ItemViewHolder> {


    Context vContext;
    /**
     * Items is the list that is shown. The constructor sets OrginalItems to the same list
     * reference.
     */
    List<FactorRow> Items;
    List<FactorRow> OrginalItems;
    /**
     * Supplies the two equivalence settings passed to Goods.GetEqualStringCount on every bind.
     */
    AppSetting app;

    public OrderRowRecyBinder() {
    }

    @Override
    public OrderRowRecyBinder.ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistfactoritems, parent, false);
        OrderRowRecyBinder.ItemViewHolder pvh = new OrderRowRecyBinder.ItemViewHolder(v);
        return pvh;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView mRecyclerView) {
        super.onAttachedToRecyclerView(mRecyclerView);
    }

    @Override
    public void onBindViewHolder(final OrderRowRecyBinder.ItemViewHolder holder, final int position) {

        View rootView = holder.itemView;

        // Odd positions get background1 and even positions get background2, so neighbouring cards
        // alternate. For example, position 3 gets background1 and position 4 gets background2.
        if(position%2 == 1){
            holder.cv.setBackgroundDrawable(rootView.getResources().getDrawable(R.drawable.lists_row_background1));
        }else{
            holder.cv.setBackgroundDrawable(rootView.getResources().getDrawable(R.drawable.lists_row_background2));
        }

        // The looked-up Goods supplies both the displayed name and the input for the
        // equivalent-count text below.
        Goods g=ir.lorvavio.parsian.models.parsian.Goods.with(rootView.getContext())
                .getGoodsByCode(Items.get(position).getGoodsCode());

        holder.txt_goodname.setText(g.getCName());

        // Any exception while building the equivalent text, including one from the settings or the
        // Goods record, shows "0" instead of aborting the bind.
        try{
            holder.txt_equal.setText(ir.lorvavio.parsian.models.parsian.Goods.GetEqualStringCount(g,Items.get(position).getTedad(),app.GetEqual(),app.GetEqualTwoice()));
        }catch (Exception e){
            holder.txt_equal.setText("0");
        }

        holder.txt_tedad.setText(GlobalUtils.RoundString(Items.get(position).getTedad()));
        holder.txt_price.setText(GlobalUtils.GetCurrecncyMoney(Items.get(position).getPrice()));
        // The line total is computed here as count times unit price and then formatted as
        // currency. For example, a count of 3 at 12000 shows 36000 in currency form.
        holder.txt_kol.setText(GlobalUtils.GetCurrecncyMoney(Items.get(position).getTedad()*Items.get(position).getPrice()));
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Caches the views of one rowlistfactoritems card, so each bind reuses them instead of calling
     * findViewById again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView txt_goodname;
        TextView txt_tedad;
        TextView txt_price;
        TextView txt_kol;
        TextView txt_equal;
        LinearLayout layout_equal;

        ItemViewHolder(View itemView) {
            super(itemView);
            cv = (CardView)itemView.findViewById(R.id.rlsg_card);
            // Compat padding gives the card the same inner padding on every platform level.
            cv.setUseCompatPadding(true);

            txt_goodname = (TextView)itemView.findViewById(R.id.rlfi_txt_goodname);
            txt_tedad = (TextView)itemView.findViewById(R.id.rlfi_txt_tedad);
            txt_price = (TextView)itemView.findViewById(R.id.rlfi_txt_price);
            txt_kol = (TextView)itemView.findViewById(R.id.rlfi_txt_kol);
            txt_equal = (TextView)itemView.findViewById(R.id.rlfi_txt_equal);
            layout_equal = (LinearLayout)itemView.findViewById(R.id.rlfi_layout_equal);


        }
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list appear once the
     * caller notifies the adapter.
     */
    public OrderRowRecyBinder(Context context, List<FactorRow> list) {
        this.vContext = context;
        this.Items = list;
        this.OrginalItems = list;
        app = new AppSetting(context);
    }

}
