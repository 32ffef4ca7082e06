/*
 * Lets the user browse a tree of goods groups one level at a time and returns the code of the
 * chosen group to a registered listener. ParentID holds the level being shown, with 0 as the top.
 * Clicking a group that has child groups moves into it; clicking one without children returns it.
 * A long click returns any group that holds goods, even one with children. The back button and the
 * search box both go through FillData, which reloads the groups, the route text and the back
 * button's visibility for the current ParentID and filter.
 */
package ir.lorvavio.parsian.fragments.goodslist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.GoodsGroupRecyBinder;
import ir.lorvavio.parsian.models.parsian.GoodsGroup;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.List;

public class FragmentDialogGoodGroups extends DialogFragment {

    RecyclerView list_groups;
    ImageButton btn_back;
    TextView txt_route;
    EditText txt_search;
    /**
     * Code of the group whose children are listed; 0 is the top level, where the back button is
     * hidden.
     */
    long ParentID = 0;
    AppSetting app;
    /**
     * Replaced on every FillData call, so click handlers always index into the list the adapter is
     * showing.
     */
    List<GoodsGroup> groups;
    long Code;
    String Title;
    /**
     * Must be set through SetonResultLisener before the user picks a group, because both selection
     * handlers call it without a null check.
     */
    OnSelectGroupGood caller;

    public void SetonResultLisener(OnSelectGroupGood goodlist) {
        caller = goodlist;
    }

    public FragmentDialogGoodGroups() {
    }

    public FragmentDialogGoodGroups(String _Title, long _code) {
        Title = _Title;
        Code = _code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_groupgoods, container, false);
        getDialog().setTitle("انتخاب گروه کالا");
        app = new AppSetting(getActivity());
        list_groups = (RecyclerView) view.findViewById(R.id.list_group);
        GlobalUtils.setupLinerRecycler(list_groups, getActivity(), LinearLayoutManager.VERTICAL, 1);
        btn_back = (ImageButton) view.findViewById(R.id.btn_back);
        txt_route = (TextView) view.findViewById(R.id.txt_route);
        txt_search = (EditText) view.findViewById(R.id.txt_search);
        // This replaces the title set just above with the one passed to the constructor.
        getDialog().setTitle(Title);
        ItemClickSupport.addTo(list_groups).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Groups with children are opened rather than returned, so a plain click returns
                // only groups that have no child groups.
                if (groups.get(position).getChieldCount() > 0) {
                    ParentID = groups.get(position).getCode();
                    FillData();
                } else {
                    caller.OnResultSelectGroupGoodListener(true, groups.get(position).getCode());
                    dismiss();
                }
            }
        });
        ItemClickSupport.addTo(list_groups).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                // A long click lets the user pick a group that has goods even if it also has child
                // groups, which a plain click would open instead.
                if (groups.get(position).getGoodsCount() > 0)
                {
                    caller.OnResultSelectGroupGoodListener(true, groups.get(position).getCode());
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the current parent group and moves up to its own parent.
                ParentID = GoodsGroup.With(getActivity()).getGroupNameByCode(ParentID).getParent();
                FillData();
            }
        });
        txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change reloads the current level, filtered by the search text.
                FillData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        FillData();
        return view;
    }

    public void FillData() {
        // Loads the groups under ParentID that match the search text.
        groups = GoodsGroup.With(getActivity()).getAllProducts(ParentID, txt_search.getText().toString());
        GoodsGroupRecyBinder binder = new GoodsGroupRecyBinder(getActivity(), groups);
        list_groups.setAdapter(binder);
        // Shows the path from the top level down to ParentID as text.
        txt_route.setText(GoodsGroup.With(getActivity()).getRouteToString(GoodsGroup.With(getActivity()).getParentRoute(ParentID)));
        if (ParentID == 0)
            btn_back.setVisibility(View.GONE);
        else
            btn_back.setVisibility(View.VISIBLE);
    }

    public interface OnSelectGroupGood {
        /**
         * In the shown calls Valid is always true and code is the selected group's code.
         */
        void OnResultSelectGroupGoodListener(boolean Valid, long code);
    }
}
