/*
 * Shows one order's details, fetched through OrderDetailsViewModel, and lets the user confirm it.
 * onCreate gets both view models scoped to the activity. onCreateView then registers the
 * observers, reads oId and serial from the arguments, and calls LoadOrder, which shows the current
 * state and requests the details. Each emitted OrderView is stored in order and drawn by
 * refreshOrder. It branches on null (loading), ID < 0 (load failed, retry), and for ID > 0 on Type
 * 1 (factor with rows and totals) or Type 501 (no-visit reason). The OK button sends a status
 * update or retries the load. A response with Status 0 removes the order from
 * SalesManagerViewModel and navigates back.
 */
package ir.lorvavio.parsian.view.parsian.ui.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.binders.OrderRowRecyBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.databinding.FragmentOrderDetailsBinding;
import ir.lorvavio.parsian.hmodels.OrderView;
import ir.lorvavio.parsian.hmodels.orderdetials.DCompressFactorHead;
import ir.lorvavio.parsian.hmodels.orderdetials.DCompressNoVisit;
import ir.lorvavio.parsian.models.parsian.FactorDetails;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.operation.ItemClickSupport;

public class OrderDetailsFragment extends Fragment {


    /**
     * Created in onCreateView and used by refreshOrder and every observer.
     */
    FragmentOrderDetailsBinding fragmentOrderBinding;
    private OrderDetailsViewModel mViewModel;
    private SalesManagerViewModel sViewModel;

    /**
     * Both come from the navigation arguments and are passed to fetchOrderDetails.
     */
    int oId;
    String serial;
    /**
     * Latest order from the view model; it stays null until the first emission, which refreshOrder
     * shows as loading.
     */
    OrderView order;

    public static OrderDetailsFragment newInstance() {
        return new OrderDetailsFragment();
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        fragmentOrderBinding = FragmentOrderDetailsBinding.inflate(inflater,container,false);

        View root = fragmentOrderBinding.getRoot();

        GlobalUtils.setupLinerRecycler(fragmentOrderBinding.orderRowView,requireActivity());


        // Relies on mViewModel having been set in onCreate; the observer is tied to the view
        // lifecycle.
        mViewModel.getOrderDetails().observe(getViewLifecycleOwner(), s -> {
            order=s;
            refreshOrder();
        });

        mViewModel.liveResponse().observe(getViewLifecycleOwner(),response -> {
            // Null responses are ignored, and only Status 0 acts; any other status leaves the
            // screen unchanged.
            if (response == null)
                return;
            if (response.Status == 0) {
                // order is set here because UpdateStatus is only sent from the button when
                // order.ID > 0.
                sViewModel.RemoveItem(requireActivity(), order.ID);

                // Hides the button before navigating up so it cannot be pressed again.
                fragmentOrderBinding.btnOk.setVisibility(View.GONE);

                Navigation.findNavController(root).navigateUp();

                MyToast.makeText(getActivity(),response.Message, 0);

            }
        });

        // oId and serial must be set before LoadOrder, which passes them to the fetch.
        oId = OrderDetailsFragmentArgs.fromBundle(getArguments()).getOId();
        serial = OrderDetailsFragmentArgs.fromBundle(getArguments()).getSerial();
        LoadOrder();


        fragmentOrderBinding.btnOk.setOnClickListener(view -> {
            // order is non-null here because refreshOrder hides the button while order is null. A
            // loaded order sends a copy holding only ID, CompanyID, Sum and status "B"; otherwise
            // the load is retried.
            if (order.ID > 0)
            {
                OrderView ordstat = new OrderView();
                ordstat.ID = order.ID;
                ordstat.CompanyID=order.CompanyID;
                ordstat.Sum=order.Sum;
                ordstat.status="B";
                mViewModel.UpdateStatus(getActivity(),ordstat);
            }
            else
                LoadOrder();
        });

        // Returning false leaves the long click unconsumed.
        ItemClickSupport.addTo(fragmentOrderBinding.orderRowView)
                .setOnItemLongClickListener((recyclerView, position, v) -> {
                    return false;
                });

        ItemClickSupport.addTo(fragmentOrderBinding.orderRowView)
                .setOnItemClickListener((recyclerView, position, v) -> {
                });


        return root;
    }

    private void LoadOrder() {
        // Draws the current state, which is the loading text while order is null, before the fetch
        // is requested.
        refreshOrder();
        mViewModel.fetchOrderDetails(getActivity(),oId,serial);
    }

    private void refreshOrder()
    {


        if (order != null) {
            if (order.ID > 0)
            {
                fragmentOrderBinding.txtHeader.setText("سفارش با موفقیت بارگذاری شد-صبور باشید");
                // Type 1 decodes order.Message into a factor head, its rows and details, and
                // FactorDetails computes the totals shown below.
                if (order.Type == 1) {
                    Log.d("Hesab",""+order.Type);
                    fragmentOrderBinding.btnOk.setText("تایید سفارش");
                    DCompressFactorHead orderDetails = mViewModel.decodeOrderDetails(getActivity(), order.Message);
                    FactorDetails factorDetails = new FactorDetails(getActivity());
                    factorDetails.CalcFactorDetails(orderDetails);

                    fragmentOrderBinding.btnOk.setVisibility(View.VISIBLE);
                    StringBuilder header = new StringBuilder();
                    header.append("مشتری:" + order.Customer + "\n");
                    header.append("جمع کل:" + GlobalUtils.GetCurrecncyMoney(factorDetails.sumkol) + "\n");
                    header.append("تاریخ: " + DateTimeUtils.CorrectDateSlashes(orderDetails.FactorHead.Factor_Date,"-","/") + " ساعت: " + orderDetails.FactorHead.Factor_Time);
                    // The description line is added only when it is non-empty.
                    if (orderDetails.Details.Des.length() > 0) {
                        header.append("\nشرح: " + orderDetails.Details.Des);
                    }
                    fragmentOrderBinding.txtHeader.setText(header.toString());


                    OrderRowRecyBinder factorRowsView = new OrderRowRecyBinder(getActivity(), orderDetails.FactorRows);
                    fragmentOrderBinding.orderRowView.setAdapter(factorRowsView);

                    StringBuilder footer = new StringBuilder();
                    // Each optional footer amount appears only when positive, while the pure value
                    // and the remaining amount always appear. Example: avarezRows 200 plus vatRows
                    // 300 gives one tax line of 500.
                    if (factorDetails.discountkala > 0)
                        footer.append("جمع تخفیفات:" + GlobalUtils.GetCurrecncyMoney(factorDetails.discountkala) + "    ");

                    if ((factorDetails.avarezRows + factorDetails.vatRows) > 0)
                        footer.append("جمع مالیات:" + GlobalUtils.GetCurrecncyMoney(factorDetails.avarezRows + factorDetails.vatRows) + "\n");

                    if (factorDetails.Dadeh > 0)
                        footer.append("جمع داده:" + GlobalUtils.GetCurrecncyMoney(factorDetails.Dadeh) + "\n");

                    footer.append("خالص:" + GlobalUtils.GetCurrecncyMoney(factorDetails.PureFactorValue) + "  ");
                    footer.append("مانده فاکتور :" + GlobalUtils.GetCurrecncyMoney(factorDetails.RemainFactor));

                    fragmentOrderBinding.txtFooter.setText(footer.toString());


                }
                else if(order.Type==501){
                    // Type 501 hides the row list and sets no footer.
                    fragmentOrderBinding.orderRowView.setVisibility(View.GONE);
                    fragmentOrderBinding.btnOk.setText("تایید عدم ویزیت");
                    fragmentOrderBinding.btnOk.setVisibility(View.VISIBLE);

                    DCompressNoVisit oDetails=mViewModel.decodeNovisitDetails(getActivity(),order.Message);

                    StringBuilder header = new StringBuilder();
                    header.append("دلیل: " +oDetails.getReason()+"\n");
                    // The customer name is looked up from Hesab by the decoded HCode.
                    header.append("مشتری: " +Hesab.with(requireActivity()).GetHesabByHCode(oDetails.getHCode()).getHesabName()+"\n");
                    // The next-date line is skipped when the value is "N".
                    if(!oDetails.getNextDate().equals("N"))
                        header.append("تاریخ مراجعه بعدی: " +oDetails.getNextDate()+"\n");
                    header.append("زمان ثبت: " +oDetails.getTime()+"\n");
                    fragmentOrderBinding.txtHeader.setText(header.toString());
                }

            }
            else if (order.ID < 0)
            {
                fragmentOrderBinding.btnOk.setText("تلاش مجدد");
                fragmentOrderBinding.txtHeader.setText("سفارش بارگذاری نشد ، مجددا تلاش کنید");
                fragmentOrderBinding.btnOk.setVisibility(View.VISIBLE);
            }
        } else {

            fragmentOrderBinding.txtHeader.setText("در حال بارگذاری سفارش لطفا صبور باشید");
            fragmentOrderBinding.btnOk.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope means the view model outlives this fragment, which is why onDestroy
        // clears its data.
        mViewModel = new ViewModelProvider(getActivity()).get(OrderDetailsViewModel.class);

        sViewModel=new ViewModelProvider(getActivity()).get(SalesManagerViewModel.class);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared data before dropping the reference.
        mViewModel.ClearData();
        mViewModel = null;
    }
}
