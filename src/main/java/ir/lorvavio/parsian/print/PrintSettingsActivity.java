package ir.lorvavio.parsian.print;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.databinding.DialogPrintsettingsBinding;
import ir.lorvavio.parsian.setting.AppSetting;

/**
 * The print settings PrintActivity and GeneratePDF read: printing for 6 cm paper
 * (setting_6cm) and the most invoice rows on one page (setting_printheight, empty for the
 * default). OK keeps them.
 */
public class PrintSettingsActivity extends AppCompatActivity {
    private DialogPrintsettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPrintsettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.print_title_settings);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        binding.checkSixcm.setChecked(prefs.getBoolean(AppSetting.KEY_SETTINGS_6CMPRINT, false));
        binding.dpsTxtPrintfactorheight.setText(prefs.getString(AppSetting.KEY_SETTINGS_PAGEHEIGH, ""));
        binding.btnOk.setOnClickListener(v -> {
            prefs.edit()
                    .putBoolean(AppSetting.KEY_SETTINGS_6CMPRINT, binding.checkSixcm.isChecked())
                    .putString(AppSetting.KEY_SETTINGS_PAGEHEIGH, binding.dpsTxtPrintfactorheight.getText().toString().trim())
                    .apply();
            finish();
        });
    }
}
