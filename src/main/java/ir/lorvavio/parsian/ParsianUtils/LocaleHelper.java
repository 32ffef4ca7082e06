package ir.lorvavio.parsian.ParsianUtils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a context whose resources use the given language (for example "fa", "en" or "ku"). The
 * given context itself is left unchanged.
 */
public class LocaleHelper {

    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }
}
