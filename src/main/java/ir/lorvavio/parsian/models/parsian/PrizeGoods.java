package ir.lorvavio.parsian.models.parsian;

/**
 * A prize good entry: code, name and count
 */
public class PrizeGoods {
    /**
     * Parsed from the prize-good code string with Long.valueOf.
     */
    public long GoodCode;
    public String GoodName;
    public double Count;
}
