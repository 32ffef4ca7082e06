/*
 * Renders a list of Check records as cards in a RecyclerView, one rowlistcheck layout per item,
 * reading everything from the shared Items list by position. Each bind fills the card's text
 * views: it formats dates and money, builds a description from the Sayad, Assigned and Received
 * fields, and colors the kind and status labels. The account name comes from a Hesab database
 * helper that the first bind opens and later binds reuse. The selected array runs parallel to
 * Items and marks highlighted rows, so the two must keep the same length.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.Hesab;

import java.util.List;

public class CheckRecyBinder extends RecyclerView.Adapter<CheckRecyBinder.ItemViewHolder> {

    /**
     * One flag per item, sized from the list given to the constructor; onBindViewHolder reads
     * selected[position], so it must be at least as long as Items.
     */
    public boolean[] selected;
    public List<Check> Items;
    /**
     * Starts as the same list reference as Items, not a separate copy.
     */
    public List<Check> OrginalItems;
    Context vContext;
    /**
     * Opened on the first bind using that row's context and kept open for all later binds.
     */
    private Hesab hesabDb;

    public CheckRecyBinder() {

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowlistcheck, viewGroup, false);
        ItemViewHolder pvh = new ItemViewHolder(v);
        return pvh;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        final View vi = holder.itemView;

        // Even positions get background1 and odd positions get background2, so rows alternate.
        // This is set on every bind because recycled holders keep the last item's background.
        if (position % 2 == 0)
            vi.setBackgroundDrawable(vi.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            vi.setBackgroundDrawable(vi.getResources().getDrawable(R.drawable.lists_row_background2));

        // Lazy setup: the helper is created and opened only once, the first time a row is bound.
        if (hesabDb == null) {
            hesabDb = new Hesab(vi.getContext());
            hesabDb.open();
        }
        Hesab hesab = hesabDb;
        // The lookup key is built by HCodeConnector from the Acc_K, Acc_M and Acc_T parts, in that
        // order.
        holder.txt_hesab.setText(hesab.GetHesabByHCode(Hesab.HCodeConnector(new int[]{Items.get(position).getAcc_K(), Items.get(position).getAcc_M(), Items.get(position).getAcc_T()})).getHesabName());
        holder.txt_Chk_Num.setText(Items.get(position).getChk_Num());
        holder.txt_Acc_Num.setText(Items.get(position).getAcc_Num());
        holder.txt_row.setText(Items.get(position).getRow() + "");
        holder.txt_ExpDate.setText(SelDate.CorrectDateSlashes(Items.get(position).getExpDate(), "-"));
        holder.txt_RecDate.setText(SelDate.CorrectDateSlashes(Items.get(position).getRecDate(), "-"));
        holder.txt_Giv_Date.setText(SelDate.CorrectDateSlashes(Items.get(position).getGiv_Date(), "-"));
        holder.txt_Money.setText(GlobalUtils.GetCurrecncyMoney(Items.get(position).getMoney()));
        // recycled holders may have hidden the description before
        holder.txtDes.setVisibility(View.VISIBLE);
        // Kind 0 gets a multi-line description with up to three labelled lines. Every other kind
        // shows only the Sayad line. Either way, the description view is hidden when there is
        // nothing to show.
        if (Items.get(position).getChk_Kind() == 0) {
            holder.txt_Chk_Kind.setTextColor(vi.getResources().getColor(R.color.Black));
            StringBuilder des = new StringBuilder();
            // Each part is added only when its field is non-empty, and each added part ends in a
            // newline. For example, Sayad "123" with an empty Assigned and Received gives one
            // line, the Sayad label followed by "123\n".
            if (Items.get(position).getSayad().length() > 0) {
                des.append("شناسه صیادی " + Items.get(position).getSayad() + "\n");
            }
            if (Items.get(position).getAssigned().length() > 0) {
                des.append("واگذار به " + Items.get(position).getAssigned() + "\n");
            }
            if (Items.get(position).getReceived().length() > 0) {
                des.append("وصول شده به " + Items.get(position).getReceived() + "\n");
            }

            // An empty builder means all three fields were empty, so the view is hidden instead of
            // showing blank space.
            if (des.toString().length() > 0) {
                holder.txtDes.setText(des.toString());
            } else {
                holder.txtDes.setVisibility(View.GONE);
            }
        } else {
            if (Items.get(position).getSayad().length() > 0) {
                holder.txtDes.setText("شناسه صیادی " + Items.get(position).getSayad());
            } else {
                holder.txtDes.setVisibility(View.GONE);
            }
            holder.txt_Chk_Kind.setTextColor(vi.getResources().getColor(R.color.blue));
        }
        holder.txt_Chk_Kind.setText(Check.GetChkKIndText(Items.get(position).getChk_Kind()));
        holder.txt_Comment.setText(Items.get(position).getComment());
        holder.txt_Bank.setText(Items.get(position).getBank());
        // A new listener is set on each bind and replaces the one from the holder's previous item.
        // It shares the text from Items.get(position).toString(), read when the button is clicked.
        holder.btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalUtils.shareText(vi.getContext(), Items.get(position).toString());
            }
        });
        // Vos_Pas values 5 and 8 are drawn in maroon; every other value is drawn in green.
        if (Items.get(position).getVos_Pas() == 5 || Items.get(position).getVos_Pas() == 8)
            holder.txt_Vos_Pas.setTextColor(vi.getResources().getColor(R.color.maroon));
        else
            holder.txt_Vos_Pas.setTextColor(vi.getResources().getColor(R.color.green));
        holder.txt_Vos_Pas.setText(Check.GetVosPasText(Items.get(position).getVos_Pas(), Items.get(position).getChk_Kind()));
        // This runs after the alternating background was set and overrides it with a solid color.
        // An unselected row keeps the alternating background from the start of the bind, so a
        // recycled highlight does not carry over.
        if (selected[position]) {
            vi.setBackgroundColor(vi.getResources().getColor(R.color.secondary_text));
        }
    }


    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Items and OrginalItems both reference the caller's list. The selection array starts with
     * every entry false.
     */
    public CheckRecyBinder(Activity context, List<Check> Items) {
        this.vContext = context;
        this.Items = Items;
        this.OrginalItems = Items;
        selected = new boolean[Items.size()];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
    }

    /**
     * Looks up each child view once per inflated row, so binds only set content.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView txt_row;
        TextView txt_hesab;
        TextView txt_Chk_Num;
        TextView txt_Acc_Num;
        TextView txt_ExpDate;
        TextView txt_RecDate;
        TextView txt_Giv_Date;
        TextView txt_Money;
        TextView txt_Chk_Kind;
        TextView txt_Comment;
        TextView txtDes;
        TextView txt_Bank;
        TextView txt_Vos_Pas;
        ImageButton btn_share;

        ItemViewHolder(View v) {
            super(v);
            cv = v.findViewById(R.id.rlsg_card);
            txt_row = v.findViewById(R.id.check_txt_acc_row);
            txt_hesab = v.findViewById(R.id.check_txt_hesab);
            txt_Chk_Num = v.findViewById(R.id.check_txt_chk_num);
            txt_Acc_Num = v.findViewById(R.id.check_txt_acc_num);
            txt_ExpDate = v.findViewById(R.id.check_txt_ExpDate);
            txt_RecDate = v.findViewById(R.id.check_txt_RecDate);
            txt_Giv_Date = v.findViewById(R.id.check_txt_Giv_Date);
            txt_Money = v.findViewById(R.id.check_txt_Money);
            txt_Chk_Kind = v.findViewById(R.id.check_txt_Chk_Kind);
            txt_Comment = v.findViewById(R.id.check_txt_Comment);
            txtDes = v.findViewById(R.id.txtDes);
            txt_Bank = v.findViewById(R.id.check_txt_Bank);
            txt_Vos_Pas = v.findViewById(R.id.check_txt_Vos_Pas);
            btn_share = v.findViewById(R.id.btn_share);
            // Compat padding makes the card reserve space for its shadow on all API levels.
            cv.setUseCompatPadding(true);
        }
    }
}
