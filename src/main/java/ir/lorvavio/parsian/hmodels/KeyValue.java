/*
 * Plain holder pairing a string key with an int value, a short value and a text value; each field
 * has its own getter and setter, and no field depends on another.
 */
package ir.lorvavio.parsian.hmodels;

public class KeyValue {

    String Key;
    int Value;
    short shortValue;

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    String textValue;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }

    public short getShortValue() {
        return shortValue;
    }

    public void setShortValue(short shortValue) {
        this.shortValue = shortValue;
    }
}
