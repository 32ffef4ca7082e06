/*
 * A form for creating or editing one FactorAgentRow record. The rowId navigation argument picks
 * the mode: above 0, the row is loaded and shown with delete enabled; otherwise defaults are set
 * and delete is hidden. Save checks the fields and parses the numbers. It then either changes the
 * loaded row and updates it, or inserts a new row with ID 0, and navigates up. A product picker is
 * reached by navigation, and the GoodCode it sends back as a fragment result is appended to the
 * contained-products text.
 */
package ir.lorvavio.parsian.view.parsian.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.TitlesListBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.FactorAgentRow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FactorAgentRowAddEditFragment extends Fragment {

    /**
     * Read from the navigation arguments in onCreateView, before onViewCreated uses it to decide
     * the mode.
     */
    int rowId;
    private EditText editTextName;
    Spinner spn_factortype;
    Spinner spnAgentCode;
    CheckBox checkStatus;
    RadioButton radioInc;
    RadioButton radioDec;
    private EditText editTextZarib;
    private EditText editTextConstVal;
    private EditText editTextContsainProducts;
    private Button buttonSave;
    private ImageButton buttonDelete;
    private ImageButton buttonSelGood;
    /**
     * Set only in edit mode. saveData changes this same object before passing it to the update.
     */
    private FactorAgentRow currentRow;
    /**
     * Backs spn_factortype. Spinner positions are mapped back to codes through this list, in both
     * populateFields and saveData.
     */
    List<TitlesList> titles;
    /**
     * A fixed list of three entries, with codes 101, 102 and 103, backing spnAgentCode.
     */
    List<TitlesList> agentCodes;
    LinearLayout layoutZarib;
    LinearLayout layoutOnlyConst;
    LinearLayout layoutConstZarib;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_factoragentaddeditrow, container, false);

        FactorAgentRowAddEditFragmentArgs args = FactorAgentRowAddEditFragmentArgs.fromBundle(getArguments());
        rowId = args.getRowId();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize the views
        editTextName = view.findViewById(R.id.editTextName);
        spn_factortype = view.findViewById(R.id.spn_factortype);
        spnAgentCode = view.findViewById(R.id.spnAgentCode);
        editTextZarib = view.findViewById(R.id.editTextZarib);
        editTextConstVal = view.findViewById(R.id.editTextConstVal);
        editTextContsainProducts = view.findViewById(R.id.editTextContsainProducts);
        buttonSave = view.findViewById(R.id.buttonSave);
        buttonDelete = view.findViewById(R.id.buttonDelete);
        buttonSelGood = view.findViewById(R.id.buttonSelGood);
        checkStatus = view.findViewById(R.id.checkStatus);
        radioInc = view.findViewById(R.id.radioInc);
        radioDec = view.findViewById(R.id.radioDec);
        layoutZarib = view.findViewById(R.id.layoutZarib);
        layoutOnlyConst = view.findViewById(R.id.layoutConst);
        layoutConstZarib = view.findViewById(R.id.layoutZaribConst);


        // The picker reports its choice on the parent fragment manager under "requestKey", and
        // this listener is tied to the fragment's lifecycle. Each GoodCode is appended after a
        // comma and a newline: starting empty, "A1" gives "A1", then "B2" gives "A1,\nB2".
        getParentFragmentManager().setFragmentResultListener(
                "requestKey",
                this,
                (requestKey, result) -> {
                    String goodCode = result.getString("GoodCode");
                    String currentText = editTextContsainProducts.getText().toString();
                    if (currentText.length() == 0) {
                        editTextContsainProducts.setText(goodCode);
                        return;
                    }
                    editTextContsainProducts.setText(currentText + ",\n" + goodCode);
                });

        TitlesList.with(requireActivity());
        titles = TitlesList.getInstance().getAllItems(10);
        TitlesListBinder binderSocial = new TitlesListBinder(requireActivity(), titles);
        spn_factortype.setAdapter(binderSocial);
        spn_factortype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        agentCodes = new ArrayList<>();
        agentCodes.add(new TitlesList(101, "فقط ضریب"));
        agentCodes.add(new TitlesList(102, "فقط ثابت"));
        agentCodes.add(new TitlesList(103, "ضریب و ثابت"));

        TitlesListBinder binderAgentCode = new TitlesListBinder(requireActivity(), agentCodes);
        spnAgentCode.setAdapter(binderAgentCode);
        spnAgentCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 101 hides the constant section and writes "0" into it, and 102 does the reverse
                // for the coefficient. This way the hidden field still passes the emptiness check
                // in saveData and is saved as 0. 103 shows both sections and keeps their text.
                if (agentCodes.get(position).getCode() == 101) {
                    layoutOnlyConst.setVisibility(View.GONE);
                    layoutZarib.setVisibility(View.VISIBLE);
                    editTextConstVal.setText("0");
                } else if (agentCodes.get(position).getCode() == 102) {
                    layoutOnlyConst.setVisibility(View.VISIBLE);
                    layoutZarib.setVisibility(View.GONE);
                    editTextZarib.setText("0");
                } else if (agentCodes.get(position).getCode() == 103) {
                    layoutOnlyConst.setVisibility(View.VISIBLE);
                    layoutZarib.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Check if an existing row is being edited
        if (rowId > 0) {
            currentRow = FactorAgentRow.With(requireActivity()).getRowById(rowId);
            populateFields(currentRow);
        } else {
            // Default values for new entries
            checkStatus.setChecked(true);
            radioInc.setChecked(true);
            // Delete stays hidden for new entries, so deleteData only runs with a loaded rowId.
            buttonDelete.setVisibility(View.GONE);
        }

        // Set up the Save button
        buttonSave.setOnClickListener(v -> {
            saveData();
        });

        buttonDelete.setOnClickListener(v -> {
            deleteData();
        });

        buttonSelGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavDirections dir = FactorAgentRowAddEditFragmentDirections.actionFactorAgentRowAddEditFragmentToListGoodClassicFragment();
                Navigation.findNavController(view).navigate(dir);
            }
        });
    }

    private void deleteData() {
        // Deletes by rowId alone, with no confirmation, and then returns to the previous screen.
        FactorAgentRow.With(getActivity()).deleteSetting(rowId);
        MyToast.makeText(getContext(), "با موفقیت حذف شد", Toast.LENGTH_SHORT);
        NavHostFragment.findNavController(FactorAgentRowAddEditFragment.this).navigateUp();
    }

    private void populateFields(FactorAgentRow row) {
        // Set up the views based on the row data
        editTextName.setText(row.getName());

        // Selects the entry whose code matches the stored one; if nothing matches, the spinner
        // keeps its current selection.
        for (int i = 0; i < titles.size(); i++) {
            if (titles.get(i).getCode() == row.getFactorType()) {
                spn_factortype.setSelection(i, true);
                break;
            }
        }

        for (int i = 0; i < agentCodes.size(); i++) {
            if (agentCodes.get(i).getCode() == row.getAgentCode()) {
                spnAgentCode.setSelection(i, true);
                break;
            }
        }
        // Latin digits, as saveData parses them (formatDouble writes the locale's digits).
        editTextZarib.setText(BigDecimal.valueOf(row.getZarib()).stripTrailingZeros().toPlainString());
        editTextConstVal.setText(BigDecimal.valueOf(row.getConstVal()).stripTrailingZeros().toPlainString());
        editTextContsainProducts.setText(row.getContainProducts());
        checkStatus.setChecked(row.getStatus());
        // 1 checks radioInc and 2 checks radioDec; any other value leaves both radios as they are.
        if (row.getAgentType() == 1)
            radioInc.setChecked(true);
        else if (row.getAgentType() == 2)
            radioDec.setChecked(true);
    }


    private void saveData() {

        // Failing this check shows the toast and keeps the form open without saving.
        if (editTextName.getText().length() == 0 ||
                editTextZarib.getText().length() == 0 ||
                editTextConstVal.getText().length() == 0 ||
                editTextContsainProducts.getText().length() == 0) {
            MyToast.makeText(requireActivity(), "مقادیر را کنترل کنید", Toast.LENGTH_SHORT);

            return;
        }
        String name = editTextName.getText().toString();

        // The selected position is mapped back through the list the adapter shows, and the int
        // code is narrowed to short.
        short factortype = (short) titles.get(spn_factortype.getSelectedItemPosition()).getCode();


        // 0 when neither radio is checked, 1 for radioInc and 2 for radioDec, matching
        // populateFields.
        int agentType = 0;
        if (radioInc.isChecked())
            agentType = 1;
        else if (radioDec.isChecked())
            agentType = 2;

        short agentCode = (short) agentCodes.get(spnAgentCode.getSelectedItemPosition()).getCode();
        // Only emptiness is checked above. Text that is not a number, such as ".", is reported
        // the same way as an empty field.
        double zarib;
        double constVal;
        try {
            zarib = Double.parseDouble(editTextZarib.getText().toString());
            constVal = Double.parseDouble(editTextConstVal.getText().toString());
        } catch (NumberFormatException e) {
            MyToast.makeText(requireActivity(), "مقادیر را کنترل کنید", Toast.LENGTH_SHORT);
            return;
        }
        boolean status = checkStatus.isChecked();
        String cp = editTextContsainProducts.getText().toString();


        // In edit mode, the loaded object is changed in place, so it keeps its ID, and is then
        // passed to the update.
        if (rowId > 0) {
            currentRow.setName(name);
            currentRow.setFactorType(factortype);
            currentRow.setZarib(zarib);
            currentRow.setConstVal(constVal);
            currentRow.setContainProducts(cp);
            currentRow.setStatus(status);
            currentRow.setAgentType((short) agentType);
            currentRow.setAgentCode(agentCode);
            updateFactorAgentRow(currentRow);
        } else {
            // A new row is built with ID 0.
            FactorAgentRow newRow = new FactorAgentRow(0,
                    name,
                    factortype,
                    zarib,
                    constVal,
                    cp,
                    status,
                    (short) agentType,
                    agentCode);
            insertFactorAgentRow(newRow);
        }
        // Reached only when validation and parsing succeed, so any failure keeps the user on the
        // form.
        NavHostFragment.findNavController(FactorAgentRowAddEditFragment.this).navigateUp();
    }

    private void updateFactorAgentRow(FactorAgentRow row) {
        // Updates through the With factory, then shows a confirmation toast.
        FactorAgentRow.With(requireActivity()).updateSetting(row);
        MyToast.makeText(getContext(), "بروزرسانی موفقیت آمیز بود", Toast.LENGTH_SHORT);
    }

    private void insertFactorAgentRow(FactorAgentRow row) {
        // Inserts through a new FactorAgentRow bound to the activity and confirms with a plain
        // Toast.
        FactorAgentRow factorAgentRow = new FactorAgentRow(requireActivity());
        factorAgentRow.addSetting(row);
        Toast.makeText(getContext(), "درج موفقیت آمیز بود", Toast.LENGTH_SHORT).show();
    }
}
