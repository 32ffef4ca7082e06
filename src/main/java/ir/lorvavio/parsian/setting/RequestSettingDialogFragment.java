/*
 * Shows a settings dialog whose single checkbox mirrors the stored send-immediately flag from
 * AppSetting. Only the positive button writes the checkbox state back. The negative button and
 * dismissal leave the stored value untouched.
 */
package ir.lorvavio.parsian.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class RequestSettingDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity act = requireActivity();

        // The flag is read once here, so the checkbox starts from the value stored when the dialog
        // is built.
        AppSetting appSetting = new AppSetting(act);
        boolean sendRequestImmediately = appSetting.GetSendRequestImmediately();

        LinearLayout linearLayout = new LinearLayout(act);
        linearLayout.setPadding(40, 40, 40, 40);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        final CheckBox checkBox = new CheckBox(act);
        checkBox.setText("بعد از ثبت درخواست بلافاصله ارسال شود");
        checkBox.setChecked(sendRequestImmediately);
        linearLayout.addView(checkBox);

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle("تنظیمات")
                .setView(linearLayout)
                .setPositiveButton("ذخیره", (dialog, id) -> {
                    // Read at click time, so the saved value is whatever the user last toggled
                    // before pressing the positive button.
                    boolean isChecked = checkBox.isChecked();
                    appSetting.SetSendRequestImmediately(isChecked);
                })
                .setNegativeButton("انصراف", null);
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
