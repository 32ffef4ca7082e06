/*
 * Dialog form that creates or edits a customer account: name, phones, address, postal code,
 * economic and national codes, a kol code from a spinner and a moeen code from a picker dialog,
 * plus a location. The location comes either from GetLastLocation through the "current" checkbox
 * or from MapDialogFragment. A non-empty Message JSON prefills the form through FillField, and its
 * HCode decides between the new and edit titles. Register validates the input, builds Hesab and
 * Telephones objects, and sends a JSON string with the same keys FillField reads to
 * OnSetNewCustomer with true. onDestroyView always reports false with an empty string.
 */
package ir.lorvavio.parsian.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.KolCodeBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.hmodels.JLocation;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.KolCode;
import ir.lorvavio.parsian.models.parsian.MoeenCode;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.operation.PermissionOperation;
import ir.lorvavio.parsian.service.GetLastLocation;

import java.util.List;

import org.json.JSONObject;

public class NewCustomerDialogFragment extends DialogFragment {
    private ImageButton btn_filter;
    /**
     * The selected kol code. It is seeded from the constructor, overwritten by FillField and then
     * by the spinner.
     */
    int KolCodeSel;
    /**
     * JSON used to prefill the form; an empty string means a blank form.
     */
    String Message = "";
    boolean EditMode;
    /**
     * Zero or less means no moeen code is chosen. Register refuses in that state, and the filter
     * button opens the picker only in that state.
     */
    private int MoeenCodeSel = 0;

    Button btn_register;
    TextView txtEditMode;
    CheckBox check_current;
    ImageButton btn_map;
    TextView txt_latlang, txt_route;
    /**
     * The customer's coordinates. They are reset to (0,0) each time the view is built, and (0,0)
     * also stands for "no location".
     */
    JLocation loc;
    EditText txt_name, txt_tel, txt_mobile, txt_address,txtPoastlCode, txt_other, txt_eghtesad, txt_mellicode;
    Spinner spn_kol;
    /**
     * "0-0-0" marks a new customer. FillField replaces it with the HCode from the JSON, and the
     * title check compares against it.
     */
    String HCode = "0-0-0";

    /**
     * Receives true with the JSON on register, and false with an empty string when the view is
     * destroyed.
     */
    public interface OnSetNewCustomer {
        void OnResultNewCustomer(boolean Selected, String Data);
    }
    OnSetNewCustomer caller;

    public void SetonResultLisener(OnSetNewCustomer caller) {
        this.caller = caller;
    }

    /**
     * Leaves Message empty and EditMode false, so the form opens blank and immediately tries to
     * fetch the current location.
     */
    public NewCustomerDialogFragment() {

    }
    public NewCustomerDialogFragment(int KolCode, String Message, boolean EditMode) {
        KolCodeSel = KolCode;
        this.Message = Message;
        this.EditMode = EditMode;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * The values reach the fragment only through the constructor fields; the arguments bundle
     * holds just the integer 1 under the key title.
     */
    public static NewCustomerDialogFragment newInstance(int KolCode, String Message, String title, boolean EditMode) {
        NewCustomerDialogFragment f = new NewCustomerDialogFragment(KolCode,Message,EditMode);

        Bundle args = new Bundle();
        args.putInt("title", 1);
        f.setArguments(args);

        return f;
    }

    /**
     * Filled in onCreateView and given to the spinner adapter, so list indices and spinner
     * positions match one to one.
     */
    List<KolCode> listType = null;
    /**
     * Binds every view and resets loc. Then it loads the kol codes into the spinner, shows the
     * route, prefills from Message, sets the title and wires the listeners. The checkbox is
     * checked last in new mode, so its listener is already in place when the check fires.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_new_customer, container, false);
        spn_kol = dialogView.findViewById(R.id.spn_kolsel);
        txt_name = dialogView.findViewById(R.id.newc_txt_name);
        check_current = dialogView.findViewById(R.id.newc_check_current);

        txt_mobile = dialogView.findViewById(R.id.newc_txt_mobile);
        txt_tel = dialogView.findViewById(R.id.newc_txt_tel);
        txt_address = dialogView.findViewById(R.id.newc_txt_address);
        txtPoastlCode = dialogView.findViewById(R.id.txtPostalCode);
        txt_other = dialogView.findViewById(R.id.newc_txt_other);
        txt_eghtesad = dialogView.findViewById(R.id.newc_txt_eghtesad);
        txt_mellicode = dialogView.findViewById(R.id.newc_txt_mellicode);
        txt_route = dialogView.findViewById(R.id.txt_route);
        txt_latlang = dialogView.findViewById(R.id.newc_txt_latlang);
        txtEditMode = dialogView.findViewById(R.id.txtEditMode);
        btn_map = dialogView.findViewById(R.id.newc_btn_map);
        btn_register  = dialogView.findViewById(R.id.newc_btn_register);
        btn_filter = dialogView.findViewById(R.id.btn_filter);
        loc = new JLocation();
        loc.setLat(0);
        loc.setLang(0);
        // The kol list is filtered by the limit GlobalUtils.GetLimitsHKol() returns.
        listType = KolCode.with(getActivity()).getAllProducts(GlobalUtils.GetLimitsHKol());
        txtEditMode.setText(EditMode?"\u0648\u06cc\u0631\u0627\u06cc\u0634":"\u062c\u062f\u06cc\u062f");
        KolCodeBinder IC_adapter = new KolCodeBinder(getActivity(), listType);
        spn_kol.setAdapter(IC_adapter);
        spn_kol.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long lng) {
                int code = listType.get(position).getCode();
                // A moeen code belongs to one kol code, so a different kol clears it. Example:
                // with kol 3 and moeen 12, reselecting 3 keeps 12, while selecting 5 sets moeen to
                // 0 and the route text goes back to the placeholder.
                if (code != KolCodeSel)
                    MoeenCodeSel = 0;
                KolCodeSel = code;
                FillMoeen();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {

            }
        });

        // The route is shown once with the constructor's values. FillField may then change both
        // codes and refresh it again.
        FillMoeen();
        FillField(Message);

        // This runs after FillField, so an HCode loaded from the JSON selects the edit title and
        // the "0-0-0" sentinel selects the new-customer title.
        if (HCode.equals("0-0-0"))
            getDialog().setTitle("\u0645\u0634\u062a\u0631\u06cc \u062c\u062f\u06cc\u062f");
        else
            getDialog().setTitle("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u0634\u062a\u0631\u06cc");
        check_current.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Error 0 means a location was found; only then are the coordinates stored and
                // shown.
                new GetLastLocation(requireActivity(), true).SetonResultLisener((Error, location) -> {
                    if (Error == 0) {
                        loc.setLang(location.getLongitude());
                        loc.setLat(location.getLatitude());
                        txt_latlang.setText(loc.toString());
                    } else {
                        MyToast.makeText(getActivity(), "\u0645\u0648\u0642\u0639\u06cc\u062a \u0645\u06a9\u0627\u0646\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0646\u0627\u0645\u0634\u062e\u0635 \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0645\u06a9\u0627\u0646 \u06cc\u0627\u0628\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f", MyToast.LENGTH_SHORT);
                        // Unchecking on failure re-enters this listener with false, which resets
                        // loc to (0,0) and refreshes the label.
                        check_current.setChecked(false);
                    }
                });
            } else {
                // Unchecking clears the location so that (0,0) is what register sends.
                loc.setLang(0);
                loc.setLat(0);
                txt_latlang.setText(loc.toString());
            }
        });
        btn_register.setOnClickListener(v -> {
            // The checks run in order: a moeen code, then a non-empty name and address, then the
            // online requirement. The first failure shows a message and nothing is sent.
            if (MoeenCodeSel <= 0)
                MyToast.makeText(getActivity(), getString(R.string.msg_selectroute), MyToast.LENGTH_SHORT);
            else if (txt_name.getText().toString().equals("") || txt_address.getText().toString().equals("")) {
                MyToast.makeText(getActivity(), "\u0644\u0637\u0641\u0627 \u0645\u0634\u062e\u0635\u0627\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", MyToast.LENGTH_SHORT);

            } else {
                // Online registration is required when this access level is set
                if (GlobalUtils.CheckLevel(221) == 1) {
                    if (!GlobalUtils.isOnline(getActivity())) {
                        GlobalUtils.alert("\u0628\u0631\u0627\u06cc \u062b\u0628\u062a \u0627\u06cc\u0646 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0646\u06cc\u0627\u0632 \u0628\u0647 \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062f\u0627\u0631\u06cc\u062f", getActivity());
                        return;
                    }
                }
                // Both objects are built from the form, but the JSON below is what reaches the
                // caller.
                Hesab item = new Hesab();
                item.setRemain(0);
                item.setHesabName(txt_name.getText().toString());
                item.setKolCode(KolCodeSel);
                item.setMoeenCode(MoeenCodeSel);
                item.setTafsiliCode(0);
                // Example: moeen 12 under kol 3 gives "0-12-3". The JSON's HCode field instead
                // carries the HCode field: "0-0-0" for a new customer, or the loaded value when
                // editing.
                item.setHCode("0-" + MoeenCodeSel + "-" + KolCodeSel);
                item.setMaxCredit(0);


                Telephones itemT = new Telephones();
                itemT.setKolCode(KolCodeSel);
                itemT.setMoeenCode(MoeenCodeSel);
                itemT.setTafsiliCode(0);

                itemT.setCName(txt_name.getText().toString());
                itemT.setTel(txt_tel.getText().toString());
                itemT.setMobile(txt_mobile.getText().toString());
                itemT.setAddress(txt_address.getText().toString());
                itemT.setCodePost(txtPoastlCode.getText().toString());
                itemT.setOther(txt_other.getText().toString());
                itemT.setGeoLat(loc.getLat());
                itemT.setGeoLang(loc.getLang());

                // The keys match the ones FillField reads, so a result sent here can be passed
                // back in as Message to edit the same customer.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Name", item.getHesabName());
                    jsonObject.put("HCode", HCode);
                    jsonObject.put("KolCode", item.getKolCode());
                    jsonObject.put("MoeenCode", item.getMoeenCode());

                    jsonObject.put("Tel", itemT.getTel());
                    jsonObject.put("Mobile", itemT.getMobile());
                    jsonObject.put("Des", itemT.getAddress());
                    jsonObject.put("Other", itemT.getOther());
                    jsonObject.put("Eghtesad", txt_eghtesad.getText());
                    jsonObject.put("MelliCode", txt_mellicode.getText());
                    jsonObject.put("PostalCode", txtPoastlCode.getText());

                    jsonObject.put("Lat", loc.getLat());
                    jsonObject.put("Lang", loc.getLang());

                } catch (Exception e) {
                }
                // The dialog is not dismissed here; closing it is left to the caller.
                caller.OnResultNewCustomer(true, jsonObject.toString());

            }

        });
        btn_map.setOnClickListener(v -> {

            // The map dialog opens only if the location permission is granted, and it starts at
            // the current coordinates.
            PermissionOperation.With(getActivity()).RequestPermissions(false, false, false, true, (requestCode, grantResult) -> {
                if (grantResult) {
                    MapDialogFragment loadingDialog1 = new MapDialogFragment(loc.getLat(),loc.getLang());
                    loadingDialog1.SetonSelectLocationLisener(new MapDialogFragment.onSelectLocationLisener() {
                        @Override
                        public void OnClickonSelectLocationLisener(double lat, double lang, String Address) {
                            // The checkbox is cleared before the pick is stored. If it was
                            // checked, its listener resets loc to (0,0), and the assignments below
                            // must then overwrite that reset.
                            check_current.setChecked(false);
                            loc.setLat(lat);
                            loc.setLang(lang);
                            // After a map pick the label shows both coordinates rounded to four
                            // decimals and joined by a comma, instead of loc.toString().
                            txt_latlang.setText(GlobalUtils.Round(loc.getLat(), 4) + "," + GlobalUtils.Round(loc.getLang(), 4));
                        }

                        @Override
                        public void OnClickonCancelLocationLisener() {
                            // Cancel leaves loc unchanged and only redraws its text.
                            txt_latlang.setText(loc.toString());
                        }
                    });
                    loadingDialog1.show(getFragmentManager(), "Dialog");
                }
            });

        });
        btn_filter.setOnClickListener(v -> {
            // The button toggles. With no moeen code it opens the picker for the current kol code.
            // With a moeen code set it clears it, leaving the route label blank rather than the
            // placeholder.
            if (MoeenCodeSel <= 0) {
                FragmentManager manager = getFragmentManager();
                FragmentDialogMoeenCode dialogFragment1 = new FragmentDialogMoeenCode("\u0627\u0646\u062a\u062e\u0627\u0628 \u06af\u0631\u0648\u0647 \u062d\u0633\u0627\u0628", KolCodeSel);
                dialogFragment1.show(manager, "customerOPeration");
                // Only a confirmed selection updates the moeen code and redraws the route.
                dialogFragment1.SetonResultLisener((Selected, Object) -> {
                    if (Selected) {
                        MoeenCodeSel = Object.getCode();
                        FillMoeen();
                    }
                });

            } else {
                MoeenCodeSel = 0;
                txt_route.setText("");
            }
        });

        // In new mode this fires the checkbox listener above, which starts fetching the device
        // location right away.
        if (!EditMode)
            check_current.setChecked(true);

        return dialogView;
    }

    /**
     * With a moeen code it shows the route of its parents under the current kol code; otherwise it
     * shows a fixed placeholder.
     */
    private void FillMoeen() {
          if (MoeenCodeSel > 0) {
             txt_route.setText(MoeenCode.getRouteToString(MoeenCode.with(getActivity()).getParentRoute(MoeenCodeSel,KolCodeSel)));
        } else {
            txt_route.setText("\u0645\u0633\u06cc\u0631 \u062a\u0639\u06cc\u06cc\u0646 \u0646\u0634\u062f\u0647");
        }
    }

    private void FillField(String json) {
        // An empty string only moves the spinner to the kol code from the constructor. A non-empty
        // string also fills every field.
        if (!json.equals("")) {
            try {
                JSONObject jsonObjPo = new JSONObject(json);
                // KolCodeSel is set before setSelection, so when the spinner reports the selection
                // its code equals KolCodeSel and the loaded moeen code is kept.
                KolCodeSel = jsonObjPo.getInt("KolCode");
                MoeenCodeSel = jsonObjPo.getInt("MoeenCode");
                int position = 0;

                // If the kol code is not in the list, position stays 0 and the first entry is
                // selected.
                for (int i = 0; i < spn_kol.getCount(); i++) {
                    if (listType.get(i).getCode() == KolCodeSel) {
                        position = i;
                        break;
                    }
                }
                spn_kol.setSelection(position);
                FillMoeen();
                // These keys are required: if one is missing, the exception is printed and every
                // field after it stays unfilled.
                txt_name.setText(jsonObjPo.getString("Name"));
                txt_mobile.setText(jsonObjPo.getString("Mobile"));
                txt_tel.setText(jsonObjPo.getString("Tel"));
                txt_address.setText(jsonObjPo.getString("Des"));
                txt_eghtesad.setText(jsonObjPo.getString("Eghtesad"));
                txt_mellicode.setText(jsonObjPo.getString("MelliCode"));
                loc.setLat(jsonObjPo.getDouble("Lat"));
                loc.setLang(jsonObjPo.getDouble("Lang"));
                txt_latlang.setText(loc.toString());
                // Other, HCode and PostalCode sit in their own try, so JSON without them still
                // fills the earlier fields. A missing Other, however, also skips HCode and
                // PostalCode.
                try {
                    txt_other.setText(jsonObjPo.getString("Other"));
                    HCode = jsonObjPo.getString("HCode");
                    txtPoastlCode.setText(jsonObjPo.getString("PostalCode"));
                } catch (Exception r) {
                    r.printStackTrace();
                }

            } catch (Exception r) {
                r.printStackTrace();
            }

        } else {
            int position = 0;
            // Same lookup as above. When the code is not found, the spinner falls back to position
            // 0.
            for (int i = 0; i < spn_kol.getCount(); i++) {
                if (listType.get(i).getCode() == KolCodeSel) {
                    position = i;
                    break;
                }
            }
            spn_kol.setSelection(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title style is set before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);

    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, including after a successful register, so the caller can
        // receive true and later false.
        caller.OnResultNewCustomer(false, "");
    }
}
