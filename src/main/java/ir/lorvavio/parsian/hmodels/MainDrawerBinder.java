/*
 * Fills each drawer row from the MainDrawerItem at the same position in the list it was given.
 * Counts and ids follow list positions. Rows are reused through the binding stored as the view's
 * tag.
 */
package ir.lorvavio.parsian.hmodels;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.lorvavio.parsian.databinding.RowlistmaindrawerBinding;

import java.util.List;

/**
 * ListView adapter of the main drawer: one rowlistmaindrawer row per MainDrawerItem with its icon
 * and title; the counter shows only for items whose counter is set visible.
 */
public class MainDrawerBinder extends BaseAdapter {

    private final Activity vContext;
    private final List<MainDrawerItem> navDrawerItems;

    public MainDrawerBinder(Activity context, List<MainDrawerItem> navDrawerItems) {
        this.vContext = context;
        this.navDrawerItems = navDrawerItems;
    }

    @Override
    public int getCount() {
        return navDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowlistmaindrawerBinding binding;
        // A fresh row keeps its binding as the tag, so a reused row can be refilled without
        // inflating again. This expects every convertView to come from this adapter.
        if (convertView == null) {
            binding = RowlistmaindrawerBinding.inflate(vContext.getLayoutInflater(), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (RowlistmaindrawerBinding) convertView.getTag();
        }
        MainDrawerItem item = navDrawerItems.get(position);
        binding.rlmdImgIcon.setImageDrawable(item.getIcon());
        binding.rlmdTxtTitle.setText(item.getTitle());
        // Both branches set the visibility because a reused row may still show another item's
        // counter. GONE also frees the counter's space.
        if (item.getCounterVisibility()) {
            binding.rlmdTxtCounter.setText(item.getCount());
            binding.rlmdTxtCounter.setVisibility(View.VISIBLE);
        } else {
            binding.rlmdTxtCounter.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
}
