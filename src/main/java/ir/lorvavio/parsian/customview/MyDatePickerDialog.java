/*
 * Dialog with one or two Persian date pickers: mode 1 shows the second picker for an end date, any
 * other mode hides it. showDialog hooks the accept button and shows the dialog; accepting
 * dismisses it and hands both dates to the listener.
 */
package ir.lorvavio.parsian.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ir.lorvavio.parsian.databinding.DialogDatePickerBinding;
import ir.lorvavio.parsian.persiancalender.CivilDate;

/**
 * A Persian date picker dialog: mode 0 picks one day, mode 1 a start and an end day.
 */
public class MyDatePickerDialog extends Dialog {

    public interface OnDateSelectedListener {
        void onRangeDateSelected(CivilDate selectedDateS, CivilDate selectedDateE);
    }

    private final int mode;
    private final DialogDatePickerBinding binding;

    public MyDatePickerDialog(Context context, int mode) {
        super(context);
        this.mode = mode;
        binding = DialogDatePickerBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Only mode 1 shows the end-date picker; any other value hides it entirely.
        binding.secondDate.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    }

    public void showDialog(final OnDateSelectedListener listener) {
        // Each showDialog call replaces the previous click listener, so only the latest listener
        // is called.
        binding.btnAccept.setOnClickListener(v -> {
            CivilDate start = binding.startDate.getPersianCalenderValue();
            // Outside mode 1 the end date is the start date, so the listener always gets two
            // dates, the same one twice for a single day.
            CivilDate end = mode == 1 ? binding.endDate.getPersianCalenderValue() : start;
            // Dismissed before the listener runs, so the listener can open another dialog.
            dismiss();
            listener.onRangeDateSelected(start, end);
        });
        show();
    }
}
