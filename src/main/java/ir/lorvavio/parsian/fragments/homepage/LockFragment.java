/*
 * Shows a blocking message and two buttons whose effect depends on the lock code given to the
 * constructor. The check button either calls MainActivity.InitializeApp again, finishes the
 * activity, or for logout clears settings and returns to LoginActivity; the settings button opens
 * a system screen or another app screen tied to the code. The date and location screens are
 * launched for a result, and onActivityResult calls InitializeApp again when the user comes back
 * from them.
 */
package ir.lorvavio.parsian.fragments.homepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.ParsianUtils.InternetSettingsUtil;
import ir.lorvavio.parsian.ParsianUtils.LocationWorkerUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.DownloadCenterActivity;
import ir.lorvavio.parsian.view.main.LoginActivity;
import ir.lorvavio.parsian.view.main.MainActivity;

public class LockFragment extends Fragment {


    Button btn_check;
    TextView txt_message;
    ImageButton btn_settings;
    int LockCode;
    String Message;
    AppSetting appSetting;

    /**
     * Lock codes compared against LockCode; Instruction_Inbox equals 104, the same value passed to
     * MainActivity.displayView below.
     */
    public final static byte Instruction_Exit = 100, Instruction_LogOut = 101, Instruction_TimeServer = 102,
    Instruction_GPS = 103, Instruction_Inbox = 104, Instruction_Peremission=105 , Instruction_GSM=106
    ,Instruction_MustGetData=107;

    /**
     * A fragment recreated by the system goes through this constructor, leaving LockCode 0 and
     * Message null; 0 matches no code, so both buttons then do nothing.
     */
    public LockFragment() {
    }

    public LockFragment(int Code,String mess) {
        LockCode=Code;
        Message=mess;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lock, container, false);
        btn_check =  v.findViewById(R.id.lock_btn_check);
        txt_message =  v.findViewById(R.id.lock_txt_mesaage);
        btn_settings =  v.findViewById(R.id.lock_btn_settings);
        appSetting = new AppSetting(getActivity());
        txt_message.setText(Message);

        btn_check.setOnClickListener(v1 -> {
            // Every code except LogOut and Exit just calls RefreshMainActivity.
            if (LockCode == Instruction_TimeServer) {
                RefreshMainActivity();
            } else if (LockCode == Instruction_GPS) {
                RefreshMainActivity();
            } else if (LockCode == Instruction_LogOut) {
                // Saved settings are wiped and the location worker is stopped before the activity
                // finishes and LoginActivity is started with FLAG_ACTIVITY_CLEAR_TOP.
                appSetting.ClearAllSetting();
                LocationWorkerUtils.Companion.getInstance(getActivity()).Stop();
                getActivity().finish();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (LockCode == Instruction_Exit) {
                getActivity().finish();
            } else if (LockCode == Instruction_Inbox) {
                RefreshMainActivity();
            } else if (LockCode == Instruction_Peremission) {
                RefreshMainActivity();
            } else if (LockCode == Instruction_GSM) {
                RefreshMainActivity();
            } else if (LockCode == Instruction_MustGetData) {
                RefreshMainActivity();
            }
        });
        
        btn_settings.setOnClickListener(v12 -> {

            // Date and location screens are opened for a result with request code 0, which
            // onActivityResult answers with a refresh; the permission and GSM screens use
            // startActivity and do not trigger it.
            if (LockCode == Instruction_TimeServer) {
                Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                startActivityForResult(intent, 0);
            } else if (LockCode == Instruction_LogOut) {
                MyToast.makeText(getActivity(), "لطفا دکمه بررسی دوباره را لمس کنید", MyToast.LENGTH_SHORT);
            } else if (LockCode == Instruction_Exit) {
                MyToast.makeText(getActivity(), "لطفا دکمه بررسی دوباره را لمس کنید", MyToast.LENGTH_SHORT);
            } else if (LockCode == Instruction_GPS) {
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);
            } else if (LockCode == Instruction_Inbox) {
                ((MainActivity) getActivity()).displayView(104);
            }
            else if (LockCode == Instruction_Peremission) {
               
                try {

                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", GlobalUtils.getPackageName(getActivity()), null));

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                    MyToast.makeText(getActivity(),"صفحه تنظیمات برنامه باز نشد",0);
                }
            } else if (LockCode == Instruction_GSM) {

                Intent intent = new Intent(getActivity(), DownloadCenterActivity.class);
                intent.putExtra("DefaultSelect", 100);
                startActivity(intent);
            }else if (LockCode == Instruction_MustGetData) {

              InternetSettingsUtil.openInternetSettings(getActivity());
            }
          
        });

        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, used by both settings launches above, triggers a refresh; the
        // result code is not checked, so backing out also refreshes.
        if (requestCode == 0) {
            RefreshMainActivity();
        }
    }

    /**
     * The host must be MainActivity, or this cast throws ClassCastException.
     */
    public void RefreshMainActivity() {
        ((MainActivity) getActivity()).InitializeApp();
    }
}
