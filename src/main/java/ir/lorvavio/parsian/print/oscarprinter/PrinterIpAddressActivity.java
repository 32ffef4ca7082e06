/*
 * Collects a network printer's address from four fields, checks that each is a whole number from 0
 * to 255, and returns the joined address with the fixed print port. A valid address is saved in
 * the default shared preferences before the screen finishes, and onCreate fills the fields from it
 * next time.
 */
package ir.lorvavio.parsian.print.oscarprinter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.databinding.ActivityPrinteripaddressBinding;
import ir.lorvavio.parsian.print.PrintSettingsActivity;

/**
 * Asks for the network printer's address, four numbers of 0 to 255. The last address connected
 * to is kept and shown again; connect returns it (EXTRA_IP, with EXTRA_PORT) as RESULT_OK.
 */
public class PrinterIpAddressActivity extends AppCompatActivity {
    public static final String EXTRA_IP = "ip";
    public static final String EXTRA_PORT = "port";
    /** The raw print port network printers listen on. */
    public static final int DEFAULT_PORT = 9100;
    /**
     * Key in the default shared preferences for the last address that passed the checks.
     */
    static final String KEY_PRINTER_IP = "print_printer_ip";

    private ActivityPrinteripaddressBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrinteripaddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final EditText[] secs = {binding.txtSec1, binding.txtSec2, binding.txtSec3, binding.txtSec4};

        String kept = PreferenceManager.getDefaultSharedPreferences(this).getString(KEY_PRINTER_IP, "");
        String[] parts = kept.split("\\.");
        // A kept value that does not split into exactly four parts is not shown.
        if (parts.length == 4) {
            for (int i = 0; i < 4; i++) secs[i].setText(parts[i]);
        }

        binding.btnClear.setOnClickListener(v -> {
            for (EditText e : secs) e.setText("");
            binding.lblMessage.setText("");
            secs[0].requestFocus();
        });
        binding.btnSettings.setOnClickListener(v ->
                startActivity(new Intent(this, PrintSettingsActivity.class)));
        binding.btnCancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        binding.btnConnect.setOnClickListener(v -> {
            StringBuilder ip = new StringBuilder();
            // Stops at the first bad field and focuses it. Each number is appended as parsed, so
            // leading zeros are dropped: fields 10, 001, 02 and 7 give 10.1.2.7.
            for (int i = 0; i < 4; i++) {
                String s = secs[i].getText().toString().trim();
                int n;
                try {
                    n = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    n = -1;
                }
                if (n < 0 || n > 255) {
                    binding.lblMessage.setText(R.string.print_msg_badip);
                    secs[i].requestFocus();
                    return;
                }
                if (i > 0) ip.append('.');
                ip.append(n);
            }
            // The address is saved only after all four fields pass, so the kept value always
            // splits back into four parts.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString(KEY_PRINTER_IP, ip.toString()).apply();
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_IP, ip.toString())
                    .putExtra(EXTRA_PORT, DEFAULT_PORT));
            finish();
        });
    }
}
