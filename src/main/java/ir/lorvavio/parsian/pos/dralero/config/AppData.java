/*
 * Holds settings for the update server: a log tag, its base URL, and credentials read from string
 * resources.
 */
package ir.lorvavio.parsian.pos.dralero.config;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

public class AppData {
    public static final String LOG_TAG = "LOG_TAG";
    public static final String TMS_URL = "https://update-server.example/";
    /**
     * Read when the class is first loaded, so the application context must already exist at that
     * point.
     */
    public static final String TMS_USERNAME = LorvaVioApplication.getContext().getString(R.string.lorvavio);
    public static final String TMS_PASSWORD = LorvaVioApplication.getContext().getString(R.string.parsianandroidpass);
}
