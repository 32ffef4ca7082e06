/*
 * Holds one balance entry made of a type, a code, an amount in Movjodi and a second amount in Sub.
 * The Gson annotations map the fields to the short JSON keys T, C, M and S, so only those keys
 * fill them when Gson parses the object.
 */
package ir.lorvavio.parsian.models.parsian;

import com.google.gson.annotations.SerializedName;

public class CheckMovjodi {

    @SerializedName("T")
    String Type;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public long getCode() {
        return Code;
    }

    public void setCode(long code) {
        Code = code;
    }

    public double getMovjodi() {
        return Movjodi;
    }

    public void setMovjodi(double movjodi) {
        Movjodi = movjodi;
    }

    public double getSub() {
        return Sub;
    }

    public void setSub(double sub) {
        Sub = sub;
    }

    @SerializedName("C")
    long Code;

    @SerializedName("M")
    double Movjodi;

    @SerializedName("S")
    double Sub;

    /**
     * Prints every field, with Type quoted, for logging.
     */
    @Override
    public String toString() {
        return "CheckMovjodi{" +
                "Type='" + Type + '\'' +
                ", Code=" + Code +
                ", Movjodi=" + Movjodi +
                ", Sub=" + Sub +
                '}';
    }
}
