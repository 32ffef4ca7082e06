/*
 * Builds the price-level choices for a goods item, each PriceGood pairing an Index with a label
 * and a price. Index 0 is a placeholder with price 0 and a localized prompt, and indexes 1 to 5
 * map to the goods' price_1 to price_5. Labels come from a settings JSON parsed by ListLPrices
 * (keys LP1–LP5), and access flags come from ListAccessPrices (keys LA1–LA5). GetLprices filters
 * levels by price and access, while GetAllLprices keeps every level.
 */
package ir.lorvavio.parsian.models.parsian;

import android.content.Context;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PriceGood {

    int Index;
    double Price;
    String Label;

    public PriceGood(int index, String label, double price) {
        this.Index = index;
        this.Label = label;
        this.Price = price;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    /**
     * Adds level n only when price_n is nonzero and LAccess at n-1 equals 1, taking its label from
     * LPrices at n-1, so both lists need five entries in level order. Example: prices 100, 0, 300,
     * 0, 0 with access 1, 1, 0, 1, 1 give the placeholder and level 1 only, since level 2 has no
     * price and level 3 is not accessible.
     */
    public static List<PriceGood> GetLprices(Goods goods, List<String> LPrices, List<Integer> LAccess, Context context) {
        List<PriceGood> priceGoods = new ArrayList<PriceGood>();

        // The placeholder always comes first, so the list is never empty and position 0 means no
        // price chosen.
        priceGoods.add(new PriceGood(0, context.getString(R.string.txt_selectprice), 0));

        if (goods.getPrice_1() != 0 && LAccess.get(0) == 1) {
            priceGoods.add(new PriceGood(1, LPrices.get(0), goods.getPrice_1()));
        }

        if (goods.getPrice_2() != 0 && LAccess.get(1) == 1) {
            priceGoods.add(new PriceGood(2, LPrices.get(1), goods.getPrice_2()));
        }

        if (goods.getPrice_3() != 0 && LAccess.get(2) == 1) {
            priceGoods.add(new PriceGood(3, LPrices.get(2), goods.getPrice_3()));
        }

        if (goods.getPrice_4() != 0 && LAccess.get(3) == 1) {
            priceGoods.add(new PriceGood(4, LPrices.get(3), goods.getPrice_4()));
        }

        if (goods.getPrice_5() != 0 && LAccess.get(4) == 1) {
            priceGoods.add(new PriceGood(5, LPrices.get(4), goods.getPrice_5()));
        }

        return priceGoods;
    }

    /**
     * Ignores zero prices and access flags, so the result always has six entries; labels are
     * reread from AppSetting on each call.
     */
    public static List<PriceGood> GetAllLprices(Goods goods, Context context) {
        List<PriceGood> priceGoods = new ArrayList<PriceGood>();
        List<String> lpricesName = ListLPrices(new AppSetting(context).GetLPrices());

        priceGoods.add(new PriceGood(0, context.getString(R.string.txt_selectprice), 0));
        priceGoods.add(new PriceGood(1, lpricesName.get(0), goods.getPrice_1()));
        priceGoods.add(new PriceGood(2, lpricesName.get(1), goods.getPrice_2()));
        priceGoods.add(new PriceGood(3, lpricesName.get(2), goods.getPrice_3()));
        priceGoods.add(new PriceGood(4, lpricesName.get(3), goods.getPrice_4()));
        priceGoods.add(new PriceGood(5, lpricesName.get(4), goods.getPrice_5()));

        return priceGoods;
    }

    /**
     * Always returns five labels, falling back to five fixed ones when the JSON fails to parse or
     * lacks any of LP1–LP5.
     */
    public static List<String> ListLPrices(String json) {
        List<String> lprices = new ArrayList<String>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            lprices.add(jsonObject.getString("LP1"));
            lprices.add(jsonObject.getString("LP2"));
            lprices.add(jsonObject.getString("LP3"));
            lprices.add(jsonObject.getString("LP4"));
            lprices.add(jsonObject.getString("LP5"));
        } catch (Exception e) {
            // Clearing drops labels added before the failing key, keeping the count at five.
            lprices.clear();
            lprices.add("ق پنج:");
            lprices.add("ق چهار:");
            lprices.add("ق سه:");
            lprices.add("ق دو:");
            lprices.add("ق یک:");
            e.printStackTrace();
        }
        return lprices;
    }

    /**
     * Takes a zero-based position: 0 gives price_1 and 4 gives price_5, one below the Index stored
     * in PriceGood entries; any other value returns 0.
     */
    public static double GetGoodPriceByLabel(Goods goods, int index) {

        if (index == 0) {
            return goods.getPrice_1();
        } else if (index == 1) {
            return goods.getPrice_2();
        } else if (index == 2) {
            return goods.getPrice_3();
        } else if (index == 3) {
            return goods.getPrice_4();
        } else if (index == 4) {
            return goods.getPrice_5();
        } else {
            return 0;
        }
    }

    public static List<Integer> ListAccessPrices(String json) {
        List<Integer> laccess = new ArrayList<Integer>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only LA1 is tested; if it exists but a later key is missing, getInt throws and
            // control falls through to the defaults, which first clear the flags already added.
            if (jsonObject.has("LA1")) {
                laccess.add(jsonObject.getInt("LA1"));
                laccess.add(jsonObject.getInt("LA2"));
                laccess.add(jsonObject.getInt("LA3"));
                laccess.add(jsonObject.getInt("LA4"));
                laccess.add(jsonObject.getInt("LA5"));
                return laccess;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // default: every price level is accessible
        laccess.clear();
        laccess.add(1);
        laccess.add(1);
        laccess.add(1);
        laccess.add(1);
        laccess.add(1);
        return laccess;
    }

}
