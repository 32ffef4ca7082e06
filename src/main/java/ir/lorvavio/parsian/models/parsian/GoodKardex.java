/*
 * Parses a JSON array of good movements into GoodKardex records, merging entries that share a
 * GoodsCode. FindInList is the linear lookup used for that merge, and the short JSON keys FD, FK
 * and FN fill the date, kind and number fields. The result keeps the order in which each good
 * first appears.
 */
package ir.lorvavio.parsian.models.parsian;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodKardex {
    long GoodsCode;
    double Tedad;
    double Price;
    String Acc;
    String Dealer;
    int FactorKind;
    String Factor_Date;
    int Factor_Num;

    public long getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(long goodsCode) {
        this.GoodsCode = goodsCode;
    }

    public double getTedad() {
        return Tedad;
    }

    public void setTedad(double tedad) {
        Tedad = tedad;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getAcc() {
        return Acc;
    }

    public void setAcc(String acc) {
        Acc = acc;
    }

    public String getDealer() {
        return Dealer;
    }

    public void setDealer(String dealer) {
        Dealer = dealer;
    }

    public int getFactorKind() {
        return FactorKind;
    }

    public void setFactorKind(int factorKind) {
        FactorKind = factorKind;
    }

    public String getFactor_Date() {
        return Factor_Date;
    }

    public void setFactor_Date(String factor_Date) {
        Factor_Date = factor_Date;
    }

    public int getFactor_Num() {
        return Factor_Num;
    }

    public void setFactor_Num(int factor_Num) {
        Factor_Num = factor_Num;
    }

    /**
     * Uses no instance state; returns the index of the first item with that GoodsCode, or -1 for
     * no match or an empty list.
     */
    public int FindInList(List<GoodKardex> Items,long GoodID){
        int pos=-1;
        for(int i=0;i<Items.size();i++){
            if (Items.get(i).getGoodsCode()==GoodID){
                pos=i;
                break;
            }
        }
        return pos;
    }
    /**
     * Every entry must carry all eight keys; a missing key, wrong type or malformed text makes the
     * method print the stack trace and return null instead of a partial list. Each entry scans the
     * list built so far, so cost grows with the square of the item count.
     */
    public List<GoodKardex> JSON2GoodKardex(String json) {
        try {
            List<GoodKardex> items = new ArrayList<>();
            JSONArray Arr = new JSONArray(json);
            for (int i = 0; i < Arr.length(); i++) {
                JSONObject oneToken = Arr.getJSONObject(i);
                GoodKardex Trecord = new GoodKardex();
                Trecord.setAcc(oneToken.getString("Acc"));
                Trecord.setDealer(oneToken.getString("Dealer"));
                Trecord.setGoodsCode(oneToken.getLong("GoodsCode"));
                Trecord.setTedad(oneToken.getDouble("Tedad"));
                Trecord.setPrice(oneToken.getDouble("Price"));
                Trecord.setFactor_Date(oneToken.getString("FD"));
                Trecord.setFactorKind(oneToken.getInt("FK"));
                Trecord.setFactor_Num(oneToken.getInt("FN"));

                // merge records of the same good by summing their quantities
                int  pos=GoodKardex.this.FindInList(items,Trecord.GoodsCode);
                // A merged record keeps the first entry's price, date, kind, number, Acc and
                // Dealer; only Tedad adds up, e.g. entries for good 7 with Tedad 2 and 3 become
                // one record with Tedad 5.
                if (pos>=0){
                   GoodKardex mGoodKardex= items.get(pos);
                    mGoodKardex.setTedad(mGoodKardex.getTedad()+Trecord.getTedad());
                }else{
                    items.add(Trecord);
                }
            }
            return items;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
