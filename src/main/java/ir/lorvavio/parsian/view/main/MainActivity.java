/*
 * Runs the main screen: a right-side drawer, a toolbar menu and a fragment area whose content
 * displayView chooses by view code. At start InitializeApp runs a chain of checks
 * (battery-optimization prompt, services check, permissions, then CheckUser, CheckDatetimeSevrer,
 * CheckNewData and checkGPS), and each step normally starts the next from a server or dialog
 * callback. The byte flags CheckUser, CheckDateTime and CheckGPS are shared state: once any of
 * them is 0, displayView shows LockFragment with the lock code and message stored in AppSetting.
 * For type "V" users a self-rescheduling Runnable refreshes Movjodi data until onDestroy, and the
 * exit and logout dialogs send end-of-work requests before finishing.
 */
package ir.lorvavio.parsian.view.main;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.Interfaces.DeletageInsertDataBaseFinish;
import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.ParsianUtils.Imageutils;
import ir.lorvavio.parsian.ParsianUtils.LocationWorkerUtils;
import ir.lorvavio.parsian.ParsianUtils.PowerSaverHelper;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.fragments.homepage.AboutMeFragment;
import ir.lorvavio.parsian.fragments.homepage.HomeFragment;
import ir.lorvavio.parsian.fragments.homepage.InboxFragment;
import ir.lorvavio.parsian.fragments.homepage.LockFragment;
import ir.lorvavio.parsian.fragments.homepage.OpinionFragment;
import ir.lorvavio.parsian.fragments.homepage.SettingFragment;
import ir.lorvavio.parsian.fragments.homepage.StartWorkFragment;
import ir.lorvavio.parsian.fragments.homepage.UpdateFragment;
import ir.lorvavio.parsian.hmodels.MainDrawerBinder;
import ir.lorvavio.parsian.hmodels.MainDrawerItem;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.PermissionOperation;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.service.GetLastLocation;
import ir.lorvavio.parsian.setting.AppSetting;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements DeletageInsertDataBaseFinish {


    /**
     * View codes passed to displayView. They are matched against MainDrawerItem.getCode() to pick
     * the drawer row to check and its title; a code with no matching row leaves row 0 checked.
     */
    public static final int VIEW_ABOUT = 107;
    public static final int VIEW_LOGOUT = 109;
    public static final int VIEW_EXIT = 110;
    public static final int VIEW_LOCK = 111;

    public static final int VIEW_HOME = 101;
    public static final int VIEW_STARTWORK = 102;
    public static final int VIEW_UPDATE = 103;
    public static final int VIEW_INBOX = 104;
    public static final int VIEW_OPINION = 105;
    public static final int VIEW_SETTING = 106;
    public static final int VIEW_TODOLIST = 108;
    public static final int REQUEST_APP_SETTINGS = 168;
    /**
     * Set to the new instance in onCreate and cleared in onDestroy only while it still refers to
     * that same instance, so other code can reach the live activity through a static field.
     */
    public static MainActivity ma;
    FloatingActionButton myFab;
    private LinearLayout frame;
    HomeFragment homeView = null;
    Toolbar toolbar;
    TextView txt_name;
    TextView txt_version;
    CircularImageView img_companylogo;
    /**
     * Kept up to date by the drawer toggle callbacks; onBackPressed reads it so that a back press
     * closes an open drawer instead of navigating.
     */
    boolean drawer_is_open = false;
    /**
     * Set by the first back press on the home view and cleared by a posted Runnable 2000 ms later;
     * a second press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    AppSetting appSetting;
    /**
     * Results of the startup checks, where 1 means passed. All three start at 1, so
     * CheckInitialize lets views through until a check fails and writes 0.
     */
    byte CheckUser = 1;
    byte CheckDateTime = 1;
    byte CheckGPS = 1;
    ActionBarDrawerToggle mDrawerToggle;
    /**
     * Runs UpdateMovjodi on the thread that created the activity; onDestroy removes its pending
     * posts.
     */
    Handler handler2 = new Handler();
    /**
     * 1 is the normal home view and 0 the chart view chosen from the menu. The value is passed to
     * each new HomeFragment and reset to 1 by back navigation, the first drawer row and the view
     * toggle.
     */
    public byte Home_Mode = 1;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    /**
     * Last code passed to displayView, stored even when no fragment is shown. onBackPressed and
     * the CheckUser reply handler read it.
     */
    private int SelectedView = 0;
    private List<MainDrawerItem> navDrawerItems;
    /**
     * Optional message and link from the CheckUser reply. They are handed to every HomeFragment
     * that displayView creates.
     */
    private String _link = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        img_companylogo = (CircularImageView) findViewById(R.id.img_companylogo);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        myFab = (FloatingActionButton) findViewById(R.id.main_fab);
        toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        txt_name = (TextView) findViewById(R.id.main_txt_fuulname);
        txt_version = (TextView) findViewById(R.id.main_txt_version);
        frame = (LinearLayout) findViewById(R.id.fragment_frag);
        appSetting = new AppSetting(this);
        // The refresh loop starts only for type "V" users who pass the level check. On each run
        // the Runnable checks the type and the auto-update setting again.
        if (appSetting.GetType().equals("V")) {
            if (GlobalUtils.CheckLevel(GlobalUtils.AccAutoUpdateMovjodi) == 1)
                handler2.post(UpdateMovjodi);
        }

        ma = this;
        SetViewBackGround(appSetting.GetTileViewHome());
        txt_name.setText(appSetting.GetFullName());
        // Only the first character of the user type is passed on, so GetType() must return a
        // non-empty string here.
        txt_version.setText(GlobalUtils.GetVersionTitle((appSetting.GetType()).charAt(0)));
        mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
        // The drawer rows come from MainDrawerItem; their codes are the VIEW_* values that
        // displayView compares against.
        navDrawerItems = MainDrawerItem.With(this).Initilize();
        adapter = new MainDrawerBinder(this, navDrawerItems);
        mDrawerList.setAdapter(adapter);

        if (savedInstanceState == null)
            Home_Mode = 1;


        appSetting.setFlagGPSAlert(0);
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the first row resets Home_Mode to 1 before displayView, so that row
                // always opens the normal home view rather than the chart.
                if (position == 0)
                    Home_Mode = 1;
                displayView(navDrawerItems.get(position).getCode());
                // This overrides the title displayView set, including the chart title that
                // VIEW_HOME sets when Home_Mode is 0.
                setTitle(navDrawerItems.get(position).getTitle());
            }
        });
        setSupportActionBar(toolbar);


        toolbar.setNavigationIcon(R.drawable.ic_menu);
        // SendLocationTime comes from the value stored for level 160 when that level is 1, and is
        // 3 otherwise. An empty value becomes "3", and a value that Integer.valueOf rejects, such
        // as "abc", is caught and also gives 3; "5" gives 5.
        if (GlobalUtils.CheckLevel(160) == 1) {
            try {

                String TmpValue = GlobalUtils.GetValueLevel(160);
                if (TmpValue.equals(""))
                    TmpValue = "3";
                SendLocationTime = Integer.valueOf(TmpValue);
            } catch (Exception ex) {
                SendLocationTime = 3;
            }
        } else
            SendLocationTime = 3;
        // The logo is decoded only when the stored string is non-empty and is not the literal text
        // "null".
        if (appSetting.GetImageLogo().length() > 0 && !appSetting.GetImageLogo().equals("null")) {
            img_companylogo.setImageBitmap(Imageutils.convert(appSetting.GetImageLogo()));
        }
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.main_drawer_open, R.string.main_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawer_is_open = true;
            }

            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                drawer_is_open = false;
            }

            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The content frame moves in step with the drawer. For example, with a 1080 px
                // wide layout at slideOffset 0.5, moveFactor is 540, so the frame shifts 540 px
                // left and 540 px down.
                float moveFactor = (mDrawerLayout.getWidth() * slideOffset);
                frame.setTranslationX(-moveFactor);
                frame.setTranslationY(moveFactor);
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // syncState runs before the indicator is disabled. With the indicator off, the toggle no
        // longer opens the drawer itself, which is why the navigation icon set above gets its own
        // click listener below.
        mDrawerToggle.syncState();
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerToggle.setDrawerSlideAnimationEnabled(true);
        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is attached to the right edge, so the listener opens and closes it
                // with Gravity.RIGHT.
                if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
                    mDrawerLayout.closeDrawer(Gravity.RIGHT);
                else
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        // Also called again from onRequestPermissionsResult before InitializeApp reruns.
        GlobalUtils.FirstApplicationSettings(this);
        myFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Starts the check chain; the menu refresh item and every permission result start it
        // again.
        InitializeApp();

    }

    /**
     * Repeating task: it posts a Movjodi request when auto-update is on and the user type is "V",
     * then reschedules itself whatever the outcome.
     */
    private final Runnable UpdateMovjodi = new Runnable() {
        public void run() {
            try {
                // The setting is read on each run, so turning auto-update off pauses the requests
                // but keeps the loop alive.
                if (appSetting.GetAutoUpdateMovjodi() == 1) {
                    if (appSetting.GetType().equals("V")) {
                        try {
                            final JSONObject jsonData = new JSONObject();
                            jsonData.put("Code", 253);
                            jsonData.put("CompanyID", appSetting.GetAdminID() + "");
                            jsonData.put("LastData", appSetting.GetLastMovjodiUpdate());
                            jsonData.put("UserName", appSetting.GetUserName());
                            jsonData.put("Limits", "[]");

                            RequestOperatins requestOperatins = RequestOperatins.With(jsonData.toString(), 1, appSetting.getGetMessageData_URL(), MainActivity.this, 1209, "V", false);
                            requestOperatins.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                                @Override
                                public void onResultHttpRequest(Response rs, int Code, Object obj) {

                                    // Saved timestamps change only after goods.UpdateMovjodi
                                    // returns. If parsing or the update throws, the stored
                                    // LastData stays as it was and the next run sends the old
                                    // value.
                                    if (rs.Status == 0) {
                                        Goods goods = new Goods(MainActivity.this);
                                        try {

                                            JSONObject jsonObject = new JSONObject(rs.Message);
                                            String UpdateDateTime = jsonObject.getString("UpdateDateTime");
                                            String UpdateDateTimeFa = jsonObject.getString("UpdateDateTimeFa");
                                            String Data = jsonObject.getString("Data");
                                            goods.UpdateMovjodi(MainActivity.this, Data, false);
                                            appSetting.SetLastMovjodiUpdate(UpdateDateTime);
                                            appSetting.SetLastMovjodiUpdateFa(UpdateDateTimeFa);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            });


                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // Reposting here keeps the cycle running. An exception thrown by the outer
                // appSetting calls skips the repost and ends the cycle.
                handler2.postDelayed(this, GlobalUtils.INTERVAL_UPDATE_MOVJODI_MILISECOND);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The chart item is hidden for user types "M", "F" and "D".
        MenuItem m = menu.findItem(R.id.main_menu_chart);
        if (appSetting.GetType().equals("M") || appSetting.GetType().equals("F") || appSetting.GetType().equals("D"))
            m.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Refresh reruns the whole startup chain, including the permission request and CheckUser.
        if (id == R.id.main_menu_refresh) {
            InitializeApp();
            return true;
        }
        // The chart branch has no return of its own and falls through to the final return true;
        // item ids make the branches exclusive.
        if (id == R.id.main_menu_chart) {
            Home_Mode = 0;
            setTitle("نمودار فروش");
            displayView(VIEW_HOME);
        }
        // Flips the stored tile setting between 1 and 0, then redraws home in normal mode.
        if (id == R.id.main_menu_view) {
            if (appSetting.GetTileViewHome() == 1)
                appSetting.SetTileViewHome(0);
            else
                appSetting.SetTileViewHome(1);
            SetViewBackGround(appSetting.GetTileViewHome());
            Home_Mode = 1;
            displayView(VIEW_HOME);
        }
        return true;
    }


    /**
     * First stage of the startup chain. It asks for battery-optimization whitelisting, blocks with
     * a lock when the services check fails under levels 109 or 160, and otherwise requests
     * permissions. On a grant it shows home and calls CheckUser.
     */
    public void InitializeApp() {

        // The whitelisting intent is prepared only on API 23 (M) and above. It is started only
        // when the helper returns one, and any exception is ignored so that startup goes on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Intent intent = PowerSaverHelper.prepareIntentForWhiteListingOfBatteryOptimization(this, GlobalUtils.getPackageName(this), false);
                if (intent != null) {
                    startActivity(intent);
                }

            } catch (Exception e) {
            }
        }

        // The services check is needed only when level 109 or 160 is active. On failure, lock code
        // 106 is stored and the chain stops before the permission request.
        if (GlobalUtils.CheckLevel(109) == 1 || GlobalUtils.CheckLevel(160) == 1) {

            boolean hasPlayService = GlobalUtils.CheckGooglePlay(this);
            if (!hasPlayService) {
                appSetting.SetLockCode(106);
                appSetting.SetLockMessage("نرم افزار خدمات گوگل نصب نمی باشد\nاین نرم افزار را نصب کنید یا دسترسی به موقعیت مکانی و نقشه را غیرفعال نمایید");
                displayView(VIEW_LOCK);
                return;
            }
        }

        // The fourth flag is true under the same level condition that guards the services check.
        PermissionOperation.With(this).RequestPermissions(false, true, true, ((GlobalUtils.CheckLevel(109) == 1 || GlobalUtils.CheckLevel(160) == 1)), (Code, ok) -> {
            // Code 0 stores lock code 105 and shows the lock. Code 1 clears the lock, shows home
            // and starts CheckUser. Other codes do nothing.
            if (Code == 0) {
                appSetting.SetLockCode(105);
                appSetting.SetLockMessage("جهت عملکرد صحیح برنامه مجوزهای مورد نظر را باید صادر کنید");
                displayView(VIEW_LOCK);
            } else if (Code == 1) {
                appSetting.SetLockCode(0);
                appSetting.SetLockMessage("");
                displayView(VIEW_HOME);
                CheckUser();

            }

        });
    }


    /**
     * Sends the device's current date and time to the server. Status -1 sets CheckDateTime to 0
     * with lock code 102 and the server's message, while 0 and any other status count as passed.
     */
    private void CheckDatetimeSevrer() {
        try {
            final JSONObject jsonData = new JSONObject();
            jsonData.put("datetime", DateTimeUtils.GetDateTime());
            RequestOperatins ra = RequestOperatins.With(jsonData.toString(), 0, appSetting.GetCheckDateTime_URL(), this, 1207, "", false);
            ra.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                @Override
                public void onResultHttpRequest(Response rs, int Code, Object obj) {
                    if (rs.Status == 0) {
                        CheckDateTime = 1;
                    } else if (rs.Status == -1) {
                        CheckDateTime = 0;
                        appSetting.SetLockCode(102);
                        appSetting.SetLockMessage(rs.Message);
                    } else
                        CheckDateTime = 1;
                    // CheckNewData is called for every status, so a failed date check does not
                    // stop the chain. The lock only appears at the next displayView, because this
                    // handler never calls it.
                    CheckNewData();


                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Second stage: the server validates this user and device. The reply sets CheckUser, may show
     * an unread-message prompt, and usually continues to CheckDatetimeSevrer.
     */
    private void CheckUser() {

        try {
            final JSONObject jsonData = new JSONObject();
            jsonData.put("ID", appSetting.GetID());
            jsonData.put("DetectionSRI", GlobalUtils.getDeviceId(this));
            // Dots in the version become dashes, so a version of "1.2.3" is sent as "1-2-3".
            jsonData.put("Version", GlobalUtils.getVersion().replace(".", "-"));
            jsonData.put("DateVersion", GlobalUtils.serialDate);
            jsonData.put("VersionName", "12.10.39");
            jsonData.put("VersionCode", 46);

            RequestOperatins ra = RequestOperatins.With(jsonData.toString(), 0, appSetting.getCheck_URL(), this, 1206, "", false);
            ra.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                @Override
                public void onResultHttpRequest(Response rs, int Code, Object obj) {
                    // Any status not handled below (0, -4, -3, -2, 1) leaves CheckUser unchanged
                    // and ends the chain.
                    if (rs.Status == 0) {
                        CheckUser = 1;
                        try {
                            JSONObject jsonObject = new JSONObject(rs.Message);
                            _countMessageBox = jsonObject.getInt("Count");
                            String msg = jsonObject.getString("msg");
                            MyToast.makeText(MainActivity.this, msg, MyToast.LENGTH_SHORT);
                            // "message" and "link" are optional. If either key is missing, both
                            // are reset to "", even when "message" was read successfully.
                            try {
                                _message = jsonObject.getString("message");
                                _link = jsonObject.getString("link");
                            } catch (Exception e) {
                                _message = "";
                                _link = "";
                            }
                            // A home fragment that is already showing gets the new message at
                            // once; later home fragments receive it through displayView.
                            if (SelectedView == VIEW_HOME) {
                                if (homeView != null)
                                    homeView.setMessgae(_message, _link);
                            }

                            // GPS upload starts only when level 160 is active and the stored work
                            // status is above 0.
                            if (GlobalUtils.CheckLevel(160) > 0) {
                                if (appSetting.GetWorkStatus() > 0)
                                    LocationWorkerUtils.Companion.getInstance(MainActivity.this).uploadGps();
                            }

                            // With unread messages, YES opens the inbox and skips the date check
                            // and the later steps, NO continues the chain, and OK does nothing.
                            if (_countMessageBox > 0) {
                                PromptDialog.With(MainActivity.this).promptAlertDialog(getString(R.string.msg_serverresponse), getString(R.string.txt_you) + " " + _countMessageBox + getString(R.string.msg_unreadmessage), 2, 1, new PromptDialog.setOnDialogAlertResult() {
                                    @Override
                                    public void onResultOK() {

                                    }

                                    @Override
                                    public void onResultYES() {
                                        displayView(VIEW_INBOX);
                                    }

                                    @Override
                                    public void onResultNO() {
                                        CheckDatetimeSevrer();
                                    }
                                });
                            } else
                                CheckDatetimeSevrer();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    } else if (rs.Status == -4) {
                        // Status -4 still counts as passed: a version check is run and the chain
                        // continues.
                        CheckUser = 1;
                        GlobalUtils.CheckVersion(MainActivity.this, false);
                        CheckDatetimeSevrer();
                        return;
                    } else if (rs.Status == -3 || rs.Status == -2) {
                        // CheckUser is set to 0 before displayView, so the gate in displayView
                        // fails and LockFragment with code 101 is shown instead of the logout
                        // prompt.
                        CheckUser = 0;
                        appSetting.SetLockCode(101);
                        appSetting.SetLockMessage(rs.Message);
                        displayView(VIEW_LOGOUT);
                    } else if (rs.Status == 1) {
                        // Status 1 locks with code 107 only when level 219 is active. Otherwise
                        // nothing happens and the chain ends.
                        if (GlobalUtils.CheckLevel(219) > 0) {
                            appSetting.SetLockCode(107);
                            appSetting.SetLockMessage("برای بررسی آخرین بروزرسانی اطلاعات شامل کالاها و مشتریان و موجودی انبار باید رایانه لوحی خود را در حالت اتصال به اینترنت قرار دهید");
                            displayView(VIEW_LOCK);
                        }
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    int SendLocationTime;
    /**
     * Unread count from the last successful CheckUser reply, exposed through get_countMessageBox.
     */
    private int _countMessageBox;
    private String _message = "";

    /**
     * Prompts for a rating while the stored counter is above 50. OK sets the counter to -1 so that
     * the prompt stops, then tries to open the store app and shows a toast if that fails.
     */
    private void AlertRating() {
        if (appSetting.GetOpinionCaffeeBazar() > 50) {

            PromptDialog.With(this).promptAlertDialog("ممنون میشیم اگر!", "به ما در کافه بازار امتیاز بدهید-با تشکر پارسیان اندروید", 1, 1, new PromptDialog.setOnDialogAlertResult() {
                @Override
                public void onResultOK() {
                    appSetting.SetOpinionCaffeeBazar(-1);
                    try {
                        Intent intent = new Intent(Intent.ACTION_EDIT);
                        intent.setData(Uri.parse("bazaar://details?id=ir.lorvavio.parsian"));
                        intent.setPackage("com.farsitel.bazaar");
                        startActivity(intent);
                    } catch (Exception e) {
                        MyToast.makeText(MainActivity.this, "اجرای برنامه فروشگاه با خطا مواجه بود", 0);
                    }
                }

                @Override
                public void onResultYES() {

                }

                @Override
                public void onResultNO() {

                }
            });

        }
    }

    private MainDrawerBinder adapter;

    /**
     * Third stage: when getCheckAutoUpdateData() is 0, the server is asked about newer data; any
     * other value goes straight to checkGPS.
     */
    private void CheckNewData() {
        if (appSetting.getCheckAutoUpdateData() == 0) {
            CheckRequireUpdate(this);
        } else {
            checkGPS(true);
        }
    }

    /**
     * Status 0 from CheckNewUpdate means newer data exists. The dialog's YES opens the update view
     * and NO goes on to checkGPS, and every other status goes on to checkGPS at once.
     */
    public void CheckRequireUpdate(Context context) {
        Response response = CheckNewUpdate(context);
        if (response.Status == 0) {
            StringBuilder stringBuilder = new StringBuilder(response.Message).append("به صفحه دریافت اطلاعات می روید؟");
            PromptDialog.With(MainActivity.this).promptAlertDialog(getString(R.string.txt_warning), stringBuilder.toString(), 2, 1, new PromptDialog.setOnDialogAlertResult() {
                @Override
                public void onResultOK() {

                }

                @Override
                public void onResultYES() {
                    displayView(VIEW_UPDATE);
                }

                @Override
                public void onResultNO() {
                    checkGPS(true);
                }
            });

        } else
            checkGPS(true);
    }

    /**
     * Returns status 0 with one line per newer data set, status 2 with an empty message when
     * nothing is newer, the server's own status when it is not 0, or -1 when any step throws.
     */
    public Response CheckNewUpdate(Context context) {
        try {
            final JSONObject jsonData = new JSONObject();
            jsonData.put("CID", appSetting.GetAdminID());
            jsonData.put("UID", appSetting.GetID());
            jsonData.put("Code", 0);

            RequestOperatins ra = new RequestOperatins(null, jsonData.toString(), 0, appSetting.GetUpdatesDateTime_URL(), context, 1210, "", true);
            // The call waits on execute(...).get() for the reply before analysing it, so this
            // method returns its result synchronously.
            Response r = ra.AnalyzeResponse((JSONObject) ra.execute(appSetting.GetUpdatesDateTime_URL()).get());
            if (r.Status == 0) {

                // The reply message is decompressed before it is parsed as a JSON array of
                // entries, each with Code and UpdateDateTime.
                final String JSONLastUpdate = Compressing.decompress(r.Message);
                // One slot per data set, where "N" means nothing new. Only the first four slots
                // are ever filled.
                String[] msg = {"N", "N", "N", "N", "N"};
                final JSONArray jsa = new JSONArray(JSONLastUpdate);
                // Both the server times and the stored last-update strings must match this
                // pattern. A stored value that fails to parse throws, and the result becomes
                // status -1.
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                StringBuilder InfoUpdate = new StringBuilder();
                // For example, if the goods entry is newer than GetLastGoodUpdate() and the 253
                // entry is older than GetLastMovjodiUpdate(), only msg[0] is set and the result
                // holds a single line.
                for (int i = 0; i < jsa.length(); i++) {
                    JSONObject JSONUpdate = jsa.getJSONObject(i);
                    final Date UpdateDateTime = sd.parse(JSONUpdate.getString("UpdateDateTime"));
                    int Code = JSONUpdate.getInt("Code");
                    if (Code == GlobalUtils.Code_Goods) { // good update
                        if (UpdateDateTime.compareTo(sd.parse(appSetting.GetLastGoodUpdate())) > 0)
                            msg[0] = "بروزرسانی کالا ها موجود است";
                    } else if (Code == GlobalUtils.Code_Hesab) {// hesab update
                        if (UpdateDateTime.compareTo(sd.parse(appSetting.GetLastHesabUpdate())) > 0)
                            msg[1] = "بروزرسانی حساب ها موجود است";
                    } else if (Code == 254) {// mobile update
                        if (UpdateDateTime.compareTo(sd.parse(appSetting.GetLastTelephoneUpdate())) > 0)
                            msg[2] = "بروزرسانی اطلاعات مشتریان موجود است";
                    } else if (Code == 253) {// stock update
                        if (UpdateDateTime.compareTo(sd.parse(appSetting.GetLastMovjodiUpdate())) > 0)
                            msg[3] = "بروزرسانی موجودی انبار موجود است";
                    }
                }
                // Set slots are joined in slot order, each ending with a newline.
                for (int i = 0; i < 5; i++)
                    if (!msg[i].equals("N"))
                        InfoUpdate.append(msg[i] + "\n");
                if (InfoUpdate.toString().length() > 0) {
                    r.Message = InfoUpdate.toString();
                    return r;
                }

                // The server answered but nothing was newer, so status 2 tells CheckRequireUpdate
                // to go straight to the GPS check.
                r.Message = "";
                r.Status = 2;
            }
            return r;

        } catch (Exception ex) {
            ex.printStackTrace();
            Response r = new Response();
            r.Status = -1;
            r.Message = "خطایی در حین بررسی داده های جدید بوجود آمده است";
            return r;
        }
    }

    /**
     * Last stage: CheckGPS is set to 0 with lock code 103 only when level 160 is active, work
     * status is above 0 and GlobalUtils.CheckGPS returns something other than 3. Like the date
     * check, it does not redraw, so the lock appears at the next displayView.
     */
    private void checkGPS(boolean showAlert) {
        if (GlobalUtils.CheckLevel(160) > 0) {
            if (appSetting.GetWorkStatus() > 0) {
                if (GlobalUtils.CheckGPS(this) != 3) {
                    CheckGPS = 0;
                    appSetting.SetLockCode(103);
                    appSetting.SetLockMessage("برای ادامه کار شما باید موقعیت یاب دستگاه خود را در حالت دقت بالا روشن نمایید");
                } else {
                    CheckGPS = 1;
                }
            } else {
                CheckGPS = 1;
            }
        } else {
            CheckGPS = 1;
        }
        // The help-button question is asked once. The ask flag is cleared before the dialog opens,
        // so the prompt does not come back even if it is dismissed with OK.
        if (appSetting.GetHasHelpButton() && appSetting.GetAskDisplayHelpButton()) {
            appSetting.SetAskDisplayHelpButton(false);

            PromptDialog.With(MainActivity.this).promptAlertDialog(getString(R.string.txt_warning), " آیا می خواهید کلید راهنمای نرم افزار ! در همه صفحات نمایش داده شود؟\n" +
                    "شما می توانید بعدا از بخش تنظیمات/کاربر/مشاهده دکمه راهنمادر صفحات\n" +
                    "این گزینه را فعال یا غیر فعال نمایید\n", 2, 1, new PromptDialog.setOnDialogAlertResult() {
                @Override
                public void onResultOK() {

                }

                @Override
                public void onResultYES() {
                    appSetting.SetHasHelpButton(true);
                }

                @Override
                public void onResultNO() {
                    appSetting.SetHasHelpButton(false);
                }
            });
        }
    }


    /**
     * Removing the callbacks stops the UpdateMovjodi cycle. The static reference is cleared only
     * if no newer instance has replaced it.
     */
    protected void onDestroy() {
        super.onDestroy();
        handler2.removeCallbacks(UpdateMovjodi);
        if (ma == this)
            ma = null;
    }

    /**
     * Re-evaluates CheckGPS on every return to the foreground, so a change picked up by
     * GlobalUtils.CheckGPS takes effect at the next displayView.
     */
    protected void onResume() {
        super.onResume();
        checkGPS(false);
    }

    /**
     * Central navigation. It records the code, titles and finds the drawer row, then builds the
     * fragment for that code. When any startup flag is 0, every code except VIEW_ABOUT shows
     * LockFragment instead.
     */
    public void displayView(int position) {


        Fragment fragment = null;
        SelectedView = position;
        int posList = 0;
        // posList keeps 0 when no drawer item has this code, for example VIEW_LOCK if it has no
        // row.
        for (int i = 0; i < navDrawerItems.size(); i++) {

            if (navDrawerItems.get(i).getCode() == position) {
                setTitle(navDrawerItems.get(i).getTitle());
                posList = i;
                break;
            }

        }

        // VIEW_ABOUT bypasses the gate, so the about screen stays reachable while locked.
        if (CheckInitialize() || position == VIEW_ABOUT) {
            // Runs on every navigation that passes the gate, so the rating prompt can appear on
            // any view change while the counter stays above 50.
            AlertRating();
            switch (position) {
                case VIEW_HOME:
                    if (Home_Mode == 0)
                        setTitle("نمودار فروش");

                    // The new fragment is kept in homeView so that a later CheckUser reply can
                    // push its message into it.
                    fragment = homeView = new HomeFragment(Home_Mode, _message, _link);
                    break;
                // Logout, exit and the to-do entry show dialogs and leave fragment null, so the
                // current screen stays and the error log below is written.
                case VIEW_LOGOUT:
                    ShowLoginAlert(getString(R.string.msg_loginagain));
                    break;
                case VIEW_OPINION:

                    fragment = new OpinionFragment();
                    break;
                case VIEW_INBOX:
                    fragment = new InboxFragment();
                    break;
                case VIEW_SETTING:
                    fragment = new SettingFragment();
                    break;
                case VIEW_ABOUT:
                    fragment = new AboutMeFragment();
                    break;
                case VIEW_STARTWORK:
                    // Only types "G", "V", "R" and "S" may open start-work; other types get a
                    // toast and no fragment.
                    if (!appSetting.GetType().equals("G") && !appSetting.GetType().equals("V") && !appSetting.GetType().equals("R") && !appSetting.GetType().equals("S")) {
                        MyToast.makeText(this, getString(R.string.msg_accessversion), MyToast.LENGTH_SHORT);
                        fragment = null;
                        break;
                    }
                    fragment = new StartWorkFragment();
                    break;
                case VIEW_UPDATE:
                    fragment = new UpdateFragment();
                    break;
                // Types "M", "F" and "D" get a plain exit prompt; other types get the
                // exit-with-end-of-work prompt.
                case VIEW_EXIT:
                    String TypeUser = appSetting.GetType();
                    if (TypeUser.equals("M") || TypeUser.equals("F") || TypeUser.equals("D")) {
                        ShowExitAlert(getString(R.string.msg_doexit), TypeUser);

                    } else
                        ShowExitAlert(getString(R.string.msg_exitwithendwork), TypeUser);
                    break;
                case VIEW_TODOLIST:
                    GlobalUtils.alert("تیم فنی پارسیان اندروید در حال تولید نرم افزار یادداشت برداری و یادآور جهت مدیریت کارهای کاربران عزیز می باشدو بزودی در نسخه های جدید قابل دسترس خواهد بود", this);
                    fragment = null;
                    break;
                // Shows the lock code and message that the last failing check stored.
                case VIEW_LOCK:
                    fragment = new LockFragment(appSetting.GetLockCode(), appSetting.GetLockMessage());
                    break;
            }
        } else {
            fragment = new LockFragment(appSetting.GetLockCode(), appSetting.GetLockMessage());
        }

        // The drawer row is checked and the drawers closed only when a fragment is actually
        // swapped in.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(R.anim.anim_in, R.anim.anim_out);
            ft.replace(R.id.fragment_frag, fragment);
            ft.commit();

            mDrawerList.setItemChecked(posList, true);
            mDrawerList.setSelection(posList);
            mDrawerLayout.closeDrawers();

        } else {
            Log.e("Hesab", "Error in creating fragment");
        }
    }

    /**
     * True only while all three startup checks have passed; used by displayView as its gate.
     */
    private boolean CheckInitialize() {
        return CheckUser == 1 && CheckDateTime == 1 && CheckGPS == 1;
    }


    /**
     * An open drawer is closed first. Off home, or in chart mode, back returns to the normal home
     * view, and only on the normal home view does a second press within 2000 ms exit.
     */
    @Override
    public void onBackPressed() {
        if (!drawer_is_open) {
            if (SelectedView == VIEW_HOME) {
                if (Home_Mode == 1) {
                    if (doubleBackToExitPressedOnce) {
                        super.onBackPressed();
                        return;
                    }
                    this.doubleBackToExitPressedOnce = true;

                    MyToast.makeText(this, getString(R.string.msg_exittouchbackagain), MyToast.LENGTH_SHORT);
                    // A new Handler clears the flag after 2000 ms, which ends the exit window.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                } else {
                    Home_Mode = 1;
                    displayView(VIEW_HOME);
                }
            } else {
                Home_Mode = 1;
                displayView(VIEW_HOME);
            }
        } else {
            mDrawerLayout.closeDrawers();
        }
    }


    @Override
    public void InsertDataBaseFinishEvent(int Code) {

    }


    /**
     * Yes and No mean different things by user type. For "M", "F" and "D", Yes finishes and No
     * stays. For other types, Yes reports end of work and location before finishing, and No
     * finishes without sending anything.
     */
    private void ShowExitAlert(String Message, final String userType) {

        PromptDialog.With(MainActivity.this).promptAlertDialog("توجه", Message, 2, 1, new PromptDialog.setOnDialogAlertResult() {
            @Override
            public void onResultOK() {

            }

            @Override
            public void onResultYES() {
                if (userType.equals("M") || userType.equals("F") || userType.equals("D")) {
                    finish();
                } else {
                    try {
                        final JSONObject jsonData = new JSONObject();
                        jsonData.put("UserID", appSetting.GetID());
                        jsonData.put("SDateTime", DateTimeUtils.GetDateTime());
                        jsonData.put("UserType", appSetting.GetType());
                        jsonData.put("DetectionSER", GlobalUtils.getDeviceId(MainActivity.this));
                        jsonData.put("Type", "E");

                        // First request: end of work ("Type" "E") to the start-work URL. Only a
                        // status-0 reply goes on to the location step.
                        RequestOperatins requestOperatins = new RequestOperatins(jsonData.toString(), 1, appSetting.getStartWork_URL(), MainActivity.this, 1203, "", true);
                        requestOperatins.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                            @Override
                            public void onResultHttpRequest(Response rs, int Code, Object obj) {
                                if (rs.Status == 0) {

                                    // Second step: asks for the last location. A non-zero Result
                                    // shows a toast and the activity stays open.
                                    GetLastLocation glo = new GetLastLocation(MainActivity.this, true);

                                    glo.SetonResultLisener(new GetLastLocation.ResultRequestLocationDeletage() {
                                        @Override
                                        public void RequestLocationResult(byte Result, Location location) {
                                            if (Result == 0) {
                                                try {
                                                    JSONObject jsonData = new JSONObject();
                                                    jsonData.put("VisitorID", appSetting.GetUserName()); // نام کاربری
                                                    jsonData.put("Lat", (location.getLatitude()));
                                                    jsonData.put("Long", (location.getLongitude()));
                                                    // Third request: the location with Result 3. Only
                                                    // its status-0 reply calls LogOutOpeartion(false),
                                                    // which finishes but keeps the stored settings.
                                                    jsonData.put("Result", 3);
                                                    jsonData.put("FDateTime", DateTimeUtils.GetDateTime());
                                                    RequestOperatins requestOperatins = new RequestOperatins(jsonData.toString(), 1, appSetting.getUpdateLocation_URL(), MainActivity.this, 1204, "", false);
                                                    requestOperatins.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                                                        @Override
                                                        public void onResultHttpRequest(Response rs, int Code, Object obj) {
                                                            if (rs.Status == 0) {
                                                                LogOutOpeartion(false);
                                                            } else
                                                                MyToast.makeText(MainActivity.this, rs.Message, MyToast.LENGTH_SHORT);

                                                        }
                                                    });
                                                } catch (Exception ex) {

                                                }
                                            } else {
                                                MyToast.makeText(MainActivity.this, "مکان یاب دستگاه خاموش می باشد", MyToast.LENGTH_SHORT);
                                            }
                                        }
                                    });
                                } else
                                    MyToast.makeText(MainActivity.this, rs.Message, MyToast.LENGTH_SHORT);
                            }
                        });

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }

            @Override
            public void onResultNO() {
                // For types other than "M", "F" and "D", No closes the activity without the
                // end-of-work requests.
                if (!userType.equals("M") && !userType.equals("F") && !userType.equals("D"))
                    finish();
            }
        });
    }

    public void SetViewBackGround(int fakeView) {


    }

    /**
     * On Yes, resets the user on the server. After success, it either reports end of work first
     * (when the StartWork level is 1) or directly clears settings and returns to LoginActivity.
     */
    private void ShowLoginAlert(String Message) {
        PromptDialog.With(MainActivity.this).promptAlertDialog("توجه", Message, 2, 1, new PromptDialog.setOnDialogAlertResult() {
            @Override
            public void onResultOK() {

            }

            @Override
            public void onResultYES() {

                try {
                    final JSONObject jsonData = new JSONObject();
                    jsonData.put("ID", appSetting.GetID());
                    jsonData.put("Type", 85);
                    jsonData.put("Serial", "no");

                    // Any non-zero status from the reset request only shows the server's message,
                    // and the user stays on this screen.
                    RequestOperatins requestOperatins = new RequestOperatins(jsonData.toString(), 1, appSetting.GetResetUser_URL(), MainActivity.this, 1208, null, true);
                    requestOperatins.SetonResultHttpListenner((rs, Code, obj) -> {
                        if (rs.Status == 0) {
                            // With the StartWork level active, LogOutOpeartion(true) runs only
                            // after the end-of-work request also returns status 0.
                            if (GlobalUtils.CheckLevel(GlobalUtils.StartWork) == 1) {
                                final JSONObject jsonData2222 = new JSONObject();
                                try {
                                    jsonData2222.put("UserID", appSetting.GetID());
                                    jsonData2222.put("SDateTime", DateTimeUtils.GetDateTime());
                                    jsonData2222.put("UserType", appSetting.GetType());
                                    jsonData2222.put("DetectionSER", GlobalUtils.getDeviceId(MainActivity.this));
                                    jsonData2222.put("Type", "E");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                RequestOperatins requestOperatins22 = new RequestOperatins(jsonData2222.toString(), 1, appSetting.getStartWork_URL(), MainActivity.this, 1203, "LogOut", true);
                                requestOperatins22.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                                    @Override
                                    public void onResultHttpRequest(Response rs22, int Code, Object obj) {
                                        if (rs22.Status == 0) {
                                            LogOutOpeartion(true);
                                        } else
                                            MyToast.makeText(MainActivity.this, rs22.Message, MyToast.LENGTH_SHORT);
                                    }
                                });
                            } else {
                                // This branch clears settings and opens LoginActivity directly,
                                // without calling LogOutOpeartion, so the work status and the
                                // location worker are left untouched.
                                appSetting.ClearAllSetting();
                                finish();
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }

                        } else {
                            MyToast.makeText(MainActivity.this, rs.Message, MyToast.LENGTH_SHORT);
                        }
                    });

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onResultNO() {

            }
        });
    }

    /**
     * Work status is set to 0 and the location worker stopped before finishing. ClearAllData also
     * wipes settings and opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void LogOutOpeartion(boolean ClearAllData) {
        appSetting.SetWorkStatus(0);
        LocationWorkerUtils.Companion.getInstance(MainActivity.this).Stop();
        if (ClearAllData) {
            appSetting.ClearAllSetting();
            finish();
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {

            finish();
        }

    }


    /**
     * Any permission result, granted or not, reapplies the first-run settings and restarts the
     * whole startup chain.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GlobalUtils.FirstApplicationSettings(this);
        InitializeApp();

    }

    /**
     * Returns the count from the last successful CheckUser reply, and 0 until one arrives.
     */
    public int get_countMessageBox() {
        return _countMessageBox;
    }
}
