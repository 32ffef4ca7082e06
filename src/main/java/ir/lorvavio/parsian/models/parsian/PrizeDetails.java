/*
 * Expands a Prize row into one PrizeDetails per tier of its Pattern JSON, each listing that tier's
 * prize goods. Tier fields come from keys F, T, K, S and D. For every code in the PrizeGoods
 * array, the count is read from the tier key named by that code, and the goods name comes from the
 * Goods table.
 */
package ir.lorvavio.parsian.models.parsian;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrizeDetails {

    public List<PrizeGoods> goods;
    public int From;
    public int To;
    public double Takhfif;
    public int Tasvieh;
    public String Des;
    Context vContext;


    public PrizeDetails() {
        goods = new ArrayList<PrizeGoods>();
    }

    public PrizeDetails(Context context) {
        goods = new ArrayList<PrizeGoods>();

        vContext = context;
    }


    /**
     * Needs an instance built with a Context, since the goods lookups use vContext. On any failure
     * it stops and returns the tiers completed so far; a tier lacking a key for one code yields an
     * empty string, Double.valueOf throws, and that tier is left out.
     */
    public List<PrizeDetails> GetDetails(Prize prize) {
        List<PrizeDetails> details = new ArrayList<PrizeDetails>();
        try {


            JSONObject jsonObjectPattern = new JSONObject(prize.getPattern());
            JSONArray jsonPattern = new JSONArray(jsonObjectPattern.getString("Pattern"));



            JSONObject jsonObjectGood = new JSONObject(prize.getPrizeGoods());
            JSONArray jsonGoods = new JSONArray(jsonObjectGood.getString("PrizeGoods"));

            for (int i = 0; i < jsonPattern.length(); i++) {
                PrizeDetails prizeDetails = new PrizeDetails();
                JSONObject item =new JSONObject(jsonPattern.get(i).toString());
                // Missing keys give 0 for the int fields, NaN for K and an empty string for D.
                prizeDetails.From=item.optInt("F");
                prizeDetails.To=item.optInt("T");
                prizeDetails.Takhfif=item.optDouble("K");
                prizeDetails.Tasvieh=item.optInt("S");
                prizeDetails.Des=item.optString("D");

                for (int j = 0; j < jsonGoods.length(); j++) {
                    PrizeGoods prizeGoods =new PrizeGoods();
                    String code=jsonGoods.getString(j);
                    prizeGoods.GoodCode=Long.valueOf(code);
                    prizeGoods.Count=Double.valueOf( item.optString(code) );

                    Goods goods = new Goods(vContext);
                    goods.open();
                    prizeGoods.GoodName=goods.getGoodsByCode(prizeGoods.GoodCode).getCName();
                    goods.close();
                    prizeDetails.goods.add( prizeGoods );
                }

                details.add( prizeDetails );
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

      return details;
    }


}
