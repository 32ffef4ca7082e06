/*
 * Serves two roles: one navigation drawer entry with a code, title, icon and an optional counter,
 * and, when built with a Context through With, a factory whose Initilize creates the fixed list of
 * entries. Entries built by Initilize carry no Context. Only the factory instance needs one, to
 * read strings and drawables.
 */
package ir.lorvavio.parsian.hmodels;

import android.content.Context;
import android.graphics.drawable.Drawable;

import ir.lorvavio.parsian.R;

import java.util.ArrayList;
import java.util.List;

public class MainDrawerItem {
    private String title;
    private Drawable icon;
    /**
     * The counter text starts at "0" and stays hidden until setCounterVisibility(true) is called.
     */
    private String count = "0";
    private boolean isCounterVisible = false;
    /**
     * Identifies the entry; for example, Initilize gives the main item code 101.
     */
    int Code;
    private Context vContext;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public MainDrawerItem(int code, String title, Drawable icon) {
        this.Code = code;
        this.title = title;
        this.icon = icon;

    }

    public MainDrawerItem(Context vContext) {
        this.vContext = vContext;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getCount() {
        return count;
    }

    public boolean getCounterVisibility() {
        return isCounterVisible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCounterVisibility(boolean isCounterVisible) {
        this.isCounterVisible = isCounterVisible;
    }

    public static MainDrawerItem With(Context vContext) {
        return new MainDrawerItem(vContext);
    }


    /**
     * Builds nine entries in display order, with codes 101 to 107 followed by 109 and 110, so 108
     * is not used. Needs the Context constructor, because vContext is read for every string and
     * drawable.
     */
    public List<MainDrawerItem> Initilize() {

        List<MainDrawerItem> items = new ArrayList<>();

        items.add(new MainDrawerItem(101, vContext.getString(R.string.main_drawer_main), vContext.getResources().getDrawable(R.drawable.ico_home)));
        items.add(new MainDrawerItem(102, vContext.getString(R.string.main_drawer_startwork), vContext.getResources().getDrawable(R.drawable.ico_startwork)));
        items.add(new MainDrawerItem(103, vContext.getString(R.string.main_drawer_update), vContext.getResources().getDrawable(R.drawable.svg_getdata)));
        items.add(new MainDrawerItem(104, vContext.getString(R.string.main_drawer_inbox), vContext.getResources().getDrawable(R.drawable.ico_inboxmessage)));
        items.add(new MainDrawerItem(105, vContext.getString(R.string.main_drawer_opinion), vContext.getResources().getDrawable(R.drawable.ico_callmanager)));
        items.add(new MainDrawerItem(106, vContext.getString(R.string.main_drawer_settings), vContext.getResources().getDrawable(R.drawable.ico_setting)));
        items.add(new MainDrawerItem(107, vContext.getString(R.string.main_drawer_about), vContext.getResources().getDrawable(R.drawable.ico_aboutus)));
        items.add(new MainDrawerItem(109, vContext.getString(R.string.main_drawer_logout), vContext.getResources().getDrawable(R.drawable.ico_logout)));
        items.add(new MainDrawerItem(110, vContext.getString(R.string.main_drawer_exit), vContext.getResources().getDrawable(R.drawable.ico_exit)));

        return items;
    }
}
