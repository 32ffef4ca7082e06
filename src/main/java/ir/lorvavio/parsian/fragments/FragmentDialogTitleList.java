/*
 * Lists the TitlesList rows for one Category in a dialog and returns the title of the tapped row.
 * FillData loads the rows into the titles field and a new adapter. The click handler uses the same
 * list, so a tap at a given position sends that row's title to the OnSelectTitle listener, and
 * then the dialog closes.
 */
package ir.lorvavio.parsian.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.TitleListClickableBinder;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.List;

public class FragmentDialogTitleList extends DialogFragment {

    String Title;
    AppSetting app;
    RecyclerView list_titles;
    List<TitlesList> titles;
    /**
     * Category selects which rows getAllItems returns. It stays 0 when the empty constructor is
     * used.
     */
    int Category;
    OnSelectTitle caller;

    public void SetonResultLisener(OnSelectTitle l) {
        caller = l;
    }

    public FragmentDialogTitleList() {
    }

    public FragmentDialogTitleList(String title,int category) {
        Title = title;
        Category=category;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_titlelist, container, false);

        app = new AppSetting(getActivity());
        list_titles = (RecyclerView) myView.findViewById(R.id.list_titles);
        GlobalUtils.setupLinerRecycler(list_titles, getActivity(), LinearLayoutManager.VERTICAL, 1);
        getDialog().setTitle(Title);

        ItemClickSupport.addTo(list_titles).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {

                    @Override
                    public void onItemClicked(RecyclerView recyclerView,
                                              int position, View v) {
                        // position indexes titles as loaded by the last FillData call. caller must
                        // be set through SetonResultLisener before any tap, because it is called
                        // without a check.
                        caller.OnResultSelectTitle(true, titles.get(position).getTitle());
                        dismiss();
                    }
                });


        FillData();

        return myView;
    }

    /**
     * Loads the rows for Category and replaces the adapter. The click handler relies on titles
     * being set here before the first tap.
     */
    public void FillData() {
        titles = TitlesList.with(getActivity()).getAllItems(Category);
        TitleListClickableBinder binder = new TitleListClickableBinder(getActivity(), titles);
        list_titles.setAdapter(binder);
    }


    /**
     * Receives true and the chosen title text.
     */
    public interface OnSelectTitle {
        public void OnResultSelectTitle(boolean selected, String title);
    }

}
