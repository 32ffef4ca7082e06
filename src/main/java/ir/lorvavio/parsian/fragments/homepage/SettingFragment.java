/*
 * Settings screen for the app, built as a fragment with two tabs that switch a ViewFlipper between
 * a user page and a main page. onCreateView loads every control from AppSetting first, then
 * attaches listeners that write each change straight back, so the initial setChecked calls do not
 * trigger saves. Buttons open further flows: choosing and testing a server, showing the last
 * stored location, backing up, sharing or password-protected restoring of the database file,
 * editing the signature, resetting settings, and applying a language and font. Leaving the page
 * (onPause) saves the variable-barcode form held by VariableBarcodeSettingsBinder.
 */
package ir.lorvavio.parsian.fragments.homepage;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.google.android.material.tabs.TabLayout;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.ParsianUtils.VariableBarcodeSettingsBinder;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.TitlesListBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.fragments.FragmentDialogSignature;
import ir.lorvavio.parsian.hmodels.PALocation;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.hmodels.TitleValue;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.operation.FontsOverride;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.pos.PosApp;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.MainActivity;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;
import ir.lorvavio.parsian.view.main.ProfileActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Owns no persistent state of its own; every setting lives in AppSetting and is read into the
 * views once per onCreateView.
 */
public class SettingFragment extends Fragment {
    ViewFlipper vfMyViewFlipper;
    LinearLayout layout_main, layout_user,layout_mother;
    TabLayout layout;

    /**
     * Each checkbox mirrors one AppSetting value; most write through on change, while checkUsePos,
     * check_deal and check_autoupdatemovjodi may revert themselves after a prompt or access check.
     */
    CheckBox check_Sort, check_All, checkUsePos, check_equal, check_equaltwoice, check_deal, check_autoupdatemovjodi, check_autocheckupdate,check_changehesablist,check_lastfactorselection,check_hashelpbutton;
    CheckBox check_signature;
    ImageButton btn_lastlocation, btn_server;
    TextView txt_serveraddress;
    Button btn_profile, btn_signature, btn_backup, btn_restorebackup, btn_resetsettings, btn_changelanguage;
    AppSetting appSetting;

    Spinner spn_sellang, spn_selfonts;
    /**
     * Font choices for spn_selfonts; a spinner position is used directly as an index into this
     * list in showChangeLangDialog, so the two must stay in step.
     */
    List<TitlesList> list;

    /**
     * Set true only as the last step of onCreateView; the checkUsePos listener ignores changes
     * made while it is false.
     */
    boolean loadcomplete=false;


    /**
     * Created at the end of onCreateView, so onPause relies on onCreateView having run first.
     */
    private VariableBarcodeSettingsBinder variableBarcode;

    /** The variable-barcode form is kept when the page is left; an invalid one is refused. */
    @Override
    public void onPause() {
        super.onPause();
        // save() returns null when the form is accepted and an error message otherwise; the
        // message is only shown, and leaving the page is not blocked.
        String error = variableBarcode.save();
        if (error != null) {
            MyToast.makeText(getActivity(), error, MyToast.LENGTH_SHORT);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // A new list on every view creation, so the single font entry added further down is not
        // duplicated when the view is rebuilt.
        list = new ArrayList<>();
        appSetting = new AppSetting(view.getContext());

        check_autoupdatemovjodi = (CheckBox) view.findViewById(R.id.setting_check_autoupdatemovjodi);
        checkUsePos = (CheckBox) view.findViewById(R.id.checkUsePos);
        check_Sort = (CheckBox) view.findViewById(R.id.setting_check_sort);
        check_autocheckupdate = (CheckBox) view.findViewById(R.id.check_autocheckupdate);
        check_All = (CheckBox) view.findViewById(R.id.setting_check_firstoption);
        check_equal = (CheckBox) view.findViewById(R.id.setting_check_equal);
        check_equaltwoice = (CheckBox) view.findViewById(R.id.setting_check_equaltwoice);
        check_deal = (CheckBox) view.findViewById(R.id.setting_check_deal);
        check_changehesablist= view.findViewById(R.id.check_changehesablist);
        check_lastfactorselection= view.findViewById(R.id.check_lastfactorselection);
        check_hashelpbutton= (CheckBox) view.findViewById(R.id.check_hashelpbutton);
        check_signature = view.findViewById(R.id.setting_check_signature);

        layout_main = (LinearLayout) view.findViewById(R.id.tab_main);
        layout_user = (LinearLayout) view.findViewById(R.id.tab_user);
        txt_serveraddress = view.findViewById(R.id.setting_txt_serveraddress);
        btn_profile = view.findViewById(R.id.setting_btn_profile);
        btn_changelanguage=view.findViewById(R.id.settings_btn_changelanguage);
        btn_backup=view.findViewById(R.id.settings_btn_backup);
        btn_restorebackup=view.findViewById(R.id.settings_btn_restorebackup);
        btn_lastlocation = view.findViewById(R.id.setting_btn_lastlocation);
        btn_signature = view.findViewById(R.id.setting_btn_signature);
        btn_resetsettings = view.findViewById(R.id.btn_resetsettings);
        btn_server = view.findViewById(R.id.btn_server);
        spn_sellang = (Spinner) view.findViewById(R.id.setting_spn_sellang);
        spn_selfonts = (Spinner) view.findViewById(R.id.setting_spn_selfont);
        layout = view.findViewById(R.id.tablayout);
        vfMyViewFlipper = view.findViewById(R.id.myviewpager);
        layout_mother=view.findViewById(R.id.layout_mother);

        // The "user" tab is added first (index 0, tag 2) and the "main" tab second (index 1, tag
        // 1); tag 2 shows flipper child 0 and tag 1 shows child 1.
        TabLayout.Tab tab = layout.newTab();
        tab.setText("کاربر");
        tab.setTag(2);
        layout.addTab(tab);

        TabLayout.Tab tab1 = layout.newTab();
        tab1.setText("اصلی");
        tab1.setTag(1);
        layout.addTab(tab1);
        layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tags are stored as Integers, so they are compared through toString() against "2"
                // and "1"; any other tag leaves the flipper unchanged.
                if (tab.getTag().toString().equals("2")) {
                    vfMyViewFlipper.setInAnimation(getActivity(), R.anim.left_to_right);
                    vfMyViewFlipper.setDisplayedChild(0);
                } else if (tab.getTag().toString().equals("1")){
                    vfMyViewFlipper.setInAnimation(getActivity(), R.anim.left_to_right);
                    vfMyViewFlipper.setDisplayedChild(1);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //---Load View ---
        layout.getTabAt(1).select();
        check_autoupdatemovjodi.setChecked(appSetting.GetAutoUpdateMovjodi() == 1);
        // An empty stored POS value means no payment app is in use; a non-empty one is looked up
        // among PosApp.init() and its title is appended on a new line of the checkbox label.
        Boolean b = !appSetting.GetUsePos().isEmpty();
        checkUsePos.setChecked(b);
        if(b){
            PosApp app=PosApp.Search(PosApp.init(),appSetting.GetUsePos());
            if (app!= null)
            checkUsePos.setText(checkUsePos.getText().toString()+"\n"+app.getTitle());
        }
        check_Sort.setChecked(appSetting.GetSort() == 1);
        check_autocheckupdate.setChecked(appSetting.getCheckAutoUpdateData() == 1);
        check_hashelpbutton.setChecked(appSetting.GetHasHelpButton());
        check_signature.setChecked(appSetting.getBool(AppSetting.KEY_SETTINGS_SIGNATURE));
        check_All.setChecked(appSetting.GetAll() == 1);
        check_equal.setChecked(appSetting.GetEqual());
        check_equaltwoice.setChecked(appSetting.GetEqualTwoice());
        check_lastfactorselection.setChecked(appSetting.GetLastFacatorSelected()>0);
        check_changehesablist.setChecked(appSetting.GetChangeHesabListByFactor()==1);
        // The label is the connected-server text, the stored server name, and a fixed suffix.
        txt_serveraddress.setText(getString(R.string.txt_serverconnected)+" "+appSetting.GetTempServerName()+" متصل هستید");
        check_deal.setChecked(appSetting.GetDeal() > 0);
        //-----Load Last Location Btn
        Calendar cal = Calendar.getInstance();
        // Locale.US keeps the date in Western digits and yyyy-MM-dd form, matching the key passed
        // to getCount for today's stored locations.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String date = sdf.format(cal.getTime());
        long lastdatelastlocation = PALocation.with(getActivity()).getCount(date);
        // With no locations stored for today the last-location button is hidden for the life of
        // this view.
        if (lastdatelastlocation <= 0) {
            btn_lastlocation.setVisibility(View.GONE);
        }


        //---Event Handler---
        //---checkautoupdatemovjodi
        check_autoupdatemovjodi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Enabling is kept only when GlobalUtils.CheckLevel grants the access level;
                // otherwise the box is unchecked, which re-enters this listener with false and
                // stores 0 again.
                if (b) {
                    if (GlobalUtils.CheckLevel(GlobalUtils.AccAutoUpdateMovjodi) != 0)
                        appSetting.SetAutoUpdateMovjodi(1);
                    else {
                        if (GlobalUtils.CheckLevel(GlobalUtils.AccAutoUpdateMovjodi) == 0) {
                            check_autoupdatemovjodi.setChecked(false);
                            appSetting.SetAutoUpdateMovjodi(0);
                        }
                    }

                } else appSetting.SetAutoUpdateMovjodi(0);
            }
        });
        btn_changelanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeLangDialog();
            }
        });

        //---Server
        btn_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog cannot be cancelled with back or an outside tap, so it closes only
                // through the OK path on success or through btn_test.
                final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
                Boolean checked=false;
                dialog.setContentView(R.layout.dialog_select_server);
                dialog.setTitle(getResources().getString(R.string.title_select_server));
                dialog.setCancelable(false);

                final EditText txt_server = (EditText) dialog.findViewById(R.id.selectserver_txt_server);
                final RadioButton radio_parsian=dialog.findViewById(R.id.radio_lorvavio);
                RadioButton radio_hand=dialog.findViewById(R.id.radio_hand);
                // Choosing the fixed-server radio copies that radio's own label into the text
                // field and locks it; choosing the manual radio unlocks it and selects the text
                // for editing.
                radio_parsian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b){
                            txt_server.setText(radio_parsian.getText().toString());
                            txt_server.setEnabled(false);
                        }
                    }
                });
                radio_hand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(b){
                            txt_server.setEnabled(true);
                            txt_server.selectAll();
                            txt_server.requestFocus();

                        }
                    }
                });
                final String tempserver=appSetting.GetTempServerName();
                // Opening state: if the stored server equals the fixed radio's label that radio is
                // checked, otherwise the stored name is put in the field and manual entry is
                // checked.
                if (tempserver.equals(radio_parsian.getText().toString())){
                    radio_parsian.setChecked(true);
                }else {
                    txt_server.setText(tempserver);
                    radio_hand.setChecked(true);
                }
                final Button btn_test = (Button) dialog.findViewById(R.id.selectserver_btn_test);
                Button btn_ok = (Button) dialog.findViewById(R.id.selectserver_btn_ok);
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //----SendRequest
                        //Test Connect
                        JSONObject jobj = new JSONObject();
                        // Sends an empty JSON body to the typed server plus TestAdmin_URL as task
                        // 1208; the server name is saved only after the reply's Status is 0.
                        new RequestOperatins(null, jobj.toString(), 0, txt_server.getText().toString() + appSetting.TestAdmin_URL, getActivity(), 1208,txt_server.getText().toString()).SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                            @Override
                            public void onResultHttpRequest(Response response, int TaskID, Object tag) {
                                if (response.Status == 0) {
                                    MyToast.makeText(getActivity(), response.Message, MyToast.LENGTH_SHORT);
                                    // Saving and relabelling happen inside the callback, so a
                                    // failed test leaves both the stored server and the dialog
                                    // unchanged, showing an alert with the server's message.
                                    appSetting.SetTempServerName(txt_server.getText().toString());
                                    txt_serveraddress.setText(getString(R.string.txt_serverconnected)+" "+appSetting.GetTempServerName()+" متصل هستید");
                                    dialog.dismiss();
                                } else {
                                    GlobalUtils.alert("تست اتصال موفقیت آمیز نبود\n" + response.Message, getActivity());
                                }
                            }

                        });
                    }
                });
                btn_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This button only closes the dialog, with no request and no save.
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        //------

        btn_lastlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the most recent stored location as text plus today's count, recomputed on
                // each tap, or a fixed message when none exists.
                PALocation pa = PALocation.with(getActivity()).getLastLocation();
                if (pa != null) {
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    String date = sdf.format(cal.getTime());

                    GlobalUtils.alert(PALocation.PALocation2String(pa) + "\n" + "کل:" + PALocation.with(getActivity()).getCount(date), getActivity());
                } else {
                    GlobalUtils.alert("هیچ موقعیت مکانی جهت ارسال ثبت نشده است", getActivity());
                }
            }
        });

        // Restoring needs a password: the prompt's input is sent with the admin ID to the
        // temporary-password check (task 1207), and only Status 0 opens the backup file list.
        btn_restorebackup.setOnClickListener(view1 -> PromptDialog.With(getActivity()).promptInputDialog("کلمه عبور را وارد نمایید؟","", InputType.TYPE_CLASS_TEXT, 0,false,new PromptDialog.setOnDialogInputResult() {
            @Override
            public void onResultInput(String value) {
                try {
                    // An empty entry is refused locally with a toast and no request is made.
                    if(value.length()==0){
                        MyToast.makeText(LorvaVioApplication.getContext(),"مقدار نمی تواند خالی باشد",MyToast.LENGTH_SHORT);
                    }else{
                        JSONObject jobj = new JSONObject();
                        jobj.put("ID", appSetting.GetAdminID());
                        jobj.put("Pass",value);
                        new RequestOperatins(jobj.toString(), 0,appSetting.getCheckTempPassword_URL(), getActivity(), 1207, null,true).SetonResultHttpListenner(
                                new RequestOperatins.ResultHttpRequest() {
                                    @Override
                                    public void onResultHttpRequest(Response result, int TaskID, Object tag) {
                                        // A null response is treated as having no connection; a
                                        // non-zero Status shows the server's message.
                                        if (result != null) {
                                            if(result.Status==0){
                                                ReplaceBackUp();
                                            }else {
                                                MyToast.makeText(getActivity(),result.Message,MyToast.LENGTH_SHORT);
                                            }
                                        } else
                                            MyToast.makeText(LorvaVioApplication.getContext(),
                                                    getString(R.string.msg_noconnecttointernet), MyToast.LENGTH_SHORT);
                                    }
                                });
                    }
                }catch (Exception e){
                    // Exceptions while building the request (for example from JSONObject.put) are
                    // only printed; the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onResultCancel() {

            }
        }));


        btn_backup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createDatabaseBackup();
            }
        });

        // Help-button and signature flags are saved on every toggle with no extra checks.
        check_hashelpbutton.setOnCheckedChangeListener(((buttonView, isChecked) -> {appSetting.SetHasHelpButton(isChecked);}));
        // The signature flag is written straight to the default shared preferences under the same
        // key that getBool read at load time.
        check_signature.setOnCheckedChangeListener((buttonView, isChecked) -> PreferenceManager.getDefaultSharedPreferences(view.getContext()).edit().putBoolean(AppSetting.KEY_SETTINGS_SIGNATURE, isChecked).apply());
        check_equal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                appSetting.setEqual(b);
            }
        });

        checkUsePos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {            @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Choosing a POS app stores its value and appends its title to the label; cancelling
            // unchecks the box, which calls this listener again with false, clearing the stored
            // value to "" and resetting the label.
            if (loadcomplete) {
                if (b){
                    GlobalUtils.alert("در تلفن همراه اندرویدی این گزینه را علامت نزنید\nدر دستگاه کارتخوان اندرویدی چنانچه درگاه پرداخت شناسایی نشد این گزینه را انتخاب کنید",requireActivity());
                    PromptDialog.With(requireActivity()).promptAlertList("برنامه پرداخت را انتخاب کنید",  PosApp.ToTitleValue(PosApp.init()), false, 0, new PromptDialog.setOnDialogListResult() {
                        @Override
                        public void onResultSelected(TitleValue selectedValue, int index) {
                            appSetting.SetUsePos(selectedValue.getValue());
                            // The title is appended to the current label text, so the label
                            // contains it until it is reset by unchecking.
                            checkUsePos.setText(checkUsePos.getText().toString()+"\n"+selectedValue.getTitle());
                        }
                        @Override
                        public void onResultCancel() {
                            checkUsePos.setChecked(false);
                            checkUsePos.setText(getResources().getString(R.string.txt_usePos));

                        }
                    });
                } else{
                    appSetting.SetUsePos("");
                    checkUsePos.setText(getResources().getString(R.string.txt_usePos));
                }
            }
        }
        });
        check_equaltwoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                appSetting.setEqualTwoice((b));
            }
        });
        check_changehesablist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Booleans are stored as 1 or 0 here and in the listeners below, matching the == 1
                // or > 0 checks used when loading.
                appSetting.SetChangeHesabListByFactor(isChecked?1:0);
            }
        });
        check_lastfactorselection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appSetting.SetLastFacatorSelected(isChecked?1:0);
            }
        });
        check_Sort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                appSetting.setSort(b ? 1 : 0);
            }
        });
        check_autocheckupdate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                appSetting.setCheckAutoUpdateData(b ? 1 : 0);

            }
        });
        check_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                appSetting.setAll(b ? 1 : 0);
            }
        });

        check_deal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking asks for a number of settlement days. Example: entering 15 stores
                    // 15 and the box stays checked; entering 0 keeps the old value, so with an old
                    // value of 0 the box is unchecked, which runs this listener with false and
                    // stores 0.
                    PromptDialog.With(getActivity()).promptInputDialog("مهلت تسویه را وارد کنید", "Null", InputType.TYPE_CLASS_NUMBER, 0,false,new PromptDialog.setOnDialogInputResult() {
                        @Override
                        public void onResultInput(String value) {
                            if (Integer.valueOf(value) > 0) {
                                appSetting.setDeal(Integer.valueOf(value));
                            }
                            if (appSetting.GetDeal() > 0) {
                                check_deal.setChecked(true);
                            } else {
                                check_deal.setChecked(false);
                            }

                        }

                        @Override
                        public void onResultCancel() {
                            // Cancelling restores the box to whatever deal value is already
                            // stored.
                            check_deal.setChecked(appSetting.GetDeal() > 0);
                        }
                    });
                } else {
                    // Unchecking always clears the stored deal to 0.
                    appSetting.setDeal(0);
                }
            }
        });

        //--Profile
        btn_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newactivity = new Intent(getActivity(), ProfileActivity.class);
                startActivity(newactivity);

            }
        });

        //--Signature
        btn_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getFragmentManager();
                // The current signature is passed in so the dialog can show it; a new one is
                // stored only when the result flag is true.
                FragmentDialogSignature sig = new FragmentDialogSignature("ثبت امضای شما", appSetting.getUserSignature());
                sig.show(fm, "Signature");

                sig.SetonResultLisener(new FragmentDialogSignature.OnSetSignature() {
                    @Override
                    public void OnResultSignature(boolean result, String sgn) {
                        if (result) {
                            appSetting.setUserSignature(sgn);
                        }
                    }
                });
            }
        });


        //---Reset Settings
        btn_resetsettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After confirmation the manual settings are reset and MainActivity is told to set
                // Home_Mode and switch its displayed view, which replaces this screen.
                PromptDialog.With(getActivity()).promptAlertDialog(getString(R.string.txt_warning), getString(R.string.txt_resetdettings), 2, 1, new PromptDialog.setOnDialogAlertResult() {
                    @Override
                    public void onResultYES() {
                        AppSetting.With(getActivity()).ResetManualSettings();
                        ((MainActivity) getActivity()).Home_Mode = 1;
                        ((MainActivity) getActivity()).displayView(101);

                    }

                    @Override
                    public void onResultNO() {

                    }

                    @Override
                    public void onResultOK() {

                    }
                });

            }
        });


        //---Spinner_lang
        TitlesListBinder adapter = new TitlesListBinder(getActivity(), TitlesList.ConvertFromArrayString(Arrays.asList(getResources().getStringArray(R.array.lang_select))));
        spn_sellang.setAdapter(adapter);
        // The stored language code is matched against lang_values to pick the spinner row;
        // lang_select supplies the visible titles in the same order.
        spn_sellang.setSelection(getLanguageIndex(appSetting.getLanguage(), getResources().getStringArray(R.array.lang_values)));

        // The font list holds one entry, whose icon field is the font asset's base name used to
        // build the fonts/<name>.TTF path.
        TitlesList t = new TitlesList();
        t.setTitle("بنیامین");
        t.setIcon("Benyamin");
        list.add(t);

        TitlesListBinder adapter2 = new TitlesListBinder(getActivity(), list);
        spn_selfonts.setAdapter(adapter2);
        spn_selfonts.setSelection(getFontIndex(appSetting.getAppFont(), list));
        variableBarcode = new VariableBarcodeSettingsBinder(view, appSetting);
        loadcomplete=true;
        return view;
    }


    /**
     * getExternalFilesDir(null) plus "Backups" is the same folder that
     * getExternalFilesDir("Backups") returns in createDatabaseBackup, so files written there are
     * the ones listed here.
     */
    private void ReplaceBackUp() {
        String filepath=requireActivity().getExternalFilesDir(null)+ File.separator+"Backups";
        List<TitleValue> fileName=new ArrayList<>();
        for (String s:GlobalUtils.GetFilesOfDirectory(getActivity(),filepath)) {
            // Each file name is used as both title and value, so the chosen value can be joined
            // back to the folder path.
            fileName.add(new TitleValue(s,s));
        }
        PromptDialog.With(getActivity()).promptAlertList("فایل را انتخاب کنید", fileName, false, 0, new PromptDialog.setOnDialogListResult() {
            @Override
            public void onResultSelected(TitleValue selectedValue, int index) {
                try {
                    File currentDB = requireActivity().getDatabasePath("LorvaVio.db");

                    // The backup is copied only when the database's folder is writable; any
                    // exception during the copy ends in a generic error toast.
                    if (currentDB.getParentFile().canWrite()) {
                        // The chosen backup is copied over the app's database file.
                        copyFile(new File(filepath, selectedValue.getValue()), currentDB);
                        MyToast.makeText(getActivity(), getString(R.string.msg_restoresuccess), MyToast.LENGTH_LONG);
                    }else {
                        MyToast.makeText(getActivity(), getString(R.string.msg_cantwrite), MyToast.LENGTH_LONG);

                    }
                }catch (Exception e){
                    e.printStackTrace();

                    MyToast.makeText(getActivity(),getString(R.string.msg_error), MyToast.LENGTH_LONG);
                }
            }

            @Override
            public void onResultCancel() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the index of the first exact match, or 0 when there is none. Example: with values
     * {"fa","en"} and s = "en" the result is 1; with s = "de" it is 0, the first row.
     */
    public int getLanguageIndex(String s, String[] strings) {
        int result = 0;
        for (int i = 0; i < strings.length; i++) {
            if (s.equals(strings[i])) {
                return i;
            }
        }
        return result;
    }

    /**
     * Same search as getLanguageIndex, comparing each entry's icon field; with the one-entry list
     * the result is always 0.
     */
    public int getFontIndex(String s, List<TitlesList> titles) {
        int result = 0;
        for (int i = 0; i < titles.size(); i++) {
            if (titles.get(i).getIcon().equals(s))
                return i;
        }

        return result;
    }

    /**
     * Stores the font and sets it as the default MONOSPACE typeface, then sets the JVM default
     * locale and the base context's configuration before recreate(), so the rebuilt activity loads
     * resources for the new language.
     */
    public void setLangRecreate(final String code, final String font) {
        appSetting.setAppFont(font);
        FontsOverride.setDefaultFont(getActivity(), "MONOSPACE", "fonts/" + appSetting.getAppFont() + ".TTF", 12);
        Configuration config =
                getActivity().getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(code); // or new Locale(language, country)
        Locale.setDefault(locale);
        config.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(config,
                getActivity().getBaseContext().getResources().getDisplayMetrics());
        getActivity().recreate();
        // Titles are refreshed after recreate() is requested, using the same activity reference.
        GlobalUtils.RefreshTitles(getActivity());
    }


    /**
     * Applies the choice at once without showing a dialog: spinner rows 0 to 4 map to fa, en, ar,
     * ku and tu, and any other position falls back to fa.
     */
    public void showChangeLangDialog() {
        // getSelectedItemPosition can be -1 with no selection; that reaches the default case.
        int lang = spn_sellang.getSelectedItemPosition();
        int font = spn_selfonts.getSelectedItemPosition();
        switch (lang) {
            case 0: {
                appSetting.setLanguage("fa");
                // The font position indexes list directly, so the font spinner and list must have
                // the same entries.
                setLangRecreate("fa", list.get(font).getIcon());
                break;
            }
            case 1: {
                appSetting.setLanguage("en");
                setLangRecreate("en", list.get(font).getIcon());
                break;
            }
            case 2: {
                appSetting.setLanguage("ar");
                setLangRecreate("ar", list.get(font).getIcon());
                break;
            }
            case 3: {
                appSetting.setLanguage("ku");
                setLangRecreate("ku", list.get(font).getIcon());
                break;
            }
            case 4: {
                appSetting.setLanguage("tu");
                setLangRecreate("tu", list.get(font).getIcon());
                break;
            }
            default: {
                appSetting.setLanguage("fa");
                setLangRecreate("fa", list.get(font).getIcon());
                break;
            }
        }
    }

    private void changeTabsFont() {

        // Applies the one bundled font to every TextView found inside each tab view of the
        // TabLayout's first child, along with a fixed size and gravity.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Benyamin.TTF");

        ViewGroup vg = (ViewGroup) layout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface);
                    ((TextView) tabViewChild).setTextSize(15);
                    ((TextView) tabViewChild).setGravity(4);
                }
            }
        }
    }

    /**
     * Copies the live database to a new time-stamped file, then offers it to other apps through
     * the share chooser; any failure along the way shows one failure toast.
     */
    private void createDatabaseBackup() {
        try {
            // Database file of the app
            File dbFile = requireActivity().getDatabasePath("LorvaVio.db");
            File backupDir = new File(requireActivity().getExternalFilesDir("Backups"), "");
            // Create the backup directory if it doesn't exist
            if (!backupDir.exists()) {
                // mkdirs creates any missing parent folders too; its result is not checked, so a
                // failure shows up later as a copy exception.
                backupDir.mkdirs();
            }

            // Create the backup file with a timestamp
            File backupFile = new File(backupDir, "LorvaVio" + "-backup-"+appSetting.GetAdminID()+"_" + System.currentTimeMillis() + ".db");

            // Copy the database file to the backup directory
            copyFile(dbFile, backupFile);
            // Sharing starts before the toast, so the chooser opens over the screen while the path
            // message is shown.
            shareDatabaseBackup(backupFile);
            // Notify the user about the backup
            Toast.makeText(requireActivity(), "Database backup created at: " + backupFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(requireActivity(), "Failed to create database backup", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Overwrites dst with the full contents of src; FileOutputStream truncates an existing dst, so
     * no old bytes remain past the new length.
     */
    private void copyFile(File src, File dst) throws IOException {
        if (!dst.exists()) {
            dst.createNewFile();
        }

        FileChannel src2 = null;
        FileChannel dst2 = null;

        try {
            src2 = new FileInputStream(src).getChannel();
            dst2 = new FileOutputStream(dst).getChannel();

            // Copies from position 0 for src's size at the time of the call.
            dst2.transferFrom(src2, 0, src2.size());
        } finally {
            // Both channels are closed in finally even when opening the second stream or the
            // transfer throws; closing a channel also closes its stream.
            if (src2 != null) {
                src2.close();
            }
            if (dst2 != null) {
                dst2.close();
            }
        }
    }

    private void shareDatabaseBackup(File databaseFile) {
        // The authority string must match a FileProvider declared in the app manifest, and the
        // file must sit under a path that provider exposes, or getUriForFile throws.
        Uri databaseUri = FileProvider.getUriForFile(requireActivity(), "ir.lorvavio.parsian.provider", databaseFile);

        // Create an intent to share the database backup file
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/octet-stream");
        shareIntent.putExtra(Intent.EXTRA_STREAM, databaseUri);
        // The read grant lets the receiving app open the content URI without storage permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Start the intent using an app chooser
        startActivity(Intent.createChooser(shareIntent, "Share Database Backup"));
    }
}
