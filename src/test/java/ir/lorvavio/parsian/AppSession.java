package ir.lorvavio.parsian;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import ir.lorvavio.parsian.hmodels.ExtraDataPA;
import ir.lorvavio.parsian.hmodels.PALocation;
import ir.lorvavio.parsian.hmodels.Roles;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.AccountCard;
import ir.lorvavio.parsian.models.parsian.BadHesab;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.FactorAgentRow;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.KolCode;
import ir.lorvavio.parsian.models.parsian.MessageRequest;
import ir.lorvavio.parsian.models.parsian.MoeenCode;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.operation.MessageData;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.LoginActivity;
import salesserver.SalesServer;

/**
 * A test session: the stand-in sales server in-process, the app pointed at it, a user logged in
 * through the login screen and the data downloaded the way the update page downloads it.
 */
public final class AppSession {

    public static final String DATA_FILE = "stubs/server/data.json";

    private AppSession() {
    }

    public static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Lets the app's sounds (res/raw) play on Robolectric's media player. */
    public static void soundsPlay() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /**
     * The models keep one shared instance (X.with(context)) on the first context they see; each
     * test has a new application and database, so the instances of an earlier test are dropped.
     */
    public static void freshModels() {
        Factor.Instance = null; Hesab.Instance = null; Goods.Instance = null; Telephones.Instance = null;
        BadHesab.Instance = null; KolCode.Instance = null; MoeenCode.Instance = null; Check.Instance = null;
        AccountCard.Instance = null; MessageRequest.Instance = null; FactorAgentRow.Instance = null;
        Roles.Instance = null; TitlesList.Instance = null; ExtraDataPA.Instance = null; PALocation.Instance = null;
    }

    /** Starts the stand-in on a free port and stores its address as the app's server. */
    public static SalesServer startServer() throws Exception {
        // The app's days are Tehran's (DateTimeUtils) and its clock must be the server's, so the
        // device and the stand-in server both keep Tehran's time, whatever this machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        freshModels();
        soundsPlay();
        SalesServer server = SalesServer.start(DATA_FILE, 0);
        new AppSetting(context()).SetTempServerName(server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds, while background tasks go on. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the login screen; returns the intent it started (MainActivity on success). */
    public static Intent login(String user, String password) {
        // What an earlier screen started (the start-up's battery request) is not this login's answer.
        while (shadowOf((Application) context()).getNextStartedActivity() != null) {
            // dropped
        }
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.login_txt_username)).setText(user);
        ((EditText) login.findViewById(R.id.login_txt_password)).setText(password);
        ((Button) login.findViewById(R.id.login_btn_login)).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Downloads the asked kinds (251 goods, 252 accounts, 254 phones, 253 stock, ...) in order; a kind with no end status is not waited for. */
    public static void download(Activity activity, int... codes) {
        AppSetting setting = new AppSetting(activity);
        List<MessageData> list = new ArrayList<>();
        for (int code : codes) {
            MessageData data = new MessageData(activity);
            data.setCode(code);
            data.setCompanyID(setting.GetAdminID());
            data.setLastData("2014-01-01T12:00:00");
            data.setUserName(setting.GetUserName());
            data.setLimits("[]");
            list.add(data);
        }
        // Each kind ends with its own status: goods 1002, accounts 1006, phones 1007, stock 1003,
        // account cards 1008, checks 1009.
        Map<Integer, Integer> last = Map.of(251, 1002, 252, 1006, 254, 1007, 253, 1003, 255, 1008, 256, 1008, 258, 1009);
        List<Integer> seen = new ArrayList<>();
        MessageData.With(activity).GetMessageData(list, seen::add);
        for (int code : codes) {
            if (last.containsKey(code))
                waitFor(() -> seen.contains(last.get(code)));
        }
    }
}
