package ir.lorvavio.parsian.hmodels;

/**
 * One row of a check-box list: its text and whether it is ticked.
 */
public class CheckListView {
    private String Items;
    private boolean Selected;

    public CheckListView(String items, boolean selected) {
        Items = items;
        Selected = selected;
    }

    public String getItems() {
        return Items;
    }

    public boolean getSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }
}
