/*
 * Collects a whole number from a keypad dialog and hands it back as a Long. Each digit key (0–9,
 * 00 and 000) passes its label to a shared handler that builds a digit string, and setUi writes
 * that string to txtResult with comma grouping and to txtHorof as NumberToString text. The
 * displayed text is the only copy of the number, so the delete and Done handlers strip the commas
 * and parse it again. Done passes the value to the OnFinishOperation listener and closes the
 * dialog.
 */
package ir.lorvavio.parsian.fragments;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ir.lorvavio.parsian.ParsianUtils.NumberToString;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.setting.AppSetting;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FragmentDialogKeypad extends DialogFragment {

    /**
     * Amount holds the starting value as text. It defaults to "0", which is what the dialog shows
     * when it is built with the empty constructor, as the framework does when it recreates the
     * fragment.
     */
    String Title, Amount = "0";
    AppSetting app;
    private TextView txtHorof;
    private TextView txtResult;
    OnFinishOperation caller;
    /**
     * While true, the next digit key replaces the display instead of adding to it. onCreateView
     * clears it right after showing the starting amount.
     */
    private boolean mustClearLcd = true;
    /**
     * Digits are added only while the current count is below 14. The check runs before the key
     * text is added, so 13 digits plus the 000 key gives 16 digits, which still fits in a Long.
     */
    private int maxNumber = 14;

    /**
     * Must be called before the user taps Done, because the Done handler calls caller without a
     * null check.
     */
    public void SetonResultLisener(OnFinishOperation l){
        caller=l;
    }
    public FragmentDialogKeypad() {
    }
    public FragmentDialogKeypad(String title,String amount){
        Title=title;
        Amount=amount;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_keypad, container, false);

        app=new AppSetting(getActivity());
        Button btn0 = (Button) myView.findViewById(R.id.btn0);
        Button btn1 = (Button) myView.findViewById(R.id.btn1);
        Button btn2 = (Button) myView.findViewById(R.id.btn2);
        Button btn3 = (Button) myView.findViewById(R.id.btn3);
        Button btn4 = (Button) myView.findViewById(R.id.btn4);
        Button btn5 = (Button) myView.findViewById(R.id.btn5);
        Button btn6 = (Button) myView.findViewById(R.id.btn6);
        Button btn7 = (Button) myView.findViewById(R.id.btn7);
        Button btn8 = (Button) myView.findViewById(R.id.btn8);
        Button btn9 = (Button) myView.findViewById(R.id.btn9);
        Button btn00 = (Button) myView.findViewById(R.id.btn00);
        Button btn000 = (Button) myView.findViewById(R.id.btn000);
        ImageButton btnDone = (ImageButton) myView.findViewById(R.id.btnDone);
        ImageButton btnClean = (ImageButton) myView.findViewById(R.id.btnClean);
        ImageButton btnClear = (ImageButton) myView.findViewById(R.id.btnClear);

        txtResult = (TextView) myView.findViewById(R.id.txt_resulat);
        txtHorof = (TextView) myView.findViewById(R.id.txt_horof);

        // Amount must be plain digits, with or without commas, or the Long.parseLong call inside
        // setUi throws.
        setUi(Amount);
        mustClearLcd=false;
        try {
            txtHorof.setMovementMethod(new ScrollingMovementMethod());
        }
        catch (Exception e){e.printStackTrace();}

        btnDone.setOnClickListener(view-> {
                // The commas that setUi inserted are removed before parsing, so "1,234,567"
                // becomes 1234567.
                Long Amount=Long.parseLong(txtResult.getText().toString().replaceAll(",",""));
                caller.OnResultSelectFinish(true,Amount);
                dismiss();
        });
        // All twelve digit buttons share this handler, and the button label is the text that gets
        // added, so 00 and 000 add two or three digits at once.
        View.OnClickListener nbroclick= view -> {

                String Text = ((Button) view).getText().toString();
                String str = txtResult.getText().toString().replaceAll(",", "");
                short len = (short) str.length();
                // The length is measured before the key is added, so the smaller 26sp size applies
                // once ten or more digits are already shown.
                if (len > 9)
                    txtResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                if (mustClearLcd) {
                    setUi(Text);
                    mustClearLcd = false;
                    return;
                }
                // A lone zero is replaced rather than extended. "0" then 5 shows "5", and "0" then
                // 00 passes "00" to setUi, which formats it back to "0".
                if (str.equals("0")) {
                    setUi(Text);
                    return;
                }
                if (str.length() < maxNumber)
                    setUi(str + Text);

        };

        // Sets the display to zero and restores the 30sp size that the digit handler may have
        // reduced.
        btnClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUi("0");
                txtResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            }
        });
        // Deletes the last digit. A single remaining digit becomes "0" rather than an empty
        // display; otherwise the last digit is dropped, so "12,345" becomes "1,234".
        btnClear.setOnClickListener(view->{

                String str=txtResult.getText().toString().replaceAll(",","");
                short len=(short) str.length();
                if (len==1) {
                    setUi("0");
                    return;
                }
                if (!str.equals("0") || str.length()==0) {
                    String rest=str.substring(0,len-1);
                    if (len!=0)
                        setUi(rest);
                }
                // The size is chosen from the length before deletion. Deleting from 10 digits to 9
                // keeps 26sp, and the next delete returns to 30sp.
                if (len>9)
                    txtResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                else
                    txtResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

        });
        btn0.setOnClickListener(nbroclick);
        btn00.setOnClickListener(nbroclick);
        btn000.setOnClickListener(nbroclick);
        btn1.setOnClickListener(nbroclick);
        btn2.setOnClickListener(nbroclick);
        btn3.setOnClickListener(nbroclick);
        btn4.setOnClickListener(nbroclick);
        btn5.setOnClickListener(nbroclick);
        btn6.setOnClickListener(nbroclick);
        btn7.setOnClickListener(nbroclick);
        btn8.setOnClickListener(nbroclick);
        btn9.setOnClickListener(nbroclick);

        return myView;
    }

    private void setUi(String str) {

          str=(str.equals("") ? "0" : str);//empty text counts as zero
          Long val = Long.parseLong(str.replaceAll(",", ""));
          // English-locale symbols with ',' as the grouping separator keep the output to ASCII
          // digits and commas, which is what the Done and delete handlers strip and parse back.
          DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
          symbols.setDecimalSeparator('.');
          symbols.setGroupingSeparator(',');
          // Groups digits in threes. A Long has no fraction, so the ".#" part never prints, and
          // 1234567 comes out as "1,234,567".
          DecimalFormat formatter = new DecimalFormat("###,###,###.#",symbols);
          String finalstr = formatter.format(val);
          txtResult.setText(finalstr);
          NumberToString num=new NumberToString();
          // txtHorof gets the num2str text for the plain digit string, so it is updated in step
          // with the number on every change.
          txtHorof.setText(num.num2str(val.toString()));
    }


     /**
      * The host implements this; it receives true and the entered amount when Done is tapped.
      */
     public interface OnFinishOperation {
        public void OnResultSelectFinish(boolean istrue,Long Amount);
    }
}
