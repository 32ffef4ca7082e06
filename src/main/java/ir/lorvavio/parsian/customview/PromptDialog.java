/*
 * Builds and shows modal dialogs: yes/no/OK alerts, text input, single-choice lists, a
 * database-backed search list, and Shamsi date pickers. Each prompt method creates its own Dialog,
 * fills the layout's views, wires click handlers and reports the user's choice through one of the
 * nested callback interfaces, dismissing the dialog once a result is delivered. The alert, list
 * and input prompts build their Dialog from the stored vContext, so the instance should come from
 * With or the one-argument constructor. The search and date prompts take the Context as a
 * parameter instead. Date results carry slash-separated Shamsi strings plus Gregorian values
 * computed by CalendarTool.
 */
package ir.lorvavio.parsian.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.CalendarTool;
import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.DialogListRecyBinder;
import ir.lorvavio.parsian.binders.SearchBinder;
import ir.lorvavio.parsian.hmodels.MSearch;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.hmodels.TitleValue;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.persiancalender.CivilDate;

import java.util.List;

public class PromptDialog {


    public static final int PromptICON_Warning = 1;

    /**
     * DialogMode values for promptAlertDialog; any other value matches no branch there and leaves
     * all three buttons visible.
     */
    public static final int Prompt_OK = 1;
    public static final int Prompt_YESNO = 2;
    public static final int Prompt_NOBUTTON = 3;

    /**
     * LockMode values for promptInputDialog. Prompt_InputAll and any unmatched value keep the
     * layout's own input type. These share numbers with the DialogMode constants (both start at 1)
     * but feed a different parameter.
     */
    public static final int Prompt_InputPass = 1;
    public static final int Prompt_InputNumber = 2;
    public static final int Prompt_InputAll = 3;
    public static final int Prompt_InputPhone = 4;
    public static final int Prompt_InputMoney = 5;


    /**
     * Left null by the no-argument constructor, yet the alert, list and input prompts all build
     * their Dialog from it.
     */
    public Context vContext;


    /**
     * Callback for promptAlertList; pos is the clicked adapter position, which is also the index
     * of selected in the list passed in.
     */
    public interface setOnDialogListResult {
        void onResultSelected(TitleValue selected,int pos);

        void onResultCancel();
    }

    /**
     * Static factory equal to the one-argument constructor, so a prompt can be chained as
     * PromptDialog.With(ctx).promptAlertDialog(...).
     */
    public static PromptDialog With(Context vContext) {
        return new PromptDialog(vContext);
    }

    public PromptDialog() {

    }

    public PromptDialog(Context vContext) {
        this.vContext = vContext;
    }

    public interface DialogSelectionList {
        void onResult(String Result);

        void onCancel();
    }

    public interface DialogSearchInterface {
        void onResult(MSearch mSearch);

        void onCancel();
    }

    /**
     * Receives a SelDate holding start and end both as Shamsi strings and as Gregorian values.
     */
    public interface DialogInputDateInterface {
        void onResult(SelDate selDate);

        void onCancel();
    }


    /**
     * Opens the picker in single mode and only ever reads the start date from the listener. The
     * result's end fields copy the start, so a caller can treat a single date as a one-day range.
     */
    public void promptSingleDateForResult(String title, String message, final DialogInputDateInterface dlg, Context caller) {

        // 0 = single date picker mode
        MyDatePickerDialog dialog = new MyDatePickerDialog(caller, 0);
        dialog.setCanceledOnTouchOutside(true);

        dialog.showDialog(new MyDatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onRangeDateSelected(CivilDate selectedDateS, CivilDate selectedDateE) {

                SelDate selDate = new SelDate();
                // The year/month/day string is joined without padding and handed to
                // CorrectDateSlashes with "/" as both separator arguments.
                selDate.setSDate(DateTimeUtils.CorrectDateSlashes(selectedDateS.getShamsiYear() + "/" + selectedDateS.getPersianMonth() + "/" + selectedDateS.getShamsiDay(), "/", "/"));
                // Built from selectedDateS, not selectedDateE, so EDate always equals SDate here.
                selDate.setEDate(DateTimeUtils.CorrectDateSlashes(selectedDateS.getShamsiYear() + "/" + selectedDateS.getPersianMonth() + "/" + selectedDateS.getShamsiDay(), "/", "/"));
                // The Gregorian values come from loading the Shamsi parts into CalendarTool via
                // setIranianDate and reading getGregorianDate back.
                CalendarTool calendarStart = new CalendarTool();
                calendarStart.setIranianDate(selectedDateS.getShamsiYear(),
                        selectedDateS.getPersianMonth(),
                        selectedDateS.getShamsiDay());
                CalendarTool calendarEnd = new CalendarTool();
                calendarEnd.setIranianDate(selectedDateS.getShamsiYear(),
                        selectedDateS.getPersianMonth(),
                        selectedDateS.getShamsiDay());
                selDate.setSDateMiladi(calendarStart.getGregorianDate());
                selDate.setEDateMiladi(calendarEnd.getGregorianDate());

                // Only a completed selection reaches dlg; this method registers nothing for
                // cancellation.
                dlg.onResult(selDate);
            }
        });

    }

    /**
     * Opens the picker in range mode. Unlike the single-date version, the end strings and
     * Gregorian end are built from selectedDateE.
     */
    public void promptRangeDateForResult(String title, String message, final DialogInputDateInterface dlg, Context caller) {

        // 1 = range date picker mode
        MyDatePickerDialog dialog = new MyDatePickerDialog(caller, 1);
        dialog.setCanceledOnTouchOutside(true);

        dialog.showDialog(new MyDatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onRangeDateSelected(CivilDate selectedDateS, CivilDate selectedDateE) {

                SelDate selDate = new SelDate();
                selDate.setSDate(DateTimeUtils.CorrectDateSlashes(selectedDateS.getShamsiYear() + "/" + selectedDateS.getPersianMonth() + "/" + selectedDateS.getShamsiDay(), "/", "/"));
                selDate.setEDate(DateTimeUtils.CorrectDateSlashes(selectedDateE.getShamsiYear() + "/" + selectedDateE.getPersianMonth() + "/" + selectedDateE.getShamsiDay(), "/", "/"));
                CalendarTool calendarStart = new CalendarTool();
                calendarStart.setIranianDate(selectedDateS.getShamsiYear(),
                        selectedDateS.getPersianMonth(),
                        selectedDateS.getShamsiDay());
                CalendarTool calendarEnd = new CalendarTool();
                calendarEnd.setIranianDate(selectedDateE.getShamsiYear(),
                        selectedDateE.getPersianMonth(),
                        selectedDateE.getShamsiDay());
                selDate.setSDateMiladi(calendarStart.getGregorianDate());
                selDate.setEDateMiladi(calendarEnd.getGregorianDate());

                dlg.onResult(selDate);
            }
        });

    }

    /**
     * Code picks both the dialog title and the query; Item1, valArry and the pattern text are
     * passed straight to getAllItems. The MSearch database is opened before and closed after every
     * query.
     */
    public void promptSearchForResult(int Code, int Item1, int[] valArry, final DialogSearchInterface dlg, final Context caller) {
        final Dialog dialog = new Dialog(caller, R.style.Dialog);
        MSearch mSearch = new MSearch(caller);
        dialog.setTitle(mSearch.GetTitleSearch(Code));
        dialog.setContentView(R.layout.dialog_saerch);
        final ListView list = (ListView) dialog.findViewById(R.id.search_listview);
        final EditText txt_pattern = (EditText) dialog.findViewById(R.id.search_txt_search);

        mSearch.open();
        // single-element holder so the listeners can replace the current result list
        final List<MSearch> tmp[] = new List[]{mSearch.getAllItems(Code, Item1, valArry, txt_pattern.getText().toString())};
        mSearch.close();
        // The caller is cast to Activity here and on every keystroke, so passing a non-Activity
        // Context throws ClassCastException.
        list.setAdapter(new SearchBinder((Activity) caller, tmp[0]));

        txt_pattern.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each text change runs a fresh open/query/close on a new MSearch and replaces the
                // whole adapter rather than updating the old one.
                MSearch mSearch = new MSearch(caller);
                mSearch.open();
                tmp[0] = mSearch.getAllItems(Code, Item1, valArry, txt_pattern.getText().toString());
                mSearch.close();
                SearchBinder rowAdp = new SearchBinder((Activity) caller, tmp[0]);
                list.setAdapter(rowAdp);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position indexes tmp[0], which always matches the adapter on screen because
                // the listener swaps both together.
                dlg.onResult(tmp[0].get(position));
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Each visible button calls its own callback and then dismisses. With Prompt_NOBUTTON the
     * buttons are hidden, so the dialog can only close through back or an outside touch, and no
     * callback fires.
     */
    public void promptAlertDialog(String Title, String Body, int DialogMode, int IconCode, final setOnDialogAlertResult dataResult) {

        final Dialog dialog = new Dialog(vContext, R.style.PromptDialog);
        dialog.setContentView(R.layout.dialog_promptalert);

        LinearLayout layout_buttons = (LinearLayout) dialog.findViewById(R.id.layout_buttons);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);

        txt_title.setText(Title);
        txt_message.setText(Body);

        // For example, Prompt_YESNO hides only OK, so the user sees Yes (onResultYES) and Cancel
        // (onResultNO).
        if (DialogMode == Prompt_YESNO) {
            btn_ok.setVisibility(View.GONE);
        } else if (DialogMode == Prompt_OK) {
            btn_yes.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
        } else if (DialogMode == Prompt_NOBUTTON) {
            layout_buttons.setVisibility(View.GONE);
        }

        // Listeners are attached to all three buttons regardless of mode. Hidden buttons cannot be
        // clicked, so only the visible ones ever fire.
        btn_yes.setOnClickListener(view -> {
            dataResult.onResultYES();
            dialog.dismiss();
        });

        btn_cancel.setOnClickListener(view -> {
            dataResult.onResultNO();
            dialog.dismiss();
        });

        btn_ok.setOnClickListener(view -> {
            dataResult.onResultOK();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * isMulti is passed to the binder, but a tap on any row reports that one item and closes the
     * dialog. The parameter named List is the same list the binder displays, so positions line up.
     */
    public void promptAlertList(String Title, List<TitleValue> List, boolean isMulti, int IconCode, final setOnDialogListResult setOnDialogListResult) {

        final Dialog dialog = new Dialog(vContext, R.style.PromptDialog);
        dialog.setContentView(R.layout.dialog_promptmultiselection);

        RecyclerView lv = (RecyclerView) dialog.findViewById(R.id.list_select);
        GlobalUtils.setupLinerRecycler(lv, vContext);

        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);

        txt_title.setText(Title);

        DialogListRecyBinder dialogListRecyBinder=new DialogListRecyBinder(vContext,List,isMulti);
        lv.setAdapter(dialogListRecyBinder);

        ItemClickSupport.addTo(lv).setOnItemClickListener(
                (recyclerView, position, v) -> {
                    setOnDialogListResult.onResultSelected(List.get(position),position);
                    dialog.dismiss();
                }
        );

        // Cancel is the only path to onResultCancel. Closing with back or an outside touch skips
        // it.
        btn_cancel.setOnClickListener(view -> {
            setOnDialogListResult.onResultCancel();
            dialog.dismiss();
        });

        dialog.show();
    }

    public interface setOnDialogInputResult {
        void onResultInput(String Input);

        void onResultCancel();
    }

    public interface setOnDialogAlertResult {
        void onResultYES();

        void onResultNO();

        void onResultOK();
    }

    /**
     * Hint becomes the dialog title, Default pre-fills the field, and Cancelable controls whether
     * back or an outside touch can close the dialog without any callback.
     */
    public void promptInputDialog(String Hint, String Default, int LockMode, int IconCode, boolean Cancelable, final setOnDialogInputResult setOnDialogInputResult) {
        final Dialog dialog = new Dialog(vContext, R.style.PromptDialog);
        dialog.setContentView(R.layout.dialog_promptinput);

        dialog.setCancelable(Cancelable);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        final EditText txt_input = (EditText) dialog.findViewById(R.id.txt_input);
        if (LockMode == Prompt_InputPass) {
            txt_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (LockMode == Prompt_InputNumber) {
            txt_input.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (LockMode == Prompt_InputPhone) {
            txt_input.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (LockMode == Prompt_InputMoney) {
            // Adding the decimal flag to the number class lets a decimal point be typed, which the
            // plain number mode does not.
            txt_input.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }
        // "Null" means no default value
        if (!Default.equals("Null")) txt_input.setText(Default);

        txt_title.setText(Hint);

        btn_cancel.setOnClickListener(view -> {
            setOnDialogInputResult.onResultCancel();
            // The keyboard is hidden after the cancel callback but before dismissing, so the soft
            // keyboard does not stay open over the screen beneath.
            GlobalUtils.hideKeyboard(txt_input);
            dialog.dismiss();
        });

        btn_ok.setOnClickListener(view -> {
            GlobalUtils.hideKeyboard(txt_input);
            // An empty field shows a short toast and keeps the dialog open without calling back.
            // Whitespace-only text is not empty and is returned as typed.
            if (!txt_input.getText().toString().equals(""))
            {
                setOnDialogInputResult.onResultInput(txt_input.getText().toString());
                dialog.dismiss();

            } else
                MyToast.makeText(vContext, "مقدار نمی تواند خالی باشد" , Toast.LENGTH_SHORT);
        });

        dialog.show();
    }


}
