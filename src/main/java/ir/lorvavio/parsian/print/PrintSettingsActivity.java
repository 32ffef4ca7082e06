package ir.lorvavio.parsian.print;

import android.os.Bundle;
import android.text.InputType;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.setting.AppSetting;

/**
 * The print settings PrintActivity and GeneratePDF read, as R.xml.root_preferences lists them:
 * printing twice, the signature, the font size, the most invoice rows on one page and 6 cm paper.
 * Each is kept under its key as it changes.
 */
public class PrintSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.print_title_settings);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new PrintPreferences()).commitNow();
    }

    public static class PrintPreferences extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            // GeneratePDF reads the rows per page as a number
            EditTextPreference rows = findPreference(AppSetting.KEY_SETTINGS_PAGEHEIGH);
            rows.setOnBindEditTextListener(text -> text.setInputType(InputType.TYPE_CLASS_NUMBER));
        }
    }
}
