package ir.lorvavio.parsian.view.main;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorvavio.parsian.ParsianUtils.LocaleHelper;
import ir.lorvavio.parsian.setting.AppSetting;

/**
 * Base of the dispatch and card-terminal screens: their resources follow the language stored in
 * the settings (default Persian).
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase, new AppSetting(newBase).getLanguage()));
    }
}
