/*
 * An about screen that shows phone, address, email and website from a LorvaVioInfo. The values
 * start from Init and are replaced when FetchAboutUs returns. LoadInfo copies whatever object is
 * current into the view binding, so it runs once before the fetch and again after it. Click
 * handlers turn those fields into intents: an email chooser, a phone dial, web view pages, the
 * system app settings page and the download centre. A version check runs from a button.
 * getFromAssest reads a bundled text file as a string.
 */
package ir.lorvavio.parsian.fragments.homepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.databinding.FragmentAboutmeBinding;
import ir.lorvavio.parsian.hmodels.LorvaVioInfo;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.servicemodels.ToolsService;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.DownloadCenterActivity;
import ir.lorvavio.parsian.view.main.WebViewActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

public class AboutMeFragment extends Fragment {
    public static final int Code_Refresh_chat = 1002;
    FragmentAboutmeBinding fragmentAboutmeBinding;
    LorvaVioInfo lorvaVioInfo;
    AppSetting appSetting;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        fragmentAboutmeBinding = FragmentAboutmeBinding.inflate(inflater, container, false);
        View root = fragmentAboutmeBinding.getRoot();
        // Init supplies starting values so the screen has something to show before the network
        // reply arrives.
        lorvaVioInfo = new LorvaVioInfo();
        lorvaVioInfo.Init();
        appSetting = new AppSetting(getActivity());
        // Fills the fields now; the fetch below may replace them later.
        LoadInfo();
        fragmentAboutmeBinding.txtVersion.setText(getString(R.string.txt_version) + ":" + GlobalUtils.getVersion());
        fragmentAboutmeBinding.txtVeersionDate.setText(GlobalUtils.versiondate);
        fragmentAboutmeBinding.imgLogo.setColorFilter(getResources().getColor(R.color.primary_dark));
        // Only Status 0 is used: Message then holds a LorvaVioInfo as JSON, which replaces
        // the whole object. Any other status keeps the current values.
        ToolsService.With(getActivity()).FetchAboutUs(new ResultOperationDeletage() {
            @Override
            public void OperationResult(Response response, int OperationType, Object operationResult) {
                if (response.Status == 0) {
                    // Non-generic type, so this is the same as passing LorvaVioInfo.class.
                    Type listType = new TypeToken<LorvaVioInfo>() {
                    }.getType();
                    lorvaVioInfo = new Gson().fromJson(response.Message, listType);
                    LoadInfo();
                }
            }
        });

        // The recipient is taken from the email text field, not from lorvaVioInfo. The body is a
        // dashed line followed by the user's full name from AppSetting.
        fragmentAboutmeBinding.txtEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{String.valueOf(fragmentAboutmeBinding.txtEmail.getText())});
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String User = "------- " + new AppSetting(getActivity()).GetFullName();
                    intent.putExtra(Intent.EXTRA_TEXT, User);
                    // If no app can handle the chooser, the exception is caught and a short toast
                    // is shown instead.
                    startActivity(Intent.createChooser(intent, getString(R.string.txt_sendemail)));
                } catch (Exception e) {
                    e.printStackTrace();
                    MyToast.makeText(getActivity(), "برنامه ایمیل نصب نیست یا پیدا نشد", Toast.LENGTH_SHORT);
                }

            }
        });

        fragmentAboutmeBinding.txtAppSetting.setOnClickListener(v -> {
            try {
                // Opens the system details page for this app's own package. The page opens in a
                // new task.
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", GlobalUtils.getPackageName(getActivity()), null));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
                MyToast.makeText(getActivity(), "صفحه تنظیمات برنامه باز نشد", Toast.LENGTH_SHORT);
            }
        });

        fragmentAboutmeBinding.btnCheckVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalUtils.CheckVersion(getActivity(), true);

            }
        });
        fragmentAboutmeBinding.btnLastChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is BaseAddress plus the page path, the serial and the version with dots
                // turned into dashes. For example, version 3.2.1 is sent as 3-2-1.
                String url = AppSetting.With(getActivity()).BaseAddress + "Pages/LastChanges?serial=" + GlobalUtils.serialCreator() + "&version=" + GlobalUtils.getVersion().replace(".", "-");
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("Url", url);
                intent.putExtra("Title", "آخرین تغییرات");
                startActivity(intent);
            }
        });

        fragmentAboutmeBinding.btnManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built the same way as the last-changes URL; only the page path and the title
                // differ.
                String url = AppSetting.With(getActivity()).BaseAddress + "Pages/Manual?serial=" + GlobalUtils.serialCreator() + "&version=" + GlobalUtils.getVersion().replace(".", "-");
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("Url", url);
                intent.putExtra("Title", "راهنمای جامع");
                startActivity(intent);
            }
        });

        fragmentAboutmeBinding.txtTell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Dials Mobile1 from the current lorvaVioInfo. After a fetch, this matches the
                    // displayed text. Any failure is caught and ignored without feedback.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + lorvaVioInfo.getMobile1()));
                    startActivity(intent);
                } catch (Exception ex) {

                }
            }
        });

        fragmentAboutmeBinding.btnDownloadCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DownloadCenterActivity.class);
                intent.putExtra("DefaultSelect", 103);
                startActivity(intent);
            }
        });
        fragmentAboutmeBinding.txtSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the CharSequence from the view into a String.
                String url = "" + fragmentAboutmeBinding.txtSite.getText();
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("Url", url);
                intent.putExtra("Title", "Example Software");
                startActivity(intent);
            }
        });

        return root;
    }

    /**
     * Overwrites the four text fields from lorvaVioInfo. Nothing else on screen depends on it.
     */
    private void LoadInfo() {
        fragmentAboutmeBinding.txtTell.setText(lorvaVioInfo.getMobile1());
        fragmentAboutmeBinding.txtAddress.setText(lorvaVioInfo.getAddress1());
        fragmentAboutmeBinding.txtEmail.setText(lorvaVioInfo.getEmail());
        fragmentAboutmeBinding.txtSite.setText(lorvaVioInfo.getWebsite());


    }


    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Reads about.txt from the assets in a single read, into a buffer sized by available(). The
     * bytes are decoded with the platform default charset. An IOException is rethrown unchecked.
     */
    public String getFromAssest() {
        String ans = "";
        try {
            InputStream in = getActivity().getAssets().open("about.txt");
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            in.close();
            ans = new String(buffer);
        } catch (IOException e) {
            throw new RuntimeException(e);

        }

        return ans;
    }
}
