/*
 * Adapts a list of ClientListView users to a spinner: getCount, getItem and getItemId index
 * straight into the list given to the constructor, and getView fills one rowlistclientuser row for
 * that index. The list is stored as given, not copied.
 */
package ir.lorvavio.parsian.hmodels;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.lorvavio.parsian.databinding.RowlistclientuserBinding;

import java.util.List;

/**
 * Spinner adapter of users (rowlistclientuser). Positions are the list's indexes, so callers
 * read the chosen user back from getItems(). ShowCode adds the user's account code to the name.
 */
public class VisitorsBinder extends BaseAdapter {
    private final Activity activity;
    private final List<ClientListView> items;
    private final boolean ShowCode;

    public VisitorsBinder(Activity activity, List<ClientListView> items, boolean ShowCode) {
        this.activity = activity;
        this.items = items;
        this.ShowCode = ShowCode;
    }

    public List<ClientListView> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the user's ID rather than the position, so an id-based listener gets the
        // ID while position still indexes getItems().
        return items.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is bound again instead of inflated anew; inflating with parent and false
        // takes layout params from the parent without attaching the row.
        RowlistclientuserBinding binding = convertView == null
                ? RowlistclientuserBinding.inflate(activity.getLayoutInflater(), parent, false)
                : RowlistclientuserBinding.bind(convertView);
        ClientListView item = items.get(position);
        // With ShowCode the HCode follows the name in brackets, e.g. FullName "N" with HCode 12
        // shows "N (12)"; without it only the name shows.
        binding.txtName.setText(ShowCode ? item.getFullName() + " (" + item.getHCode() + ")" : item.getFullName());
        return binding.getRoot();
    }
}
