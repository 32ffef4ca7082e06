/*
 * A full-screen dialog that pages through goods in a ViewPager. The list is filtered by a search
 * type, an optional goods group and the typed text. FillData runs the Goods query with the current
 * TypeSearch, goodgroupsel and search text, builds a new SelGoodCatalogBinder and moves to a page.
 * The text watcher, the spinner and both branches of the filter button all call it again. The
 * filter button switches between choosing a group in a second dialog and clearing it, and filtered
 * records which state is active. A listener set through setDissmissListener runs after the dialog
 * closes.
 */
package ir.lorvavio.parsian.fragments.goodslist;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.GoodsGroupBinder;
import ir.lorvavio.parsian.binders.SelGoodCatalogBinder;
import ir.lorvavio.parsian.binders.SpinnerArrayAdapter;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.GoodsGroup;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

public class SelGoodCatalogFragment extends DialogFragment {
    /**
     * 1 while a goods group limits the list and 0 otherwise. The filter button reads it to decide
     * whether to open the group picker or clear the group.
     */
    int filtered = 0;
    SelGoodCatalogBinder adapter;
    Spinner spn_searchtype;
    EditText txt_search;
    ImageButton btn_filter;
    TextView txt_groupgoodselext;
    /**
     * Group code passed to the goods query; -1 means no group filter.
     */
    long goodgroupsel;
    /**
     * Value passed to getAllGoods. Spinner positions 0 and 1 map to 1 and 0; positions 2 to 4 map
     * to the same numbers.
     */
    private int TypeSearch;
    public static long GoodCodeSelected;
    private ViewPager viewPager;
    /**
     * The good whose page is shown when FillData is called with -1.
     */
    long goodcode;
    long FactorNum;
    int FactorKind;
    String HCode;
    /**
     * Replaced on every FillData call. getPosition compares its entries as text against goodcode.
     */
    ArrayList<String> pics;

    private OnDismissListener onDismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public void setDissmissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * With no group filter and TypeSearch 2, the spinner lands on its third entry. goodcode,
     * FactorNum, FactorKind, HCode and pics keep their Java defaults.
     */
    public SelGoodCatalogFragment() {
        goodgroupsel = -1;
        TypeSearch = 2;
    }

    /**
     * GoodGroupSel selects a starting group (-1 for none), and goodcode chooses the first page
     * shown. FactorNum, HCode and FactorKind are only handed on to the binder.
     */
    public SelGoodCatalogFragment(long goodcode, long FactorNum, int FactorKind, String HCode, long GoodGroupSel, int TypeSearch, ArrayList<String> Pics) {
        this.goodcode = goodcode;
        this.FactorNum = FactorNum;
        this.FactorKind = FactorKind;
        this.HCode = HCode;
        goodgroupsel = GoodGroupSel;
        this.TypeSearch = TypeSearch;
        this.pics = Pics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int style = STYLE_NO_TITLE, theme = R.style.AppTheme;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_selgodcatalog, container, false);

        getDialog().setTitle(R.string.home_customeroperation);

        viewPager = (ViewPager) view.findViewById(R.id.pager);
        txt_search = (EditText) view.findViewById(R.id.selgodcatalog_txt_search);
        btn_filter = (ImageButton) view.findViewById(R.id.selgodcatalog_btn_flter);
        spn_searchtype = (Spinner) view.findViewById(R.id.selgodcatalog_spn_searchtype);
        txt_groupgoodselext = (TextView) view.findViewById(R.id.selgodcatalog_txt_selgroup);
        // Only positive codes are labelled here. The label is cleared further down and written
        // again when goodgroupsel is not -1.
        if (goodgroupsel > 0) {
            GoodsGroup goodsGroup = GoodsGroup.With(getActivity()).getGroupNameByCode(goodgroupsel);
            txt_groupgoodselext.setText(goodsGroup.getCName());
            filtered = 1;
        }

        txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to the text runs the database query again and goes back to the first
                // page.
                FillData(0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        List<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add(SelGoodCatalogFragment.this.getString(R.string.txt_withinventory));
        spinnerArray.add(SelGoodCatalogFragment.this.getString(R.string.txt_noinventory));
        spinnerArray.add(SelGoodCatalogFragment.this.getString(R.string.txt_all));
        spinnerArray.add(SelGoodCatalogFragment.this.getString(R.string.txt_withorderpoint));
        spinnerArray.add(SelGoodCatalogFragment.this.getString(R.string.txt_onlypicture));
        SpinnerArrayAdapter spinnerArrayAdapter = new SpinnerArrayAdapter(getActivity(), R.layout.spinner_item, spinnerArray);
        spn_searchtype.setAdapter(spinnerArrayAdapter);
        spn_searchtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Turns the spinner index into a search type. For example, index 1 gives
                // TypeSearch 0 and index 0 gives 1.
                if (i == 0)
                    TypeSearch = 1;
                else if (i == 1)
                    TypeSearch = 0;
                else if (i == 2)
                    TypeSearch = 2;
                else if (i == 3)
                    TypeSearch = 3;
                else if (i == 4)
                    TypeSearch = 4;

                // -1 makes FillData reopen on the page of goodcode rather than the first page.
                FillData(-1);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button both sets and removes the group filter, depending on filtered.
                if (filtered == 0) {
                    final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
                    dialog.setContentView(R.layout.dialog_selgroupgoods);
                    dialog.setTitle(getString(R.string.dialog_select) + " " + getString(R.string.txt_group));
                    ListView list_groupgood;
                    list_groupgood = (ListView) dialog.findViewById(R.id.list_groupgood);
                    // Loads every group into the picker list. The arguments 0 and "" are passed as
                    // they are.
                    final List allgoodgrop = GoodsGroup.With(getActivity()).getAllProducts(0, "");
                    final GoodsGroupBinder customer = new GoodsGroupBinder(getActivity(), allgoodgrop);
                    list_groupgood.setAdapter(customer);
                    list_groupgood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Stores the chosen group's code and name and marks the list as
                            // filtered. It then reloads from page 0 and closes the picker.
                            goodgroupsel = ((GoodsGroup) allgoodgrop.get(position)).getCode();
                            txt_groupgoodselext.setText(((GoodsGroup) allgoodgrop.get(position)).getCName());
                            filtered = 1 ;
                            FillData(0);
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                } else {
                    // Removes the group filter and reloads, so the view moves back to the page of
                    // goodcode.
                    filtered = 0;
                    goodgroupsel = -1;
                    txt_groupgoodselext.setText("");
                    FillData(-1);
                }

            }
        });

        // Resets the label. The check below puts the group name back when a group is set.
        txt_groupgoodselext.setText("");


        // map the search type back to its spinner position
        int position = 0;
        // Turns the search type back into a spinner index. For example, TypeSearch 0 gives index
        // 1. An unknown value leaves index 0.
        if (TypeSearch == 1)
            position = 0;
        else if (TypeSearch == 0)
            position = 1;
        else if (TypeSearch == 2)
            position = 2;
        else if (TypeSearch == 3)
            position = 3;
        else if (TypeSearch == 4)
            position = 4;
        spn_searchtype.setSelection(position);

        // Unlike the earlier check, this one also labels codes of 0 or below, as long as the code
        // is not -1.
        if (goodgroupsel != -1) {
            filtered = 1;
            txt_groupgoodselext.setText(GoodsGroup.With(getActivity()).getGroupNameByCode(goodgroupsel).getCName());
        }
        // First load. It opens on the page of goodcode.
        FillData(-1);
        return view;

    }

    /**
     * Scans the list and returns the index of the first entry equal to goodcode as text. For
     * example, ["15","22"] with goodcode 22 gives 1. The result is 0 when there is no match or the
     * list is empty.
     */
    public int getPosition(ArrayList<String> Pics, long goodcode) {
        for (int i = 0; i < Pics.size(); i++) {
            if (Pics.get(i).equals(String.valueOf(goodcode))) return i;
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 with RESULT_OK refreshes, and only the adapter set by the most
        // recent FillData.
        if (resultCode == Activity.RESULT_OK)
            if (requestCode == 1001)
                adapter.notifyDataSetChanged();
    }

    /**
     * position -1 means "find goodcode's page"; any other value is used directly as the page
     * index.
     */
    public void FillData(int position) {
        Goods goods = new Goods(getActivity());
        // The database is opened just for this one query and closed again before the views are
        // touched.
        goods.open();

        AppSetting appSetting = new AppSetting(getActivity());
        // The search settings and the sort limit are read fresh from AppSetting on every call, so
        // changed settings take effect on the next refresh.
        pics = goods.ConvertGoods2ArrayString(goods.getAllGoods(TypeSearch, goodgroupsel, txt_search.getText().toString(), "", appSetting.getGoodSearch(), appSetting.getGoodActiveSearch(), appSetting.GetMaxInventorySort()));
        goods.close();
        if (position == -1)
            position = getPosition(pics, goodcode);

        // A new adapter is built each time instead of updating the old one. The page is set after
        // the adapter, so the index refers to the new list.
        adapter = new SelGoodCatalogBinder(getActivity(), pics, FactorNum, HCode, FactorKind);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);

    }

}
