package ir.lorvavio.parsian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Locale;

import ir.lorvavio.parsian.view.main.LoginActivity;
import ir.lorvavio.parsian.view.main.MainActivity;
import salesserver.SalesServer;

/**
 * The start command (README): starts the stand-in sales server with its data file and runs the app
 * from the manifest's launcher as a user would, printing each screen's visible texts and saving its
 * screenshot under target/screens/. Not part of the test suite (its name does not end in Test):
 * mvn -B test -Dtest=StartRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {

    private final File dir = new File("target/screens");
    private int shot = 0;

    /** Prints the visible texts of a window and saves its picture. */
    private void screen(String name, View root) {
        // Lets running animations (the pager's page change) finish first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The first drawing starts the views' own animations (the tiles' fade-in). Their clock only
        // runs on a real display, so they are ended before the picture is taken.
        root.draw(canvas);
        endAnimations(root);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File(dir, String.format(Locale.US, "%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Printed after drawing: drawing is what moves a scrolling view (the pager) to its place.
        System.out.println("\n== " + name + " ==");
        print(root);
        System.out.println("  [" + file + "]");
    }

    private static void endAnimations(View v) {
        if (v.getAnimation() != null)
            v.clearAnimation();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                endAnimations(((ViewGroup) v).getChildAt(i));
    }

    /** The texts of the views that are shown on the screen. */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect()))
            return;
        if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString().trim();
            if (text.isEmpty() && v instanceof EditText && ((EditText) v).getHint() != null)
                text = "[" + ((EditText) v).getHint() + "]";
            if (!text.isEmpty())
                System.out.println("  " + text.replace('\n', ' '));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i));
    }

    private void screen(String name, Activity activity) {
        screen(name, activity.getWindow().getDecorView());
    }

    private void screen(String name, Dialog dialog) {
        screen(name, dialog.getWindow().getDecorView());
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void walk() throws Exception {
        dir.mkdirs();
        SalesServer server = SalesServer.start(AppSession.DATA_FILE, 0);
        AppSession.soundsPlay();
        System.out.println("Sales server stand-in (" + AppSession.DATA_FILE + ") at " + server.baseUrl());
        try {
            Context context = AppSession.context();
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity welcome = start(launcher);
            for (int i = 1; i <= 4; i++) {
                screen("intro-" + i, welcome);
                StartTest.withText(welcome.getWindow().getDecorView(), i < 4 ? "بعدی" : "پایان").performClick();
            }

            Activity login = start(shadowOf(welcome).getNextStartedActivity());
            screen("login", login);

            login.findViewById(R.id.login_btn_selectserver).performClick();
            Dialog select = ShadowDialog.getLatestDialog();
            ((RadioButton) select.findViewById(R.id.radio_hand)).setChecked(true);
            ((EditText) select.findViewById(R.id.selectserver_txt_server)).setText(server.baseUrl());
            screen("select-server", select);
            select.findViewById(R.id.selectserver_btn_ok).performClick();
            AppSession.waitFor(() -> !StartTest.toast().isEmpty());
            System.out.println("  toast: " + StartTest.toast());

            ((EditText) login.findViewById(R.id.login_txt_username)).setText("visitor1");
            ((EditText) login.findViewById(R.id.login_txt_password)).setText("1234");
            screen("login-visitor1", login);
            login.findViewById(R.id.login_btn_login).performClick();
            AppSession.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

            // The user allows the permissions the app asks for in the system's dialog.
            StartTest.grantPermissions();
            MainActivity main = (MainActivity) start(shadowOf(login).getNextStartedActivity());
            AppSession.waitFor(() -> StartTest.shown(R.id.btn_yes) != null && StartTest.dialogText().contains("پیام"));
            screen("main-unread-messages", StartTest.shown(R.id.btn_yes));
            StartTest.press(R.id.btn_cancel);
            AppSession.waitFor(() -> StartTest.dialogText().contains("بروزرسانی"));
            StartTest.press(R.id.btn_cancel);
            screen("main-home", main);
        } finally {
            server.stop();
        }
    }
}
