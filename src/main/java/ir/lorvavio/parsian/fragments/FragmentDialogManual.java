/*
 * Shows a dialog that fetches one download-center item by its serial and renders it. After the
 * layout is inflated, a RequestOperatins call is built from the app's download-link URL and the
 * serial, and a result listener is attached to it. On success, the listener parses the response
 * message into a DownloadCenterView, puts its name in the title view and shows its Link1 HTML in a
 * WebView. Otherwise it closes the dialog. A separate text view opens a manual link for the same
 * serial outside the app.
 */
package ir.lorvavio.parsian.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.DownloadCenterView;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;

import java.lang.reflect.Type;

public class FragmentDialogManual extends DialogFragment {
    WebView webview;
    private TextView txt_seevideobrowser;
    private TextView txt_title;
    AppSetting app;
    DownloadCenterView item;
    String Title;
    String Serial;

    public FragmentDialogManual() {
    }

    /**
     * Serial is used at the end of both the request URL and the browser link.
     */
    public FragmentDialogManual(String title, String serial) {
        Title = title;
        Serial = serial;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title bar, and the app theme styles the rest.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_manual, container, false);
        app = new AppSetting(getActivity());

        txt_seevideobrowser = rootView.findViewById(R.id.txt_seevideobrowser);
        txt_title = rootView.findViewById(R.id.txt_title);

        webview = rootView.findViewById(R.id.webview1);
        webview.getSettings().setJavaScriptEnabled(true);

        // Builds the URL as the download-link base, "/", the serial, then "/0". For example,
        // serial 12 gives base + "/12/0".
        RequestOperatins ro = new RequestOperatins(null,
                null, 0, app.getDownLoadLink_URL() + "/" + Serial + "/0", getActivity(), 0, null, true);
        ro.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
            @Override
            public void onResultHttpRequest(Response result, int Code, Object Extra) {
                // Status 0 is treated as success. Message then holds the item as JSON, which Gson
                // maps onto DownloadCenterView through the TypeToken.
                if (result.Status == 0) {
                    Type objecttype = new TypeToken<DownloadCenterView>() {
                    }.getType();
                    item = new Gson().fromJson(result.Message, objecttype);
                    txt_title.setText(item.Name);
                    // Link1 is placed as raw markup inside a page body with a grey background.
                    String content = "<!DOCTYPE html><html><body bgcolor=\"#b4b4b4\">" + item.Link1;
                    content += "</body></html>";
                    webview.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
                } else {
                    // Any non-zero status closes the dialog without showing content.
                    dismiss();
                }
            }
        });

        txt_seevideobrowser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String link = app.BaseAddress + "Download/Manual/" + Serial;
                // ACTION_VIEW hands the manual link to whatever app handles the URI.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(i);
            }
        });

        return rootView;
    }

}
