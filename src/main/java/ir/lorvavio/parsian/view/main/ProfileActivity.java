/*
 * Shows and edits the signed-in user's profile. On creation it asks for the password in a prompt.
 * The typed text goes to VisitorLogin with the stored user name and the device id, and its reply
 * fills the shared Client object cl and the on-screen fields; cancelling the prompt closes the
 * screen. The save button packs the editable fields into JSON for ChangeProfile, and the
 * change-password dialog packs the old and new passwords for ChangePass; both tasks post to URLs
 * from AppSetting and show the server's message as a toast. All network work runs in
 * doInBackground, and every view update happens in onPostExecute on the UI thread.
 */
package ir.lorvavio.parsian.view.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.customview.MyDialog;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.HttpRequest;
import ir.lorvavio.parsian.setting.AppSetting;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {
    /**
     * Created first in onCreate; it supplies the stored user name and the login, change-password
     * and self-edit URLs, so it must exist before any task starts.
     */
    AppSetting sp;
    ProgressDialog pDialog;
    Button btn_changepass, btn_Save;
    EditText txt_fullname, txt_city, txt_email, txt_address, txt_txt_des;
    TextView txt_CompanyName, txt_username, txt_Status, txt_DateRegister, txt_LastTimeLogin, txt_LastVerifyCode, txt_Type, txt_HCode;
    /**
     * Filled only by VisitorLogin.onPostExecute; before a successful login every field is still at
     * its default value.
     */
    Client cl = new Client();

    /**
     * Shared by ChangePass and ChangeProfile, and each of them overwrites both fields;
     * VisitorLogin uses its own local HttpRequest instead.
     */
    HttpRequest hRequest;
    Object hResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        sp = new AppSetting(ProfileActivity.this);
        txt_fullname = (EditText) findViewById(R.id.prof_txt_fullname);
        txt_username = (TextView) findViewById(R.id.prof_txt_username);
        txt_city = (EditText) findViewById(R.id.prof_txt_city);
        txt_email = (EditText) findViewById(R.id.prof_txt_email);
        txt_address = (EditText) findViewById(R.id.prof_txt_address);
        txt_txt_des = (EditText) findViewById(R.id.prof_txt_des);
        txt_Status = (TextView) findViewById(R.id.txt_status);
        txt_DateRegister = (TextView) findViewById(R.id.txt_DateRegister);
        txt_LastTimeLogin = (TextView) findViewById(R.id.txt_LastTimeLogin);
        txt_LastVerifyCode = (TextView) findViewById(R.id.txt_LastVerifyCode);
        txt_Type = (TextView) findViewById(R.id.txt_Type);
        txt_HCode = (TextView) findViewById(R.id.txt_HCode);
        txt_CompanyName = (TextView) findViewById(R.id.txt_companyname);


        btn_changepass = (Button) findViewById(R.id.prof_btn_changepassword);
        btn_Save = (Button) findViewById(R.id.prof_btn_save);
        // Nothing from the server is shown until this prompt is answered. The entered text is used
        // as the login password, and cancelling finishes the activity, so the profile cannot be
        // viewed without re-entering the password.
        PromptDialog.With(ProfileActivity.this).promptInputDialog(
                "کلمه عبور را وارد نمایید؟",
                "Null",
                InputType.TYPE_CLASS_TEXT,
                0,
                false, new PromptDialog.setOnDialogInputResult() {
                    @Override
                    public void onResultInput(String inputText) {
                        // The arguments are positional (user name, password, device id) and are
                        // read back as args[0], args[1] and args[2] in
                        // VisitorLogin.doInBackground.
                        new VisitorLogin().execute(sp.GetUserName(), inputText, GlobalUtils.getDeviceId(ProfileActivity.this));
                    }

                    @Override
                    public void onResultCancel() {
                        finish();
                    }
                });

        btn_changepass.setOnClickListener((View v) -> {
            final Dialog dialog = new Dialog(ProfileActivity.this, R.style.Dialog);
            dialog.setContentView(R.layout.dialog_changepass);
            dialog.setTitle(R.string.profile_changepassword);

            // set the custom dialog components - text fields and buttons
            final EditText txt_old = (EditText) dialog.findViewById(R.id.pass_txt_old);
            final EditText txt_new = (EditText) dialog.findViewById(R.id.pass_txt_new);
            final EditText txt_confirm = (EditText) dialog.findViewById(R.id.pass_txt_confirm);

            Button btn_ok = (Button) dialog.findViewById(R.id.pass_btn_ok);
            Button btn_cancel = (Button) dialog.findViewById(R.id.pass_btn_cancel);

            btn_ok.setOnClickListener((View v2) -> {
                try {
                    // This is plain string equality, so "abc" against "abc " counts as a mismatch,
                    // while two empty fields count as a match and are sent. The old password is
                    // not compared here; it is sent as typed.
                    if (txt_new.getText().toString().equals(txt_confirm.getText().toString())) {
                        JSONObject jso = new JSONObject();
                        jso.put("UserName", sp.GetUserName());
                        jso.put("OldPass", txt_old.getText().toString());
                        jso.put("NewPass", txt_new.getText().toString());
                        new ChangePass().execute(jso);
                        // The dialog closes as soon as the request starts, before any reply
                        // arrives; the outcome only appears later as a toast from
                        // ChangePass.onPostExecute.
                        dialog.dismiss();
                    } else {
                        // On a mismatch the dialog stays open, both new-password fields are
                        // cleared and focus returns to the first of them, while the old password
                        // is kept.
                        MyToast.makeText(getBaseContext(), getString(R.string.msg_noacceptvalue), MyToast.LENGTH_SHORT);
                        txt_new.setText("");
                        txt_confirm.setText("");
                        txt_new.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        });
        btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jso = new JSONObject();
                    jso.put("FullName", txt_fullname.getText().toString());
                    // UserName is taken from the read-only TextView that login filled, not from
                    // sp, so the request carries the name the server returned.
                    jso.put("UserName", txt_username.getText().toString());
                    jso.put("City", txt_city.getText().toString());
                    jso.put("Address", txt_address.getText().toString());
                    jso.put("Email", txt_email.getText().toString());
                    jso.put("Des", txt_txt_des.getText().toString());
                    new ChangeProfile().execute(jso);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps the first letter of the server's Type value to a display string; for example 'C' gives
     * txt_customer, and any other letter, including a lowercase 'c', falls to txt_unknown.
     */
    public String UserType(char type) {
        switch (type) {
            case 'M':
                return getString(R.string.txt_manager);
            case 'C':
                return getString(R.string.txt_customer);
            case 'R':
                return getString(R.string.txt_driver);
            case 'V':
                return getString(R.string.txt_visitor);
            default:
                return getString(R.string.txt_unknown);

        }
    }

    /**
     * Plain holder for one profile record; its fields are assigned one by one in
     * VisitorLogin.onPostExecute.
     */
    public class Client {
        public String FullName, MobilePhone, City, Address, Email, Des;
        public String UserName;
        public int SuperViserID;
        public char Status;
        public String DateRegister, LastTimeLogin, LastVerifyCode;
        public int AdminID;
        public String DetectionSRI;
        public String Local;
        public String Route;
        public String HCode;
        public String LatLong;
        public char Type;
        public String LimitsH;
        public String LimitsS;
        public String CompanyName;
    }

    class ChangePass extends AsyncTask<JSONObject, Void, JSONObject> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Sends the password change request
         */
        @Override
        protected JSONObject doInBackground(JSONObject... param) {
            try {
                hRequest = new HttpRequest(ProfileActivity.this);
                // The body is the JSON built in the dialog's OK handler. Any failure here yields
                // null, including a response that is not a JSONObject, which fails the cast;
                // onPostExecute turns null into the generic error toast.
                hResponse = hRequest.makeHttpPostRequest(sp.getChangePassword_URL(), param[0].toString());
                return (JSONObject) hResponse;
            } catch (Exception e) {

                return null;
            }

        }

        @Override
        protected void onPostExecute(JSONObject json) {
            if (json != null) {
                try {
                    // A status of 0 means success, and both branches show the server's own
                    // message. A missing status or message key throws and ends in the generic
                    // error toast.
                    if (json.getInt("status") == 0) {
                        MyToast.makeText(getBaseContext(), json.getString("message"), MyToast.LENGTH_SHORT);

                    } else {
                        MyToast.makeText(getBaseContext(), json.getString("message"), MyToast.LENGTH_SHORT);

                    }
                } catch (Exception e) {
                    MyToast.makeText(getBaseContext(), getString(R.string.msg_error), MyToast.LENGTH_SHORT);
                    e.printStackTrace();
                }
            } else {
                MyToast.makeText(getBaseContext(), getString(R.string.msg_error), MyToast.LENGTH_SHORT);
            }

        }

    }

    class ChangeProfile extends AsyncTask<JSONObject, Void, JSONObject> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Sends the edited profile
         */
        @Override
        protected JSONObject doInBackground(JSONObject... param) {
            try {
                hRequest = new HttpRequest(ProfileActivity.this);
                // Same request pattern as ChangePass, posted to the self-edit URL with the fields
                // packed by the save button.
                hResponse = hRequest.makeHttpPostRequest(sp.getEditvisitorSelf_URL(), param[0].toString());
                return (JSONObject) hResponse;
            } catch (Exception e) {

                return null;
            }

        }

        @Override
        protected void onPostExecute(JSONObject json) {
            if (json != null) {
                try {
                    // Only success closes the screen; on failure the edits stay in the fields so
                    // the user can retry.
                    if (json.getInt("status") == 0) {
                        MyToast.makeText(getBaseContext(), json.getString("message"), MyToast.LENGTH_SHORT);
                        finish();
                    } else {
                        MyToast.makeText(getBaseContext(), json.getString("message"), MyToast.LENGTH_SHORT);

                    }
                } catch (Exception e) {
                    MyToast.makeText(getBaseContext(), getString(R.string.msg_error), MyToast.LENGTH_SHORT);
                    e.printStackTrace();
                }
            } else {
                MyToast.makeText(getBaseContext(), getString(R.string.msg_error), MyToast.LENGTH_SHORT);
            }

        }

    }

    public class VisitorLogin extends AsyncTask<String, Void, JSONObject> {
        /**
         * This dialog belongs to this task and hides the activity's pDialog field; it is created
         * in onPreExecute and dismissed first thing in onPostExecute, whatever the outcome.
         */
        private MyDialog pDialog;

        /**
         * Before starting background thread Show Progress Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new MyDialog(ProfileActivity.this, R.style.CustomDialogTheme2);
            pDialog.setMessage(getString(R.string.msg_waitconnect));
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            // Back can dismiss the dialog but a touch outside it cannot; dismissing does not
            // cancel the task, so its result still arrives in onPostExecute.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        /**
         * Logs in and fetches the user's profile
         */
        @Override
        protected JSONObject doInBackground(String... args) {
            try {
                HttpRequest hRequest = new HttpRequest(ProfileActivity.this);

                JSONObject json = new JSONObject();
                json.put("Username", args[0]);
                json.put("Password", args[1]);
                json.put("DetectionSRI", args[2]);

                // The JSON string is passed to makeHttpGetRequest together with the login URL; any
                // exception returns null, which makes onPostExecute show an error and close.
                JSONObject response = hRequest.makeHttpGetRequest(sp.getLogin_URL(), json.toString());
                return response;
            } catch (Exception e) {
                return null;
            }

        }

        /**
         * After completing background task Dismiss the progress dialog
         */
        @Override
        protected void onPostExecute(JSONObject json) {
            pDialog.dismiss();
            if (json != null) {
                try {
                    if (json.getInt("status") == 0) {
                        // On success, "message" holds a compressed payload that must decompress to
                        // a JSON array whose first element is this user's record. An empty array
                        // or any missing required key throws, and the catch below closes the
                        // screen without a toast.
                        String decomPressJson = Compressing.decompress(json.getString("message"));

                        JSONArray jsonarrList = new JSONArray(decomPressJson);

                        JSONObject jsonObject = jsonarrList.getJSONObject(0);

                        cl.FullName = jsonObject.getString("FullName");
                        cl.MobilePhone = jsonObject.getString("MobilePhone");
                        cl.City = jsonObject.getString("City");
                        cl.Address = jsonObject.getString("Address");
                        cl.Email = jsonObject.getString("Email");
                        cl.Des = jsonObject.getString("Des");
                        cl.UserName = jsonObject.getString("UserName");
                        cl.SuperViserID = jsonObject.getInt("SuperViserID");
                        // charAt(0) keeps only the first character of Status; an empty string
                        // throws here and aborts the whole load.
                        cl.Status = jsonObject.getString("Status").charAt(0);
                        cl.DateRegister = jsonObject.getString("DateRegister");
                        cl.LastTimeLogin = jsonObject.getString("LastTimeLogin");
                        cl.LastVerifyCode = jsonObject.getString("LastVerifyCode");
                        cl.AdminID = jsonObject.getInt("AdminID");
                        cl.CompanyName = jsonObject.getString("CompanyName");
                        cl.DetectionSRI = jsonObject.getString("DetectionSRI");
                        cl.Local = jsonObject.getString("Local");
                        cl.Route = jsonObject.getString("Route");
                        cl.HCode = jsonObject.getString("HCode");
                        cl.LatLong = jsonObject.getString("LatLong");
                        // Only the first letter of Type is kept, and UserType maps it for
                        // txt_Type; an empty string throws just as it does for Status.
                        cl.Type = jsonObject.getString("Type").charAt(0);
                        // Each key read here matches its field name. Keep the two aligned with
                        // the server's keys when editing.
                        cl.LimitsH = jsonObject.optString("LimitsH");
                        cl.LimitsS = jsonObject.getString("LimitsS");
                        txt_fullname.setText(cl.FullName);
                        txt_username.setText(cl.UserName);
                        txt_city.setText(cl.City);
                        txt_email.setText(cl.Email);
                        txt_address.setText(cl.Address);
                        txt_txt_des.setText(cl.Des);
                        txt_Status.setText(R.string.txt_active);
                        txt_DateRegister.setText(cl.DateRegister);
                        txt_LastTimeLogin.setText(cl.LastTimeLogin);
                        txt_LastVerifyCode.setText(cl.LastVerifyCode);
                        txt_Type.setText(UserType(cl.Type));
                        txt_HCode.setText(cl.HCode);
                        txt_CompanyName.setText(cl.CompanyName);
                        GlobalUtils.PlaySound(GlobalUtils.Code_SoundFriendly);
                    } else {
                        // Any non-zero status is treated as a failed login: an error sound plays
                        // and the screen closes, so the password is asked for again on the next
                        // visit.
                        MyToast.makeText(ProfileActivity.this, getString(R.string.msg_loginfail), MyToast.LENGTH_SHORT);
                        GlobalUtils.PlaySound(GlobalUtils.Code_SoundError);
                        finish();
                    }
                } catch (Exception e) {

                    // Parse errors are only logged, and the screen closes without any message to
                    // the user.
                    e.printStackTrace();
                    finish();
                }
            } else {
                // A null result means the request itself failed, so a generic error toast is shown
                // before closing.
                MyToast.makeText(ProfileActivity.this, getString(R.string.msg_error), MyToast.LENGTH_SHORT);
                finish();
            }

        }
    }
}
