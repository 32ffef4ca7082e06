/*
 * Shows a searchable, filterable list of goods read from the Goods database and lets the user pick
 * one, either for the current invoice or to hand a good code back to the calling screen.
 * onCreateView restores the saved search state from AppSetting and wires the views. Every filter
 * change from the two text fields, the search-type spinner or the group button ends in FillData,
 * which queries goods, builds a fresh adapter for the configured display mode and saves the search
 * state again. Refresh recomputes the invoice totals shown under the list, and openType decides
 * what a long press does.
 */
package ir.lorvavio.parsian.fragments.goodslist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.GoodListCatalogRecyBinder;
import ir.lorvavio.parsian.binders.GoodListClassicRecyBinder;
import ir.lorvavio.parsian.binders.GoodListComplateRecyBinder;
import ir.lorvavio.parsian.binders.GoodListFastRecyBinder;
import ir.lorvavio.parsian.binders.SpinnerArrayAdapter;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.fragments.SelGoodDialogFragment;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.GoodsGroup;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.parsian.GoodDetailsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ListGoodClassicFragment extends Fragment {
    RecyclerView goodlist;
    TextView txt_countkol, txt_groupgoodselext, txt_sumkol;
    Spinner spn_searchtype;
    LinearLayout layout_goodsum;
    ImageButton btn_filter;
    EditText txt_filter, txt_filter2;
    List<Goods> allgood;
    GoodListClassicRecyBinder dataAdapter;
    AppSetting appSetting;
    /**
     * Listing of the goods picture folder under the public Pictures directory, filled by
     * refreshImageFIles; it can be null when the folder cannot be listed.
     */
    public File[] Iamgefiles;
    /**
     * A goodgroupsel of -1 means no group filter; FillData only writes the group route label when
     * the value is above -1.
     */
    long FactorNum = 0, goodgroupsel = -1;
    /**
     * TypeSearch holds the query code, not the spinner index: index 0 maps to 1 and index 1 maps
     * to 0, while indexes 2 to 4 keep their value. filtered is 1 while a group filter is active,
     * and it decides whether the filter button opens the picker or clears the filter.
     */
    int FactorKind = 0, TypeSearch = 2, filtered = 0;
    String HCode = "0-0-0";
    int ListPosition = 0;
    /**
     * Stays false until the spinner's first selection callback, so that callback and the clearing
     * of text fields during setup do not repeat the load FillData already did in onCreateView.
     */
    private boolean loadcomplete = false;
    /**
     * Static handle to the most recently created instance, assigned in onCreateView.
     */
    public static ListGoodClassicFragment lga;

    /**
     * Set to 1 by the invoice constructor and left at 2 by the no-arg constructor; it is read by
     * the long-press handler.
     */
    short openType = 2;

    public ListGoodClassicFragment(){
    }

    /**
     * Used when the list is opened for a specific invoice; the long press then opens the good
     * details activity instead of returning a result.
     */
    public ListGoodClassicFragment(String HCode, long FactorNum, int FactorKind) {
        super();
        this.HCode = HCode;
        this.FactorNum = FactorNum;
        this.FactorKind = FactorKind;
        openType = 1;
    }

    /**
     * Swallows any exception, which leaves the previous array in place; it needs appSetting, so it
     * only works after onCreateView has run, as it has by onResume.
     */
    public void refreshImageFIles() {
        try {
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            Iamgefiles = new File(directory, appSetting.GetPathGoodsPicture() + File.separator).listFiles();
        } catch (Exception ex) {

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listgood_classic, container, false);

        lga = this;
        appSetting = new AppSetting(getActivity());
        goodlist = view.findViewById(R.id.lgf_listgood);
        txt_filter = view.findViewById(R.id.txt_filter1);
        txt_filter2 = view.findViewById(R.id.txt_filter2);
        spn_searchtype = view.findViewById(R.id.lgf_spn_searchtype);
        btn_filter = view.findViewById(R.id.lgf_btn_filter);
        txt_countkol = view.findViewById(R.id.good_txt_countkol);
        txt_sumkol = view.findViewById(R.id.good_txt_fikol);
        layout_goodsum = view.findViewById(R.id.good_suming);
        txt_groupgoodselext = view.findViewById(R.id.goods_txt_filter_group);

        // Restores the search type, text and group saved by the last FillData call, so the screen
        // reopens with the same filters.
        TypeSearch = appSetting.getTempTempType();
        txt_filter.setText(appSetting.getTempSearchGood());
        // Only a stored group above 0 marks the filter as active, so the next press on the filter
        // button clears it.
        if ((goodgroupsel = appSetting.getTempGoodGroupSel()) > 0)
            filtered = 1;



        // The totals bar is hidden when there is no invoice, which matches Refresh doing nothing
        // in that case.
        if (FactorKind == 0 && FactorNum == 0)
            layout_goodsum.setVisibility(View.GONE);

        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works as a toggle: with no group filter it opens the group picker, and with an
                // active filter it clears the filter and reloads.
                if (filtered == 0) {
                    FragmentManager fm = getFragmentManager();
                    FragmentDialogGoodGroups fragmentDialogGoodGroups = new FragmentDialogGoodGroups("انتخاب گروه کالا", 0);
                    fragmentDialogGoodGroups.show(fm, "lll");
                    fragmentDialogGoodGroups.SetonResultLisener(new FragmentDialogGoodGroups.OnSelectGroupGood() {
                        @Override
                        public void OnResultSelectGroupGoodListener(boolean results, long CodeGroup) {
                            if (results) {
                                // The chosen group is persisted right away so that a recreated
                                // screen restores it through getTempGoodGroupSel.
                                goodgroupsel = CodeGroup;
                                appSetting.setTempGoodGroupSel(goodgroupsel);
                                filtered = 1;
                                FillData(txt_filter.getText().toString(), txt_filter2.getText().toString());
                            }
                        }
                    });
                } else {
                    filtered = 0;
                    goodgroupsel = -1;
                    appSetting.setTempGoodGroupSel(goodgroupsel);
                    txt_groupgoodselext.setText("");
                    FillData(txt_filter.getText().toString(), txt_filter2.getText().toString());
                }
            }
        });

        allgood = new ArrayList<>();
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.txt_withinventory));
        list.add(getString(R.string.txt_noinventory));
        list.add(getString(R.string.txt_all));
        list.add(getString(R.string.txt_withorderpoint));
        list.add(getString(R.string.txt_onlypicture));
        SpinnerArrayAdapter dataAdapter2 = new SpinnerArrayAdapter(getActivity(), R.layout.spinner_item, list);
        spn_searchtype.setAdapter(dataAdapter2);
        spn_searchtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Changing the type resets ListPosition, then maps the spinner index to the
                // TypeSearch code.
                ListPosition = 0;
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
                // The first callback comes from the initial selection set at the end of
                // onCreateView; the list is already loaded there, so this call only marks setup
                // complete.
                if (loadcomplete) {
                    FillData(txt_filter.getText().toString(), txt_filter2.getText().toString());
                } else {
                    loadcomplete = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        txt_filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // a trailing space moves the cursor to the second filter field
                    if (s.charAt(s.length() - 1) == ' ') {
                        txt_filter2.requestFocus();
                        // Removing the space triggers this listener again with the trimmed text,
                        // and that call performs the reload: typing "abc " moves focus to the
                        // second field and runs FillData("abc", secondField).
                        txt_filter.setText(s.subSequence(0, s.length() - 1));

                    } else
                        FillData(s.toString(), txt_filter2.getText().toString());
                } else {
                    // Clearing the first field reloads only after setup; during setup the explicit
                    // FillData call does the load.
                    if (loadcomplete)
                        FillData(s.toString(), txt_filter2.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txt_filter2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes to the second field are ignored until setup is complete.
                if (loadcomplete)
                    FillData(txt_filter.getText().toString(), s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ItemClickSupport.addTo(goodlist).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View view) {

                // With openType 1 the long press opens the details activity with request code
                // 1001, which onActivityResult handles. With openType 2 it posts the good code as
                // a string under "requestKey" to the parent fragment manager and navigates back.
                if(openType == 1) {
                    Intent intent = new Intent(getActivity(), GoodDetailsActivity.class);
                    intent.putExtra("GoodCode", allgood.get(position).getCode());
                    intent.putExtra("HCode", HCode);
                    ListGoodClassicFragment.this.startActivityForResult(intent, 1001);
                }
                else if(openType == 2){
                    Bundle result = new Bundle();
                    result.putString("GoodCode", "" + allgood.get(position).getCode());

                    getParentFragmentManager().setFragmentResult("requestKey", result);


                    Navigation.findNavController(view).navigateUp();

                }

                return true;
            }
        });

        ItemClickSupport.addTo(goodlist).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View view) {
                // In display mode 3 the catalog dialog gets the codes of every listed good, in
                // list order, together with the clicked one. When the dialog closes, the list is
                // redrawn and the totals are recalculated.
                if (appSetting.GetTypeSelGood() == 3) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (int i = 0; i < allgood.size(); i++) {
                        arrayList.add("" + allgood.get(i).getCode());
                    }
                    FragmentManager fm = getFragmentManager();
                    SelGoodCatalogFragment SelGoodCatalogFragment = new SelGoodCatalogFragment(allgood.get(position).getCode(), FactorNum, FactorKind, HCode, goodgroupsel, TypeSearch, arrayList);
                    SelGoodCatalogFragment.show(fm, "customerOPeration");
                    SelGoodCatalogFragment.setDissmissListener(new SelGoodCatalogFragment.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            goodlist.getAdapter().notifyDataSetChanged();
                            Refresh();
                        }
                    });
                } else {
                    // Outside catalog mode, a click opens the selection dialog only for an
                    // existing invoice whose status is 0 or 4; in any other state the click does
                    // nothing apart from recording ListPosition.
                    Factor factor = Factor.with(getActivity());
                    int state = factor.getFactorStatus(FactorNum, FactorKind);

                    if ((FactorKind > 0) && FactorNum != 0 && (state == 0 || state == 4)) {
                        DialogShowFragmentSelgod(getActivity(), HCode, FactorNum, allgood.get(position).getCode(), 0, -1, FactorKind);

                    }
                }
                ListPosition = position;
            }
        });

        // Reverse of the spinner mapping, so the restored TypeSearch selects the matching spinner
        // row.
        int indexsel = 0;
        if (TypeSearch == 1) {
            indexsel = 0;
        } else if (TypeSearch == 0) {
            indexsel = 1;
        } else if (TypeSearch == 2) {
            indexsel = 2;
        } else if (TypeSearch == 3) {
            indexsel = 3;
        } else if (TypeSearch == 4) {
            indexsel = 4;
        }
        spn_searchtype.setSelection(indexsel);
        // Selecting the restored text lets the first keystroke replace it.
        txt_filter.selectAll();
        txt_filter2.selectAll();
        // Initial load, passing an empty second filter whatever txt_filter2 holds.
        FillData(txt_filter.getText().toString(), "");


        return view;
    }

    /**
     * Runs the goods query with the current type, group and both filters plus the search settings,
     * then replaces the adapter. A new adapter is created on every call, and only display mode 0
     * stores it in the dataAdapter field.
     */
    public void FillData(String Filter, String Filter2) {
        Goods goods = new Goods(getActivity());
        goods.open();
        allgood = goods.getAllGoods(TypeSearch, goodgroupsel, Filter, Filter2, appSetting.getGoodSearch(), appSetting.getGoodActiveSearch(), appSetting.GetMaxInventorySort());
        goods.close();
        int GetTypeshowSel = appSetting.GetTypeSelGood();
        // Display mode comes from settings: modes 0 and 1 use one column, mode 2 uses
        // GetColCountInFastSearch columns, and mode 3 uses a grid of 2 columns, or 3 on a tablet.
        if (GetTypeshowSel == 0) {
            GlobalUtils.setupLinerRecycler(goodlist, getActivity(), RecyclerView.VERTICAL, 1);
            dataAdapter = new GoodListClassicRecyBinder(getActivity(), allgood, HCode, FactorNum, FactorKind);
            goodlist.setAdapter(dataAdapter);
        } else if (GetTypeshowSel == 1) {
            GlobalUtils.setupLinerRecycler(goodlist, getActivity(), RecyclerView.VERTICAL, 1);
            GoodListComplateRecyBinder dataAdapter2 = new GoodListComplateRecyBinder(getActivity(), allgood, FactorNum, FactorKind, HCode);
            goodlist.setAdapter(dataAdapter2);
        } else if (GetTypeshowSel == 2) {
            GlobalUtils.setupLinerRecycler(goodlist, getActivity(), RecyclerView.VERTICAL, appSetting.GetColCountInFastSearch());
            GoodListFastRecyBinder dataAdapter3 = new GoodListFastRecyBinder(getActivity(), allgood, HCode, FactorNum, FactorKind);
            goodlist.setAdapter(dataAdapter3);
        } else if (GetTypeshowSel == 3) {
            int countspan = 2;
            if (GlobalUtils.isTablet(getActivity()))
                countspan = 3;
            GlobalUtils.setupLinerRecycler(goodlist, getActivity(), RecyclerView.VERTICAL, countspan);
            GoodListCatalogRecyBinder dataAdapter3 = new GoodListCatalogRecyBinder(getActivity(), allgood, HCode, FactorNum, FactorKind);
            goodlist.setAdapter(dataAdapter3);
        }
        if (goodgroupsel > -1) {
            // Shows the selected group's parent route as text; the label is not cleared here when
            // no group is selected, which is why the filter button clears it itself.
            txt_groupgoodselext.setText(GoodsGroup.With(getActivity()).getRouteToString(GoodsGroup.With(getActivity()).getParentRoute(goodgroupsel)));
        }
        // Saves the state restored by onCreateView; the search text is read from the field, not
        // from the Filter argument.
        appSetting.setTempGoodGroupSel(goodgroupsel);
        appSetting.setTempTempType(TypeSearch);
        appSetting.setTempSearchGood(txt_filter.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshImageFIles();
        // Pictures and invoice totals are refreshed on every resume, for example after returning
        // from the details activity or the selection dialog.
        Refresh();
        // Clearing the fields fires their listeners, which reload the list with empty filters once
        // setup is complete; before that, the list is reloaded here.
        if (appSetting.getEmptySearchText() == 1) {
            txt_filter.setText("");
            txt_filter2.setText("");
            if (!loadcomplete)
                FillData("", "");
        }
        // Only affects an adapter created in display mode 0, because the other modes do not assign
        // this field.
        if (dataAdapter != null)
            dataAdapter.notifyDataSetChanged();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Does nothing unless both FactorNum and FactorKind are nonzero. The total price is rounded
     * and formatted as currency. When GetEqual is true, the count is the invoice's summed
     * quantity.
     */
    public void Refresh() {
        if (FactorNum != 0 && FactorKind != 0) {
            double dotkol = 0, packkol = 0;
            txt_sumkol.setText(GlobalUtils.GetCurrecncyMoney(GlobalUtils.Round(Factor.with(requireActivity()).getFactorSumPrice(FactorNum, FactorKind))));
            List<Factor> factorsArrayList = new ArrayList<Factor>();
            factorsArrayList = Factor.with(requireActivity()).getAllFactorItems(FactorNum, FactorKind);
            if (appSetting.GetEqual()) {
                txt_countkol.setText(GlobalUtils.RoundString(GlobalUtils.Round(Factor.with(requireActivity()).getFactorSumCount(FactorNum, FactorKind))));
            } else {
                // Otherwise each row's quantity is split by its good's package size: a quantity of
                // 25 with a package size of 12 adds 2 packages and 1 unit.
                long eslycode;
                double equal = 0;

                for (int i = 0; i < factorsArrayList.size(); i++) {
                    eslycode = factorsArrayList.get(i).getGoodsCode();
                    // Opens and closes a Goods database connection for each invoice row to read
                    // the package size.
                    Goods goods = new Goods(requireActivity());
                    goods.open();
                    equal = goods.getGoodsByCode(eslycode).getEqual();
                    goods.close();
                    // split the quantity into whole packages and remaining units
                    if (equal > 0) {
                        packkol += (int) (factorsArrayList.get(i).getTedad() / equal);
                        dotkol += (int) (factorsArrayList.get(i).getTedad() % equal);
                    } else
                        dotkol += factorsArrayList.get(i).getTedad();
                }

                // When no row fills a whole package, the plain summed quantity is shown instead of
                // the package and unit form.
                if (packkol > 0)
                    txt_countkol.setText(GlobalUtils.RoundString(GlobalUtils.Round(packkol)) + " " + getString(R.string.txt_package) + " " + GlobalUtils.RoundString(GlobalUtils.Round(dotkol)));
                else
                    txt_countkol.setText(GlobalUtils.RoundString(GlobalUtils.Round(Factor.with(requireActivity()).getFactorSumCount(FactorNum, FactorKind))));

            }
        }
    }

    /**
     * Opens the good selection dialog for one good on the given invoice. On its result it shows
     * the message, redraws the list, refreshes the totals and, if the setting asks for it, clears
     * both filters, which reloads the list through their listeners.
     */
    private void DialogShowFragmentSelgod(Context context, String HierarchyCode, long FactorNum, long GoodCode, int CustCode, int FactorSubNum, int FactorKind) {
        SelGoodDialogFragment selgod = new SelGoodDialogFragment(HierarchyCode, FactorNum, GoodCode, CustCode, FactorSubNum, 0, FactorKind, new SelGoodDialogFragment.onSelectGoodLisener() {

            @Override
            public void OnClickonSelectGoodLisener(String Message) {
                MyToast.makeText(getActivity(), Message, 0);
                goodlist.getAdapter().notifyDataSetChanged();
                Refresh();
                if (appSetting.getEmptySearchText() == 1) {
                    txt_filter.setText("");
                    txt_filter2.setText("");
                }

            }
        });
        selgod.show(getFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; 1001 is the request code the long press uses for
        // the details activity.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == 1001) {
            goodlist.getAdapter().notifyDataSetChanged();
            Refresh();

        }

    }
}
