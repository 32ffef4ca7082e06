/*
 * Lets the user pick an account from a searchable list and returns its HCode and name through
 * OnSelectHesab. FillData queries Hesab with the typed text and KolCode, stores the rows in hesabs
 * and binds a new adapter, so click positions index the list currently shown. It runs once with an
 * empty query when the view is created, and again on every change to the query text.
 */
package ir.lorvavio.parsian.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.HesabRecyBinder;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.List;

public class FragmentDialogHesab extends DialogFragment {
    RecyclerView list_groups;
    SearchView txt_search;
    AppSetting app;
    String Title;
    /**
     * Stays 0 with the empty constructor; it is passed to getAllHesab as the KolCode filter.
     */
    int KolCode = 0;
    OnSelectHesab caller;

    /**
     * Replaced on every FillData call; the click handler reads from it, so positions match the
     * adapter's rows.
     */
    List<Hesab> hesabs;

    public void SetonResultLisener(OnSelectHesab caller) {
        this.caller = caller;
    }
    public FragmentDialogHesab() {
    }
    public FragmentDialogHesab(String Title, int KolCode) {
        this.Title = Title;
        this.KolCode = KolCode;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog);
    }

    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hesabs, container, false);
        app = new AppSetting(getActivity());
        list_groups = (RecyclerView) rootView.findViewById(R.id.list_hesabs);
        GlobalUtils.setupLinerRecycler(list_groups, getActivity(),LinearLayoutManager.VERTICAL, 1);
        txt_search = (SearchView) rootView.findViewById(R.id.hesab_txt_search);
        getDialog().setTitle(Title);
        ItemClickSupport.addTo(list_groups).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int i, View v) {
                // caller must be set through SetonResultLisener before a row is clicked, since it
                // is called without a null check.
                caller.OnResultSelectHesab(true, hesabs.get(i).getHCode(), hesabs.get(i).getHesabName());
                dismiss();
            }
        });

        txt_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                FillData(newText);
                return false;
            }
        });
        FillData("");

        return rootView;
    }
    public void FillData(String query) {
        // Only query and KolCode vary between calls; the other arguments are the same every time.
        hesabs = Hesab.with(getActivity()).getAllHesab(0, KolCode, -2,query,"",(byte) 0,"");
        HesabRecyBinder hesabRecyBinder = new HesabRecyBinder(getActivity(),hesabs);
        // A new adapter is built on each search instead of updating the existing one.
        list_groups.setAdapter(hesabRecyBinder);
    }

    public interface OnSelectHesab {
        void OnResultSelectHesab(boolean Result, String HCode, String Name);
    }
}
