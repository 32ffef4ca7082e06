/*
 * Shows unconfirmed orders for a selected client user and opens the details screen for a tapped
 * order. The activity-scoped SalesManagerViewModel holds both lists, so they outlive the view;
 * onCreateView observes them and fetches only what is still empty. The chain runs: the client user
 * list loads, its observer fills the spinner and, if no orders are cached, calls LoadOrderList,
 * whose result fills the recycler through the order list observer. Tapping an order navigates with
 * its ID and serial "N".
 */
package ir.lorvavio.parsian.view.parsian.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.OrderHeadRecyBinder;
import ir.lorvavio.parsian.databinding.FragmentSalesmanagerBinding;
import ir.lorvavio.parsian.hmodels.ClientListView;
import ir.lorvavio.parsian.hmodels.OrderListView;
import ir.lorvavio.parsian.hmodels.VisitorsBinder;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.setting.AppSetting;

public class SalesManagerFragment extends Fragment {

    private SalesManagerViewModel mViewModel;
    FragmentSalesmanagerBinding fragmentSalesmanagerBinding;
    AppSetting appSetting;
    OrderHeadRecyBinder adapter = null;
    VisitorsBinder visitorAdaptor = null;

    public static SalesManagerFragment newInstance() {
        return new SalesManagerFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is cleared in onDestroyView, so it is valid only between these two
        // callbacks.
        fragmentSalesmanagerBinding = FragmentSalesmanagerBinding.inflate(inflater, container, false);
        View view = fragmentSalesmanagerBinding.getRoot();
        appSetting = new AppSetting(view.getContext());
        GlobalUtils.setupLinerRecycler(fragmentSalesmanagerBinding.listOrder, getActivity());
        // Each emission rebuilds the spinner adapter; orders load here only when the view model
        // holds no order list yet.
        mViewModel.getClientUsersList().observe(getViewLifecycleOwner(), clientListViews -> {
            visitorAdaptor = new VisitorsBinder(getActivity(), clientListViews, false);
            fragmentSalesmanagerBinding.spnClientUserList.setAdapter(visitorAdaptor);
            if (mViewModel.getOrderList().getValue() == null)
                LoadOrderList();

        });
        // Each new order list replaces the recycler adapter and resets the status text.
        mViewModel.getOrderList().observe(getViewLifecycleOwner(), orderListViews -> {
            adapter = new OrderHeadRecyBinder(getActivity(), orderListViews);
            fragmentSalesmanagerBinding.txtMessage.setText("لیست سفارشات تایید نشده");
            fragmentSalesmanagerBinding.listOrder.setAdapter(adapter);
        });
        // Skipped when the activity-scoped view model already holds users, such as when the view
        // is recreated.
        if (mViewModel.getClientUsersList().getValue() == null)
            mViewModel.fetchClientUsersList(getActivity(), appSetting.GetAdminID(), appSetting.GetID());
        fragmentSalesmanagerBinding.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LoadOrderList reads the selected client from the spinner adapter, so refresh
                // does nothing until the user list has arrived.
                if (visitorAdaptor != null)
                    LoadOrderList();
            }
        });
        ItemClickSupport.addTo(fragmentSalesmanagerBinding.listOrder)
                .setOnItemLongClickListener((recyclerView, position, v) -> {
                    return false;
                });

        ItemClickSupport.addTo(fragmentSalesmanagerBinding.listOrder)
                .setOnItemClickListener((recyclerView, position, v) -> {
                    // Takes the ID from the adapter's item at the tapped position; serial is fixed
                    // to "N", the same as the argument's default.
                    SalesManagerFragmentDirections.ActionSalesManagerToOrderDetailsFragment action = SalesManagerFragmentDirections.actionSalesManagerToOrderDetailsFragment().setOId(((OrderListView) adapter.getItems().get(position)).getID()).setSerial("N");
                    Navigation.findNavController(view).navigate(action);
                });


        // Lets onCreateOptionsMenu be called for this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    public void LoadOrderList() {
        fragmentSalesmanagerBinding.txtMessage.setText("صبور باشید در حال بارگذای سفارش ها");
        // The spinner position indexes straight into the adapter's items; position 0 is the
        // placeholder with ID 0 that the view model puts first.
        ClientListView clientListView = (ClientListView) visitorAdaptor.getItems().get(fragmentSalesmanagerBinding.spnClientUserList.getSelectedItemPosition());
        // Status "D", order count 0 and "N" for the last two flags go unchanged to
        // OrderHeadService.FetchOrderList.
        mViewModel.fetchOrderList(getActivity(), appSetting.GetAdminID(), clientListView.getID(), appSetting.GetID(), "D", (short) 0, "N", "N");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than the fragment, so the lists outlive this view; it must
        // be set here because onCreateView uses it.
        mViewModel = new ViewModelProvider(getActivity()).get(SalesManagerViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sale_manager, menu);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held.
        fragmentSalesmanagerBinding = null;
    }
}
