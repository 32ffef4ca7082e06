package ir.lorvavio.parsian.view.main;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import ir.lorvavio.parsian.Interfaces.HttpRequestStatus;
import ir.lorvavio.parsian.setting.AppSetting;

/**
 * The application: keeps its Context for the static helpers and the listener that hears when
 * an online operation starts and ends.
 */
public class LorvaVioApplication extends Application {

    private static Context context;
    public static HttpRequestStatus httpRequestStatus;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The stored language (Persian until another is chosen in the settings) applies from the
        // start, also when a logged-in start opens the main screen without the login screen.
        Configuration config = getResources().getConfiguration();
        config.setLocale(new Locale(new AppSetting(this).getLanguage()));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    public static Context getContext() {
        return context;
    }
}
