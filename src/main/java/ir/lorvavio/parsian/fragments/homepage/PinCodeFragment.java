/*
 * Fetches a list of news items from the server, shows them in a ListView and opens a detail dialog
 * when an item is tapped. onCreateView starts GetNews right away, and its background step performs
 * a GET request. onPostExecute decompresses the response's message string into a JSON array,
 * appends each entry as a News object to allNews and binds the list through Fillata. The click
 * handler reads allNews by position, so it depends on the adapter being built from that same list.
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
import android.widget.AdapterView;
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

public class PinCodeFragment extends Fragment {

    AppSetting appSetting;
    HttpRequest hRequest;
    Object hResponse;
    List<News> allNews;
    ListView newslist;
    MyDialog pDialog;
    NewsBinder adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_pincode, container, false);
        appSetting = new AppSetting(getActivity());
        newslist = (ListView) v.findViewById(R.id.news_list);
        // Each new view starts with an empty list, which is only ever appended to when GetNews
        // returns.
        allNews = new ArrayList<>();


        // The request starts before the click listener is attached. The list has no adapter, and
        // so nothing to click, until onPostExecute calls Fillata.
        new GetNews().execute();

        newslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Dialog dialogs = new Dialog(getActivity(), R.style.Dialog);
                dialogs.setContentView(R.layout.dialog_news);
                TextView txt_title = (TextView) dialogs.findViewById(R.id.dialog_news_title);
                TextView txt_date = (TextView) dialogs.findViewById(R.id.dialog_news_date);
                final TextView txt_web = (TextView) dialogs.findViewById(R.id.dialog_news_link);
                TextView txt_text = (TextView) dialogs.findViewById(R.id.dialog_news_text);
                TextView txt_auther = (TextView) dialogs.findViewById(R.id.dialog_news_auther);
                Button btn_ok = (Button) dialogs.findViewById(R.id.dialog_news_ok);
                // position indexes allNews directly, which matches the rows because Fillata builds
                // the adapter from this list.
                txt_title.setText(allNews.get(position).Title);
                txt_date.setText(allNews.get(position).Date);
                txt_web.setText(allNews.get(position).WebAddress);
                txt_text.setText(allNews.get(position).Text);
                txt_auther.setText(allNews.get(position).Auther);

                txt_web.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored address is prefixed with the http scheme before parsing, so a
                        // value saved without a scheme opens as an http address.
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + txt_web.getText()));
                        startActivity(myIntent);
                    }
                });
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogs.dismiss();
                    }
                });

                dialogs.show();
            }
        });

        return v;
    }

    /**
     * Creates a fresh NewsBinder over allNews and attaches it. It is called once, after every
     * entry of a successful response has been added.
     */
    public void Fillata() {
        adapter = new NewsBinder(getActivity(), allNews);
        newslist.setAdapter(adapter);
    }

    class GetNews extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new MyDialog(getActivity(), R.style.CustomDialogTheme2);
            pDialog.setMessage(getString(R.string.msg_pleasewait));
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(true);
            pDialog.show();

        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                hRequest = new HttpRequest(getActivity());

                JSONObject jobject = new JSONObject();

                // The text of an empty JSON object is passed as the second argument of the GET
                // call.
                hResponse = hRequest.makeHttpGetRequest(
                        appSetting.getGetNews_URL(), jobject.toString());
                // A failed request, a non-object response or any thrown exception all end as null,
                // which onPostExecute reports with the general error toast.
                JSONObject temp = (JSONObject) hResponse;
                return temp;

            } catch (Exception ex) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject data) {
            // The dialog is dismissed first so it closes on every path, and a detached fragment
            // then skips all UI updates.
            pDialog.dismiss();
            if (getActivity() == null) {
                return;
            }
            if (data == null)
                MyToast.makeText(getActivity(), getActivity().getString(R.string.msg_error), MyToast.LENGTH_SHORT);
            else {
                try {
                    if (data.getInt("status") == 0) {
                        // With status 0, the message field holds a compressed payload that must
                        // decompress to a JSON array text. Each element carries ID, Title, Date,
                        // Text, Auther and URL, with URL stored as WebAddress.
                        JSONArray jArray = new JSONArray(Compressing.decompress(data.getString("message")));
                        // If an element lacks a key, the loop stops with a JSONException. Items
                        // added before it stay in allNews, Fillata is not reached, and the error
                        // toast is shown.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject obj = jArray.getJSONObject(i);
                            News objnews = new News();
                            objnews.ID = obj.getInt("ID");
                            objnews.Title = obj.getString("Title");
                            objnews.Date = obj.getString("Date");
                            objnews.Text = obj.getString("Text");
                            objnews.Auther = obj.getString("Auther");
                            objnews.WebAddress = obj.getString("URL");
                            allNews.add(objnews);
                        }

                        Fillata();

                    } else {
                        // Any non-zero status is treated as nothing to show, and the server's
                        // message is not used.
                        MyToast.makeText(getActivity(), getString(R.string.msg_notanytoshow), MyToast.LENGTH_SHORT);
                    }

                } catch (Exception ex) {
                    MyToast.makeText(getActivity(), getActivity().getString(R.string.msg_error), MyToast.LENGTH_SHORT);
                    ex.printStackTrace();
                }
            }
        }

    }

}
