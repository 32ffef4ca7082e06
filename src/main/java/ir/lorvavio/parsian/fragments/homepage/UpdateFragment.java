/*
 * Drives the data-update screen: it pulls data from the server, clears or resets local tables, and
 * imports goods pictures from a zip file. onCreateView binds the views, hides each section whose
 * access level from GlobalUtils.CheckLevel is not exactly 1, and wires every button and checkbox.
 * The sync buttons build MessageData requests and pass this fragment as the finish listener. Its
 * InsertDataBaseFinishEvent then redraws the last-update labels through setDateUpdate. Picture
 * import takes two steps: ticking the memory checkbox opens the system document picker,
 * onActivityResult stores the chosen Uri, and the picture button unpacks that Uri into the goods
 * pictures folder.
 */
package ir.lorvavio.parsian.fragments.homepage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ir.lorvavio.parsian.Interfaces.DeletageInsertDataBaseFinish;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyDialog;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.fileChooser.FileChooserActivity;
import ir.lorvavio.parsian.fragments.FragmentDialogMoeenCode;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.MoeenCode;
import ir.lorvavio.parsian.operation.Decompress;
import ir.lorvavio.parsian.operation.MessageData;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements DeletageInsertDataBaseFinish so that every MessageData request started here can call
 * back into this fragment, which then refreshes the date labels.
 */
public class UpdateFragment extends Fragment implements DeletageInsertDataBaseFinish {
    CheckBox check_movjodi, check_hesab, check_good, check_tel,
            check_acbanks, check_accustomers;
    Button btn_delete, btn_picture, btn_updateall,
            btn_movjodi, btn_accustomers, btn_acbanks,
            btn_deletepicture, btn_checks, btn_resetstrh;
    TextView txt_movjodi, txt_hesab, txt_good, txt_tel,
            txt_accustomers, txt_acbanks, txt_check, txt_filepath;
    /**
     * Source switches for the picture button. The memory switch opens the file picker as soon as
     * it is ticked. The server switch clears itself again at once after showing a message.
     */
    CheckBox checked_update_picture_memory, checked_update_picture_server;
    AppSetting appSetting;
    MyDialog pDialog;
    ImageButton btn_clear;
    LinearLayout layout_movjodi, layout_hesab, layout_good, layout_tel,
            layout_accbank, layout_acccard, layout_check, layout_picture;
    /**
     * Activity captured in onCreateView. The request and toast callbacks use it after the
     * fragment's own getters may have changed.
     */
    Context vContext;
    /**
     * Limit string shared by the account-card, bank-card and check requests. The dialog callbacks
     * overwrite it before each send, and the check button resets it to an empty JSON array.
     */
    String Lim = "[]";

    /**
     * Request code for the zip document picker. onActivityResult reacts only to this value; the
     * picker launch passes the same number as a literal.
     */
    private static final int PICK_ZIP_FILE_REQUEST = 1405;
    /**
     * Uri of the picked Pictures.zip. It stays null until a pick succeeds while code is 2. It is
     * not cleared when the memory switch is unticked, so a later tap can reuse an earlier pick.
     */
    Uri StrPictureFilePath;
    /**
     * Marks what the pending picker result is for. Only the value 2, set when the memory switch is
     * ticked, makes onActivityResult store the Uri.
     */
    int code;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_update, container, false);
        vContext = getActivity();
        appSetting = new AppSetting(rootView.getContext());

        layout_good = rootView.findViewById(R.id.update_layout_goods);
        layout_hesab = rootView.findViewById(R.id.update_layout_hesab);
        layout_movjodi = rootView.findViewById(R.id.update_layout_movjodi);
        layout_acccard = rootView.findViewById(R.id.update_layout_acccard);
        layout_accbank = rootView.findViewById(R.id.update_layout_accbank);
        layout_tel = rootView.findViewById(R.id.update_layout_tel);
        layout_check = rootView.findViewById(R.id.update_layout_check);
        layout_picture = rootView.findViewById(R.id.update_layout_picture);

        btn_delete = rootView.findViewById(R.id.update_btn_delete);
        btn_updateall = rootView.findViewById(R.id.update_btn_updateall);
        btn_accustomers = rootView.findViewById(R.id.update_btn_accustomers);
        btn_acbanks = rootView.findViewById(R.id.update_btn_accbanks);
        btn_resetstrh = rootView.findViewById(R.id.update_btn_resetstrh);

        btn_movjodi = rootView.findViewById(R.id.update_btn_movjodi);
        btn_picture = rootView.findViewById(R.id.update_btn_picture);
        btn_deletepicture = rootView.findViewById(R.id.update_btn_deletepics);
        btn_checks = rootView.findViewById(R.id.update_btn_check);
        btn_clear = rootView.findViewById(R.id.update_btn_clear);

        check_good = rootView.findViewById(R.id.update_check_goods);
        check_hesab = rootView.findViewById(R.id.update_check_hesab);
        check_movjodi = rootView.findViewById(R.id.update_check_movjodi);
        check_accustomers = rootView.findViewById(R.id.update_check_accustomers);
        check_acbanks = rootView.findViewById(R.id.update_check_accbank);
        check_tel = rootView.findViewById(R.id.update_check_tel);

        txt_good = rootView.findViewById(R.id.update_txt_goods);
        txt_hesab = rootView.findViewById(R.id.update_txt_hesab);
        txt_movjodi = rootView.findViewById(R.id.update_txt_movjodi);
        txt_accustomers = rootView.findViewById(R.id.update_txt_acccard);
        txt_acbanks = rootView.findViewById(R.id.update_txt_accbanks);
        txt_tel = rootView.findViewById(R.id.update_txt_tel);
        txt_check = rootView.findViewById(R.id.update_txt_check);
        txt_filepath = rootView.findViewById(R.id.update_txt_picpath);

        // Each section is shown only when its access level is exactly 1; any other value hides the
        // whole layout. The check section and the reset button use the raw levels 178 and 185.
        if (GlobalUtils.CheckLevel(GlobalUtils.AccUpdateGood) != 1)
            layout_good.setVisibility(View.GONE);
        if (GlobalUtils.CheckLevel(GlobalUtils.AccUpdateMovjodi) != 1)
            layout_movjodi.setVisibility(View.GONE);
        if (GlobalUtils.CheckLevel(GlobalUtils.AccUpdateHesab) != 1)
            layout_hesab.setVisibility(View.GONE);
        if (GlobalUtils.CheckLevel(GlobalUtils.AccUpdateCardCustomer) != 1)
            layout_acccard.setVisibility(View.GONE);
        if (GlobalUtils.CheckLevel(GlobalUtils.AccUpdateCardBank) != 1)
            layout_accbank.setVisibility(View.GONE);
        if (GlobalUtils.CheckLevel(GlobalUtils.AccUpdateTel) != 1)
            layout_tel.setVisibility(View.GONE);
        if (GlobalUtils.CheckLevel(GlobalUtils.AccUpdatePic) != 1)
            layout_picture.setVisibility(View.GONE);
        if (GlobalUtils.CheckLevel(178) != 1)
            layout_check.setVisibility(View.GONE);

        if (GlobalUtils.CheckLevel(185) != 1)
            btn_resetstrh.setVisibility(View.GONE);
        // Runs after the level test, so app types "V" and "M" always show the reset button. For
        // example, with level 185 returning 0 and type "V", the button is first hidden and then
        // made visible again.
        if (appSetting.GetType().equals("V") || appSetting.GetType().equals("M"))
            btn_resetstrh.setVisibility(View.VISIBLE);

        // Fills the last-update labels from AppSetting before any listener runs.
        setDateUpdate();

        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With level 174 equal to 1, clearing everything needs a password checked by the
                // server. At any other level the confirmation dialog in ClearAllData opens
                // directly.
                if (GlobalUtils.CheckLevel(174) == 1) {
                    PromptDialog.With(getActivity()).promptInputDialog(
                            "کلمه عبور را وارد نمایید؟", "Null", 1, 0, false,
                            new PromptDialog.setOnDialogInputResult() {
                                @Override
                                public void onResultInput(String Pass) {
                                    try {
                                        // Request body is {"ID": admin id, "Pass": typed text},
                                        // posted to the temporary-password URL with action 1207.
                                        JSONObject jSon = new JSONObject();
                                        jSon.put("ID", appSetting.GetAdminID());
                                        jSon.put("Pass", Pass);

                                        new RequestOperatins(jSon.toString(),
                                                0, appSetting.getCheckTempPassword_URL(),
                                                vContext, 1207, null, true)
                                                .SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                                                    @Override
                                                    public void onResultHttpRequest(Response res, int action, Object result) {
                                                        // A null response is reported as no internet. Status
                                                        // 0 moves on to the ClearAllData confirmation, and
                                                        // any other status shows the server's own message.
                                                        if (res != null) {
                                                            if (res.Status == 0)
                                                                ClearAllData();
                                                            else
                                                                MyToast.makeText(vContext, res.Message, MyToast.LENGTH_SHORT);
                                                        } else
                                                            MyToast.makeText(vContext, getString(R.string.msg_noconnecttointernet), MyToast.LENGTH_SHORT);
                                                    }
                                                });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onResultCancel() {

                                }
                            });
                } else
                    ClearAllData();
            }
        });

        btn_resetstrh.setOnClickListener(view ->
                PromptDialog.With(getActivity()).
                        promptAlertDialog(getString(R.string.txt_warning),
                                getString(R.string.txt_zeroinventoryyes),
                                2, 1, new PromptDialog.setOnDialogAlertResult() {
                                    @Override
                                    public void onResultOK() {
                                    }

                                    @Override
                                    public void onResultYES() {
                                        // Goods is opened before ResetGoods and closed after it.
                                        // The reset then runs on an open table and does not leave
                                        // it open.
                                        Goods goods = new Goods(getActivity());
                                        goods.open();
                                        goods.ResetGoods();
                                        goods.close();

                                        // Rewinds the stored card and movjodi markers to a fixed
                                        // early value. The movjodi requests below send this value
                                        // as their last-data field, and the label text becomes the
                                        // "no update" string.
                                        appSetting.SetLastCardUpdate("2015-01-01");
                                        appSetting.SetLastMovjodiUpdate("2015-01-01");
                                        String sno = getString(R.string.txt_noupdate);
                                        appSetting.SetLastMovjodiUpdateFa(sno);

                                        // Redraws the labels so the reset markers show at once.
                                        setDateUpdate();
                                        MyToast.makeText(getActivity(),
                                                getString(R.string.msg_zeroinventory), MyToast.LENGTH_SHORT);
                                    }

                                    @Override
                                    public void onResultNO() {

                                    }
                                }));

        checked_update_picture_memory = rootView.findViewById(R.id.update_check_picture_memory);
        checked_update_picture_server = rootView.findViewById(R.id.update_check_picture_server);

        btn_delete.setOnClickListener(view -> PromptDialog.With(getActivity()).
                promptAlertDialog(getString(R.string.txt_warning),
                        getString(R.string.msg_suredelete), 2, 1,
                        new PromptDialog.setOnDialogAlertResult() {
                            @Override
                            public void onResultOK() {
                            }

                            @Override
                            public void onResultYES() {
                                // Only the goods, hesab and tel checkboxes are read here, each
                                // clearing its own table code (tel uses 254). The labels are
                                // redrawn afterwards.
                                if (check_good.isChecked())
                                    GlobalUtils.ClearAllData(getActivity(), GlobalUtils.Code_Goods);
                                if (check_hesab.isChecked())
                                    GlobalUtils.ClearAllData(getActivity(), GlobalUtils.Code_Hesab);
                                if (check_tel.isChecked())
                                    GlobalUtils.ClearAllData(getActivity(), 254);

                                setDateUpdate();
                                MyToast.makeText(getActivity(),
                                        getString(R.string.msg_operationsuccess), MyToast.LENGTH_SHORT);
                            }

                            @Override
                            public void onResultNO() {

                            }
                        }));

        // Stops movjodi from being ticked on its own while goods is ticked. The goods update below
        // already adds the movjodi request for non-"G" types.
        check_movjodi.setOnCheckedChangeListener((compoundButton, b) -> {
            if (check_good.isChecked()) {
                MyToast.makeText(getActivity(),
                        getString(R.string.msg_firstupdategoods), MyToast.LENGTH_SHORT);
                check_movjodi.setChecked(false);
            }
        });

        btn_updateall.setOnClickListener(view -> {
            // Set when goods is selected and the app type is not "G". It forces the movjodi
            // request into the same batch even though its checkbox is unticked.
            Boolean moj = false;
            // Each ticked section adds one MessageData with its code, admin id, user name, stored
            // last-update marker and an empty limit list. Goods comes first and movjodi last, so
            // the list order follows the checkbox order.
            List<MessageData> list = new ArrayList<>();
            if (check_good.isChecked()) {
                MessageData mdata = new MessageData(getActivity());
                mdata.setCode(GlobalUtils.Code_Goods);
                mdata.setCompanyID(appSetting.GetAdminID());
                mdata.setLastData(appSetting.GetLastGoodUpdate());
                mdata.setUserName(appSetting.GetUserName());
                mdata.setLimits("[]");
                list.add(mdata);
                if (!appSetting.GetType().equals("G"))
                    moj = true;
            }
            if (check_hesab.isChecked()) {
                MessageData mdata = new MessageData(getActivity());
                mdata.setCode(GlobalUtils.Code_Hesab);
                mdata.setCompanyID(appSetting.GetAdminID());
                mdata.setLastData(appSetting.GetLastHesabUpdate());
                mdata.setUserName(appSetting.GetUserName());
                mdata.setLimits("[]");
                list.add(mdata);
            }
            if (check_tel.isChecked()) {
                MessageData mdata = new MessageData(getActivity());
                mdata.setCode(254);
                mdata.setCompanyID(appSetting.GetAdminID());
                mdata.setLastData(appSetting.GetLastTelephoneUpdate());
                mdata.setUserName(appSetting.GetUserName());
                mdata.setLimits("[]");
                list.add(mdata);
            }
            if (check_movjodi.isChecked() || moj) {
                MessageData mdata = new MessageData(getActivity());
                mdata.setCode(253);
                mdata.setCompanyID(appSetting.GetAdminID());
                mdata.setLastData(appSetting.GetLastMovjodiUpdate());
                mdata.setUserName(appSetting.GetUserName());
                mdata.setLimits("[]");
                list.add(mdata);
            }
            // An empty list means nothing was ticked, so a toast is shown instead of sending a
            // request.
            if (list.size() > 0)
                MessageData.With(getActivity()).GetMessageData(list, this);
            else
                MyToast.makeText(getActivity(),
                        getString(R.string.msg_noselectionoption), MyToast.LENGTH_SHORT);
        });

        btn_movjodi.setOnClickListener(view -> {
            // Type "G" gets its movjodi data through GetDataGarm. Every other type sends a single
            // code 253 request with the stored movjodi marker.
            if (appSetting.GetType().equals("G"))
                MessageData.With(vContext).
                        GetDataGarm(this);
            else {
                MessageData data = new MessageData(getActivity());
                data.setCode(253);
                data.setCompanyID(appSetting.GetAdminID());
                data.setLastData(appSetting.GetLastMovjodiUpdate());
                data.setUserName(appSetting.GetUserName());
                data.setLimits("[]");
                MessageData.With(getActivity()).GetMessageData(data, this);
            }
        });

        btn_accustomers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues unless the level is 0, which differs from the "exactly 1" visibility
                // rule above. A level of 0 shows the error text for 154.
                if (GlobalUtils.CheckLevel(GlobalUtils.AccUpdateCardCustomer) != 0) {
                    // Account group read from settings under "Bed". It becomes both the dialog's
                    // starting group and the first field of the limit.
                    int cod = GlobalUtils.GetACFromSettings("Bed");
                    final FragmentManager fm = getFragmentManager();
                    FragmentDialogMoeenCode dialogFragment = new FragmentDialogMoeenCode("انتخاب گروه حساب", cod);
                    dialogFragment.show(fm, "customerOPeration");

                    dialogFragment.SetonResultLisener(new FragmentDialogMoeenCode.OnSelectMoeenCode() {
                        @Override
                        public void OnResultSelectMoeenCodeListener(boolean Result, MoeenCode model) {
                            if (Result) {
                                // The limit is built from the settings group and the chosen code.
                                // For example, group 12 and chosen code 34 give ["12,34,-10"].
                                Lim = "[\"" + cod + "," + model.getCode() + ",-10\"]";
                                MessageData data = new MessageData(getActivity());
                                data.setCode(255);
                                data.setCompanyID(appSetting.GetAdminID());
                                // Uses a fixed last-data value instead of a stored marker, unlike
                                // the goods, hesab, tel and movjodi requests.
                                data.setLastData("2014-01-01T12:00:00");
                                data.setUserName(appSetting.GetUserName());
                                data.setLimits(Lim);
                                MessageData.With(getActivity()).GetMessageData(data, UpdateFragment.this);

                            }
                        }
                    });
                } else
                    GlobalUtils.alert(GlobalUtils.GetCheckError(154), getActivity());
            }
        });
        btn_checks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same level 178 that hides the check section also guards this button. Only 0
                // blocks the request and shows its error text.
                if (GlobalUtils.CheckLevel(178) != 0) {
                    Lim = "[]";
                    MessageData data = new MessageData(getActivity());
                    data.setCode(258);
                    data.setCompanyID(appSetting.GetAdminID());
                    // Check requests use the stored check marker and an empty limit, which is why
                    // Lim is reset just above.
                    data.setLastData(appSetting.GetLastCheckUpdate());
                    data.setUserName(appSetting.GetUserName());
                    data.setLimits(Lim);
                    MessageData.With(getActivity()).GetMessageData(data, UpdateFragment.this);
                } else
                    GlobalUtils.alert(GlobalUtils.GetCheckError(178), getActivity());

            }
        });
        btn_acbanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same flow as the customer-card button, but it uses the "Bank" settings group,
                // request code 256 and error text 155.
                if (GlobalUtils.CheckLevel(GlobalUtils.AccUpdateCardBank) != 0) {
                    int cod = GlobalUtils.GetACFromSettings("Bank");
                    final FragmentManager fm = getFragmentManager();
                    FragmentDialogMoeenCode dialogFragment = new FragmentDialogMoeenCode("انتخاب گروه حساب", cod);
                    dialogFragment.show(fm, "customerOPeration");

                    dialogFragment.SetonResultLisener(new FragmentDialogMoeenCode.OnSelectMoeenCode() {
                        @Override
                        public void OnResultSelectMoeenCodeListener(boolean Result, MoeenCode model) {
                            if (Result) {
                                Lim = "[\"" + cod + "," + model.getCode() + ",-10\"]";
                                MessageData data = new MessageData(getActivity());
                                data.setCode(256);
                                data.setCompanyID(appSetting.GetAdminID());
                                data.setLastData("2014-01-01T12:00:00");
                                data.setUserName(appSetting.GetUserName());
                                data.setLimits(Lim);
                                MessageData.With(getActivity()).GetMessageData(data, UpdateFragment.this);
                            }
                        }
                    });

                } else
                    GlobalUtils.alert(GlobalUtils.GetCheckError(155), getActivity());
            }
        });


        btn_deletepicture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View View) {
                PromptDialog.With(getActivity()).
                        promptAlertDialog(getString(R.string.txt_warning),
                                getString(R.string.msg_deleteall),
                                2, 1, new PromptDialog.setOnDialogAlertResult() {
                                    @Override
                                    public void onResultOK() {

                                    }

                                    @Override
                                    public void onResultYES() {
                                        try {
                                            // This is the same folder the zip import unpacks into:
                                            // the public Pictures directory plus the goods picture
                                            // path from AppSetting.
                                            String path = Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_PICTURES) + appSetting.GetPathGoodsPicture();

                                            File dir = new File(path);
                                            if (dir.exists()) {
                                                File file = new File(path);
                                                // Deletes only the folder's direct entries.
                                                // File.delete removes files and empty folders only,
                                                // so nested folders that still hold files stay in
                                                // place.
                                                if (file.isDirectory()) {
                                                    String[] children = file.list();
                                                    for (int i = 0; i < children.length; i++) {
                                                        new File(file, children[i]).delete();
                                                    }
                                                }
                                            }
                                            // Tells Goods to refresh its media after the files are
                                            // gone. Any exception in this block shows the generic
                                            // error toast.
                                            Goods.with(getActivity()).RefreshAllGoodsMedia();

                                            MyToast.makeText(getActivity(), getString(R.string.msg_operationsuccess),
                                                    MyToast.LENGTH_SHORT);
                                        } catch (Exception e) {
                                            MyToast.makeText(getActivity(), getString(R.string.msg_error),
                                                    MyToast.LENGTH_SHORT);
                                        }
                                    }

                                    @Override
                                    public void onResultNO() {

                                    }
                                });
            }
        });


        btn_picture.setOnClickListener(new View.OnClickListener() {

            private boolean m_newFolderEnabled = true;
            private String m_chosenDir = "";

            @Override
            public void onClick(View view) {

                // The memory source must be ticked and a Uri picked. Selecting the server source
                // does nothing here, and with neither ticked a no-selection alert appears.
                if (checked_update_picture_memory.isChecked()) {
                    if(StrPictureFilePath != null) {
                        String fileName = getFileName(StrPictureFilePath);
                        // The display name must equal "Pictures.zip" exactly, including case. Any
                        // other name shows the naming hint instead of unpacking.
                        if("Pictures.zip".equals(fileName)) {
                            new Decompress().unpackZip(StrPictureFilePath,
                                    Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_PICTURES) + appSetting.GetPathGoodsPicture(),
                                    requireActivity());
                            // Refreshes goods media after unpacking so the new files are picked
                            // up.
                            Goods.with(getActivity()).RefreshAllGoodsMedia();
                        } else
                            Toast.makeText(requireContext(), "لطفا فایل با نام مشخص شده انتخاب کنید 'Pictures.zip'", Toast.LENGTH_LONG).show();
                    } else
                        MyToast.makeText(getActivity(),
                                getString(R.string.msg_pleaseselectfilepictures),
                                MyToast.LENGTH_SHORT);
                } else if (checked_update_picture_server.isChecked()) {
                    // server pictures update is not available
                } else
                    GlobalUtils.alert(getString(R.string.msg_noselectionoption), getActivity());



            }
        });

        checked_update_picture_memory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                try {
                    if (isChecked) {
                        // Marks the coming picker result as the picture zip, which
                        // onActivityResult needs before it stores the Uri.
                        code = 2;
                        MyToast.makeText(requireActivity(),
                                getString(R.string.msg_selectfile) + " Pictures.zip",
                                MyToast.LENGTH_LONG);

                        // Opens the system document picker limited to zip MIME types. It returns a
                        // content Uri, not a file path.
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.setType("*/*");

                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                                "application/zip","application/x-zip-compressed"
                        });
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);


                        // The launch uses 1405, the value of PICK_ZIP_FILE_REQUEST. Failures such
                        // as no picker app are reported in an alert together with the exception
                        // text.
                        startActivityForResult(Intent.createChooser(intent, "فایل فشرده تصاویر را انتخاب کنید"), 1405);
                    }
                } catch (Exception e) {
                    GlobalUtils.alert("\nخطایی در حین باز شدن برنامه انتخاب فایل رخ داده است،"
                            + "برنامه انتخاب فایل پیدا نشد یا  دسترسی ها را بررسی کنید" + e.getMessage(), requireActivity());
                }
            }
        });

        // Unticks itself right after showing the message. The picture button therefore never finds
        // this switch ticked through normal use.
        checked_update_picture_server.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    GlobalUtils.alert(getString(R.string.msg_intest), getActivity());
                    checked_update_picture_server.setChecked(false);

                }
            }
        });
        return rootView;
    }

    /**
     * Gets a readable name for a picked Uri. Content Uris are asked for their DISPLAY_NAME column.
     * Otherwise, or when that lookup gives nothing, the text after the last '/' in the path is
     * used; for example "/document/x/Pictures.zip" gives "Pictures.zip".
     */
    @SuppressLint("Range")
    private String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = requireActivity().getContentResolver().query(uri, null, null, null, null);
            try {
                // moveToFirst fails for an empty cursor, so result stays null and the path
                // fallback runs. The finally block closes the cursor either way.
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Final confirmation before wiping data. Table code 0 is passed to GlobalUtils.ClearAllData,
     * and the labels are redrawn on success. It is reached from the clear button either directly
     * or after the server accepts the password.
     */
    private void ClearAllData() {
        PromptDialog.With(getActivity()).
                promptAlertDialog(getString(R.string.txt_warning),
                        getString(R.string.msg_deleteall)
                        , 2, 1, new PromptDialog.setOnDialogAlertResult() {
                            @Override
                            public void onResultOK() {
                            }

                            @Override
                            public void onResultYES() {
                                GlobalUtils.ClearAllData(getActivity(), 0);
                                setDateUpdate();
                                MyToast.makeText(getActivity(),
                                        getString(R.string.msg_operationsuccess), MyToast.LENGTH_SHORT);
                            }

                            @Override
                            public void onResultNO() {

                            }
                        });
    }

    /**
     * Starts FileChooserActivity with Type 11 and a one-item extension filter under request code
     * 11. onActivityResult does not handle 11, so such a result is ignored.
     */
    private void doOpen(String extension) {
        Intent intent = new Intent(getActivity(), FileChooserActivity.class);
        intent.putExtra("Type", 11);
        ArrayList<String> ex = new ArrayList<>();
        ex.add(extension);
        intent.putStringArrayListExtra("filterFileExtension", ex);
        startActivityForResult(intent, 11);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result of the zip picker is handled. A cancelled pick leaves the
        // earlier Uri and label as they were.
        if (requestCode == PICK_ZIP_FILE_REQUEST && resultCode == Activity.RESULT_OK) {
            MyToast.makeText(requireActivity(),
                    getString(R.string.msg_fileselected), MyToast.LENGTH_SHORT);
            Uri uri = data.getData();
            if (code == 2)
                StrPictureFilePath = uri;
            // Shows Uri.getPath, which for a content Uri is the provider's path rather than a file
            // system path.
            txt_filepath.setText(StrPictureFilePath.getPath());
        }
    }

    /**
     * Writes the stored display-form date after a "last update:" prefix on every section label.
     * Both the customer-card and bank-card labels read the same card marker.
     */
    public void setDateUpdate() {
        String field = getString(R.string.txt_lastupdate) + ":";
        txt_good.setText(field + appSetting.GetLastGoodUpdateFa());
        txt_hesab.setText(field + appSetting.GetLastHesabUpdateFa());
        txt_movjodi.setText(field + appSetting.GetLastMovjodiUpdateFa());
        txt_accustomers.setText(field + appSetting.GetLastCardUpdateFa());
        txt_acbanks.setText(field + appSetting.GetLastCardUpdateFa());
        txt_tel.setText(field + appSetting.GetLastTelephoneUpdateFa());
        txt_check.setText(field + appSetting.GetLastCheckUpdateFa());
    }

    /**
     * Called through the DeletageInsertDataBaseFinish listener passed to MessageData. It ignores
     * the result code and only redraws the labels.
     */
    @Override
    public void InsertDataBaseFinishEvent(int result) {
        setDateUpdate();
    }
}
