/*
 * Converts JSON array text into lists of DFactors rows, one object per element, carrying the three
 * codes K, M and T, a name FName and three amounts DP, Total and Pure. Each amount is multiplied
 * by a coefficient chosen from FName, so rows with one specific name come out negated and a list
 * can be summed directly. The two methods differ only in which keys they read; bad array text or a
 * missing required key makes the whole call return null instead of a partial list. Neither method
 * uses instance state.
 */
package ir.lorvavio.parsian.models.parsian;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DFactors {
    int FN;
    String FD;
    String HN;
    double Total;
    double Pure;
    int K;
    int M;
    int T;
    double DP;
    String FName;
    int SN;

    public int getFN() {
        return FN;
    }

    public void setFN(int FN) {
        this.FN = FN;
    }

    public String getFD() {
        return FD;
    }

    public void setFD(String FD) {
        this.FD = FD;
    }

    public String getHN() {
        return HN;
    }

    public void setHN(String HN) {
        this.HN = HN;
    }

    public double getTotal() {
        return Total;
    }

    public void setTotal(double total) {
        Total = total;
    }

    public double getPure() {
        return Pure;
    }

    public void setPure(double pure) {
        Pure = pure;
    }

    public int getK() {
        return K;
    }

    public void setK(int k) {
        K = k;
    }

    public int getM() {
        return M;
    }

    public void setM(int m) {
        M = m;
    }

    public int getT() {
        return T;
    }

    public void setT(int t) {
        T = t;
    }

    public double getDP() {
        return DP;
    }

    public void setDP(double DP) {
        this.DP = DP;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public int getSN() {
        return SN;
    }

    public void setSN(int SN) {
        this.SN = SN;
    }

    /**
     * FN, FD, HN and SN are read in that order inside their own try, so the first missing key
     * stops the rest of that group and leaves them at their defaults, 0 or null, without failing
     * the row. K, M, T, FName, DP, Total and Pure are required: if any is missing the outer catch
     * returns null for the whole list. An empty array gives an empty list.
     */
    public List<DFactors> JSON2DFactorsList(String DFactorsJsonStr)
    {
        try {
            List<DFactors> lstDFactors = new ArrayList<>();
            JSONArray jsonDFactors = new JSONArray(DFactorsJsonStr);

            int size = jsonDFactors.length();

            for (int i = 0; i < size; i++) {
                JSONObject jsonObjDFactor = jsonDFactors.getJSONObject(i);
                DFactors dFactor = new DFactors();

                GlobalUtils globalUtils = new GlobalUtils();
                try {
                    dFactor.setFN(jsonObjDFactor.getInt("FN"));
                    dFactor.setFD(jsonObjDFactor.getString("FD"));
                    dFactor.setHN(jsonObjDFactor.getString("HN"));
                    dFactor.setSN(jsonObjDFactor.getInt("SN"));
                }catch (Exception ex){

                }
                dFactor.setK(jsonObjDFactor.getInt("K"));
                dFactor.setM(jsonObjDFactor.getInt("M"));
                dFactor.setT(jsonObjDFactor.getInt("T"));
                dFactor.setFName(jsonObjDFactor.getString("FName"));
                // The outer check only skips the inner one for its own name; only the name tested
                // in the inner check sets -1, and every other name keeps 1. For example DP 500 on
                // a row with that inner name is stored as -500.
                int Coef = 1;
                if(!dFactor.getFName().equals("فاکتور فروش"))
                {
                    if(dFactor.getFName().equals("برگشت ازفروش"))
                        Coef = -1;
                }
                dFactor.setDP(Coef*jsonObjDFactor.getDouble("DP"));
                dFactor.setTotal(Coef*jsonObjDFactor.getDouble("Total"));
                dFactor.setPure(Coef*jsonObjDFactor.getDouble("Pure"));
                lstDFactors.add(dFactor);
            }
            return lstDFactors;
        }catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same conversion as JSON2DFactorsList, but it reads only K, M, T, HN, FName and the three
     * amounts, all required; FN, FD and SN stay at their defaults of 0 or null.
     */
    public List<DFactors> JSON2DFactorsTotalList(String DFactorsJsonStr)
    {
        try {
            List<DFactors> lstDFactors = new ArrayList<>();
            JSONArray jsonDFactors = new JSONArray(DFactorsJsonStr);

            int size = jsonDFactors.length();

            for (int i = 0; i < size; i++) {
                JSONObject jsonObjDFactor = jsonDFactors.getJSONObject(i);
                DFactors dFactor = new DFactors();

                GlobalUtils globalUtils = new GlobalUtils();
                dFactor.setK(jsonObjDFactor.getInt("K"));
                dFactor.setM(jsonObjDFactor.getInt("M"));
                dFactor.setT(jsonObjDFactor.getInt("T"));
                dFactor.setHN(jsonObjDFactor.getString("HN"));
                dFactor.setFName(jsonObjDFactor.getString("FName"));
                // Same sign rule as the list method: a Total of 1200 on a row with the inner name
                // is stored as -1200.
                int Coef = 1;
                if(!dFactor.getFName().equals("فاکتور فروش"))
                {
                    if(dFactor.getFName().equals("برگشت ازفروش"))
                        Coef = -1;
                }
                dFactor.setDP(Coef*jsonObjDFactor.getDouble("DP"));
                dFactor.setTotal(Coef*jsonObjDFactor.getDouble("Total"));
                dFactor.setPure(Coef*jsonObjDFactor.getDouble("Pure"));
                lstDFactors.add(dFactor);
            }
            return lstDFactors;
        }catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
    }
}
