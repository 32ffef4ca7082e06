/*
 * Lets the user pick a MoeenCode row by moving level by level through a tree limited by KolCode.
 * ParentID marks the level being shown. Every change goes through FillData: tapping a row that has
 * children, tapping back, or typing in the search box. FillData rebuilds the adapter and the route
 * line from that state. Tapping a row without children sends it to the OnSelectMoeenCode listener
 * and closes the dialog.
 */
package ir.lorvavio.parsian.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.MoeenCodeRecyBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.models.parsian.MoeenCode;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.List;

public class FragmentDialogMoeenCode extends DialogFragment {

    String Title;
    AppSetting app;
    TextView txt_route;
    EditText txt_search;
    RecyclerView list_groups;
    LinearLayout layoutBack;
    ImageButton btn_back;
    /**
     * ParentID is the code of the node whose children are listed, and 0 means the top level, which
     * hides the back row. KolCode limits the query and is also passed to GlobalUtils.GetLimitsH.
     */
    int ParentID = 0,  KolCode=0;
    /**
     * FillData fills this list and the click handler indexes into it, so a click position refers
     * to the list the current adapter was built from.
     */
    List<MoeenCode> groups;
    OnSelectMoeenCode caller;

    public void SetonResultLisener(OnSelectMoeenCode l) {
        caller = l;
    }

    public FragmentDialogMoeenCode() {
    }

    public FragmentDialogMoeenCode(String title,int kolCode) {
        Title = title;
        KolCode = kolCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_groupgoods, container, false);

        app = new AppSetting(getActivity());
        list_groups = (RecyclerView) myView.findViewById(R.id.list_group);
        layoutBack = (LinearLayout) myView.findViewById(R.id.layoutBack);
        GlobalUtils.setupLinerRecycler(list_groups, getActivity(), LinearLayoutManager.VERTICAL, 1);
        // The software setting decides KolCode before the first FillData call below. With "ASA"
        // the given KolCode is ignored and 0 is used; with "Parsian" or "Sokan" KolCode is kept
        // and only a toast is raised when it is -2.
        if (AppSetting.With(getActivity()).GetSoftwareUSE().equals("ASA")) {
            KolCode = 0;
        } else if (AppSetting.With(getActivity()).GetSoftwareUSE().equals("Parsian")) {
            if (KolCode == -2) {
                MyToast.makeText(getActivity(), "حساب کل انتخاب نشده است", Toast.LENGTH_SHORT);
            }
        } else if (AppSetting.With(getActivity()).GetSoftwareUSE().equals("Sokan")) {
            if (KolCode == -2) {
                MyToast.makeText(getActivity(), "حساب کل انتخاب نشده است", Toast.LENGTH_SHORT);
            }
        }
        btn_back = (ImageButton) myView.findViewById(R.id.btn_back);
        txt_route = (TextView) myView.findViewById(R.id.txt_route);
        txt_search = (EditText) myView.findViewById(R.id.txt_search);
        getDialog().setTitle(Title);

        ItemClickSupport.addTo(list_groups).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {

                    @Override
                    public void onItemClicked(RecyclerView recyclerView,
                                              int position, View v) {
                        // A row with children (CheckChield above zero) becomes the new ParentID,
                        // which opens its level. A row without children is the final choice and
                        // goes to the listener.
                        if (MoeenCode.with(getActivity()).CheckChield(groups.get(position).getCode()) > 0) {
                            ParentID = groups.get(position).getCode();
                            FillData();
                        } else {
                            // caller must be set through SetonResultLisener before a row without
                            // children is tapped, because it is called without a check.
                            caller.OnResultSelectMoeenCodeListener(true, groups.get(position));
                            dismiss();
                        }
                    }
                });
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Moves up one level by looking up the current ParentID row and taking its parent.
                // The back row is hidden when ParentID is 0, so this runs only below the top
                // level.
                ParentID = MoeenCode.with(getActivity()).getGroupNameByCode(ParentID).getParent();
                FillData();
            }
        });
        txt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke reruns the full query with the new search text and keeps the
                // current ParentID and KolCode.
                FillData();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs after all views are bound, because FillData reads txt_search and updates txt_route
        // and layoutBack.
        FillData();

        return myView;
    }

    /**
     * Queries the rows for the current KolCode, ParentID and search text, builds a new adapter
     * over them, and sets the route line from getParentRoute.
     */
    public void FillData() {
        groups = MoeenCode.with(getActivity()).getAllProducts(KolCode, GlobalUtils.GetLimitsH(KolCode), ParentID, txt_search.getText().toString());
        MoeenCodeRecyBinder binder = new MoeenCodeRecyBinder(getActivity(), groups);
        list_groups.setAdapter(binder);
        txt_route.setText(MoeenCode.getRouteToString(MoeenCode.with(getActivity()).getParentRoute(ParentID,KolCode)));
        if (ParentID == 0)
            layoutBack.setVisibility(View.GONE);
        else
            layoutBack.setVisibility(View.VISIBLE);
    }


    /**
     * Receives true and the chosen row that has no children.
     */
    public interface OnSelectMoeenCode {
        public void OnResultSelectMoeenCodeListener(boolean selected, MoeenCode group);
    }

}
