package ir.lorvavio.parsian.view.main;

import android.app.Application;
import android.content.Context;

import ir.lorvavio.parsian.Interfaces.HttpRequestStatus;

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
    }

    public static Context getContext() {
        return context;
    }
}
