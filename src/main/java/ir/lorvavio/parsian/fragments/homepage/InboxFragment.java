/*
 * Shows the user's messages, lets the user switch between two folders and four date ranges, pull
 * to refresh, compose a new message and delete one. Every reload goes through GetMessages: it
 * reads the current spinner positions via GetType and GetDate, posts them as JSON through
 * RequestOperatins, and in the result callback decompresses and parses the reply into
 * allMessageBox before Fillata rebuilds the adapter. The spinners, the swipe gesture, onResume and
 * a successful delete all trigger that same reload.
 */
package ir.lorvavio.parsian.fragments.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.Interfaces.ActionResultOperationDeletage;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.MessageBoxRecyBinder;
import ir.lorvavio.parsian.binders.SpinnerArrayAdapter;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.hmodels.MessageBox;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.MessageActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

    public class InboxFragment extends Fragment    implements ActionResultOperationDeletage {

    RecyclerView goodgrouplist;
    Spinner spn_date, spn_type;
    MessageBoxRecyBinder adapter;
    /**
     * Holds the rows of the last load; GetMessages replaces this reference with the list Gson
     * builds, and the adapter made afterwards by Fillata points at that new list.
     */
    List<MessageBox> allMessageBox;
    AppSetting appSetting;
    FloatingActionButton myFab;
    /**
     * Stays false until onCreateView has assigned every view and appSetting, so GetMessages
     * ignores any call made before then instead of touching null fields.
     */
    boolean loadcomplete = false;
    SwipeRefreshLayout mSwipeRefreshLayout;
    final public static int CODE_READ_MESSAGE = 101;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_inbox, container, false);
        appSetting = new AppSetting(getActivity());
        goodgrouplist = v.findViewById(R.id.inbox_list);
        GlobalUtils.setupLinerRecycler(goodgrouplist,getActivity());
        myFab = v.findViewById(R.id.home_fab);
        spn_type = v.findViewById(R.id.inbox_spn_type);
        spn_date = v.findViewById(R.id.inbox_spn_date);
        mSwipeRefreshLayout=(SwipeRefreshLayout) v.findViewById(R.id.swipe_refreshlist);
        allMessageBox = new ArrayList<>();
        //----------------spinner type-------------
        List<String> names = new ArrayList<String>();
        names.add("صندوق ورودی");
        names.add("ارسال شده");
        SpinnerArrayAdapter d = new SpinnerArrayAdapter(getActivity(), R.layout.spinner_item, names);
        spn_type.setAdapter(d);
        spn_type.setSelection(0, false);
        spn_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Changing the folder reloads with both spinners read afresh; "U" is sent as
                // UserType on every load from this fragment.
                GetMessages(GetType(), GetDate('s'), GetDate('e'), "U");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        //----------swipe------------
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            GetMessages(GetType(), GetDate('s'), GetDate('e'), "U");
        });

        //----------------spinner date-------------
        List<String> names2 = new ArrayList<String>();
        names2.add("یک هفته قبل");
        names2.add("یک ماه قبل");
        names2.add("از ابتدای سال");
        names2.add("خوانده نشده");
        SpinnerArrayAdapter d2 = new SpinnerArrayAdapter(getActivity(), R.layout.spinner_item, names2);
        spn_date.setAdapter(d2);
        spn_date.setSelection(0, false);
        spn_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                GetMessages(GetType(), GetDate('s'), GetDate('e'), "U");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        // Starts MessageActivity with fixed extras (Type_Read 0, Char_Read "X", MID 0) and expects
        // nothing back; the list is fetched again through onResume when the user returns.
        myFab.setOnClickListener(v13 -> {
            Intent intent = new Intent(getActivity(), MessageActivity.class);
            intent.putExtra("Type_Read", 0);
            intent.putExtra("Char_Read", "X");
            intent.putExtra("MID", 0);
            startActivity(intent);
        });


        loadcomplete = true;
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again on each return to this fragment, such as coming back
        // from MessageActivity, so the list is fetched anew each time.
        GetMessages(GetType(), GetDate('s'), GetDate('e'), "U");
    }

    //----------------helper----------------
    public String GetType() {
        // Only position 1 yields "C"; position 0 and any other value, including INVALID_POSITION
        // when nothing is selected, fall back to "B".
        int i = spn_type.getSelectedItemPosition();
        if (spn_type.getSelectedItemPosition() == 1)
            return "C";
        else
            return "B";
    }

    /**
     * Builds an unpadded year/month/day string from the device Calendar: 's' asks for the range
     * start, 'e' for today, and any other character returns an empty string. The unread choice
     * (position 3) returns "N" for both.
     */
    public String GetDate(char Type) {
        if (spn_date.getSelectedItemPosition() == 3)
            return "N";
        String Sdate, Edate;
        Calendar calendar = Calendar.getInstance();
        if (Type == 's') {
            // Calendar.add carries across month and year boundaries, so 7 days before the 3rd
            // lands near the end of the previous month.
            if (spn_date.getSelectedItemPosition() == 0)
                calendar.add(Calendar.DATE, -7);
            if (spn_date.getSelectedItemPosition() == 1)
                calendar.add(Calendar.MONTH, -1);
            int y = 0, m = 0, d = 0;
            // For position 2 only the year is read and the month and day are fixed to 1, giving
            // y/1/1; the branch below covers positions 0 and 1.
            if (spn_date.getSelectedItemPosition() == 2) {
                y = calendar.get(Calendar.YEAR);
                m = 1;
                d = 1;
            }
            if (spn_date.getSelectedItemPosition() != 2) {
                y = calendar.get(Calendar.YEAR);
                m = calendar.get(Calendar.MONTH);
                // Calendar.MONTH is zero-based, so March (2) is written as 3; the day is not
                // zero-padded, giving strings like y/3/5.
                m += 1;
                d = calendar.get(Calendar.DAY_OF_MONTH);
            }
            Sdate = y + "/" + m + "/" + d;
            return Sdate;
        } else if (Type == 'e') {
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            Edate = y + "/" + m + "/" + d;
            return Edate;

        } else
            return "";
    }

    public void Fillata() {
        // A new adapter is built on every load instead of updating the old one; it receives this
        // fragment and the first character of GetType, 'B' or 'C'.
        adapter = new MessageBoxRecyBinder(InboxFragment.this, getActivity(), allMessageBox, GetType().charAt(0));
        goodgrouplist.setAdapter(adapter);
    }

    public void GetMessages(String Type, String Sdate, String Edate, String Usertype) {
        if (loadcomplete) {
            try {
                JSONObject jsonObj;
                jsonObj = new JSONObject();
                jsonObj.put("UserName", appSetting.GetID());
                jsonObj.put("Type", Type);
                jsonObj.put("SDate", Sdate);
                jsonObj.put("EDate", Edate);
                jsonObj.put("UserType", Usertype);

                RequestOperatins requestOperatins =
                        new RequestOperatins(jsonObj.toString(),
                                0, appSetting.getGetMessageBox_URL()
                                , getActivity(), CODE_READ_MESSAGE, "", true);

                // Status 0 means Message holds compressed JSON; any other status has its Message
                // shown to the user as text.
                requestOperatins.SetonResultHttpListenner((result, resultCode, Obj) -> {

                    try {


                        if (result.Status == 0) {
                            // Clearing first means that if decompress throws IOException, the
                            // catch below redraws an empty list instead of the previous rows.
                            allMessageBox.clear();
                            String json = Compressing.decompress(result.Message);
                            Type listType = new TypeToken<List<MessageBox>>() {
                            }.getType();
                            allMessageBox = new Gson().fromJson(json, listType);

                            Fillata();
                        } else {

                            MyToast.makeText(getActivity(), result.Message, MyToast.LENGTH_SHORT);
                            allMessageBox.clear();
                            Fillata();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Fillata();
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Runs right after the request object and its callback are set up, before any reply
            // arrives; it also runs when building the request threw.
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void ActionResult(int ID, final Object Extra) {
        // Only action code 1002 is handled; other codes are ignored.
        if (ID == 1002) {

            // The delete is sent only after the user confirms; the OK and NO callbacks do nothing,
            // so dismissing leaves the message in place.
            PromptDialog.With(getActivity())
                    .promptAlertDialog(getString(R.string.txt_warning)
                            , getString(R.string.msg_suredelete)
                            , 2, 1,
                            new PromptDialog.setOnDialogAlertResult() {
                                @Override
                                public void onResultOK() {

                                }

                                @Override
                                public void onResultNO() {

                                }

                                @Override
                                public void onResultYES() {
                                    JSONObject jsonobject;
                                    try {
                                        jsonobject = new JSONObject();
                                        // Extra goes into the JSON unchanged as messageID; the
                                        // request goes to the read-message URL with type "D" and
                                        // request code 0.
                                        jsonobject.put("messageID", Extra);
                                        jsonobject.put("type", "D");
                                        jsonobject.put("user", appSetting.GetID());
                                        jsonobject.put("userType", "U");
                                        RequestOperatins requestOperatins =
                                                new RequestOperatins(jsonobject.toString(),
                                                        0, appSetting.getReadMessage_URL()
                                                        , getActivity(), 0, "", true);
                                        requestOperatins.SetonResultHttpListenner((result, resultCode, Obj) -> {
                                            // On success the list is reloaded with the current
                                            // spinner values; a non-zero status shows nothing.
                                            if (result.Status == 0) {
                                                MyToast.makeText(getActivity(), getString(R.string.msg_operationsuccess), MyToast.LENGTH_SHORT);
                                                try {
                                                    GetMessages(GetType(), GetDate('s'), GetDate('e'), "U");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
        }
    }
}
