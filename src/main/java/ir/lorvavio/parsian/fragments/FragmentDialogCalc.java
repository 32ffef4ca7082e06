/*
 * A calculator dialog that keeps a running total and returns it to a caller through
 * OnFinishOperation. Digit buttons append to the result entry. Operator buttons pass the parsed
 * entry to performOperation, which folds it into op1 using the pending operator, shows the total
 * in newNumber and clears the entry. The result button applies the last entry and hands op1 to the
 * caller, copy puts op1 on the clipboard, and clear resets both fields and op1. An Amount above
 * zero given to the constructor pre-fills the entry.
 */
package ir.lorvavio.parsian.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.setting.AppSetting;

public class FragmentDialogCalc extends DialogFragment {

    private EditText newNumber;
    private EditText result;
    private TextView displayOperation;
    private int maxNumber = 14;
    AppSetting app;
    String Title;
    /**
     * The default "0" lets the parseDouble at the end of onCreateView succeed with the no-argument
     * constructor; any Amount passed in must also parse as a number.
     */
    String Amount = "0";
    OnFinishOperation caller;

    public void SetonResultLisener(OnFinishOperation caller) {
        this.caller = caller;
    }
    public FragmentDialogCalc() {
    }

    public FragmentDialogCalc(String Title, String Amount) {
        this.Title = Title;
        this.Amount = Amount;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CalcDialog);
    }

    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calc, container, false);
        app = new AppSetting(getActivity());
        newNumber = (EditText) rootView.findViewById(R.id.newNumber);
        result = (EditText) rootView.findViewById(R.id.result);
        displayOperation = (TextView) rootView.findViewById(R.id.operation);

        Button number0 = (Button) rootView.findViewById(R.id.button0);
        Button number1 = (Button) rootView.findViewById(R.id.button1);
        Button number2 = (Button) rootView.findViewById(R.id.button2);
        Button number3 = (Button) rootView.findViewById(R.id.button3);
        Button number4 = (Button) rootView.findViewById(R.id.button4);

        Button number5 = (Button) rootView.findViewById(R.id.button5);
        Button number6 = (Button) rootView.findViewById(R.id.button6);
        Button number7 = (Button) rootView.findViewById(R.id.button7);
        Button number8 = (Button) rootView.findViewById(R.id.button8);
        Button number9 = (Button) rootView.findViewById(R.id.button9);
        Button period = (Button) rootView.findViewById(R.id.buttonDot);
        Button buttonResult = (Button) rootView.findViewById(R.id.buttonResult);
        Button buttonCopy = (Button) rootView.findViewById(R.id.buttonCopy);
        Button buttonClose = (Button) rootView.findViewById(R.id.buttonClose);


        Button buttonEquals = (Button) rootView.findViewById(R.id.buttonEquals);
        Button buttonDevide = (Button) rootView.findViewById(R.id.buttonDevide);
        Button buttonMultiply = (Button) rootView.findViewById(R.id.buttonMultiply);
        Button buttonMinus = (Button) rootView.findViewById(R.id.buttonMinus);
        Button buttonAdd = (Button) rootView.findViewById(R.id.buttonAdd);

        Button percentage = (Button) rootView.findViewById(R.id.percentage);
        Button buttonBracket = (Button) rootView.findViewById(R.id.buttonBracket);


        View.OnClickListener numberEvent = v -> {
            Button b = (Button) v;
            String buttonText = b.getText().toString();
            // Text is appended as typed, so the entry is only parsed when an operator or the
            // result button reads it.
            result.append(buttonText);
        };
        number0.setOnClickListener(numberEvent);
        number1.setOnClickListener(numberEvent);
        number2.setOnClickListener(numberEvent);
        number3.setOnClickListener(numberEvent);
        number4.setOnClickListener(numberEvent);
        number5.setOnClickListener(numberEvent);
        number6.setOnClickListener(numberEvent);
        number7.setOnClickListener(numberEvent);
        number8.setOnClickListener(numberEvent);
        number9.setOnClickListener(numberEvent);
        period.setOnClickListener(numberEvent);
        buttonResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until an operator has stored a first operand, because op1 stays
                // null until then.
                if (op1 != null) {
                    try {
                        // Example: with op1 8 and pendingOp "×", an entry of "3" makes op1 24
                        // before it is returned; an empty or invalid entry skips this step and
                        // returns op1 unchanged.
                        performOperation(Double.valueOf(result.getText().toString()), "=");
                    } catch (NumberFormatException e) {
                    }
                    // caller must already be set; op1 is unboxed to a double for the callback.
                    caller.OnResultSelectFinish(true, op1);
                    dismiss();
                }
            }
        });
        buttonCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (op1 != null) {
                    // Only the running total is copied, formatted by NormalizeDouble; the current
                    // entry is ignored.
                    GlobalUtils.copyToClipboard(requireActivity(), GlobalUtils.NormalizeDouble(op1));

                }
            }
        });
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        View.OnClickListener operEvent = v -> {
            String buttonText = ((Button) v).getText().toString();
            String Text = result.getText().toString();
            try {
                // When the entry does not parse, for example when it is empty, the entry is
                // cleared but the operator is still recorded, so the pending operator can be
                // changed.
                performOperation(Double.valueOf(Text), buttonText);
            } catch (NumberFormatException e) {
                result.setText("");
            }
            // pendingOp is updated after performOperation, so each press applies the previously
            // chosen operator. Example: 5, "+", 3, "×" adds 3 to 5 and then waits to multiply.
            pendingOp = buttonText;
            displayOperation.setText(pendingOp);

        };
        buttonEquals.setOnClickListener(operEvent);
        buttonDevide.setOnClickListener(operEvent);
        buttonMinus.setOnClickListener(operEvent);
        buttonAdd.setOnClickListener(operEvent);
        buttonMultiply.setOnClickListener(operEvent);
        // This listener is replaced by the one set on percentage further down.
        percentage.setOnClickListener(numberEvent);
        View.OnClickListener clearEvent = v -> {
            newNumber.setText("");
            result.setText("");
            displayOperation.setText("");
            op1 = null;
        };
        Button buttonClear = (Button) rootView.findViewById(R.id.clearText);
        buttonClear.setOnClickListener(clearEvent);
        percentage.setOnClickListener(v -> {
            String valueNumber = newNumber.getText().toString();
            String valueResult = result.getText().toString();
            if (valueNumber.length() == 0 && valueResult.length() == 0) {
                newNumber.setText("0.0");
            } else {
                try {
                    // Takes a percentage of op1, or of the newNumber text when no total is stored.
                    // Example: op1 200 and entry "15" give 200 * 15 / 100 = 30.0, which becomes
                    // the new entry while the total is cleared. Any parse failure resets the whole
                    // display.
                    Double parsedPercentage = (op1 != null ? op1 : Double.valueOf(valueNumber)) * Double.valueOf(valueResult) / 100;
                    newNumber.setText(Double.toString(parsedPercentage));
                    result.setText(newNumber.getText());
                    displayOperation.setText("");
                    op1 = null;
                } catch (Exception e) {
                    newNumber.setText("");
                    result.setText("");
                    displayOperation.setText("");
                    op1 = null;
                }
            }
        });
        View.OnClickListener symbolEvent = v -> {
            String valueResult = result.getText().toString();
            // On an empty entry the minus sign starts a negative number. Otherwise the entry is
            // negated: "12" becomes -12.0.
            if (valueResult.length() == 0) {
                result.setText("-");
            } else {
                try {
                    Double parsedResult = Double.parseDouble(valueResult);
                    parsedResult = parsedResult * -1;
                    result.setText(Double.toString(parsedResult));
                } catch (NumberFormatException e) {
                    result.setText("");
                }
            }
        };
        Button negSymobol = (Button) rootView.findViewById(R.id.negSymobol);
        negSymobol.setOnClickListener(symbolEvent);
        // Removes the last character of the current input
        buttonBracket.setOnClickListener(v -> {
            try {
                String valueResult = result.getText().toString();
                // On an empty entry, substring(0, -1) throws, the exception is caught, and the
                // text stays unchanged.
                result.setText(valueResult.substring(0, valueResult.length() - 1));
            } catch (Exception e) {
            }
        });
        // Pre-fills the entry only for a positive Amount; zero or a negative value leaves it
        // empty.
        if (Double.parseDouble(Amount) > 0)
            result.setText(Amount);
        return rootView;
    }

    private static final String SAVED_OPERATION = "pendingOp";
    private static final String SAVED_OPERAND = "op1";
    /**
     * null means no operand is stored yet; the first performOperation stores the value without any
     * arithmetic.
     */
    private Double op1 = null;
    /**
     * "=" means no operator is pending; the next performOperation then adopts the operator it is
     * given.
     */
    private String pendingOp = "=";

    private void performOperation(Double value, String operation) {
        if (null == op1) {
            op1 = value;
        } else {
            // Example: after "=", op1 is 10; typing 4 and pressing "+" sets pendingOp to "+" here
            // and makes op1 14.
            if (pendingOp.equals("=")) {
                pendingOp = operation;
            }
            switch (pendingOp) {
                case "=":
                    op1 = value;
                    break;
                // Division by zero sets the total to 0 instead of producing Infinity.
                case "\u00f7":
                    if (value == 0) {
                        op1 = 0.0;
                    } else {
                        op1 /= value;
                    }
                    break;
                case "\u00d7":
                    op1 *= value;
                    break;
                case "-":
                    op1 -= value;
                    break;
                case "+":
                    op1 += value;
                    break;
            }
        }
        // Shows the updated total and clears the entry so the next number starts fresh.
        newNumber.setText(GlobalUtils.NormalizeDoubleWithSplitter(op1));
        result.setText("");
    }

    public interface OnFinishOperation {
        void OnResultSelectFinish(boolean Result, double Amount);
    }
}
