package com.telmerex.www.engineeringchemical;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Equations page. Spinners pick an equation group and an equation from the tblcalsolvers rows,
 * one field is shown per variable, and the unknown spinner picks the option: 0 solves var1, n
 * solves var n+1. The group decides which EquationSolver method runs, since ids repeat between
 * methods (2005 is a mechanics and a trigonometry equation).
 */
public class SectionFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";

    private View rootView;
    private Activity activity;
    private DatabaseHelper dbHelper;
    private Spinner groupSpinner, equationSpinner, unknownSpinner;
    private TableLayout varTable;
    private TextView resultView;
    private EquationSolver solver = new EquationSolver();
    private int[] groupIds;
    /**
     * Every equation row as "iautoid|calsolvers|icalnamerefernce|imagename|iequation|varnames|",
     * and the rows of the group on screen.
     */
    private ArrayList<String> allRows = new ArrayList<String>(), groupRows = new ArrayList<String>();
    /** Fields of the equation on screen, split from its row. */
    private String[] equationFields;
    private String decimalFormat = "%1.4f";
    private String scientificFormat = "%1.4E";
    private Boolean scientificEnabled = true;

    public SectionFragment() {
        // Required empty public constructor
    }

    public static SectionFragment newInstance(int sectionNumber) {
        SectionFragment fragment = new SectionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sections, container, false);
        activity = getActivity();
        dbHelper = new DatabaseHelper(activity);

        varTable = rootView.findViewById(R.id.tbl_vars);
        resultView = rootView.findViewById(R.id.txt_result);
        unknownSpinner = rootView.findViewById(R.id.spn_unknown);
        equationSpinner = rootView.findViewById(R.id.spn_equations);
        equationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                showEquation(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Group 6 holds the documents of the document viewer.
        allRows = dbHelper.queryValues(16, " Where icalnamerefernce <> 6 order by iautoid asc ", " tblcalsolvers ", 0);
        groupIds = getResources().getIntArray(R.array.equation_group_ids);

        groupSpinner = rootView.findViewById(R.id.spn_eq_groups);
        ArrayAdapter<CharSequence> groupAdapter = ArrayAdapter.createFromResource(activity,
                R.array.equation_groups, android.R.layout.simple_spinner_item);
        groupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        groupSpinner.setAdapter(groupAdapter);
        groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                loadEquations(groupIds[pos]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Button btnSolve = rootView.findViewById(R.id.btn_calculate);
        btnSolve.setOnClickListener(view -> solve());

        return rootView;
    }

    private void loadEquations(int group) {
        groupRows = new ArrayList<String>();
        for (String row : allRows) {
            if (row.split("\\|")[2].equals(String.valueOf(group))) {
                groupRows.add(row);
            }
        }
        if (groupRows.size() == 0) {
            return;
        }
        String[] names = new String[groupRows.size()];
        for (int i = 0; i < groupRows.size(); i++) {
            names[i] = groupRows.get(i).split("\\|")[1];
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        equationSpinner.setAdapter(adapter);
        showEquation(0);
    }

    /**
     * Shows the equation's image, one labelled field per variable (tagged ed_0, ed_1, ...) and the
     * unknowns to choose from. Worked solutions take no unknown.
     */
    private void showEquation(int position) {
        equationFields = groupRows.get(position).split("\\|");

        // The image file name is lowercased and cut at its last dot to give the drawable name.
        String imageName = equationFields[3].toLowerCase(Locale.US);
        if (imageName.contains(".")) {
            imageName = imageName.substring(0, imageName.lastIndexOf("."));
        }
        ImageView image = rootView.findViewById(R.id.img_equation);
        image.setImageResource(getResources().getIdentifier(imageName, "drawable", activity.getPackageName()));

        String[] labels = equationFields[5].split(",");
        String[] unknowns = new String[labels.length];
        varTable.removeAllViews();
        for (int i = 0; i < labels.length; i++) {
            TableRow row = new TableRow(activity);
            TextView label = new TextView(activity);
            label.setText(labels[i]);
            EditText field = new EditText(activity);
            field.setTag("ed_" + i);
            field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            row.addView(label);
            row.addView(field);
            varTable.addView(row);
            unknowns[i] = getString(R.string.eq_solve_for, labels[i]);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, unknowns);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unknownSpinner.setAdapter(adapter);
        unknownSpinner.setVisibility(equationFields[2].equals("7") ? View.GONE : View.VISIBLE);
        resultView.setText("");
    }

    /**
     * Reads the fields (an empty one is 0) and runs the group's solver method with the equation id
     * and the chosen unknown as option.
     */
    private void solve() {
        try {
            double[] vars = new double[7];
            for (int i = 0; i < varTable.getChildCount(); i++) {
                String text = ((EditText) varTable.findViewWithTag("ed_" + i)).getText().toString();
                vars[i] = text.length() == 0 ? 0 : Double.parseDouble(text);
            }
            int equation = Integer.parseInt(equationFields[4]);
            int option = unknownSpinner.getSelectedItemPosition();
            applySettings();

            switch (Integer.parseInt(equationFields[2])) {
                case 1:
                    resultView.setText(formatLine(solver.solveTransportEquation(equation, vars[0], vars[1], vars[2], vars[3], vars[4], vars[5], vars[6], option)));
                    break;
                case 2:
                    resultView.setText(formatLine(solver.solveChemicalEquation(equation, vars[0], vars[1], vars[2], vars[3], vars[4], vars[5], vars[6], option)));
                    break;
                case 3:
                    resultView.setText(formatLine(solver.solveMechanicsEquation(equation, vars[0], vars[1], vars[2], vars[3], vars[4], vars[5], vars[6], option)));
                    break;
                case 4:
                    resultView.setText(formatLine(solver.solveRatioEquation(equation, vars[0], vars[1], vars[2], vars[3], vars[4], vars[5], vars[6], option)));
                    break;
                case 5:
                    resultView.setText(formatLine(solver.solveTrigEquation(equation, vars[0], vars[1], vars[2], vars[3], vars[4], vars[5], vars[6], option)));
                    break;
                case 7:
                    // Each step is "label=|value"; the steps are listed one a line.
                    ArrayList steps = solver.buildWorkedSolution(equation, vars[0], vars[1], vars[2], vars[3], vars[4], vars[5], vars[6], option);
                    StringBuilder lines = new StringBuilder();
                    for (Object step : steps) {
                        lines.append(formatLine(step.toString())).append("\r\n");
                    }
                    resultView.setText(steps.size() == 0 ? "Error! No Result Calculated" : lines.toString());
                    break;
            }
        } catch (Exception ex) {
            resultView.setText("Error! check data, try again");
        }
    }

    /**
     * "label|value" keeps the label and formats the value; any other text is formatted whole.
     */
    private String formatLine(String text) {
        if (text.contains("|")) {
            String[] parts = text.split("\\|");
            return parts[0].trim() + " " + formatValue(parts.length > 1 ? parts[1] : "");
        }
        return text.isEmpty() ? "Error! No Result Calculated" : formatValue(text);
    }

    /**
     * Formats a number by the decimal or scientific setting; a message is returned as it is.
     */
    private String formatValue(String valueText) {
        if (DatabaseHelper.isParsableDouble(valueText)) {
            String format = decimalFormat;
            // Long results and results already in E notation are shown in scientific form.
            if (valueText.length() > 12 || valueText.toLowerCase(Locale.US).contains("e")) {
                format = scientificFormat;
            }
            valueText = String.format(Locale.US, format, Double.valueOf(valueText));
        }
        return valueText;
    }

    /**
     * Reads the decformat and scinumber settings; scientific output, when on, replaces the decimal
     * format.
     */
    private void applySettings() {
        try {
            ArrayList<String> arrayList = dbHelper.queryValues(13, "", "", 0);
            for (int i = 0; i < arrayList.size(); i++) {
                String[] list = arrayList.get(i).split("\\^");
                if (list.length > 1) {
                    switch (list[0]) {
                        case "decformat":
                            decimalFormat = "%1." + Integer.parseInt(list[1]) + "f";
                            break;
                        case "scinumber":
                            scientificEnabled = Integer.parseInt(list[1]) == 0 ? false : true;
                            break;
                    }
                }
            }
            if (scientificEnabled == true) {
                decimalFormat = scientificFormat;
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Error in input data, recheck and try again. (gen_settings)", Toast.LENGTH_LONG).show();
        }
    }
}
