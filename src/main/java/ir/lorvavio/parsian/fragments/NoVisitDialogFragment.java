/*
 * Dialog for recording a customer visit that ended without an order. It shows the account name, a
 * checklist of reasons, a free-text reason and an optional next-visit date. On register it packs
 * these into JSON, compresses the JSON into a FactorMessage of type 501 with status 'B', and posts
 * it through RequestOperatins. On success it reports to the OnResult listener and closes. Title,
 * HCode and NewCustomerMessage are kept across recreation, and newCustomer is rebuilt from them.
 * SetonResultLisener must be called before a send can succeed, because the success path calls
 * caller directly.
 */
package ir.lorvavio.parsian.fragments;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.NoVisitCaueseRecyBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.hmodels.CheckListView;
import ir.lorvavio.parsian.hmodels.NewCustomerView;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.FactorMessage;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.service.GetLastLocation;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NoVisitDialogFragment extends DialogFragment
{


    /**
     * HCode is the account code that is sent as both HCode and CustomerID. NewCustomerMessage is
     * the raw new-customer JSON and stays null when the two-argument constructor is used.
     */
    String Title , HCode,NewCustomerMessage;
    NewCustomerView newCustomer;
    TextView txt_hesabname, txt_nextdate;
    CheckBox check_nextdate;
    Button btn_nofactor;
    RecyclerView list_reasons;
    EditText txt_reason;
    boolean  haveNewCustomer;
    OnResult caller;
    /**
     * Set only by the location callback. It stays null when the level check fails or no fix
     * arrives, and then no LatLong is attached to the message.
     */
    private Location mCurrentLocation;

    /**
     * The framework uses this constructor when it recreates the dialog, leaving newCustomer null
     * so that onCreate knows to restore state from the Bundle.
     */
    public NoVisitDialogFragment()
    {
    }

    public void SetonResultLisener(OnResult caller)
    {
        this.caller = caller;
    }

    /**
     * For an existing account, builds a placeholder that is marked decoded with no new customer,
     * so onCreateView looks the name up by HCode.
     */
    public NoVisitDialogFragment(String Title, String HCode)
    {
        this.Title = Title;
        this.HCode = HCode;
        this.newCustomer = new NewCustomerView();
        newCustomer.DecodeSuccess=true;
        newCustomer.HaveNewCustomer=false;
    }

    /**
     * The new customer's name is appended to the title. If decoding fails, DecodeSuccess is false
     * and onCreateView shows an error and dismisses.
     */
    public NoVisitDialogFragment(String Title, String HCode, String NewCustomerMessage)
    {
        this.HCode = HCode;
        this.NewCustomerMessage=NewCustomerMessage;
        this.newCustomer=NewCustomerView.With().DecodeFromJson(this.NewCustomerMessage);
        this.Title = Title + "-" + newCustomer.Name;

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        // newCustomer is null only after recreation through the no-arg constructor, so freshly
        // constructed instances keep their own fields. The branch mirrors the two constructors:
        // decode when a message was saved, otherwise build the existing-account placeholder.
        if (savedInstanceState != null && newCustomer == null)
        {
            Title = savedInstanceState.getString("Title");
            HCode = savedInstanceState.getString("HCode");
            NewCustomerMessage = savedInstanceState.getString("NewCustomerMessage");
            if (NewCustomerMessage != null)
            {
                newCustomer = NewCustomerView.With().DecodeFromJson(NewCustomerMessage);
            } else
            {
                newCustomer = new NewCustomerView();
                newCustomer.DecodeSuccess = true;
                newCustomer.HaveNewCustomer = false;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Only these three strings are saved. The checklist, the reason text and any received
        // location are not stored here.
        outState.putString("Title", Title);
        outState.putString("HCode", HCode);
        outState.putString("NewCustomerMessage", NewCustomerMessage);
    }

    @Override
    public View onCreateView(LayoutInflater inflaterr, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflaterr.inflate(R.layout.fragment_novisit, container, false);
        getDialog().setTitle(Title);
        // dismiss does not stop this method, so the view is still built and returned after the
        // toast.
        if (!newCustomer.DecodeSuccess)
        {
            MyToast.makeText(requireContext(), "خطایی درحین بازیابی اطلاعات رخ داده است", 0);
            dismiss();
        }
        txt_hesabname = (TextView) view.findViewById(R.id.nofactor_txt_hesabname);
        check_nextdate = (CheckBox) view.findViewById(R.id.nofactor_check_nextdate);
        txt_nextdate = (TextView) view.findViewById(R.id.nofactor_txt_nextdate);
        list_reasons = (RecyclerView) view.findViewById(R.id.nofactor_list_reasons);
        GlobalUtils.setupLinerRecycler(list_reasons, getActivity());
        txt_reason = (EditText) view.findViewById(R.id.nofactor_txt_reason);
        btn_nofactor = (Button) view.findViewById(R.id.nofactor_btn_register);
        String hesabname = "";
        // An existing account's name comes from the local Hesab lookup by HCode. A new customer is
        // labelled with a fixed prefix plus its decoded name.
        if (!newCustomer.HaveNewCustomer)
        {
            hesabname = Hesab.with(getActivity()).GetHesabByHCode(HCode).getHesabName();
        } else
        {
            hesabname = "مشتری جدید" + "-" + newCustomer.Name;
        }
        txt_hesabname.setText(hesabname);
        // One unchecked row is created per entry in the reasons array. The same objects are passed
        // to the adapter, and the click handler later reads their selection flags.
        List<CheckListView> rowItem = new ArrayList<CheckListView>();
        String[] items = getResources().getStringArray(R.array.Titels_NoFactorResons);
        for (int i = 0; i < items.length; i++)
        {
            CheckListView item = new CheckListView(items[i] , false);
            rowItem.add(item);
        }
        final NoVisitCaueseRecyBinder recyler_adapter = new NoVisitCaueseRecyBinder(getActivity(), rowItem);
        list_reasons.setAdapter(recyler_adapter);
        // set Location
        if (GlobalUtils.CheckLevel(160) == 1)
        {
            // A location is requested only when CheckLevel(160) returns 1. A callback Status of 0
            // means a fix was obtained, and any other status leaves mCurrentLocation unchanged.
            GetLastLocation getlastlocation = new GetLastLocation(getActivity() , false);
            getlastlocation.SetonResultLisener(new GetLastLocation.ResultRequestLocationDeletage() {
                @Override
                public void RequestLocationResult(byte Status, Location CurrentLocation)
                {
                   if(Status==0)
                   {
                       mCurrentLocation=CurrentLocation;
                       MyToast.makeText(LorvaVioApplication.getContext(), "موقعیت مکانی دریافت شد", 0);
                   }
                }
            });

        }

        check_nextdate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Cancelling the date prompt unchecks the box. Unchecking clears the date.
                if (isChecked)
                {
                    new PromptDialog().promptSingleDateForResult(getString(R.string.txt_warning), getString(R.string.msg_selectdate), new PromptDialog.DialogInputDateInterface()
                    {
                        public void onResult(SelDate ReturnValue)
                        {
                            // The chosen date is kept only as this label's text, which the
                            // register handler reads back as NextDate.
                            txt_nextdate.setText(ReturnValue.toOneString());
                        }

                        public void onCancel()
                        {
                            check_nextdate.setChecked(false);
                        }

                    }, getActivity());

                } else
                {
                    txt_nextdate.setText("");
                }
            }
        });
        btn_nofactor.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    String Reason = "";

                    // Each selected reason ends with a newline, and the free text follows. For
                    // example, with rows "A" and "C" selected and "late" typed, Reason is
                    // "A\nC\nlate". With nothing selected or typed, Reason is empty.
                    for (int i = 0; i < rowItem.size(); i++)
                    {
                        if (rowItem.get(i).getSelected())
                        {
                            Reason += rowItem.get(i).getItems() + "\n";
                        }
                    }
                    Reason += txt_reason.getText().toString();

                    JSONObject jo = new JSONObject();
                    jo.put("Reason", Reason);
                    jo.put("HCode", HCode);
                    // With org.json, putting a null value removes the key, so "NewCustomer" is
                    // absent for existing accounts.
                    jo.put("NewCustomer", NewCustomerMessage);
                    if (check_nextdate.isChecked())
                    {
                        // NextDate holds the label text when the box is checked, and "N" marks
                        // that no next date was set.
                        jo.put("NextDate", txt_nextdate.getText());
                    } else
                    {
                        jo.put("NextDate", "N");
                    }
                    jo.put("Time", DateTimeUtils.GetTime());

                    AppSetting currentsetting = new AppSetting(getActivity());
                    FactorMessage pfactor = new FactorMessage();
                    pfactor.setCompanyID(currentsetting.GetAdminID());
                    pfactor.setVisitorID(currentsetting.GetID());
                    pfactor.setVisirorName(currentsetting.GetFullName());
                    // For an existing account this is the same name shown in the dialog. For a new
                    // customer it is the prefix plus the decoded name.
                    pfactor.setCustomer(!newCustomer.HaveNewCustomer?txt_hesabname.getText().toString():"مشتری جدید-"+newCustomer.Name);
                    pfactor.setSum(0.00);
                    pfactor.setFDateTime("");
                    // The request carries only the compressed form of the reason JSON, not the
                    // plain text.
                    pfactor.setMessage(Compressing.compress(jo.toString()));
                    pfactor.setStatus('B');
                    // Lat and Long are stored as strings inside a JSON string, which is used for
                    // both SL and RL. For example, a fix at 35.7, 51.4 gives SL and RL both equal
                    // to {"Lat":"35.7","Long":"51.4"}.
                    if(mCurrentLocation!=null)
                    {
                        JSONObject joLatLong = new JSONObject();
                        JSONObject LatLong = new JSONObject();
                        LatLong.put("Lat", String.valueOf(mCurrentLocation.getLatitude()));
                        LatLong.put("Long", String.valueOf(mCurrentLocation.getLongitude()));
                        String SLString=LatLong.toString();
                        joLatLong.put("SL",SLString);
                        joLatLong.put("RL",SLString);
                        pfactor.setLatLong(joLatLong.toString());

                    }
                    pfactor.setType(501);
                    // A serial from the local Factor generator with both arguments zero.
                    pfactor.setSerial(Factor.with(getActivity())
                            .SerialGenerator(0,0));
                    pfactor.setCustomerID(HCode);
                    // Request code 1204. The result arrives through the listener registered on the
                    // next statement, not as a return value.
                    RequestOperatins SendMessageFactor = new RequestOperatins(null, pfactor.JSONMEssage().toString(), 1, currentsetting.getSendMessageFactor_URL2(), getActivity(), 1204, null, true);
                    SendMessageFactor.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest()
                    {
                        @Override
                        public void onResultHttpRequest(Response response, int RequestCode, Object o)
                        {
                            // Status 0 means the server accepted the message. Any other status
                            // shows the server's message and leaves the dialog open, so the user
                            // can press register again.
                            if (response.Status == 0)
                            {
                                caller.OnResultClick(true, "ثبت با موفقیت انجام شد");
                                dismiss();
                            } else
                            {
                                MyToast.makeText(getActivity(), response.Message, 0);
                            }
                        }

                    });
                } catch (Exception ex)
                {
                    // JSON or other failures while building the message are only printed. The
                    // dialog stays open and the user sees no message.
                    ex.printStackTrace();
                }
            }
        });

        return view;
    }

    /**
     * Lets the host learn that the record was registered, with the text to show. It is called only
     * on success.
     */
    public interface OnResult
    {
        public void OnResultClick(boolean isSuccess, String Message);
    }

}
