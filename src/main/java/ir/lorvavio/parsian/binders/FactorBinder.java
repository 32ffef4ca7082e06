/*
 * Fills a classic ListView with Factor rows, reusing recycled views through a holder kept in the
 * view tag. Each row shows the account name found through a Hesab helper, with a new-customer
 * suffix when IO is 10. It also shows the factor date and a total price that a Factor helper
 * queries by factor number and kind. Both helpers are opened and closed within each getView call.
 * resetData points the list back at the one given to the constructor.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Hesab;

import java.util.List;

public class FactorBinder extends BaseAdapter {

    List<Factor> factor;
    List<Factor> OrginalFactor;
    LayoutInflater inflater;
    ImageView thumb_image;
    /**
     * A single field reassigned on every getView call to the current row's holder.
     */
    ViewHolder holder;

    /**
     * Leaves the list and inflater unset; only the two-argument constructor initializes them.
     */
    public FactorBinder() {

    }

    public FactorBinder(Activity a, List<Factor> factor) {
        this.factor = factor;
        this.OrginalFactor = factor;
        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        View vi = convertView;
        // Inflates a new row only when there is no recycled view, and stores its holder as the
        // tag.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.rowlistfactor, null);
            holder = new ViewHolder();

            holder.txt_HName = (TextView) vi.findViewById(R.id.rlf_txt_name);//Hesab Name
            holder.txt_Date = (TextView) vi.findViewById(R.id.rlf_txt_date);
            holder.txt_Sumkol = (TextView) vi.findViewById(R.id.rlf_txt_sumkol);

            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        // Even positions use background1 and odd positions use background2, reset on every call
        // because views are recycled.
        if (position % 2 == 0)
            vi.setBackgroundDrawable(vi.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            vi.setBackgroundDrawable(vi.getResources().getDrawable(R.drawable.lists_row_background2));

        Hesab oHesab = new Hesab(vi.getContext());
        oHesab.open();
        // Account key built from Acc_K, Acc_M and Acc_T in that order, the same way as in
        // CheckRecyBinder.
        String HCode = Hesab.HCodeConnector(new int[]{factor.get(position).getAcc_K(), factor.get(position).getAcc_M(), factor.get(position).getAcc_T()});
        holder.txt_HName.setText(oHesab.GetHesabByHCode(HCode).getHesabName());
        // For IO 10, the localized new-customer text is appended after the account name with a
        // space between.
        if (factor.get(position).getIO() == 10) {
            holder.txt_HName.setText(holder.txt_HName.getText() + " " + vi.getContext().getString(R.string.txt_newcustomer));
        }
        oHesab.close();

        // Appending an empty string converts the date value to text.
        holder.txt_Date.setText(factor.get(position).getFactor_Date() + "");
        // The total is computed per row by a fresh Factor helper, keyed by Factor_Num and
        // FactorKind, then formatted as currency.
        Factor ofactor = new Factor(vi.getContext());
        ofactor.open();
        holder.txt_Sumkol.setText(GlobalUtils.GetCurrecncyMoney(ofactor.getFactorSumPrice(factor.get(position).getFactor_Num(), factor.get(position).getFactorKind())));
        ofactor.close();

        return vi;
    }

    /**
     * Restores the reference to the constructor's list; the list contents are not copied.
     */
    public void resetData() {
        factor = OrginalFactor;
    }

    static class ViewHolder {
        TextView txt_HName;
        TextView txt_Date;
        TextView txt_Sumkol;
    }
}
