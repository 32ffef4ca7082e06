/*
 * Lists the stored FactorAgentRow records in a RecyclerView and routes to the add/edit screen.
 * onCreateView inflates the layout, gives the list a linear layout manager, then calls
 * loadSettings to build an adapter from all stored rows. The Add button navigates with rowId 0, an
 * edit click navigates with the row's id, and a delete click removes the row and rebuilds the
 * whole adapter by calling loadSettings again. The view field is assigned first because every
 * click handler passes it to Navigation.findNavController.
 */
package ir.lorvavio.parsian.view.parsian.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.FactorAgentRowAdapter;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.models.parsian.FactorAgentRow;

public class FactorAgentRowFragment extends Fragment {
    private RecyclerView recyclerView;
    private FactorAgentRowAdapter adapter;
    /**
     * Kept as a field so the anonymous listeners can reach the NavController after onCreateView
     * has returned.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        this.view = inflater.inflate(R.layout.fragment_factoragentrow, container, false);

        this.recyclerView = this.view.findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Must run after recyclerView is assigned, because loadSettings sets the adapter on it.
        loadSettings();

        Button btnAdd = view.findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FactorAgentRowFragmentDirections.ActionFactorAgentRowFragmentToFactorAgentRowAddEditFragment action =
                        FactorAgentRowFragmentDirections.actionFactorAgentRowFragmentToFactorAgentRowAddEditFragment();
                // 0 equals the default the args classes write when rowId is missing.
                action.setRowId(0);
                Navigation.findNavController(view).navigate(action);
            }
        });

        return this.view;
    }

    private void loadSettings() {
        // Reads every row once, at the moment the adapter is built; each call creates a new
        // adapter from a fresh read.
        this.adapter = new FactorAgentRowAdapter(getActivity(), ir.lorvavio.parsian.models.parsian.FactorAgentRow.With(getActivity()).getAllFactorAgentRow(), new FactorAgentRowAdapter.OnItemClickListener() {
            @Override
            public void onEditClick(FactorAgentRow factorAgentRow) {
                FactorAgentRowFragmentDirections.ActionFactorAgentRowFragmentToFactorAgentRowAddEditFragment action =
                        FactorAgentRowFragmentDirections.actionFactorAgentRowFragmentToFactorAgentRowAddEditFragment();
                action.setRowId(factorAgentRow.getId());
                Navigation.findNavController(view).navigate(action);
            }

            @Override
            public void onDeleteClick(int rowId) {
                FactorAgentRow.With(getActivity()).deleteSetting(rowId);
                // Rebuilding the adapter from storage is how the deleted row leaves the list.
                loadSettings();
                MyToast.makeText(getContext(), "با موفقیت حذف شد", 0);
            }
        });
        this.recyclerView.setAdapter(this.adapter);
    }
}
