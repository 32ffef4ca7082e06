/*
 * Shows an account card (ledger rows with comment, document date, Bed and Bes) in a RecyclerView,
 * together with a running balance per row. The constructor works out every balance once, into the
 * mandeh array, and onBindViewHolder only reads that array by position. The balances belong to the
 * list as it was when the adapter was built, so a list changed later will not match mandeh.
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
import ir.lorvavio.parsian.models.parsian.AccountCard;

import java.util.List;

public class AccountCardRecyBinder extends RecyclerView.Adapter<AccountCardRecyBinder.ItemViewHolder>
{
    List<AccountCard> accountCard;
    List<AccountCard> OrginalaccountCard;
    /**
     * Running balance for each position, filled in by the constructor; its length equals the list
     * size at construction time.
     */
    double[] mandeh;
    /**
     * Chooses the direction of accumulation: 0 runs from the first row down, 1 from the last row
     * up.
     */
    int SortModel = 0;
    String HCode;
    int Code;
    Context vContext;

    public AccountCardRecyBinder()
    {
    }

    @NonNull
    @Override
    public AccountCardRecyBinder.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistrecyaccountcard, parent, false);
        ItemViewHolder rcv = new ItemViewHolder(view);
        return rcv;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {

        TextView txt_Comment, SanadDate, txt_Bed, txt_Bes,txt_mandeh;
        CardView cv;
        ItemViewHolder(View itemView)
        {
            super(itemView);
            cv = itemView.findViewById(R.id.rlsg_card);

            txt_Comment = itemView.findViewById(R.id.rlac_txt_comment);
            SanadDate = itemView.findViewById(R.id.rlac_txt_sanaddate);
            txt_Bed = itemView.findViewById(R.id.rlac_txt_bed);
            txt_Bes = itemView.findViewById(R.id.rlac_txt_bes);
            txt_mandeh = itemView.findViewById(R.id.rlac_txt_mandeh);

            cv.setUseCompatPadding(false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AccountCardRecyBinder.ItemViewHolder holder, int position)
    {
        View itemView = holder.itemView;

        holder.txt_Comment.setText(accountCard.get(position).getComment());
        holder.SanadDate.setText(accountCard.get(position).getSanadDate());
        holder.txt_Bed.setText(GlobalUtils.GetCurrecncyMoney(accountCard.get(position).getBed()));
        holder.txt_Bes.setText(GlobalUtils.GetCurrecncyMoney(accountCard.get(position).getBes()));

        // Displays the balance worked out in advance, not a value from the AccountCard itself.
        holder.txt_mandeh.setText(GlobalUtils.GetCurrecncyMoney(mandeh[position]));

        if (position % 2 == 0)
            holder.cv.setBackgroundDrawable(itemView.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            holder.cv.setBackgroundDrawable(itemView.getResources().getDrawable(R.drawable.lists_row_background2));
    }

    @Override
    public int getItemCount() {
        return accountCard.size();
    }

    //SortModel = 0 ASC , 1 DESC
    public AccountCardRecyBinder(Activity context, List<AccountCard> Items, int SortAsc, String HCode, int Code)
    {
        vContext = context;
        accountCard = Items;
        OrginalaccountCard = Items;
        SortModel = SortAsc;
        this.HCode = HCode;
        this.Code = Code;

        mandeh = new double[Items.size()];
        double _mandeh = 0;
        if (accountCard.size() > 0)
        {
            // For Code 111 the balance is a running total of Bes alone, always from the first row,
            // whatever SortAsc says; e.g. Bes values 10, 5 give 10, 15.
            if (this.Code == 111)
            {
                for (int i = 0; i < accountCard.size(); i++)
                {
                    _mandeh = _mandeh + accountCard.get(i).getBes();
                    mandeh[i] = _mandeh;
                }
            }
            else
            {
                // Balance is the running total of Bed minus Bes from the top; e.g. rows (Bed 100,
                // Bes 0) and (Bed 0, Bes 30) give 100 then 70.
                if(SortAsc == 0)
                {
                    for (int i = 0; i < accountCard.size(); i++)
                    {
                        _mandeh = _mandeh + (accountCard.get(i).getBed() + (accountCard.get(i).getBes() * -1));
                        mandeh[i] = _mandeh;
                    }
                }
                else if(SortAsc == 1)
                {
                    for (int i = accountCard.size()-1; i >=0; i--)
                    {
                        _mandeh = _mandeh + (accountCard.get(i).getBed() + (accountCard.get(i).getBes() * -1));
                        mandeh[i] = _mandeh;
                    }
                }
            }
        }

    }
}
