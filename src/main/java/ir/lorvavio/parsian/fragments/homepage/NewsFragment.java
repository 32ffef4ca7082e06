/*
 * Loads the news list once when the view is created and shows each item's details in a dialog on
 * tap. GetNews fetches in the background, then on the main thread decompresses the reply, maps
 * each JSON object into a News, appends it to allNews and calls Fillata to attach a new
 * NewsBinder. The click handler reads the same allNews by position, so list positions and list
 * contents must stay in step.
 */
package ir.lorvavio.parsian.fragments.homepage;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyDialog;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.hmodels.News;
import ir.lorvavio.parsian.hmodels.NewsBinder;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.HttpRequest;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

    public class NewsFragment extends Fragment {

    ListView newslist;
    NewsBinder adapter;
    MyDialog pDialog;
    /**
     * Filled only by GetNews.onPostExecute and reset to empty on every onCreateView, so rows are
     * not duplicated across view recreations.
     */
    List<News> allNews;
    HttpRequest hRequest;
    /**
     * Raw result from HttpRequest; doInBackground casts it to JSONObject, and a failed cast is
     * caught and treated as no response.
     */
    Object hResponse;
    AppSetting appSetting;
    public NewsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news, container, false);
        appSetting=new AppSetting(getActivity());
        newslist = (ListView) v.findViewById(R.id.news_list);
        allNews = new ArrayList<>();
        // Items appear only after onPostExecute calls Fillata.
        new GetNews().execute();
        newslist.setOnItemClickListener((parent, view, position, id) -> {
            final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
            dialog.setContentView(R.layout.dialog_news);

            TextView txt_title = (TextView) dialog.findViewById(R.id.dialog_news_title);
            TextView txt_date = (TextView) dialog.findViewById(R.id.dialog_news_date);
            final TextView txt_web = (TextView) dialog.findViewById(R.id.dialog_news_link);
            TextView txt_text = (TextView) dialog.findViewById(R.id.dialog_news_text);
            TextView txt_auther = (TextView) dialog.findViewById(R.id.dialog_news_auther);
            Button btn_ok = (Button) dialog.findViewById(R.id.dialog_news_ok);
            txt_title.setText(allNews.get(position).Title);
            txt_date.setText(allNews.get(position).Date);
            txt_web.setText(allNews.get(position).WebAddress);
            txt_text.setText(allNews.get(position).Text);
            txt_auther.setText(allNews.get(position).Auther);
            txt_web.setOnClickListener(v1 -> {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + txt_web.getText()));
                startActivity(i);
            });
            btn_ok.setOnClickListener(v12 -> dialog.dismiss());
            dialog.show();
        });
        return v;
    }

    public void Fillata() {
        adapter = new NewsBinder(getActivity(), allNews);
        newslist.setAdapter(adapter);
    }

    class GetNews extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can be cancelled with the back button but not by touching outside it.
            pDialog = new MyDialog(getActivity(),R.style.CustomDialogTheme2);
            pDialog.setMessage(getString(R.string.msg_pleasewait));
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }
        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject jobject;
            try {
                hRequest = new HttpRequest(getActivity());
                JSONObject jsonobject = new JSONObject();
                // An empty JSON object is sent as the parameter string to the news URL.
                hResponse = hRequest.makeHttpGetRequest(appSetting.getGetNews_URL(), jsonobject.toString());
                jobject = (JSONObject) hResponse;

            } catch (Exception e) {
                // Any failure, whether network, parsing or the cast, becomes null, which
                // onPostExecute reports with an error toast.
                jobject = null;
            }
            return jobject;
        }
        @Override
        protected void onPostExecute(JSONObject result) {
            // The dialog is dismissed before the attachment check so it closes even when the
            // fragment has left its activity; getString below needs an attached fragment.
            pDialog.dismiss();
            if (getActivity() == null) {
                return;
            }
            if (result != null) {
                try {
                    // Status 0 means message holds compressed JSON array text; any other status
                    // shows the nothing-to-show toast.
                    if (result.getInt("status") == 0) {
                        JSONArray jarry = new JSONArray(Compressing.decompress(result.getString("message")));
                        for (int i = 0; i < jarry.length(); i++) {
                            JSONObject explrObject = jarry.getJSONObject(i);
                            News mnews = new News();
                            mnews.ID = explrObject.getInt("ID");
                            mnews.Title = explrObject.getString("Title");
                            mnews.Date = explrObject.getString("Date");
                            mnews.Text = explrObject.getString("Text");
                            mnews.Auther = explrObject.getString("Auther");
                            // The server's URL field fills WebAddress; a missing key throws
                            // JSONException, which stops the loop, shows the error toast and skips
                            // Fillata, so items parsed so far stay in allNews but are not
                            // displayed.
                            mnews.WebAddress = explrObject.getString("URL");
                            allNews.add(mnews);
                        }
                        Fillata();

                    } else {

                        MyToast.makeText(getActivity(),getString(R.string.msg_notanytoshow),MyToast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    MyToast.makeText(getActivity(),getActivity().getString(R.string.msg_error),MyToast.LENGTH_SHORT);
                    e.printStackTrace();
                }
            } else {

                MyToast.makeText(getActivity(),getActivity().getString(R.string.msg_error),MyToast.LENGTH_SHORT);
            }
        }

    }
}
