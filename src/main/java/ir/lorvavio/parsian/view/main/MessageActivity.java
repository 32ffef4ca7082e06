/*
 * Shows one message screen in two modes chosen by the Type_Read extra. TYPE_NEW_READ shows the
 * send bar for writing a new message. TYPE_EXIST_READ hides the send bar and loads a stored
 * message by MID and Char_Read. Sending posts a message object and a one-item receiver list, each
 * nested as a JSON string, to the send URL. Reading decompresses the reply and maps it with Gson
 * onto MessageBox to fill the subject and body.
 */
package ir.lorvavio.parsian.view.main;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.hmodels.MessageBox;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageActivity extends AppCompatActivity {

    EditText txt_subject, txt_message;
    RadioButton radio_parsian, radio_company;
    AppSetting appSetting;
    LinearLayout liner_send;
    ImageButton btn_send;
    int MID;
    /**
     * Values expected in the Type_Read extra. For any other value Refresh does nothing, and the
     * send bar keeps its layout default.
     */
    public static final int TYPE_NEW_READ = 0, TYPE_EXIST_READ = 1;
    int Type_Read = 0;
    char Char_Read;
    MessageBox messageBox;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        txt_subject = (EditText) findViewById(R.id.message_txt_subject);
        txt_message = (EditText) findViewById(R.id.message_txt_message);
        radio_parsian = (RadioButton) findViewById(R.id.message_radio_parsian);
        radio_company = (RadioButton) findViewById(R.id.message_radio_company);
        liner_send = (LinearLayout) findViewById(R.id.message_layout_send);
        btn_send = (ImageButton) findViewById(R.id.message_btn_send);

        appSetting = new AppSetting(this);

        radio_company.setText(appSetting.GetCompanyName());
        // The launching intent must carry Type_Read, Char_Read and MID. A missing bundle or an
        // empty Char_Read throws here, and only the first character of Char_Read is kept.
        Type_Read = getIntent().getExtras().getInt("Type_Read");
        Char_Read=getIntent().getExtras().getString("Char_Read").charAt(0);
        MID=getIntent().getExtras().getInt("MID");

        // The company is the default receiver. Refresh runs only after the three extras are
        // stored, because it reads all of them.
        radio_company.setChecked(true);
        Refresh();

        btn_send.setOnClickListener(v -> {
            try {
                // The receiver id stays -1 unless the company radio is checked, in which case the
                // admin id from settings is used.
                int receiverID = -1;
                if (radio_company.isChecked()) {
                    receiverID = appSetting.GetAdminID();
                }
                JSONObject JOsend = new JSONObject();
                JSONObject JO = new JSONObject();
                JO.put("SenderName", appSetting.GetFullName());
                JO.put("SenderID", appSetting.GetID());
                JO.put("Message", txt_message.getText().toString());
                // Locale.US keeps the year/month/day digits in ASCII whatever the app language is.
                JO.put("SenderDate", new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date()));
                JO.put("Status", "A");
                JO.put("ReplayTo", "0");
                JO.put("DataID", "0");
                JO.put("Subject", txt_subject.getText().toString());
                JO.put("SenderType", "U");
                // The message object and the receiver array are stored as JSON strings inside
                // JOsend, not as nested JSON values.
                JOsend.put("Message", JO.toString());
                JSONArray JA = new JSONArray();
                JSONObject JO1 = new JSONObject();
                JO1.put("RecivierID", receiverID);
                JO1.put("RecivierType", "A");
                JA.put(JO1);
                JOsend.put("MessageStatus", JA.toString());
                // On success focus moves back to the subject; the fields are not cleared, so the
                // same text can be sent again.
                RequestOperatins request = new RequestOperatins(JOsend.toString(), 1,
                        appSetting.getSendMessage_URL(), this, 0, "", true);
                request.SetonResultHttpListenner((response, requestcode, ob) -> {
                    if (response.Status == 0) {
                        MyToast.makeText(this, response.Message, MyToast.LENGTH_SHORT);
                        txt_subject.requestFocus();

                    } else {
                        MyToast.makeText(this, response.Message, MyToast.LENGTH_SHORT);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    public void Refresh(){

        // An existing message is fetched by id with the one-character type and the user id, and
        // the send bar is hidden because this mode is read-only.
        if (Type_Read == TYPE_EXIST_READ) {
            try {

                liner_send.setVisibility(View.GONE);
                JSONObject JO = new JSONObject();
                JO.put("messageID", MID);
                JO.put("type", ""+Char_Read);
                JO.put("user", appSetting.GetID());
                JO.put("userType", "U");
                RequestOperatins request = new RequestOperatins(JO.toString(), 0,
                        appSetting.getReadMessage_URL(), this, 0, "", true);
                request.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                    @Override
                    public void onResultHttpRequest(Response response, int requestcode, Object ob) {
                        if (response.Status == 0) {
                            try {
                                // A Status 0 reply carries compressed JSON. An IOException while
                                // decompressing is only logged and leaves the fields empty.
                                String val = Compressing.decompress(response.Message);
                                final Type messtyp = new TypeToken<MessageBox>() {
                                }.getType();
                                messageBox = new Gson().fromJson(val, messtyp);
                                txt_subject.setText(messageBox.getSubject());
                                txt_message.setText(messageBox.getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }


                        } else {
                            // Any non-zero status closes the screen instead of showing an empty
                            // message.
                            finish();

                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (Type_Read == TYPE_NEW_READ) {
            liner_send.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_message, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
