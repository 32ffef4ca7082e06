/*
 * Computes money totals for one factor into public fields, either from stored data read through
 * Factor and ExtraDataPA queries or from the rows of a DCompressFactorHead. Both paths end the
 * same way. PureFactorValue is the row sum plus VAT, avarez and tax, minus the good discounts.
 * Dadeh is hand plus bank plus checks. RemainFactor is the difference between the two. When there
 * are no rows, neither method changes any field.
 */
package ir.lorvavio.parsian.models.parsian;

import android.content.Context;

import ir.lorvavio.parsian.hmodels.ExtraDataPA;
import ir.lorvavio.parsian.hmodels.orderdetials.DCompressFactorHead;
import ir.lorvavio.parsian.hmodels.orderdetials.FactorRow;

import java.util.List;

public class FactorDetails {
    /**
     * All totals start at zero. The row-based overload resets only sumkol, so call either method
     * on a fresh instance per factor to avoid adding onto old values.
     */
    public double sumkol=0;
    public double discountkala=0;
    public double vatRows=0;
    public double avarezRows=0;
    /**
     * Set only by the database overload; the row-based overload leaves it as it is, 0 on a new
     * instance.
     */
    public double taxAmountValueRows=0;
    public double SumChecks=0;
    public int CountChecks=0;
    public double hand=0;
    public double bank=0;
    public double PureFactorValue=0;
    public double Dadeh=0;
    public double RemainFactor=0;
    Context activity;


    public FactorDetails(Context activity)
    {
        this.activity=activity;
    }



    /**
     * Only the first returned item supplies the hand and bank payments; each sum comes from its
     * own query on a new Factor instance.
     */
    public void CalcFactorDetails(long factor_seq, int factor_code){
        Factor mfactor=null;
        List<Factor> mfactors= Factor.with(activity).getAllFactorItems(factor_seq,factor_code);
        if (mfactors.size()>0){
            mfactor= mfactors.get(0);


            sumkol= Factor.with(activity).getFactorSumPrice(factor_seq,factor_code);
            discountkala= Factor.with(activity).getFactorSumGoodDiscount(factor_seq,factor_code);
            vatRows= Factor.with(activity).getFactorVATByRows(factor_seq,factor_code);
            avarezRows= Factor.with(activity).getFactorAVAREZByRows(factor_seq,factor_code);
            taxAmountValueRows= Factor.with(activity).getFactortaxAmountValueRows(factor_seq,factor_code);


            hand=mfactor.getDaryaft_Hand();
            bank=mfactor.getDaryaft_Bank();
            // 101: extra data kind holding the factor's checks
            ExtraDataPA extradata=ExtraDataPA.with(activity).getExtraData(Integer.valueOf("" +factor_seq +""+factor_code), 101);
            if (extradata!=null) {
                SumChecks = Check.SumCheckMoney(extradata.getData());
                CountChecks=Check.CountChecks((extradata.getData()));

            }else{
                SumChecks=0;
                CountChecks=0;
            }
            // Example: sumkol 1000, vat 90, avarez 10, tax 0 and discount 50 give 1050; hand 300,
            // bank 200 and checks 400 give Dadeh 900, leaving RemainFactor 150.
            PureFactorValue=sumkol+vatRows+avarezRows+taxAmountValueRows-discountkala;
            Dadeh=hand+bank+SumChecks;
            RemainFactor=PureFactorValue-Dadeh;
        }
    }

    public void CalcFactorDetails(DCompressFactorHead mDCompressFactorHead){
        if (mDCompressFactorHead.FactorRows.size()>0){
            sumkol=0;
            for(FactorRow rec:mDCompressFactorHead.FactorRows){
                // Each row adds quantity times price, e.g. 3 × 200 = 600; discount, VAT and avarez
                // are taken as per-row amounts, not rates.
                sumkol+= rec.getTedad() * rec.getPrice();
                discountkala+=rec.getDiscont();
                vatRows+=rec.getVatValue();
                avarezRows+=rec.getAvarezRowValue();
            }

            hand=mDCompressFactorHead.Details.Daryaft_Hand;
            bank=mDCompressFactorHead.Details.Daryaft_Bank;
            // "N" marks a factor with no checks; Checks must not be null, or equals throws.
            if (!mDCompressFactorHead.Details.Checks.equals("N")) {
                SumChecks = Check.SumCheckMoney(mDCompressFactorHead.Details.Checks);
                CountChecks=Check.CountChecks((mDCompressFactorHead.Details.Checks));

            }else{
                SumChecks=0;
                CountChecks=0;
            }
            PureFactorValue=sumkol+vatRows+avarezRows+taxAmountValueRows-discountkala;
            Dadeh=hand+bank+SumChecks;
            RemainFactor=PureFactorValue-Dadeh;
        }
    }

}
