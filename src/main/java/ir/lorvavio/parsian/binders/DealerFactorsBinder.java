/*
 * Fills a classic ListView with DFactors rows, reusing recycled views through a holder stored in
 * the view tag. The byte Type fixes the display mode. Type 0 hides the factor number, date and
 * running-sum lines and shows a seller name looked up in Visitorlist. Type 1 shows the factor
 * number, date and account name, plus a running total of DP up to and including the row. Both
 * modes show the total, pure, DP and factor-type lines. resetData points checks back at the list
 * given to the constructor.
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
import ir.lorvavio.parsian.hmodels.ClientListView;
import ir.lorvavio.parsian.models.parsian.DFactors;
import ir.lorvavio.parsian.models.parsian.Hesab;

import java.util.List;

public class DealerFactorsBinder extends BaseAdapter {
    List<ClientListView> Visitorlist;
    List<DFactors> checks;
    List<DFactors> Orginalchecks;
    /**
     * The display mode: 0 for the seller view, 1 for the factor-detail view.
     */
    byte Type;
    LayoutInflater inflater;
    ImageView thumb_image;
    /**
     * A single field reassigned on every getView call; it holds the current row's holder only for
     * the length of that call.
     */
    ViewHolder holder;

    public DealerFactorsBinder(Activity a, List<DFactors> checks, byte Type, List<ClientListView> Visitorlist) {
        this.checks = checks;
        this.Orginalchecks = checks;
        this.Type = Type;
        this.Visitorlist = Visitorlist;
        inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return checks.size();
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
        // A new row is inflated only when ListView has no recycled view to pass in. The holder is
        // stored as the tag so later calls can reuse it.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.rowlistdelaerfactor, null);
            holder = new DealerFactorsBinder.ViewHolder();
            holder.txt_fn = vi.findViewById(R.id.dfactors_txt_fn);
            holder.txt_fd = vi.findViewById(R.id.dfactors_txt_fd);
            holder.txt_hn = vi.findViewById(R.id.dfactors_txt_hn);
            holder.txt_total = vi.findViewById(R.id.dfactors_txt_total);
            holder.txt_pure = vi.findViewById(R.id.dfactors_txt_pure);
            holder.txt_sumpercent = vi.findViewById(R.id.dfactors_txt_sumpercent);
            holder.txt_dp = vi.findViewById(R.id.dfactors_txt_dp);
            holder.txt_fname = vi.findViewById(R.id.dfactors_txt_fname);
            vi.setTag(holder);
        } else {
            holder = (DealerFactorsBinder.ViewHolder) vi.getTag();
        }

        if (position % 2 == 0)
            vi.setBackgroundDrawable(vi.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            vi.setBackgroundDrawable(vi.getResources().getDrawable(R.drawable.lists_row_background2));

        // A Hesab helper is opened for each getView call and closed just before the row is
        // returned.
        Hesab hesabs = new Hesab(vi.getContext());
        hesabs.open();

        if (Type == 0) {//Sale
            holder.txt_fn.setVisibility(View.GONE);
            holder.txt_fd.setVisibility(View.GONE);
            holder.txt_sumpercent.setVisibility(View.GONE);
            // The lookup key joins T, M and K with dashes, in that order. For example, T=3, M=2,
            // K=1 gives "3-2-1", which must match a ClientListView HCode exactly.
            holder.txt_hn.setText("فروشنده: " + getVisitorName(checks.get(position).getT() + "-" + checks.get(position).getM() + "-" + checks.get(position).getK()));
        } else if (Type == 1) {//dealer

            holder.txt_fn.setText(vi.getContext().getString(R.string.factor_number) + ":" + checks.get(position).getFN());
            holder.txt_fd.setText(vi.getContext().getString(R.string.factor_date) + ":" + checks.get(position).getFD());
            // Running sum over rows 0 to position: FName 1 adds DP, FName 4 subtracts it, and
            // other kinds are skipped. For example, rows (1, 100), (4, 30) and (2, 50) give 70 at
            // position 2. FName must parse as an integer, otherwise Integer.valueOf throws. The
            // loop costs grow with position.
            double sum = 0;
            for (int i = 0; i <= position; i++) {
                if (Integer.valueOf(checks.get(i).getFName()) == 1)
                    sum += checks.get(i).getDP();
                else if (Integer.valueOf(checks.get(i).getFName()) == 4)
                    sum -= checks.get(i).getDP();
            }
            holder.txt_sumpercent.setText(vi.getContext().getString(R.string.txt_sumdealer) + ":" + GlobalUtils.GetCurrecncyMoney(sum));
            holder.txt_hn.setText(vi.getContext().getString(R.string.txt_hesab) + ":" + checks.get(position).getHN());
        }
        holder.txt_total.setText(vi.getContext().getString(R.string.txt_sumkol) + ":" + GlobalUtils.GetCurrecncyMoney(checks.get(position).getTotal()));
        holder.txt_pure.setText(vi.getContext().getString(R.string.factord_factorpure) + ":" + GlobalUtils.GetCurrecncyMoney(checks.get(position).getPure()));
        holder.txt_dp.setText(vi.getContext().getString(R.string.txt_dealer) + ":" + GlobalUtils.GetCurrecncyMoney(checks.get(position).getDP()));
        // The factor-kind title comes from the FName code, parsed as an integer.
        holder.txt_fname.setText(vi.getContext().getString(R.string.factor_factortype) + ":" + GlobalUtils.GetFactorKindTitle(vi.getContext(), Integer.valueOf(checks.get(position).getFName())));

        // A positive Pure value gets a green background; zero or a negative value gets red.
        if (checks.get(position).getPure() > 0)
            holder.txt_fname.setBackgroundColor(vi.getResources().getColor(android.R.color.holo_green_light));
        else
            holder.txt_fname.setBackgroundColor(vi.getResources().getColor(android.R.color.holo_red_light));

        hesabs.close();
        return vi;
    }

    /**
     * Only the list reference is swapped back; the adapter does not redraw on its own here.
     */
    public void resetData() {
        checks = Orginalchecks;
    }

    static class ViewHolder {
        TextView txt_fn; //fn:Factor Number .. fd:Factor Date .. hn: Hesab Name
        TextView txt_fd;
        TextView txt_hn;
        TextView txt_pure;
        TextView txt_total;
        TextView txt_sumpercent;
        TextView txt_dp;
        TextView txt_fname;
        double sum;
    }

    /**
     * Linear search that returns the full name of the first entry whose HCode equals the key. If
     * nothing matches, it returns a fixed "unknown account" label.
     */
    public String getVisitorName(String HCode) {
        for (int i = 0; i < Visitorlist.size(); i++) {
            if (Visitorlist.get(i).getHCode().equals(HCode)) {
                return Visitorlist.get(i).getFullName();
            }
        }
        return "حساب نامشخص";
    }
}
