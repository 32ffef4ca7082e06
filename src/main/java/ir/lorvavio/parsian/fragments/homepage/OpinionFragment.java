/*
 * Shows an opinion form whose description text comes from a bundled asset, and sends the typed
 * text to the server. A click sends the text only when it is longer than ten characters.
 * SendOpinion then shows a wait dialog on the UI thread and posts a JSON body built from the
 * stored user id and the text in the background. When the request returns, it shows the server's
 * message or a no-internet toast. The dialog lives in the pDialog field so that onPreExecute and
 * onPostExecute share the same instance.
 */
package ir.lorvavio.parsian.fragments.homepage;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyDialog;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.operation.HttpRequest;
import ir.lorvavio.parsian.setting.AppSetting;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class OpinionFragment extends Fragment {

    AppSetting appSetting;
    EditText txt_text;
    Button btn_send;
    TextView txt_des;
    MyDialog pDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_opinion, container, false);
        appSetting = new AppSetting(getActivity());


        txt_text = (EditText) v.findViewById(R.id.opi_txt_text);
        btn_send = (Button) v.findViewById(R.id.opi_btn_send);
        txt_des = (TextView) v.findViewById(R.id.opi_txt_des);


        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The test is on raw length, so spaces count. Exactly 10 characters, such as
                // "0123456789", is rejected with the not-empty alert, while 11 characters are
                // sent.
                if (txt_text.getText().toString().length() > 10) {
                    new SendOpinion().execute(txt_text.getText().toString());
                } else {
                    GlobalUtils.alert(getString(R.string.msg_notemptyyourtext), getActivity());
                }

            }
        });

        txt_text.setTextSize(22);
        // The asset is read synchronously on the UI thread, and an IOException from it becomes a
        // RuntimeException thrown out of view creation.
        txt_des.setText(getFromAssest());

        return v;
    }

    /**
     * Loads Opiniontext.txt from the app assets into one string. The buffer is sized from
     * available() and filled by a single read() call, and the bytes become text with the
     * platform's default charset.
     */
    public String getFromAssest() {
        String temp = "";
        try {

            InputStream input = getActivity().getAssets().open("Opiniontext.txt");

            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();

            // byte buffer into a string
            String text = new String(buffer);
            temp = text;


        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return temp.toString();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Each execute call sends one opinion, passed in as params[0].
     */
    class SendOpinion extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new MyDialog(getActivity(), R.style.CustomDialogTheme2);
            pDialog.setMessage(getActivity().getString(R.string.msg_pleasewait));
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(true);
            pDialog.show();


        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                HttpRequest hRequest = new HttpRequest(getActivity());
                AppSetting appSetting = new AppSetting(getActivity());

                // SenderType is fixed to "V", and DateSend and Answer go out as empty strings, so
                // only the sender id and the text vary between requests.
                JSONObject jobject = new JSONObject();
                jobject.put("SenderID", appSetting.GetID());
                jobject.put("SenderType", "V");
                jobject.put("Text", params[0]);
                jobject.put("DateSend", "");
                jobject.put("Answer", "");

                // The response is cast to JSONObject. Any exception here, including a failed cast
                // or a JSON error, becomes a null result.
                Object hResponse = hRequest.makeHttpPostRequest(
                        appSetting.getSendOpinion_URL(), jobject.toString());
                JSONObject temp = (JSONObject) hResponse;
                return temp;


            } catch (Exception ex) {
                return null;

            }
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            // The dialog is dismissed first so it closes on every outcome. A null result shows the
            // no-internet text.
            pDialog.dismiss();
            // A detached fragment has no activity to build a toast from, so nothing more is done
            // once the dialog is closed.
            if (getActivity() == null) {
                return;
            }
            if (result != null) {
                try {
                    // Both status branches show the server's message. A missing status or message
                    // key throws and falls into the no-internet toast below.
                    if (result.getInt("status") == 0) {
                        MyToast.makeText(getActivity(), result.getString("message"), MyToast.LENGTH_SHORT);
                    } else {
                        MyToast.makeText(getActivity(), result.getString("message"), MyToast.LENGTH_SHORT);
                    }
                } catch (Exception ex) {
                    MyToast.makeText(getActivity(), getActivity().getString(R.string.msg_noconnecttointernet), MyToast.LENGTH_SHORT);
                    ex.printStackTrace();
                }
            } else {
                MyToast.makeText(getActivity(), getActivity().getString(R.string.msg_noconnecttointernet), MyToast.LENGTH_SHORT);
            }
        }

    }

    public static final int Code_Refresh_chat = 1002;

}
