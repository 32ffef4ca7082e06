/*
 * Shows a login screen that posts the username, password and device id to the stored login URL. On
 * a Status 0 reply it decompresses the returned settings, saves them, rebuilds the local roles
 * table and goods visibility, then opens MainActivity. onCreate applies the stored language before
 * super.onCreate and jumps to MainActivity when GetStatusLogin returns 0. A server dialog tests a
 * preset or typed address and saves it only on a Status 0 reply. LoginTask runs the settings
 * import off the UI thread, and LoginOpearation reports failure to it through the shared
 * loginSetupFailed flag.
 */
package ir.lorvavio.parsian.view.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.ParsianUtils.ImageUrlValidator;
import ir.lorvavio.parsian.ParsianUtils.Imageutils;
import ir.lorvavio.parsian.customview.MyDialog;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.dispatch.DispatchHttp;
import ir.lorvavio.parsian.fragments.homepage.AboutMeFragment;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.hmodels.Roles;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    Button btn_login;
    ImageButton btn_selectserver;
    EditText txt_password, txt_usrname;
    CheckBox check_remember;
    AppSetting appSetting;
    MyDialog pDialog;
    ImageView img_logo, img_circle;
    TextView txt_aboutus, txt_demo;
    Animation animZoomIn, fadeOut, fadeIn;
    LinearLayout fragment_frag;
   static int IMAGE_NUMBER = 1;

    private LinearLayout linearFooter, linearHeader;
    private LinearLayout layout_about;

    private CardView layout_login;



    /**
     * True while the about fragment is shown in place of the login card; onBackPressed reads it to
     * restore the login views instead of leaving the screen.
     */
    boolean aboutpage=false;
    /**
     * Set only by LoginOpearation's catch block and read by LoginTask.doInBackground right after
     * that call. The reset, call, read order on the same background thread is what links the two.
     */
    private boolean loginSetupFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is changed on the base context's configuration before super.onCreate and
        // setContentView, so the layout inflated below picks strings in the stored language.
        Configuration config = getBaseContext().getResources().getConfiguration();

        String lang =new AppSetting(this).getLanguage();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        
        appSetting = new AppSetting(this);

        // A status of 0 sends the user straight to MainActivity. onCreate still continues below,
        // since finish only marks the activity to close.
        if (appSetting.GetStatusLogin() == 0) {

            Intent in = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(in);
            finish();

        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        layout_login= (CardView) findViewById(R.id.login_layout_login);
        layout_about= (LinearLayout) findViewById(R.id.login_layout_abourme);
        linearHeader= (LinearLayout) findViewById(R.id.linearHeader);
        linearFooter= (LinearLayout) findViewById(R.id.linearFooter);
        fragment_frag= (LinearLayout) findViewById(R.id.fragment_frag);

        btn_login = (Button) findViewById(R.id.login_btn_login);
        btn_selectserver = (ImageButton) findViewById(R.id.login_btn_selectserver);
        check_remember = (CheckBox) findViewById(R.id.login_check_remember);
        txt_password = (EditText) findViewById(R.id.login_txt_password);
        txt_usrname = (EditText) findViewById(R.id.login_txt_username);
        // Prefills the username saved by an earlier login made with the remember box checked.
        txt_usrname.setText(appSetting.GetTempUserName());
        txt_aboutus = (TextView) findViewById(R.id.login_txt_aboutus);
        txt_demo = (TextView) findViewById(R.id.lbl_test);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        img_logo = (ImageView) findViewById(R.id.login_img_logo);
        img_circle = (ImageView) findViewById(R.id.login_img_ico);
        img_logo.setColorFilter(getResources().getColor(R.color.primary_dark));
        // load the animation
        animZoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        // Starting state: login card, header and footer visible, about panel hidden. The about
        // click and onBackPressed toggle these same four views.
        txt_demo.setVisibility(View.GONE);

        layout_about.setVisibility(View.GONE);
        layout_login.setVisibility(View.VISIBLE);
        linearFooter.setVisibility(View.VISIBLE);
        linearHeader.setVisibility(View.VISIBLE);

        // Puts a new AboutMeFragment into fragment_frag and hides the login views. The transaction
        // is not added to the back stack, so Back is handled by onBackPressed through aboutpage.
        txt_aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutMeFragment fragment = new AboutMeFragment();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.animator.enter_anim, R.animator.exit_anim);
                ft.replace(R.id.fragment_frag, fragment);
                ft.commit();

               layout_about.setVisibility(View.VISIBLE);
               linearFooter.setVisibility(View.GONE);
               linearHeader.setVisibility(View.GONE);
                layout_login.setVisibility(View.GONE);
                aboutpage=true;
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both fields must be non-empty. Text is not trimmed, so input made only of
                    // spaces counts as filled.
                    if (!txt_usrname.getText().toString().equals("") && !txt_password.getText().toString().equals("")) {
                        // The username is saved only when the box is checked; an unchecked box
                        // leaves any earlier saved name in place.
                        if (check_remember.isChecked()) {
                            appSetting.SetTempUserName(txt_usrname.getText().toString());
                        }
                        JSONObject JOsend = new JSONObject();
                        JOsend.put("Username", txt_usrname.getText().toString());
                        JOsend.put("Password", txt_password.getText().toString());
                        // DetectionSRI carries the device id from GlobalUtils alongside the
                        // credentials.
                        JOsend.put("DetectionSRI", GlobalUtils.getDeviceId(LoginActivity.this));
                        AppSetting set=new AppSetting(LoginActivity.this);
                        // Request code 1206 tags this call. The listener set next receives the
                        // parsed Response with its Status and Message.
                        RequestOperatins request = new RequestOperatins(null, JOsend.toString(), 0,
                                set.getLogin_URL(),
                                LoginActivity.this, 1206, "");
                        request.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                            @Override
                            public void onResultHttpRequest(Response response, int requestcode, Object ob) {

                                try {
                                    // On Status 0, response.Message is the compressed settings
                                    // payload that LoginTask decompresses, and the v3 dispatch token
                                    // is fetched with the same credentials. Any other status shows
                                    // the server message, clears the password and moves focus back
                                    // to the username.
                                    if (response.Status == 0) {
                                        DispatchHttp.requestV3TokenAsync(LoginActivity.this, txt_usrname.getText().toString(), txt_password.getText().toString());
                                        new LoginTask(response.Message).execute();
                                    } else {
                                        MyToast.makeText(LoginActivity.this, response.Message, MyToast.LENGTH_SHORT);
                                        GlobalUtils.PlaySound(GlobalUtils.Code_SoundError);
                                        txt_password.setText("");
                                        txt_usrname.requestFocus();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        });
                    } else {
                        MyToast.makeText(LoginActivity.this, getString(R.string.txt_noempty), MyToast.LENGTH_SHORT);
                        GlobalUtils.PlaySound(GlobalUtils.Code_SoundError);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        btn_selectserver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not cancelable, so Back does not close it; only its two buttons
                // dismiss it.
                final Dialog dialog = new Dialog(LoginActivity.this, R.style.Dialog);

                boolean none = false;
                dialog.setContentView(R.layout.dialog_select_server);
                dialog.setTitle(getResources().getString(R.string.title_select_server));
                dialog.setCancelable(none);
                final EditText txt_server = (EditText) dialog.findViewById(R.id.selectserver_txt_server);
                final RadioButton radio_parsian = (RadioButton) dialog.findViewById(R.id.radio_lorvavio);
                RadioButton radio_hand = (RadioButton) dialog.findViewById(R.id.radio_hand);
                // Checking the preset radio copies its label into the address field and locks the
                // field, so the label text itself becomes the server address.
                radio_parsian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            txt_server.setText(radio_parsian.getText().toString());
                            txt_server.setEnabled(false);
                        }
                    }
                });
                // Manual mode unlocks the field and selects its text so it can be overwritten at
                // once.
                radio_hand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            txt_server.setEnabled(true);
                            txt_server.selectAll();
                            txt_server.requestFocus();
                        }
                    }
                });
                // When the stored server equals the preset label, the preset radio is checked and
                // its listener fills the field. Any other stored value, for example one typed
                // earlier, is put into the field with manual mode checked. setChecked fires the
                // listeners above, so the field's enabled state follows.
                String currentServer = appSetting.GetTempServerName();
                if (currentServer.equals(radio_parsian.getText().toString())) {

                    radio_parsian.setChecked(true);

                } else {
                    txt_server.setText(currentServer);
                    radio_hand.setChecked(true);
                }

                Button btn_test = (Button) dialog.findViewById(R.id.selectserver_btn_test);
                Button btn_ok = (Button) dialog.findViewById(R.id.selectserver_btn_ok);
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final AppSetting appSetting = new AppSetting(LoginActivity.this);
                        JSONObject JOsend = new JSONObject();

                        // The test URL is the field text with TestAdmin_URL appended. The plain
                        // address is passed again as the last argument, and code 1208 tags the
                        // call.
                        RequestOperatins request = new RequestOperatins(null, JOsend.toString(), 0,
                                txt_server.getText().toString() + appSetting.TestAdmin_URL,
                                LoginActivity.this, 1208, txt_server.getText().toString());
                        request.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                            @Override
                            public void onResultHttpRequest(Response response, int requestcode, Object ob) {
                                // Only a Status 0 test reply saves the typed address as the
                                // server. On any other status the stored server stays as it was
                                // and an alert shows the reply message.
                                if (response.Status == 0) {
                                    MyToast.makeText(LoginActivity.this, response.Message, MyToast.LENGTH_SHORT);
                                    appSetting.SetTempServerName(txt_server.getText().toString());
                                } else {
                                    GlobalUtils.alert("تست اتصال موفقیت آمیز نبود\n" + response.Message, LoginActivity.this);
                                }
                            }
                        });

                        // The dialog closes right away, before the reply arrives; the listener
                        // reads txt_server later.
                        dialog.dismiss();
                    }
                });
                // Hides the soft keyboard for the activity window and closes the dialog without
                // sending a request or saving the address.
                btn_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the about page is shown, Back restores the four login views and clears the flag
        // instead of leaving. The AboutMeFragment itself is not removed here.
        if (aboutpage){
            layout_about.setVisibility(View.GONE);
            layout_login.setVisibility(View.VISIBLE);
            linearFooter.setVisibility(View.VISIBLE);
            linearHeader.setVisibility(View.VISIBLE);
            aboutpage=false;
        }
        else
            super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.login, menu);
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

    /**
     * Runs the settings import on a background thread under a progress dialog. It resolves to 0 to
     * open MainActivity or -1 to show an alert.
     */
    public class LoginTask extends AsyncTask<Void, Void, Integer> {
        String data;

        LoginTask(String data) {
            this.data = data;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in the activity field so onPostExecute can dismiss the same dialog.
            pDialog = new MyDialog(LoginActivity.this, R.style.CustomDialogTheme2);
            pDialog.setMessage(getString(R.string.msg_waitsettings));
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(true);
            pDialog.show();

        }

        @Override
        protected Integer doInBackground(Void... params) {
            try {
                String val = Compressing.decompress(data);
                JSONArray JA = new JSONArray(val);
                // Only the first object of the decompressed array is saved. This must run before
                // GetImageLogoUrl and LoginOpearation, which read the values it stores.
                appSetting.SetLoginSetting(JA.getJSONObject(0), 0);
                // Only onImageLoad acts: it saves the bitmap, converted by Imageutils, as the
                // logo. For an invalid URL the stored logo is left as it was.
                ImageUrlValidator.validateAndLoadImage(appSetting.GetImageLogoUrl(), new ImageUrlValidator.ImageValidationCallback() {
                    @Override
                    public void onImageValid() {



                    }

                    @Override
                    public void onImageInvalid() {

                    }

                    @Override
                    public void onImageLoad(Bitmap bitmap) {
                        appSetting.SetImageLogo(Imageutils.convert(bitmap));
                    }
                });
                // Exceptions inside LoginOpearation are caught there and recorded, so a failed
                // roles or goods setup also turns the result into -1.
                loginSetupFailed = false;
                // Runs on this background thread with the activity as its context.
                LoginOpearation(LoginActivity.this);
                if (loginSetupFailed) {
                    return -1;
                }

            } catch (Exception ex) {
                // A failure to decompress, parse or save the settings returns -1 here without
                // calling LoginOpearation.
                return -1;
            }

            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // onPostExecute runs on the UI thread, so the dialog, the navigation and the alert are
            // handled here.
            pDialog.dismiss();
            if (result == 0) {
                Intent in = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(in);
                finish();
            } else {
                // Any result other than 0 keeps the user on the login screen and shows a fixed
                // alert. The credentials were already accepted, since LoginTask starts only after
                // a Status 0 login reply.
                GlobalUtils.alert("هویت سنجی موفقیت آمیز بود-اشکالی در زمان ورود به برنامه رخ داده است" , LoginActivity.this);
            }
        }
    }

    /**
     * Rebuilds local permissions and goods visibility from the settings saved by SetLoginSetting.
     * Any exception is logged and sets loginSetupFailed instead of propagating to the caller.
     */
    public void LoginOpearation(Context con) {
        try {
            // SetFirstSettings receives the activity, not the con argument.
            GlobalUtils.SetFirstSettings(this);
            final AppSetting appSetting = new AppSetting(con);
            // The roles table is emptied before refilling, so roles from an earlier login do not
            // mix with the new list.
            Roles roles = new Roles(con);
            roles.open();
            roles.Clear_Table();
            roles.close();
            JSONArray _JSLimits;
            List<Roles> rolesList = new ArrayList<>();
            // Each item of the GetLimitsS array is read as a string and parsed as an object, with
            // C as code, S as status and V as value. For example, an item with C 5, S 1 and no V
            // becomes a role whose value is the txt_novalue text.
            _JSLimits = new JSONArray(appSetting.GetLimitsS());
            for (int i = 0; i < _JSLimits.length(); i++) {
                JSONObject obj = new JSONObject(_JSLimits.getString(i));
                Roles r = new Roles();
                r.setCode(obj.getInt("C"));
                r.setStatus(obj.getInt("S"));
                // A missing or unreadable V falls back to txt_novalue instead of failing the whole
                // login.
                try {
                    r.setValue(obj.getString("V"));
                } catch (Exception e) {
                    e.printStackTrace();
                    r.setValue(getString(R.string.txt_novalue));
                }
                rolesList.add(r);
            }
            new Roles(con).FillData(rolesList);
            // Admin types M, D and F call Roles.update for 100 with 1 and the home_newfactor text.
            // This runs after FillData, so it acts on the freshly filled table.
            if (appSetting.GetAdminType().equals("M") || appSetting.GetAdminType().equals("D") ||
                    appSetting.GetAdminType().equals("F")) {
                Roles.with(LoginActivity.this).update(100, 1, getString(R.string.home_newfactor));
            }
            appSetting.SetAutoUpdateMovjodi(0);
            // The K limits are parsed here only to check their length in the non-G branch. An
            // invalid JSON string throws and marks the setup as failed.
            _JSLimits = new JSONArray(appSetting.GetLimitsK());
            // For type G, goods are refreshed when level check 184 returns 0; for any other
            // result, SetShowGoods(1) is applied instead.
            if (appSetting.GetType().equals("G")) {
                Goods goods = new Goods(con);
                if (GlobalUtils.CheckLevel(184) == 0) {

                    goods.open();
                    goods.RefreshGoods();
                    goods.close();
                } else {
                    goods.open();
                    goods.SetShowGoods(1);
                    goods.close();

                }
                GlobalUtils.PlaySound(GlobalUtils.Code_SoundFriendly);

            } else {
                // For other types, a non-empty K list is passed as its raw string to AddLimitsK,
                // and an empty one falls back to SetShowGoods(1).
                if (_JSLimits.length() > 0) {
                    new Goods(con).AddLimitsK(appSetting.GetLimitsK(), false);
                } else {
                    Goods goods = new Goods(con);
                    goods.open();
                    goods.SetShowGoods(1);
                    goods.close();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Signals LoginTask, which resets this flag before each call and turns it into a -1
            // result.
            loginSetupFailed = true;
        }
    }
}
