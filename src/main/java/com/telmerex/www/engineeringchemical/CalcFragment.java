/*
 * Runs a calculator screen with a custom keypad, mode toggles and lookups that paste constants and
 * chemical property values into the expression. Every keypad button is wired to onKeyPressed,
 * which turns the button's tag into a selector number and then edits the focused expression
 * editor, flips a mode button label, or copies a value from the database or clipboard. After each
 * edit, evaluateExpression reads the mode button labels back as flags, passes the text to
 * ExpressionEvaluator and formats the reply using the formats loaded by applyDisplaySettings. Four
 * spinners record their selected positions in index fields that the copy actions read later.
 * onCreateView must run first, because it sets rootView, hostActivity, dbHelper, resources,
 * clipboard and expressionField, which the other methods use without null checks.
 */
package com.telmerex.www.engineeringchemical;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.appbrain.r;
import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;
import java.util.Locale;

// calculator fragment with keypad, constants and chemical data lookup
public class CalcFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // calc engine
    private ExpressionEvaluator calcEngine = new ExpressionEvaluator();  // calculation engine

    // views
    private View rootView = null;

    /**
     * Set in onCreateView and used as the Context for toasts, spinner adapters, colour lookups and
     * the window size in resizeButtons.
     */
    private Activity hostActivity = null;
    private EditText inputEdit = null;
    private TextView resultText = null;
    /**
     * Scratch reference that many methods reassign to whichever button they are handling, so its
     * value carries no meaning between calls.
     */
    private Button lastButton = null;
    private Resources resources = null;
    private Spinner constantTypeSpinner = null;
    private Spinner unitTypeSpinner = null;
    private Spinner compoundSpinner = null;
    private Spinner itemSpinner = null;
    /**
     * System clipboard, read by the paste action (selector 1) and written by the copy-result
     * action (selector 0).
     */
    private ClipboardManager clipboard = null;
    /**
     * Refers to the same txt_use_calc view that inputEdit is looked up as, and configureInputField
     * changes its soft-keyboard behaviour.
     */
    private EditText expressionField = null;
    /**
     * Created in onCreateView; queryValues with first argument 20 runs the given SQL and returns
     * one string per row, and with 13 returns the stored display settings read by
     * applyDisplaySettings.
     */
    private DatabaseHelper dbHelper = null;
    /**
     * Format passed to String.format for numeric results; applyDisplaySettings rebuilds it from
     * stored settings, and evaluateExpression may switch it to sciFormat for long or exponent
     * results.
     */
    private String  decimalFormat = "%1.4f"; // decimal format
    /**
     * With "%1.4E", 123456.789 is shown as "1.2346E+05".
     */
    private String sciFormat = "%1.4E"; // scientific format
    /**
     * When true, applyDisplaySettings copies sciFormat into decimalFormat after reading the
     * settings rows.
     */
    private Boolean useSciFormat = true; // use scientific format
    // compounds items
    private String[] propertyNames = null;
    private ArrayList<String> constantNames = new ArrayList<String>();
    private ArrayList<String> itemList = new ArrayList<String>();
    private ArrayList<String> propertyList = new ArrayList<String>();
    /**
     * Data category labels loaded from the calc_values string array; the copy action and
     * loadPropertyItems match these exact strings to choose tables and columns.
     */
    private String[] calcValues = null;
    /**
     * Holds one null entry until initSpinners replaces it with the constant names returned by the
     * database.
     */
    private String[] constantUnits = new String[1];
    private String[] itemNames = null;
    /**
     * Position in the constants spinner, used to index constantUnits.
     */
    private int constantTypeIndex =0;  // selected constant index
    /**
     * Position in the category spinner, used to index calcValues.
     */
    private int unitTypeIndex =0;  // data category selected index
    /**
     * Position in the compound spinner, used to index itemNames.
     */
    private int compoundIndex =0;  // item selected index
    /**
     * Position in the property spinner, used to index propertyNames.
     */
    private int itemIndex =0;  // property selected index

    // make the buttons rescalable
    private void resizeButtons(Boolean showToast)
    {
        // Sizes the keypad from the screen width. Digit keys one to seven get a narrower width and
        // the other keys a wider one, and both use the same height, which is lower in landscape.
        int              screenWidth = 0;
        boolean          isLandscape = false;
        try {
            Point point = new Point();
            hostActivity.getWindowManager().getDefaultDisplay().getSize(point);
            screenWidth = point.x;

            // Orientation changes only the height: portrait uses 1.1 times the narrow width and
            // landscape uses 0.6 times it.
            isLandscape = (resources.getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE);

            // Worked example for a 1080 pixel wide screen: narrow width 1080/8.5-10 = 117, wide
            // width 1080/7.1 = 152, portrait height 117*1.1 = 128, landscape height 117*0.6 = 70,
            // with each value cut to an int.
            int controlwidth =(int) (screenWidth / 8.5 - 10);
            int controlwidth2 =(int) (screenWidth / 7.1);
            int controlheight = (int) (controlwidth * 1.1);
            if (isLandscape == true) {
                controlheight = (int) (controlwidth * 0.6);
            }
            lastButton = rootView.findViewById(R.id.btn_one);
            // The params object taken from btn_one is resized and then passed to each narrow digit
            // button, so all seven keys share the width and height set here.
            android.view.ViewGroup.LayoutParams lpbtns = lastButton.getLayoutParams();
            lpbtns.width = controlwidth;
            lpbtns.height = controlheight;
            lastButton.setLayoutParams(lpbtns); // set the new params
            // then apply to all buttons (get the id's of all buttons)
            lastButton = rootView.findViewById(R.id.btn_two);
            lastButton.setLayoutParams(lpbtns); // set the new params
            lastButton = rootView.findViewById(R.id.btn_three);
            lastButton.setLayoutParams(lpbtns); // set the new params
            lastButton = rootView.findViewById(R.id.btn_four);
            lastButton.setLayoutParams(lpbtns); // set the new params
            lastButton = rootView.findViewById(R.id.btn_five);
            lastButton.setLayoutParams(lpbtns); // set the new params
            lastButton = rootView.findViewById(R.id.btn_six);
            lastButton.setLayoutParams(lpbtns); // set the new params
            lastButton = rootView.findViewById(R.id.btn_seven);
            lastButton.setLayoutParams(lpbtns); // set the new params
            //
            lastButton = rootView.findViewById(R.id.btn_nine);
            // The same approach as the digit keys: the params from btn_nine get the wider size and
            // are then handed to every remaining key below.
            android.view.ViewGroup.LayoutParams lpbtns2 = lastButton.getLayoutParams();
            lpbtns2.width = controlwidth2;
            lpbtns2.height = controlheight;
            lastButton.setLayoutParams(lpbtns2); // set the new params
            // then apply to all buttons (get the id's of all buttons)
            lastButton = rootView.findViewById(R.id.btn_eight);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_square);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_zero);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_m);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_dot);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_exp);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_power);
            lastButton.setLayoutParams(lpbtns2); // set the new params

            lastButton = rootView.findViewById(R.id.btn_back);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_mode);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_hype);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_inv);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_brac_ket_lh);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            //
            lastButton = rootView.findViewById(R.id.btn_brac_ket_rh);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_sqrt);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_sinx);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_cosx);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_tanx);
            lastButton.setLayoutParams(lpbtns2); // set the new params

            // operators
            lastButton = rootView.findViewById(R.id.btn_plus);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_minus);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_times);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_divide);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_equals);
            lastButton.setLayoutParams(lpbtns2); // set the new params

            lastButton = rootView.findViewById(R.id.btn_copy);
            lastButton.setLayoutParams(lpbtns2); // set the new params
            lastButton = rootView.findViewById(R.id.btn_copyp);
            lastButton.setLayoutParams(lpbtns2); // set the new params

            lastButton = rootView.findViewById(R.id.btn_copyu);
            lastButton.setLayoutParams(lpbtns2); // set the new params

            lastButton = rootView.findViewById(R.id.btn_clearln);
            lastButton.setLayoutParams(lpbtns2); // set the new params


            // Runs after resizing so the expression field keeps its keyboard setting. If any
            // findViewById above returns null, the empty catch ends the method there, leaving the
            // remaining buttons at their earlier size.
            configureInputField();
        } catch (Exception ex) {
        }
    }

    // this function implements the click event for keypad
    private void onKeyPressed(View v) {
        // based on the tag extract the functionality
        // if it a number then just append to number then evaluate and update result
        try {
        // Every key is identified only by the tag set in the layout, so a button's tag must match
        // one of the strings below to do anything.
        String currentKeyTag = v.getTag().toString();
        String editorText = "";
        int selectionStart = 0;
        String beforeCursorText = "";
        String afterCursorText = "";
        TableLayout    layout = null;
        layout = rootView.findViewById(R.id.tbl_units);
        // Selector stays -1 for an unlisted tag, and no case of the second switch handles -1, so
        // such a press does nothing.
        int selector = -1;
        switch (currentKeyTag) {
            case "btn_.":
                selector = 19;
                break;
            case "btn_m":
                selector = 21;
                break;
            case "btn_,":
                selector = 20;
                break;
            case "btn_0":
                selector = 18;
                break;
            case "btn_1":
                selector = 9;
                break;
            case "btn_2":
                selector = 10;
                break;
            case "btn_3":
                selector = 11;
                break;
            case "btn_4":
                selector = 12;
                break;
            case "btn_5":
                selector = 13;
                break;
            case "btn_6":
                selector = 14;
                break;
            case "btn_7":
                selector = 15;
                break;
            case "btn_8":
                selector = 16;
                break;
            case "btn_9":
                selector = 17;
                break;
            case "btn_exp":
                selector = 22;
                break;
            case "btn_sqrt":
                selector = 23;
                break;
            case "btn_square":
                selector = 24;
                break;
            case "btn_power":
                selector = 25;
                break;
            case "btn_brac_ket_rh":
                selector = 26;
                break;
            case "btn_brac_ket_lh":
                selector = 27;
                break;
            case "btn_sinx":
                selector = 28;
                break;
            case "btn_cosx":
                selector = 29;
                break;
            case "btn_tanx":
                selector = 30;
                break;
            case "btn_/":
                selector = 31;
                break;
            case "btn_*":
                selector = 32;
                break;
            case "btn_+":
                selector = 33;
                break;
            case "btn_rtn":
                selector = 34;
                break;
            case "btn_back":
                selector = 35;
                break;
            case "btn_clearln":
                selector = 36;
                break;
            case "btn_copy":
                selector = 0;
                break;
            case "btn_copyp":
                selector = 1;
                break;
            case "btn_copy_units":
                selector = 2;
                break;
            case "btn_copy_conts":
                selector = 3;
                break;
            case "btn_mode":
                selector = 4;
                break;
            case "btn_inv":
                selector = 5;
                break;
            case "btn_hype":
                selector = 6;
                break;
            case "btn_equals":
                selector = 7;
                break;
            case "btn_calculate":
                selector = 8;
                break;
        } // end switch
        // Selectors 0 to 8 are actions (copy, paste, toggles, equals), 35 and 36 are editing keys,
        // and 9 to 34 insert text at the cursor.
        switch (selector) {
           // The true argument is passed to evaluateExpression, which computes the same way for
           // both values.
           case  7: // equals
               evaluateExpression(true);
               break;
            // The button label itself holds the hyperbolic state: "Hyp" means off and "HYP" means
            // on, and evaluateExpression reads the label back.
            case 6:
                lastButton = (Button)v;
                if (lastButton.getText().toString().equals("Hyp") == true)
                {
                    lastButton.setText("HYP");
                    lastButton.setTextColor(ContextCompat.getColor(hostActivity,R.color.colorGreen));
                } else
                {
                    lastButton.setText("Hyp");
                    lastButton.setTextColor(ContextCompat.getColor(hostActivity,R.color.colorBlack));

                }
                break;
            case 5:
                // toggle the inverse mode
                lastButton = (Button)v;
                // Same scheme as the hyperbolic key: "Inv" is off and "INV" is on, and the colour
                // follows the state.
                if (lastButton.getText().toString().equals("Inv") == true)
                {
                    lastButton.setText("INV");
                    lastButton.setTextColor(ContextCompat.getColor(hostActivity,R.color.colorGreen));
                } else
                {
                    lastButton.setText("Inv");
                    lastButton.setTextColor(ContextCompat.getColor(hostActivity,R.color.colorBlack));

                }

                break;
            case 4:
                // toggle between degree or radian
                lastButton = (Button)v;
                // The comparison is upper-cased because the labels set here are mixed case ("Rad",
                // "Deg"). Any label other than DEG becomes "Deg", so the key alternates between
                // the two labels.
                if (lastButton.getText().toString().toUpperCase(Locale.US).equals("DEG") == true)
                {
                    lastButton.setText("Rad");
                    lastButton.setTextColor(ContextCompat.getColor(hostActivity,R.color.colorRad));

                } else
                {
                    lastButton.setText("Deg");
                    lastButton.setTextColor(ContextCompat.getColor(hostActivity,R.color.colorDegree));

                }
                break;
            case 3: // copy buttons
                // Uses the constant name at the chosen spinner position to look up its numeric
                // value (intconvert) in tbl_unitnames.
                String unit_tag = constantUnits[constantTypeIndex];// spn_units_types

                // Single quotes in the name are doubled so that a name containing an apostrophe
                // stays inside the SQL string literal.
                ArrayList<String> resultsd = dbHelper.queryValues(20, "", "select intconvert from tbl_unitnames where fld_txtunitname1 = '" + unit_tag.replace("'", "''") + "'", 0);
                // When no row matches, the method returns without changing the expression.
                if (resultsd.size() == 0) {
                    resultsd.add("No Constants Available!");
                    return;
                }

                // copy the number into the editor
                inputEdit = rootView.findViewById(R.id.txt_use_calc);
                String expr = inputEdit.getText().toString();
                // A lone "0" is treated as an empty field, so pasting 2.5 gives "2.5" and not
                // "02.5".
                if ((expr.length() == 1) && (expr.equals("0") == true)) {
                    expr = "";
                    inputEdit.setText("");
                }

                expr = expr + resultsd.get(0);
                inputEdit.setText(expr);
                // Moves the cursor to the end so the next key press appends after the pasted
                // value.
                inputEdit.setSelection(expr.length());

                evaluateExpression(false);
                break;
            case 2:
                // Reads the three current selections through the stored spinner positions. Each
                // position must still be inside its array, which holds because loadPropertyItems
                // always leaves at least one entry.
                String dataselected = calcValues[unitTypeIndex];
                String listselected = itemNames[compoundIndex];
                String propertyselected = propertyNames[itemIndex];
                int dataopt = -1;
                // Turns the category label into a code from 0 to 8. A label that matches none
                // leaves dataopt at -1, so the table name stays the label and fld_copy stays
                // empty.
                switch (dataselected) {
                    case "Periodic Table":
                        dataopt = 0;
                        break;
                    case "General Chemical Data":
                        dataopt = 1;
                        break;
                    case "Gas Data":
                        dataopt = 2;
                        break;
                    case "Liquids Data":
                        dataopt = 3;
                        break;
                    case "Physical Data":
                        dataopt = 4;
                        break;
                    case "Organic Data":
                        dataopt = 5;
                        break;
                    case "Solids Data":
                        dataopt = 6;
                        break;
                    case "Thermodynamic Data":
                        dataopt = 7;
                        break;
                    case "Thermodynamic Data1":
                        dataopt = 8;
                        break;
                }
                String tablename = dataselected;
                String whereclause = "";
                String fld_copy = "";
                switch (dataopt) {
                    // Each case sets the table, the key column matched against the chosen item,
                    // and the column to copy. Column names are wrapped in square brackets because
                    // they contain characters such as parentheses, slashes and '@'.
                    case 0:
                        tablename = "peridiocdata";
                        whereclause = "ElementName";
                        // These property strings must equal the labels added by loadPropertyItems
                        // for the same category. For example, "Atomic Mass" selects [AtomicMass]
                        // from peridiocdata where ElementName matches.
                        switch (propertyselected) {
                            case "Atomic No":
                                fld_copy = "[AtomicNo.]";
                                break;
                            case "Atomic Mass":
                                fld_copy = "[AtomicMass]";
                                break;
                            case "Density(g/ml)":
                                fld_copy = "[Densityg/ml]";
                                break;
                            case "AtomicVolume(cm^3mol)":
                                fld_copy = "[AtomicVolume(cm^3mol)]";
                                break;
                            case "specificHeat(J/gK)":
                                fld_copy = "[SpecificHeat(J/gK)]";
                                break;
                            case "Heat Fusion(kJ/mol)":
                                fld_copy = "[HeatofFusion(kJ/mol)]";
                                break;
                            case "Heat Vaporization(kJ/mol)":
                                fld_copy = "[HeatofVaporization(kJ/mol)]";
                                break;
                        }
                        break;
                    case 1:
                        tablename = "gen_chem_data";
                        whereclause = "CompoundFormula";
                        // This category always copies the same column, whatever property is
                        // selected.
                        fld_copy = "[CompoundColour]";
                        break;
                    case 2:
                        tablename = "gasdata";
                        whereclause = "GasName";
                        switch (propertyselected) {
                            case "Density(kg/m^3)":
                                fld_copy = "[Density(kg/m^3)]";
                                break;
                            case "ThermalConductivity(W/mK)":
                                fld_copy = "[ThermalConductivity(W/mK)]";
                                break;
                            case "Specific Heat Cap.(KJ/KgK)":
                                fld_copy = "[SpecificHeatCapacity(KJ/KgK)]";
                                break;
                            case "Specific Heat Cv (KJ/KgK)":
                                fld_copy = "[SpecificHeatCv(KJ/kgK)]";
                                break;
                        }
                        break;
                    case 3:
                        tablename = "liquids_data";
                        whereclause = "LiquidName";
                        switch (propertyselected) {
                            case "Density(kg/m^3)":
                                fld_copy = "[Density(kg/m^3)]";
                                break;
                            case "Melting Point(C)":
                                fld_copy = "[MeltingPointoC]";
                                break;
                            case "Boiling Point(C)":
                                fld_copy = "[BoilingPointoC]";
                                break;
                            case "Thermal Conductivity(W/mK)":
                                fld_copy = "[ThermalConductivity(W/mK)]";
                                break;
                            case "Specific Heat Cap. (KJ/KgK)":
                                fld_copy = "[SpecificHeatCapacity(KJ/KgK)]";
                                break;
                        }
                        break;
                    case 4:
                        tablename = "physorgdata";
                        whereclause = "Formula";
                        switch (propertyselected) {
                            case "Mol Weight":
                                fld_copy = "[MolecularWeight]";
                                break;
                            case "NormalBoilingPoint(oC)":
                                fld_copy = "[NormalBoilingPoint(oC)]";
                                break;
                            case "NormalFreezingPoint(oC)":
                                fld_copy = "[NormalFreezingPoint(oC)]";
                                break;
                            case "CriticalTemperature(K)":
                                fld_copy = "[CriticalTemperature(K)]";
                                break;
                            case "CriticalPressure(bar)":
                                fld_copy = "[CriticalPressure(bar)]";
                                break;
                            case "CriticalVolume(m^3/Mol)":
                                fld_copy = "[CriticalVolume(m^3/Mol)]";
                                break;
                            case "LiquidDensity(kg/m^3)":
                                fld_copy = "[LiquidDensity(kg/m^3)]";
                                break;
                            case "Heatofvaporisationatnormalboilingpoint(J/Mol)":
                                fld_copy = "[Heatofvaporisationatnormalboilingpoint(J/Mol)]";
                                break;
                            case "StdEnthalyofformation@298K(kJ/mol)":
                                fld_copy = "[StdEnthalyofformation@298K(kJ/mol)]";
                                break;
                            case "StdGibbsenergyofformation@298K(kJ/mol)":
                                fld_copy = "[StdGibbsenergyofformation@298K(kJ/mol)]";
                                break;
                        }
                        break;
                    case 5:
                        tablename = "organicdata";
                        whereclause = "CompoundName";
                        // Copies [MolecularWeight] whatever property is chosen.
                        fld_copy = "[MolecularWeight]";
                        break;
                    case 6:
                        tablename = "solidsdata";
                        whereclause = "SolidName";
                        switch (propertyselected) {
                            case "Density(kg/m^3)":
                                fld_copy = "[Density(kg/m^3)]";
                                break;
                            case "Melting Point(C)":
                                // These solids column names use a degree sign, while the liquids
                                // columns above spell it as "o".
                                fld_copy = "[MeltingPoint°C]";
                                break;
                            case "Boiling Point(C)":
                                fld_copy = "[BoilingPoint°C]";
                                break;
                            case "Thermal Conductivity(W/mK)":
                                fld_copy = "[ThermalConductivity(W/mK)]";
                                break;
                            case "Specific Heat Cap. (KJ/KgK)":
                                fld_copy = "[SpecificHeatCapacity(KJ/KgK)]";
                                break;
                        }
                        break;
                    case 7:
                        tablename = "thermdata1";
                        whereclause = "Formula";
                        switch (propertyselected) {
                            case "Enthalpy(KJ/mol)":
                                fld_copy = "[Enthalpy(KJ/mol)]";
                                break;
                            case "GibbsFreeEnergy(KJ/mol)":
                                fld_copy = "[GibbsFreeEnergy(KJ/mol)]";
                                break;
                            case "Density(Kg/m^3)":
                                fld_copy = "[Density(Kg/m^3)]";
                                break;
                            case "HeatCapacity(J/molk)":
                                fld_copy = "[HeatCapacity(J/molk)]";
                                break;
                        }
                        break;
                    case 8:
                        tablename = "thermod1";
                        whereclause = "CompoundName";
                        switch (propertyselected) {
                            case "Enthalpy(KJ/mol)":
                                fld_copy = "[Enthalpy(KJ/mol)]";
                                break;
                            case "GibbsFreeEnergy(KJ/mol)":
                                fld_copy = "[GibbsFreeEnergy(KJ/mol)]";
                                break;
                            case "Density(Kg/m^3)":
                                fld_copy = "[Density(Kg/m^3)]";
                                break;
                            case "HeatCapacity(J/molk)":
                                fld_copy = "[HeatCapacity(J/molk)]";
                                break;
                        }
                        break;
                }

                // Builds the filter, for example " where GasName = 'X'", doubling any single quote
                // in the chosen name the same way as the constants lookup.
                whereclause = " where " + whereclause + " = '" + listselected.replace("'", "''") + "'";

                // ifnull swaps a NULL cell for the sentinel text '-110101', so a matching row with
                // an empty column can be told apart from no matching row at all.
                resultsd = dbHelper.queryValues(20, "", "select ifnull(" + fld_copy + ",'-110101') from " + tablename + whereclause, 0);
                // No row gives "No Data!". A row holding the sentinel, or a value that does not
                // parse as a number, gives "No valid Data!". Only a parsable number is appended to
                // the expression.
                if (resultsd.size() == 0) {

                    Toast.makeText(hostActivity, "No Data!", Toast.LENGTH_SHORT).show();
                } else if (resultsd.get(0).equals("-110101") == true) {
                    Toast.makeText(hostActivity, "No valid Data!", Toast.LENGTH_SHORT).show();
                } else {
                    if (DatabaseHelper.isParsableDouble(resultsd.get(0)) == true) {
                        // copy the number into the editor
                        inputEdit = rootView.findViewById(R.id.txt_use_calc);
                        expr = inputEdit.getText().toString();
                        // The same lone-"0" replacement as the constants copy, so the fetched
                        // number replaces the placeholder.
                        if ((expr.length() == 1) && (expr.equals("0") == true)) {
                            expr = "";
                            inputEdit.setText("");
                        }

                        expr = expr + resultsd.get(0);
                        inputEdit.setText(expr);
                        inputEdit.setSelection(expr.length());

                        evaluateExpression(false);
                    } else // check cant convert the string to number
                    {
                        Toast.makeText(hostActivity, "No valid Data!", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case 1:
                inputEdit = rootView.findViewById(R.id.txt_use_calc);

                // Only the first clipboard item is used, and it is appended to the end of the
                // expression only when the whole text parses as a double.
                ClipData primaryClip = clipboard.getPrimaryClip();

                if (primaryClip != null && primaryClip.getItemCount() > 0) {
                    ClipData.Item item = primaryClip.getItemAt(0);

                    String pastedText = item.getText().toString();

                    if (DatabaseHelper.isParsableDouble(pastedText) == true) {
                        // Appends to the end of the existing text, not at the cursor, and the
                        // cursor is then moved to the end.
                        String pastedExpr = inputEdit.getText().toString() + item.getText().toString();

                        inputEdit.setText(pastedExpr);
                        Toast.makeText(hostActivity, "Paste!", Toast.LENGTH_SHORT).show();
                    }

                }
                // calculate expression

                inputEdit.setSelection(inputEdit.getText().toString().length());
                evaluateExpression(false);
                // Returns rather than breaking, which has the same effect because nothing follows
                // the switch except the catch.
                return;
            case 0: //  copy the number
                // Copies the result as displayed, so the clipboard gets the formatted text such as
                // "1.2346E+05", not the full-precision value.
                resultText = rootView.findViewById(R.id.txt_cal_res);
                ClipData clip = ClipData.newPlainText("text", resultText.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(hostActivity, "Number Copied!", Toast.LENGTH_SHORT).show();
                break;
            case 36: // clear
                // Finds the focused editor in two steps: the focused TableRow of tbl_units, then
                // that row's focused child, and each view is fetched again by its tag. The reset
                // only happens when focus is inside an EditText in a tbl_units row.
                layout = rootView.findViewById(R.id.tbl_units);
                View touchedChild_clr = layout.getFocusedChild();
                if (touchedChild_clr instanceof TableRow) {
                    TableRow tablerow = layout.findViewWithTag(((TableRow) touchedChild_clr).getTag().toString());
                    touchedChild_clr = tablerow.getFocusedChild();
                    if (touchedChild_clr instanceof EditText) {
                        // get the text
                        EditText cntrl = layout.findViewWithTag(touchedChild_clr.getTag().toString());
                        if (cntrl != null) {
                            // Sets the field to the "0" placeholder, which the insert keys and the
                            // copy actions treat as empty.
                            cntrl.setText("0");
                            cntrl.setSelection(0);
                            // reset the result
                            resultText = rootView.findViewById(R.id.txt_cal_res);
                            resultText.setText("0");

                        }
                    }

                }
                break;
            case 35: // back space and delete char

                layout = rootView.findViewById(R.id.tbl_units);
                View touchedChild_index = layout.getFocusedChild();
                if (touchedChild_index instanceof TableRow) {
                    // find the row holding the focused editor
                    TableRow tablerow = layout.findViewWithTag(((TableRow) touchedChild_index).getTag().toString());
                    touchedChild_index = tablerow.getFocusedChild();
                    if (touchedChild_index instanceof EditText) {
                        // get the text
                        EditText cntrl = layout.findViewWithTag(touchedChild_index.getTag().toString());
                        if (cntrl != null) {
                            // check for cursor
                            String words = cntrl.getText().toString();
                            // Deletes the character just before the cursor. Example: "12+3" with
                            // the cursor at 3 gives before "12+" and after "3", so the new text is
                            // "123" with the cursor at 2.
                            selectionStart = cntrl.getSelectionStart();
                            int cursorPos = cntrl.getText().length();
                            String newText = "";
                            // An empty field, or a cursor at position 0 (empty beforeCursorText),
                            // leaves the text unchanged.
                            if (cursorPos > 0) {
                                beforeCursorText = words.substring(0, selectionStart);
                                afterCursorText = "";
                                if ((cursorPos - selectionStart) > 0) {
                                    afterCursorText = words.substring(selectionStart, cursorPos);
                                }
                                if (beforeCursorText.length() > 0) {
                                    newText = beforeCursorText.substring(0, beforeCursorText.length() - 1) + afterCursorText;
                                    // When only one character was before the cursor, the whole
                                    // field becomes "0" and any text after the cursor is dropped.
                                    // For example, "5+2" with the cursor at 1 becomes "0".
                                    if ((beforeCursorText.length() - 1) == 0)
                                        cntrl.setText("0");
                                    else
                                        cntrl.setText(newText);
                                    cntrl.setSelection(beforeCursorText.length() - 1);
                                }
                            }
                            evaluateExpression(false);

                        }

                    }

                } // end of tablerow evaluation
                break;
            case 32: // *
            case 31: //   /
            case 24: //   ^2
            case 25: //   ^
            case 17: //   9
            case 16: //   8
            case 15: //   7
            case 14: //   6
            case 13: //   5
            case 12: //   4
            case 11: //   3
            case 10: //   2
            case 9: //    1
            case 21: //    -
            case 20: //    ,
            case 19: //    .
            case 18: //    0
            case 30: //   tanx
            case 29: //   cosx
            case 28: //   sinx
            case 27: //   left bracket
            case 26: //   right bracket
            case 23: //   sqrt
            case 22: //   e
            case 34: //rtn
            case 33: // +

                // Splitting on '_' gives the inserted text for plain keys ("btn_7" becomes "7",
                // "btn_+" becomes "+"). Keys whose tags need other text have parts[1] replaced
                // below.
                String[] parts = currentKeyTag.split("\\_"); // getting btn_x
                // get the current focus control
                layout = rootView.findViewById(R.id.tbl_units);
                View touchedChild = layout.getFocusedChild();
                if (touchedChild instanceof TableRow) {
                    // find the row holding the focused editor
                    TableRow tablerow = layout.findViewWithTag(((TableRow) touchedChild).getTag().toString());
                    touchedChild = tablerow.getFocusedChild();
                    if (touchedChild instanceof EditText) {
                        EditText cntrl = layout.findViewWithTag(touchedChild.getTag().toString());
                        // Keypad text goes only into the editor tagged txt_calc_val, and only when
                        // it holds focus inside a tbl_units row.
                        if ((cntrl != null) && ("txt_calc_val".equals(cntrl.getTag().toString()) == true)) {
                            // get the text
                            editorText = cntrl.getText().toString();
                            //
                            if (((editorText.length() == 1) && (editorText.equals("0") == true)) || (editorText.equals("1.0") == true)) {
                                editorText = "";
                                cntrl.setText(""); // set the editor to blank
                            }
                            // find the text before and after the cursor
                            String newText = "";
                            String words = editorText;
                            selectionStart = cntrl.getSelectionStart();
                            // Split the current text around the cursor, so the new text is
                            // inserted at the cursor position and not appended.
                            int cursorPos = cntrl.getText().length();

                            if (cursorPos > 0) {
                                beforeCursorText = words.substring(0, selectionStart);
                                afterCursorText = "";
                                if ((cursorPos - selectionStart) > 0) {
                                    afterCursorText = words.substring(selectionStart, cursorPos);
                                }

                            }
                            if (currentKeyTag.equals("btn_m") == true) // check if it is m
                            {
                                parts[1] = "-";
                            }
                            if (currentKeyTag.equals("btn_exp") == true) // check if it is e
                            {
                                // The exponent key inserts a multiplication by a power of ten, so
                                // typing 3, exp, 4 gives "3*10^4".
                                parts[1] = "*10^";
                            }
                            if (currentKeyTag.equals("btn_sqrt") == true) // check sqrt
                            {
                                // Square root is written as a power of one half, so "9" followed
                                // by sqrt becomes "9^0.5".
                                parts[1] = "^0.5";
                            }
                            if (currentKeyTag.equals("btn_square") == true) // check ^2
                            {
                                parts[1] = "^2";
                            }
                            if (currentKeyTag.equals("btn_power") == true) // check if it is ^
                            {
                                parts[1] = "^";
                            }
                            if (currentKeyTag.equals("btn_brac_ket_rh") == true) // check rh )
                            {
                                parts[1] = ")";
                            }

                            if (currentKeyTag.equals("btn_brac_ket_lh") == true) // check lh (
                            {
                                parts[1] = "(";
                            }
                            if (currentKeyTag.equals("btn_sinx") == true) // check sin
                            {
                                // Trig keys insert the function name with an opening bracket; the
                                // user must type the closing bracket.
                                parts[1] = "Sin(";
                            }
                            if (currentKeyTag.equals("btn_cosx") == true) // check cos
                            {
                                parts[1] = "Cos(";
                            }
                            if (currentKeyTag.equals("btn_tanx") == true) // check tan
                            {
                                parts[1] = "Tan(";
                            }
                            if (currentKeyTag.equals("btn_rtn") == true) // return character
                            {
                                // The return key adds a newline after the whole text, not at the
                                // cursor. The cursor goes to newText.length(), just before that
                                // trailing newline.
                                parts[1] = "\r\n";
                                newText = beforeCursorText + afterCursorText;
                                cntrl.setText(newText + "\n"); // set the editor text
                            } else {
                                newText = beforeCursorText + parts[1] + afterCursorText; // get the words before cursor and join it with new text then after cursor
                                cntrl.setText(newText); // set the editor text
                            }

                            // Puts the cursor at the end of the combined text, so after an insert
                            // in the middle of the expression the cursor jumps to the end.
                            cntrl.setSelection(newText.length());
                            evaluateExpression(false);
                        }
                    }
                }
                break;


        }
        }catch( Exception ex1)
        {
            // Any exception in key handling, such as a null view or tag, is shown as a short toast
            // with the exception message and does not end the fragment.
            Toast.makeText(hostActivity, "Error in number data!! Recheck data and try again!.(btnoption)" + ex1.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    // evaluate expression
    private void evaluateExpression(boolean item) {
        // Looked up before the try so the catch can still write the error text into it.
        resultText = rootView.findViewById(R.id.txt_cal_res);
        try {
            inputEdit = rootView.findViewById(R.id.txt_use_calc);

            String expr = inputEdit.getText().toString();

            // get the buttons states
            lastButton = rootView.findViewById(R.id.btn_hype);
            String text = lastButton.getText().toString();
            // The flags are read back from the button labels set in onKeyPressed: hyperbolic is on
            // when the label is anything other than "Hyp", and inverse is on when it is anything
            // other than "Inv".
            boolean isHyp = !(text.equals("Hyp") == true);
            // check the inverse
            lastButton = rootView.findViewById(R.id.btn_inv);
            text = lastButton.getText().toString();
            boolean isInv = !(text.equals("Inv") == true);
            // check the trigonometric is in degree or radian
            lastButton = rootView.findViewById(R.id.btn_mode);

            // isRad is true when the mode label, upper-cased, reads DEG, and isDegree is always
            // its opposite. Both are passed to the engine.
            boolean isRad = lastButton.getText().toString().toUpperCase(Locale.US).equals("DEG") == true;
            boolean isDegree = !isRad;
            lastButton = rootView.findViewById(R.id.btn_cosx);
            // True when the cos key's label reads COS in any letter case.
            boolean isItlCS = lastButton.getText().toString().toUpperCase(Locale.US).equals("COS") == true;

            // evaluate the expression
            expr = expr.replace("E","*10^").replace("e","*10^"); //btn_exp
            String specialEval = calcEngine.evaluate(expr.toLowerCase(Locale.US), 0.0, 0, isInv,isRad,isHyp,isDegree,isItlCS,true,true);

            // The reply is used only when it contains "true"; otherwise the result display keeps
            // its previous text.
            if (specialEval.contains("true") == true) {
                String[] segs = specialEval.split("\\|");
                // get the display format
                if (DatabaseHelper.isParsableDouble(segs[0]) == true) {
                    // Formats are reloaded from settings before each numeric display. Then a value
                    // longer than 12 characters, or one containing an exponent, is forced to
                    // scientific. For example, "123456.789012" (13 characters) shows as
                    // "1.2346E+05".
                    applyDisplaySettings();
                    if (segs[0].length() > 12)
                    {
                        decimalFormat = sciFormat;
                    } else if (segs[0].toLowerCase(Locale.US).contains("e") == true) //scientific format
                    {
                        decimalFormat = sciFormat;
                    }
                    // Locale.US fixes '.' as the decimal separator whatever the device locale is.
                    resultText.setText(String.format(Locale.US, decimalFormat, Double.valueOf(segs[0])));
                } else
                    resultText.setText(segs[0]);
            }
        } catch (Exception ex) {
            resultText.setText("Error! check calculation!");
        }
    }
 // change the drop down values
private void onUnitTypeChanged(int catIndex,int index,int selectedValue,Boolean isSale)
{
    // based on the selected category the item and property spinners are reloaded
    if (catIndex == 0)  { // units
        // Only category 0 is handled: it reloads the compound and property spinners for the
        // category label at position selectedValue. Any failure is shown as a toast carrying the
        // exception message.
        try {
            loadPropertyItems(calcValues[selectedValue]);

        } catch (Exception ex) {
            String error = ex.getMessage();
            Toast toast = Toast.makeText(hostActivity, error, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
    /**
     * Reads stored settings rows of the form "key^value". "decformat^3" makes decimalFormat
     * "%1.3f", and "scinumber^0" turns scientific display off. After the loop, scientific display,
     * if on, overrides the decimal format. With no rows, both formats and the flag keep their
     * current values.
     */
    private void applyDisplaySettings()
    {
        String category = "decformat^3";
        try {
            ArrayList<String> results = new ArrayList<String>();
            //
            results = dbHelper.queryValues(13,"", "", 0);
            // get the number of results
            int count = results.size();
            // load them into respective variables
            if (count > 0)
            {

                for (int i =0; i < count;i++) // loop through the results
                {
                    category = results.get(i);
                    // A row without '^' gives a single segment and is skipped. A value that is not
                    // an integer throws NumberFormatException and ends in the settings error
                    // toast.
                    String[] segs = category.split("\\^");
                    if (segs.length > 1)
                    {
                        switch (segs[0]) {
                            case "decformat":
                                decimalFormat = "%1.4f";
                                decimalFormat = "%1." + Integer.parseInt(segs[1]) + "f";
                                break;
                            case "scinumber":
                                sciFormat = "%1.4E";
                                useSciFormat = (Integer.parseInt(segs[1]) == 0 ? false : true);
                                break;
                        }
                    }
                } // end count loop
                if (useSciFormat == true)
                {
                    decimalFormat = sciFormat;
                }
            } // end count check

        } catch (Exception ex) {
            Toast toast = Toast.makeText(hostActivity, "Error in input data, recheck and try again. (gen_settings)", Toast.LENGTH_SHORT);
            toast.show();

        }
    }
    /**
     * Stores the two strings in the arguments Bundle, which the framework keeps with the fragment.
     * onCreate reads them back into local variables only.
     */
    public static CalcFragment newInstance(String param1, String param2) {
        CalcFragment fragment = new CalcFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
//
private void loadPropertyItems(String Category)
{
    // based on the selected category the item and property spinners are filled

    String sql = "";

    // load the properties
    propertyList.clear();

    // Fills propertyList with labels that must match the strings handled by the data-copy action,
    // and sets the SQL that lists the key column of the category's table in ascending order. An
    // unmatched label leaves sql empty and the property list empty.
    switch (Category)
    {
        case "Periodic Table":
            propertyList.add("Atomic No");
            propertyList.add("Atomic Mass");
            propertyList.add("Density(g/ml)");
            propertyList.add("AtomicVolume(cm^3mol)");
            propertyList.add("specificHeat(J/gK)");
            propertyList.add("Heat Fusion(kJ/mol)");
            propertyList.add("Heat Vaporization(kJ/mol)");
            sql = "Select ElementName from Peridiocdata order by ElementName asc";
            break;
        case "General Chemical Data":
            propertyList.add("Mol Weight");
            sql = "Select CompoundFormula from gen_chem_data order by CompoundFormula asc";
            break;
        case "Gas Data":
            propertyList.add("Density(kg/m^3)");
            propertyList.add("Specific Heat Cap.(KJ/KgK)");
            propertyList.add("Specific Heat Cv (KJ/KgK)");
            sql = "Select GasName from gasdata order by GasName asc ";
            break;
        case "Liquids Data":

            propertyList.add("Density(kg/m^3)");
            propertyList.add("Melting Point(C)");
            propertyList.add("Boiling Point(C)");
            propertyList.add("Thermal Conductivity(W/mK)");
            propertyList.add("Specific Heat Cap. (KJ/KgK)");
            sql = "Select LiquidName from liquids_data order by LiquidName asc";
            break;
        case "Physical Data":
            propertyList.add("Mol Weight");
            propertyList.add("NormalFreezingPoint(oC)");
            propertyList.add("NormalBoilingPoint(oC)");
            propertyList.add("CriticalTemperature(K)");
            propertyList.add("CriticalPressure(bar)");
            propertyList.add("CriticalVolume(m^3/Mol)");
            propertyList.add("LiquidDensity(kg/m^3)");
            propertyList.add("Heatofvaporisationatnormalboilingpoint(J/Mol)");
            propertyList.add("StdEnthalyofformation@298K(kJ/mol)");
            propertyList.add("StdGibbsenergyofformation@298K(kJ/mol)");
            sql = "Select Formula from physorgdata order by Formula asc";
            break;
        case "Organic Data":
            propertyList.add("Mol Weight");
            sql = "Select CompoundName from organicdata order by CompoundName asc ";
            break;
        case "Solids Data":
            propertyList.add("Density(kg/m^3)");
            propertyList.add("Melting Point(C)");
            propertyList.add("Boiling Point(C)");
            propertyList.add("Thermal Conductivity(W/mK)");
            propertyList.add("Specific Heat Cap. (KJ/KgK)");
            sql = "Select SolidName from solidsdata order by SolidName asc";
            break;
        case "Thermodynamic Data":
            propertyList.add("Enthalpy(KJ/mol)");
            propertyList.add("GibbsFreeEnergy(KJ/mol)");
            propertyList.add("Density(Kg/m^3)");
            propertyList.add("HeatCapacity(J/molk)");
            sql = "Select Formula from thermdata1 order by Formula asc";
            break;
        case "Thermodynamic Data1":
            propertyList.add("Enthalpy(KJ/mol)");
            propertyList.add("GibbsFreeEnergy(KJ/mol)");
            propertyList.add("Density(Kg/m^3)");
            propertyList.add("HeatCapacity(J/molk)");
            sql = "Select CompoundName from thermod1 order by CompoundName asc";
            break;

        // heat free energy formation entropies
        case "Standard Heats Free Energies Formation Absolute Entropies":
            sql = "Select from ";
            break;
    }

    // get from database
    itemList = dbHelper.queryValues(20,"",sql, 0);
    // A placeholder keeps each spinner non-empty, so itemNames[compoundIndex] and
    // propertyNames[itemIndex] always have an entry at position 0.
    if (itemList.size() == 0) {
        itemList.add("No items Available!");
    }
    // create string array values
    itemNames = new String[itemList.size()];
    // Copied into an array because the adapter is built from a String array and the copy action
    // indexes itemNames directly.
    for (int j =0; j < itemList.size(); j++) {
       itemNames[j] = itemList.get(j);
    }
    //
    ArrayAdapter adapter = new ArrayAdapter(hostActivity,
            android.R.layout.simple_spinner_item, itemNames);
    adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
    // Replacing the adapter replaces all compound entries; compoundIndex keeps its old value until
    // the listener reports a new selection.
    compoundSpinner.setAdapter(adapter);
    //
    if (propertyList.size() == 0) {
        propertyList.add("No items Available!");
    }
    // create string array values
    propertyNames = new String[propertyList.size()];
    for (int j =0; j < propertyList.size(); j++) {
        propertyNames[j] = propertyList.get(j);
    }
    adapter = new ArrayAdapter(hostActivity,
            android.R.layout.simple_spinner_item, propertyNames);
    adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
    // The property spinner is refilled the same way, from propertyNames.
    itemSpinner.setAdapter(adapter);


}

    /**
     * Looks up the four spinners and fills the constants spinner from tbl_unitnames (ordered by
     * intgroup, highest first) and the category spinner from the calc_values resource. The
     * compound and property spinners get their entries later from loadPropertyItems.
     */
    private void initSpinners()
    {
        constantTypeSpinner = rootView.findViewById(R.id.spn_cons_types);
        unitTypeSpinner = rootView.findViewById(R.id.spn_cons_units_types);
        compoundSpinner = rootView.findViewById(R.id.spn_cons_comps);
        itemSpinner = rootView.findViewById(R.id.spn_cons_items);
        //

        constantNames =dbHelper.queryValues(20,"","select fld_txtunitname1,intgroup from tbl_unitnames order by intgroup desc", 0);
        if (constantNames.size() == 0) {
            constantNames.add("No Constants Available!");
        }
        // create string array values
        constantUnits = new String[constantNames.size()];
        for (int j =0; j < constantNames.size(); j++) {
            constantUnits[j] = constantNames.get(j);
        }
        // Must be loaded before any category selection, because onUnitTypeChanged indexes
        // calcValues with the selected position.
        calcValues = resources.getStringArray(R.array.calc_values);

        ArrayAdapter adapter = new ArrayAdapter(hostActivity,
                android.R.layout.simple_spinner_item, constantUnits);
        adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
        constantTypeSpinner.setAdapter(adapter);
        //
        adapter = new ArrayAdapter(hostActivity,
                android.R.layout.simple_spinner_item, calcValues);
        adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
        unitTypeSpinner.setAdapter(adapter);
        // hook up listeners

        unitTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // Choosing a category stores its position and immediately reloads the compound and
                // property lists for it.
                unitTypeIndex =pos;
                onUnitTypeChanged(0, 0, unitTypeIndex, false);
            }
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        constantTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // Only records the position; the constants copy action reads it when its button is
                // pressed.
                constantTypeIndex =pos;
            }
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        compoundSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // Only records the position used by the data-copy action to pick the row key from
                // itemNames.
                compoundIndex =pos;
            }
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        itemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // Only records the position used by the data-copy action to pick the column from
                // propertyNames.
                itemIndex =pos;
            }
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

    }

    @TargetApi(21)
    private void configureInputField() {
        // Below API 21 the field is made selectable; from API 21 on, focusing the field no longer
        // raises the soft keyboard, so the custom keypad is the input. expressionField must
        // already be set by onCreateView.
        if (Build.VERSION.SDK_INT < 21) {
            expressionField.setTextIsSelectable(true);
        } else {
            // disable the soft keyboard on API >= 21
            expressionField.setShowSoftInputOnFocus(false);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs again on each resume, and any exception, such as expressionField not yet set,
            // is ignored.
            configureInputField();
        }catch(Exception ex){

        }
    }
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments go through newInstance instead.
     */
    public CalcFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two arguments are read into locals and nothing else uses them.
        if (getArguments() != null) {
            String param1 = getArguments().getString(ARG_PARAM1);
            String param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_calc, container, false);
        // The host activity, database helper, resources and clipboard are set before any key
        // wiring or spinner setup, since those steps use them right away.
        hostActivity = getActivity();
        // create the database helper
        dbHelper = new DatabaseHelper(hostActivity);
        resources = getResources();
        // get the clipboard
        clipboard = (ClipboardManager) hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        //
        expressionField = rootView.findViewById(R.id.txt_use_calc);
        //
        TableLayout keypad = rootView.findViewById(R.id.tbl_keys);
        String current_tag = "";
        TableRow row_selected = null;

        //  for sub child views
        for (int i = 0; i < keypad.getChildCount(); i++) {
            // look for the rows and wire all their buttons
            View view = keypad.getChildAt(i);
            // Every TableRow in the keypad must carry a tag, because getTag().toString() runs
            // before the switch. Only rows with one of the listed tags have their buttons wired.
            if (view instanceof TableRow) {
                // find the tags
                current_tag = view.getTag().toString();
                switch (current_tag) {
                    case "tbl_row_numbers":
                    case "tbl_row_numbers1":
                    case "tbl_row_funcs":
                    case "tbl_row_funcs1":
                    case "tbl_row_funcstop":
                        // get the buttons add events
                        row_selected = rootView.findViewWithTag(view.getTag().toString());
                        if (row_selected != null) {
                            for (int j = 0; j < row_selected.getChildCount(); j++) {
                                view = row_selected.getChildAt(j);
                                if (view instanceof Button) {
                                    // Hook up the keypad button
                                    lastButton = (Button) view;
                                    lastButton.setOnClickListener( v ->onKeyPressed(v));
                                } // not button
                            } // end loop

                        } // end check if tablerow exists
                        break;
                    default:
                        break;
                } // end switch case
            }
            // not tablerow

        } // end loop for keypad
        // find the other calc table to wire the button key
        TableLayout calc_fncs_layout = rootView.findViewById(R.id.calc_fncs);

        //  for sub child views
        for (int i = 0; i < calc_fncs_layout.getChildCount(); i++) {
            // look for the rows and wire all their buttons
            View view = calc_fncs_layout.getChildAt(i);
            // Same wiring for the second key table, which also accepts rows tagged tbl_row_funcs9.
            if (view instanceof TableRow) {
                // find the tags
                current_tag = view.getTag().toString();
                row_selected = null;
                switch (current_tag) {
                    case "tbl_row_numbers":
                    case "tbl_row_numbers1":
                    case "tbl_row_funcs":
                    case "tbl_row_funcs1":
                    case "tbl_row_funcs9":
                    case "tbl_row_funcstop":
                        // get the buttons add events
                        row_selected = rootView.findViewWithTag(view.getTag().toString());
                        if (row_selected != null) {
                            for (int j = 0; j < row_selected.getChildCount(); j++) {
                                view = row_selected.getChildAt(j);
                                if (view instanceof Button) {
                                    // Hook up the keypad button
                                    lastButton = (Button) view;
                                    lastButton.setOnClickListener( v ->onKeyPressed(v));
                                } // not button
                            } // end loop

                        } // end check if tablerow exists
                        break;
                    default:
                        break;
                } // end switch case
            }
            // not tablerow

        } // end loop for keypad
        // supporting buttons
        initSpinners();
        //
        lastButton = rootView.findViewById(R.id.btn_copy);
        // Buttons outside the tagged rows are wired one by one; all of them route to onKeyPressed,
        // which tells them apart by their tags.
        lastButton.setOnClickListener( v ->onKeyPressed(v));
        //
        lastButton = rootView.findViewById(R.id.btn_copyp);
        lastButton.setOnClickListener( v ->onKeyPressed(v));
        //
        lastButton = rootView.findViewById(R.id.btn_copyu);
        lastButton.setOnClickListener( v ->onKeyPressed(v));
        //
        // wire the rest
        lastButton = rootView.findViewById(R.id.btn_back);
        lastButton.setOnClickListener( v ->onKeyPressed(v));
        //
        lastButton = rootView.findViewById(R.id.btn_clearln);
        lastButton.setOnClickListener( v ->onKeyPressed(v));
        //
        lastButton = rootView.findViewById(R.id.btn_copy_conts);
        lastButton.setOnClickListener( v ->onKeyPressed(v));
        //
        lastButton = rootView.findViewById(R.id.btn_copy_units);
        lastButton.setOnClickListener( v ->onKeyPressed(v));
        //
        onUnitTypeChanged(0, 0, 0, false);
        //
        resizeButtons(true);
        // Initialize the AppBrain SDK
        r.d(hostActivity);
        r.c();
        TableLayout tbl_appbrain = rootView.findViewById(R.id.tbl_app_brain);
        // The table is made visible only when the layout contains it.
        if(tbl_appbrain != null){
            tbl_appbrain.setVisibility(View.VISIBLE);
        }
        //

        return  rootView ;
    }
    ////
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Android calls this only when the activity handles configuration changes itself;
        // otherwise the fragment's view is rebuilt and onCreateView sizes the keys again.
        super.onConfigurationChanged(newConfig);
        // resize the buttons whenever the orientation has been updated
        try {
            // Rotation changes both the screen width and the height factor, so the keys are sized
            // again here.
            resizeButtons(true);
        } catch (Exception ex) {

        }
    }

}
