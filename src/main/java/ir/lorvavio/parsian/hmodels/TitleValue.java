package ir.lorvavio.parsian.hmodels;

/**
 * A title shown to the user with the value it stands for.
 */
public class TitleValue {
    private String Title;
    private String Value;

    public TitleValue(String title, String value) {
        Title = title;
        Value = value;
    }

    public String getTitle() {
        return Title;
    }

    public String getValue() {
        return Value;
    }
}
