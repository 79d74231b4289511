/*
 * Implements a unit converter screen. A group spinner and a unit spinner pick a conversion factor
 * or temperature formula from DatabaseHelper, and a custom keypad edits the input value. The input
 * is converted forward and in reverse, and every unit of the current group is listed with its
 * results. The main path runs onCreateView → loadUnits → loadSpinnerSelection → loadUnitGroup →
 * loadConversion → updateConversion → showCategoryConversions. Several fields are shared across
 * these steps: the spinner name arrays, the selected indexes, currentGroup, the number format
 * strings and resultsAdapter. Favorites and user-defined units are written to tbl_unitnames, and a
 * swipe-to-refresh runs RefreshTask to pull unit updates from the server.
 */
package com.telmerex.www.engineeringchemical;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appbrain.r;
import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Fragment that owns all converter views. Every database read and UI update happens on the main
 * thread except RefreshTask.doInBackground.
 */
public class UnitsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private android.content.res.Resources resources;
    private View rootView;
    private Activity activity;
    private DatabaseHelper database;
    private Button currentButton;
    private ArrayList<String> typeNameList = new ArrayList<>();
    private ArrayList<String> unitNameList = new ArrayList<>();
    private String[] typeNames;
    private String[] unitNames;
    private TextView conversionValueView;
    private TextView actResultView;
    private TextView revResultView;
    private TextView refreshDateView;
    private EditText inputField;
    private Spinner groupSpinner;
    private Spinner unitSpinner;
    private ListView unitsListView;
    /**
     * Active String.format pattern for results. applySettings rewrites it on every recalculation,
     * and formatValue can switch it to scientificFormat.
     */
    private String decimalFormat = "%1.4f";
    private String scientificFormat = "%1.4E";
    /**
     * When true, applySettings makes decimalFormat equal to scientificFormat, so every result
     * prints in E notation.
     */
    private Boolean scientificEnabled = true;
    private SoapUpdateClient webService;
    SwipeRefreshLayout swipeRefresh;
    ConnectivityManager connectivityManager;
    NetworkInfo activeNetworkInfo;
    /**
     * Set in onCreateView and later by refreshData. Once it is true, refreshData starts the server
     * task without checking the network again.
     */
    private boolean networkConnected = false;
    /**
     * Built by showCategoryConversions. It feeds both the on-screen list and the dialog from
     * showConversions, and stays null until a category list has been built at least once.
     */
    private ArrayAdapter<String> resultsAdapter;
    private String serverMessage = "";
    /**
     * Group id looked up in loadUnitGroup and passed to showCategoryConversions. The value "38"
     * selects the favorite units instead of a group.
     */
    private String currentGroup = "0";
    /**
     * Position in typeNames of the selected group. Written by the group spinner listener and by
     * selectFavorites.
     */
    private int selectedTypeIndex = 0;
    /**
     * Position in unitNames of the selected unit. setFavorite uses it to pick which row to update.
     */
    private int selectedUnitIndex = 0;

    /**
     * Formats a numeric result into the configured decimal or scientific format.
     */
    private String formatValue(String valueText) {
        // A parsable, non-NaN value is reformatted with the current pattern. Anything else raises
        // a toast and is returned as-is, except that "NaN" becomes a division message. Any
        // exception returns a generic error text.
        try {
            if (DatabaseHelper.isParsableDouble(valueText) && !valueText.equals("NaN")) {
                // Long or exponent-bearing texts switch to scientific notation. For example, 1/3
                // gives "0.3333333333333333" (18 characters) → "3.3333E-01", and 0.00001 gives
                // "1.0E-5" → "1.0000E-05". By contrast, 1234.5 gives "1234.5" → "1234.5000".
                if (valueText.length() > 12 || valueText.toLowerCase(Locale.US).contains("e")) {
                    // This assignment changes the field itself, so later values in the same pass
                    // also use the scientific pattern until applySettings sets decimalFormat
                    // again.
                    decimalFormat = scientificFormat;
                }
                valueText = String.format(Locale.US, decimalFormat, Double.valueOf(valueText));
            } else {
                Toast.makeText(activity, "Incorrect result. Check data entries or maybe the variable is not solved for.", Toast.LENGTH_SHORT).show();
                // NaN comes from 0 × Infinity, as when the input is 0 and the factor is 0 in a
                // reverse conversion.
                if (valueText.toLowerCase(Locale.US).equals("nan")) {
                    valueText = "Division 0 error,check data, try again.";
                }
            }
        } catch (Exception ex) {
            valueText = "Error in input data, recheck and try again. ";
        }
        return valueText;
    }

    /**
     * Prevents the text field from showing the Android keyboard on touch input.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void configureInputMode() {
        // Keeps the soft keyboard hidden so only the in-screen keypad edits the field. API 21 and
        // later can disable it directly; older versions fall back to making the text selectable.
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            inputField.setShowSoftInputOnFocus(false);
        } else {
            inputField.setTextIsSelectable(true);
        }
    }

    /**
     * Recalculates the selected conversion using the current expression.
     */
    private void updateConversion(boolean isModeChange) {

        // try catch to catch any errors
        try {
            // Runs first so decimalFormat and scientificFormat reflect the stored settings before
            // any result is formatted.
            applySettings();
            String unitValue = null;
            double actResult = 0;
            double revResult = 0;
            if (inputField != null) {
                if (!inputField.getText().toString().equals("")) {
                    String userInputText = inputField.getText().toString();
                    // The keypad inserts "x10^" for exponents, and replacing it gives text
                    // Double.parseDouble accepts, e.g. "2x10^3" → "2e3" = 2000. A fractional
                    // exponent such as "2x10^1.5" still fails to parse and lands in the catch.
                    userInputText = userInputText.replace("x10^", "e");
                    unitValue = conversionValueView.getText().toString();
                    int unitConversionCode = -1;
                    // loadConversion writes these formula strings for the four temperature
                    // conversions. Any other text is treated as a numeric multiplier.
                    switch (unitValue) {
                        case "(9/5)*(X - 273.15) + 32":
                            unitConversionCode = 0;
                            break;
                        case "X - 273.15":
                            unitConversionCode = 1;
                            break;
                        case "(9/5)*(X + 273.15)":
                            unitConversionCode = 2;
                            break;
                        case "(9/5)*X + 32":
                            unitConversionCode = 3;
                            break;
                    }
                    switch (unitConversionCode) {
                        case 0:
                            // Kelvin to Fahrenheit. For input 300: (300 − 273.15) × 1.8 + 32 =
                            // 80.33 forward, and (300 − 32) × 5/9 + 273.15 ≈ 422.04 in reverse.
                            actResult = ((Double.parseDouble(userInputText)) - 273.15) * 1.8 + 32;
                            // 5 / 9.0 forces double division, whereas 5 / 9 in integers would be 0
                            // and zero out every reverse result.
                            revResult = ((Double.parseDouble(userInputText)) - 32) * (5 / 9.0) + 273.15;
                            break;
                        case 1:
                            actResult = (Double.parseDouble(userInputText)) - 273.15;
                            revResult = (Double.parseDouble(userInputText)) + 273.15;
                            break;
                        case 2:
                            actResult = (1.8) * ((Double.parseDouble(userInputText)) + 273.15);
                            revResult = (((Double.parseDouble(userInputText) - 459.67) - 32) * (5 / 9.0));
                            break;
                        case 3:
                            // Celsius to Fahrenheit. Input 100 gives 212 forward and (100 − 32) ×
                            // 5/9 ≈ 37.78 in reverse.
                            actResult = ((Double.parseDouble(userInputText)) * 1.8) + 32;
                            revResult = ((Double.parseDouble(userInputText) - 32) * (5 / 9.0));
                            break;
                        default:
                            // Plain factor case. With factor "1000" and input 2, the result is
                            // 2000 forward and 0.002 in reverse. With factor "0", the reverse
                            // multiplies by Infinity.
                            actResult = (Double.parseDouble(userInputText)) * (Double.parseDouble(unitValue));
                            revResult = (Double.parseDouble(userInputText)) * (1 / (Double.parseDouble(unitValue)));
                            break;
                    }

                    // Double.toString output goes through formatValue, which picks fixed or
                    // scientific layout from its length and exponent.
                    actResultView.setText(formatValue(Double.toString(actResult)));
                    revResultView.setText(formatValue(Double.toString(revResult)));

                    // Only keypad edits and group loads pass true. Spinner unit picks pass false
                    // and leave the category list as it was.
                    if (isModeChange) {
                        showCategoryConversions(currentGroup, userInputText);
                    }
                } else {
                    // Reached when the field is empty, for example after the keypad cleared it.
                    Toast.makeText(activity, "Errot! Numeric values only! try again!(Note: no decimal values after x10^)", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Error! recheck Data, try again.(Note: no decimal values after x10^) . fnc:(units_calc)", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows all conversions for the selected category.
     */
    private void showCategoryConversions(String groupId, String userInputText) {

        // this method shows a list of all results for each of the conversions if there are a list available

        try {

            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<String> resultLines = new ArrayList<>();

            // Group "38" lists every unit marked favorite = 1; every other id lists the units of
            // that group. Both queries sort by unit name.
            if (!groupId.equals("38")) {
                arrayList = database.queryValues(19, "",
                        "select intconvert, fld_txtunitname1,intgroup from tbl_unitnames where intgroup = " + groupId
                                + " order by fld_txtunitname1", 0);
            } else {
                arrayList = database.queryValues(19, "",
                        "select intconvert, fld_txtunitname1,intgroup from tbl_unitnames where favorite = 1 order by fld_txtunitname1", 0);
            }

            // When the query returns no rows, the existing adapter and list are left unchanged.
            if (arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    // Each row is "factor|unit name|group". Rows with fewer than three parts are
                    // skipped.
                    String[] list = arrayList.get(i).split("\\|");
                    if (list.length > 2) {

                        double actResult = 0;
                        double revResult = 0;

                        int unitConversionCode = -1;
                        // The same formula matching as updateConversion, applied to each row's
                        // stored factor text.
                        switch (list[0]) {
                            case "(9/5)*(X - 273.15) + 32":
                                unitConversionCode = 0;
                                break;
                            case "X - 273.15":
                                unitConversionCode = 1;
                                break;
                            case "(9/5)*(X + 273.15)":
                                unitConversionCode = 2;
                                break;
                            case "(9/5)*X + 32":
                                unitConversionCode = 3;
                                break;
                        }
                        switch (unitConversionCode) {
                            case 0:
                                actResult = ((Double.parseDouble(userInputText)) - 273.15) * 1.8 + 32;
                                revResult = ((Double.parseDouble(userInputText)) - 32) * (5 / 9.0) + 273.15;
                                break;
                            case 1:
                                actResult = (Double.parseDouble(userInputText)) - 273.15;
                                revResult = (Double.parseDouble(userInputText)) + 273.15;
                                break;
                            case 2:
                                actResult = (1.8) * ((Double.parseDouble(userInputText)) + 273.15);
                                revResult = (((Double.parseDouble(userInputText) - 459.67) - 32) * (5 / 9.0));
                                break;
                            case 3:
                                actResult = ((Double.parseDouble(userInputText)) * 1.8) + 32;
                                revResult = ((Double.parseDouble(userInputText) - 32) * (5 / 9.0));
                                break;
                            default:
                                actResult = (Double.parseDouble(userInputText)) * (Double.parseDouble(list[0]));
                                revResult = (Double.parseDouble(userInputText)) * (1 / (Double.parseDouble(list[0])));
                                break;
                        }

                        // Four lines per unit: its name, factor, forward result and reverse
                        // result.
                        resultLines.add("Conversion: " + list[1]);
                        resultLines.add("Unit: " + list[0]);
                        resultLines.add("Result: " + formatValue(Double.toString(actResult)));
                        resultLines.add("Reverse: " + formatValue(Double.toString(revResult)));
                    }
                }
                // Rows came back but none had three parts, so a single notice is shown instead.
                if (resultLines.isEmpty()) {
                    resultLines.add("No Further Units Exist!");
                }
                // The header is inserted after the check above, so an all-skipped result still
                // shows header plus notice.
                resultLines.add(0, "Category Conversion results:");
                resultsAdapter = new ArrayAdapter<>(activity, R.layout.list_txt_units, resultLines);

                // The same adapter object is later reused by showConversions for its dialog list.
                unitsListView.setAdapter(resultsAdapter);
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Error! recheck Data, try again. fnc:(units_list)", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the selected conversion expression and updates related UI values.
     */
    private void loadConversion(String selectedUnit, boolean isModeChange) {

        ArrayList<String> arrayList = new ArrayList<>();
        TableLayout conversionTable = null;

        // The first element of the result is the conversion factor text for the named unit.
        arrayList = database.queryValues(8, selectedUnit, "", 0);

        conversionTable = rootView.findViewById(R.id.tbl_units);

        if (arrayList.size() > 0) {
            // The upper-cased match makes these four names case-insensitive. Their stored factor
            // is replaced with a formula string that updateConversion recognises.
            switch (selectedUnit.toUpperCase(Locale.US)) {

                case "CELSIUS TO FAHRENHEIT":
                    arrayList.set(0, "(9/5)*X + 32");
                    break;
                case "KELVIN TO FAHRENHEIT":
                    arrayList.set(0, "(9/5)*(X - 273.15) + 32");
                    break;
                case "CELSIUS TO RANKINE":
                    arrayList.set(0, "(9/5)*(X + 273.15)");
                    break;
                case "KELVIN TO CELSIUS":
                    arrayList.set(0, "X - 273.15");
                    break;
            }
            ((TextView) conversionTable.findViewWithTag("txtconversionvalue")).setText(arrayList.get(0));
        } else {
            ((TextView) conversionTable.findViewWithTag("txtconversionvalue")).setText("0");
        }
        // Recomputes immediately so the results match the newly selected unit.
        updateConversion(isModeChange);
    }

    /**
     * Adds or removes the selected unit from the favorites group.
     */
    private void setFavorite(String favValue) {

        try {

            ContentValues cv = new ContentValues();
            cv.put("favorite", favValue);
            // The unit name at selectedUnitIndex selects the row(s) to update by fld_txtunitname1.
            // An out-of-range index falls into the catch.
            String[] where = {unitNames[selectedUnitIndex]};

            // A toast confirms only when updateRows reports success; a false return is silent.
            if (database.updateRows("tbl_unitnames", cv, "fld_txtunitname1 = ?", where)) {
                if (favValue.equals("1")) {
                    Toast.makeText(activity, "Favorite unit added", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Favorite unit removed", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            Toast.makeText(activity, "Error in saving Fav!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves a custom unit conversion factor to the local database.
     */
    private void saveUserUnit(Boolean fromDialog) {

        // With fromDialog false every outcome, failure included, is silent; onPause calls
        // it that way.
        try { // using try catch to catch any possible user errors or data entry errors

            // Reads the name and value fields from the fragment's own layout. If either view is
            // absent, the lookup throws and the catch handles it.
            EditText eName = rootView.findViewById(R.id.txt_user_group);
            EditText eValue = rootView.findViewById(R.id.txt_c_user_value);
            String editGroupName = eName.getText().toString();
            String editValue = eValue.getText().toString();
            ContentValues cv;

            // A unit is saved only with a numeric value and a non-empty name. Otherwise the user
            // sees the "Incorrect Values" toast, shown only when fromDialog is true.
            if (database.isNumeric(editValue) && editGroupName.length() > 0) {
                cv = new ContentValues();
                ArrayList<String> arrayList = new ArrayList<>();
                // Single quotes are doubled to form an SQL string literal, e.g. O'Neil →
                // 'O''Neil'.
                String sqlWhere = " where fld_txtunitname1 = '" + editGroupName.replace("'", "''") + "'";
                arrayList = database.queryValues(16, sqlWhere, "vw_user_value", 0);

                // An existing user unit has its factor updated in group 19. This path shows no
                // toast either way.
                if (arrayList.size() > 0) {
                    cv.put("intconvert", Double.parseDouble(editValue));
                    String[] where = {editGroupName, "19"};
                    database.updateRows("tbl_unitnames", cv, "fld_txtunitname1 = ? and intgroup = ?", where);
                } else {
                    // A new unit goes into group 19 with display flag 1, an empty second name, and
                    // a fixed autonum of 1100.
                    cv.put("autonum", 1100);
                    cv.put("intgroup", 19);
                    cv.put("fld_txtunitname2", "");
                    cv.put("intconvert", Double.parseDouble(editValue));
                    cv.put("intdisplay", 1);
                    cv.put("fld_txtunitname1", editGroupName);
                    if (!database.insertRow("tbl_unitnames", cv)) {
                        if (fromDialog == true) {
                            Toast.makeText(activity, "Error in saving Unit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (fromDialog == true) {
                            Toast.makeText(activity, "Unit Successfully saved!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                if (fromDialog == true) {
                    Toast.makeText(activity, "Incorrect Values & correct try again!", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

            if (fromDialog == true) {
                Toast.makeText(activity, "Error in saving Unit!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Resizes calculator buttons and input controls for the current screen orientation.
     */
    private void resizeButtons(Boolean reset) {

        try {

            Point size = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(size);
            int width = size.x;

            boolean isLandscape = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

            int newWidth;
            int newHeight;

            // Key width is one 8.5th of the display width, and height is a ratio of it. On a
            // 1080-wide portrait screen, width = 127 and height = (int)(127 × 1.1) = 139. In
            // landscape the height is (int)(width × 0.6).
            newWidth = (int) (width / 8.5);
            if (isLandscape) {
                newHeight = (int) (newWidth * 0.6);

            } else {
                newHeight = (int) ((newWidth * 1.1));
            }

            currentButton = rootView.findViewById(R.id.btn_one);
            // One LayoutParams object is taken from btn_one and assigned to every key that
            // follows, so all of them get the same size.
            ViewGroup.LayoutParams layout = currentButton.getLayoutParams();
            layout.width = newWidth;
            layout.height = newHeight;
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.btn_two);
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.btn_three);
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.btn_four);
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.btn_five);
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.btn_six);
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.btn_seven);
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.btn_eight);
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.btn_nine);
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.btn_zero);
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.btn_dot);
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.btn_exp);
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.fab);
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.btn_m);
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.btn_display);
            currentButton.setLayoutParams(layout);
            // The input field takes 72% of the display width, e.g. 777 pixels on a 1080-wide
            // display.
            ViewGroup.LayoutParams editParams = inputField.getLayoutParams();
            editParams.width = (int) (width * 0.72);
            inputField.setLayoutParams(editParams);
            currentButton = rootView.findViewById(R.id.btn_back);
            // Back and clear-line use btn_back's own params, so only their width (10% of the
            // display) changes and their height stays as laid out.
            layout = currentButton.getLayoutParams();
            layout.width = (int) (width * 0.1);
            currentButton.setLayoutParams(layout);
            currentButton = rootView.findViewById(R.id.btn_clearln);
            currentButton.setLayoutParams(layout);
            // Any exception in this method stops the remaining resizes without a message.
            configureInputMode();
        } catch (Exception e) {
        }

    }

    /**
     * Keyboard key click handler. (must check all buttons clicked and check validity)
     */
    private void onKeyPressed(View v) {
        try {
            String buttonName = v.getTag().toString();

            String currentLine = "";
            String afterLine = "";
            String lineSum = "";

            switch (buttonName) {
                case "btn_1":
                case "btn_2":
                case "btn_3":
                case "btn_4":
                case "btn_5":
                case "btn_6":
                case "btn_7":
                case "btn_8":
                case "btn_9":
                case "btn_0":
                case "btn_.":
                case "btn_,":
                case "btn_m":
                case "btn_exp":
                case "btn_sqrt":
                case "btn_square":
                case "btn_power":
                case "btn_brac_ket_rh":
                case "btn_brac_ket_lh":
                case "btn_sinx":
                case "btn_cosx":
                case "btn_tanx":
                case "btn_/":
                case "btn_*":
                case "btn_+":
                case "btn_rtn":

                    // Splitting the tag on "_" yields the text to insert: "btn_7" → "7",
                    // "btn_sqrt" → "sqrt".
                    String[] txtArray = buttonName.split("\\_");

                    lineSum = inputField.getText().toString();
                    // A field showing an error message is reset to "0" before the key is applied.
                    if (lineSum.toLowerCase(Locale.US).contains("error")) {
                        lineSum = "0";
                        inputField.setText("0");
                    }
                    // When the field holds only "0", the key replaces that zero instead of being
                    // appended.
                    if (lineSum.length() == 1) {

                        if (lineSum.equals("0")) {
                            switch (txtArray[1]) {

                                // For a digit, the field is emptied, so iLength is 0 below and the
                                // result is just the digit: "0" + 5 → "5".
                                case "1":
                                case "2":
                                case "3":
                                case "4":
                                case "5":
                                case "6":
                                case "7":
                                case "8":
                                case "9":
                                    inputField.setText("");
                                    break;
                                case "0":
                                    // Pressing 0 on "0" empties lineSum, so the insert yields "0"
                                    // again rather than "00".
                                    lineSum = "";
                                    inputField.setText("0");
                                    break;
                                case "m":
                                    // Minus on "0" empties both, so the result is "-" alone.
                                    lineSum = "";
                                    inputField.setText("");
                                    break;
                            }
                        }
                    }

                    // The key is inserted at the caret, with the text split into the part before
                    // and the part after it.
                    int iCursorPosition = inputField.getSelectionStart();
                    int iLength = inputField.getText().length();

                    if (buttonName.equals("btn_.")) {
                        // The check covers the whole line, so a second "." anywhere in the input
                        // is rejected.
                        if (lineSum.contains(".")) {
                            Toast.makeText(activity, "Invalid number entered!. Number can only have 1 . or -", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (iLength > 0 && lineSum.length() > 0) {
                        currentLine = lineSum.substring(0, iCursorPosition);
                        if ((iLength - iCursorPosition) > 0) {
                            afterLine = lineSum.substring(iCursorPosition, iLength);
                        }
                    }
                    if (buttonName.equals("btn_m")) {
                        txtArray[1] = "-";
                    }
                    if (buttonName.equals("btn_exp")) {
                        txtArray[1] = "x10^";
                    }
                    // With "12" + caret + "34" and key 5, the result is "12534", and the caret
                    // then moves to the end rather than after the 5.
                    lineSum = currentLine + txtArray[1] + afterLine;
                    inputField.setText(lineSum);

                    inputField.setSelection(lineSum.length());

                    // Minus, exponent and dot skip the recalculation. Texts such as "-" or "2x10^"
                    // would not yet parse as a number.
                    if (buttonName.equals("btn_exp") || buttonName.equals("btn_m") || buttonName.equals("btn_.")) {
                        return;
                    }

                    break;
                // Falls through to the recalculation after the switch.
                case "btn_calculate":

                    //need to remove the decimals that are not necessary
                    break;
                case "btn_clearln":
                    // Resets to "0" with the caret after it, then recalculates.
                    inputField.setText("0");

                    inputField.setSelection(1);
                    break;
                case "btn_back":
                    lineSum = inputField.getText().toString();

                    iCursorPosition = inputField.getSelectionStart();
                    iLength = inputField.getText().length();

                    if (iLength > 0) {
                        currentLine = lineSum.substring(0, iCursorPosition);
                        if ((iLength - iCursorPosition) > 0) {
                            afterLine = lineSum.substring(iCursorPosition, iLength);
                        }

                        if (currentLine.length() > 0) {

                            // Deletes the character just before the caret and keeps the rest.
                            lineSum = (currentLine.substring(0, currentLine.length() - 1)) + afterLine;

                            // When the caret was at position 1, the whole field becomes "0", text
                            // after the caret included: "523" with the caret after 5 → "0".
                            if (currentLine.length() - 1 == 0) {
                                inputField.setText("0");
                            } else {
                                inputField.setText(lineSum);
                            }
                            inputField.setSelection(currentLine.length() - 1);
                        }

                    }

                    if ((inputField.getText().toString()).toLowerCase(Locale.US).contains("error")) {
                        inputField.setText("0");
                        inputField.setSelection(0);
                    }

                    break;
                // Toggles the label between Deg and Rad with matching colours, and returns without
                // recalculating.
                case "btn_mode":
                    currentButton = (Button) v;
                    if (currentButton.getText().toString().toUpperCase(Locale.US).equals("DEG")) {
                        currentButton.setText("Rad");
                        currentButton.setTextColor(ContextCompat.getColor(activity, R.color.colorRad));
                    } else {
                        currentButton.setText("Deg");
                        currentButton.setTextColor(ContextCompat.getColor(activity, R.color.colorDegree));
                    }
                    return;
                default:
                    return;
            }

            // Reached by digits, operators, calculate, clear and backspace. Passing true also
            // rebuilds the category list.
            updateConversion(true);
        } catch (Exception e) {
        }
    }

    /**
     * Displays all available conversion results for the current input value.
     */
    private void showConversions() {

        try {

            // Nothing is shown until showCategoryConversions has built an adapter.
            if (resultsAdapter != null) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                //Construct an alert dialog
                builder.setTitle("Conversions:");

                LayoutInflater inflater = activity.getLayoutInflater();
                final View resultsView = inflater.inflate(R.layout.dis_results, null);
                // sets the view from the layout file
                ListView resultsList = resultsView.findViewById(R.id.res_list);
                // Reuses resultsAdapter, so the dialog shows the same lines as the on-screen list.
                resultsList.setAdapter(resultsAdapter);
                builder.setView(resultsView)
                        .setPositiveButton("ok", (dialog, id) -> {
                            dialog.dismiss();
                        });

                builder.create();
                builder.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Loads the selected unit type or unit conversion from the active spinner index.
     */
    private void loadSpinnerSelection(int selectedProgram, int selectedType, int selectedIndicator, Boolean isMode) {

        try { //using try and catch statement to eliminate a force close

            // Program 0 loads a group by its name in typeNames, and program 1 loads a unit by its
            // name in unitNames. selectedType is not read.
            switch (selectedProgram) {

                case 0: // selects the type as the generic dropdown

                    loadUnitGroup(typeNames[selectedIndicator]);

                    break;

                case 1: //selects the name of the indicator in that group

                    loadConversion(unitNames[selectedIndicator], isMode);

                    break;

            }

        } catch (Exception e) {
            // The exception message is shown directly, e.g. for an index outside the name arrays.
            String message = e.getMessage();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Loads saved display and formatting preferences from the local database.
     */
    private void applySettings() {

        try {
            ArrayList<String> arrayList = new ArrayList<>();
            // Each settings row has the form "key^value". Rows without a "^" are skipped.
            arrayList = database.queryValues(13, "", "", 0);

            if (arrayList.size() > 0) {

                for (int i = 0; i < arrayList.size(); i++) {
                    String[] list = arrayList.get(i).split("\\^");
                    if (list.length > 1) {
                        // select which action you want to take according to the type and name passes in

                        switch (list[0]) {
                            case "decformat":
                                decimalFormat = "%1.2f"; //default settings
                                // The value sets the number of decimals: "3" → "%1.3f", so 2.5
                                // prints as "2.500". A non-integer value throws and lands in the
                                // catch.
                                decimalFormat = "%1." + Integer.parseInt(list[1]) + "f";
                                break;
                            case "scinumber":
                                scientificFormat = "%1.4E";
                                // A value of 0 disables scientific output; any other integer
                                // enables it.
                                scientificEnabled = Integer.parseInt(list[1]) == 0 ? false : true;
                                break;
                            case "priceupdate":
                                refreshDateView = rootView.findViewById(R.id.txt_refresh_date);
                                refreshDateView.setText("Currencies date:" + list[1]);
                                break;
                        }
                    }
                }
                // Applied after all rows, so an enabled scientific setting overrides any decformat
                // value. It runs only when at least one settings row exists.
                if (scientificEnabled == true) {
                    decimalFormat = scientificFormat;
                }

            }

        } catch (Exception e) {
            Toast.makeText(activity, "Error in input data, recheck and try again. (gen_settings)", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Selects the Favorites group in the unit type spinner.
     */
    private void selectFavorites() {
        try {

            // The comparison ignores case, so "Favorites" or "FAVORITES" matches. The first match
            // moves the group spinner.
            for (int i = 0; i < typeNames.length; i++) {
                if (typeNames[i].toLowerCase(Locale.US).equalsIgnoreCase("favorites")) {
                    selectedTypeIndex = i;
                    groupSpinner.setSelection(selectedTypeIndex, true);
                    break;
                }
            }
        // Called directly, so the favorites units load even when no group is named favorites.
        loadUnitGroup("Favorites");

    } catch (Exception e) {
        Toast.makeText(activity, "Error in saving Fav!", Toast.LENGTH_SHORT).show();
    }
}
    private boolean onListTouch(View v, MotionEvent event) {
        // Pull-to-refresh is turned off while a finger is down on the list and turned back on when
        // it lifts, so scrolling the list up does not trigger a refresh.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Disable pull-to-refresh while the list is being touched.
                swipeRefresh.setEnabled(false);
                break;
            case MotionEvent.ACTION_UP:
                swipeRefresh.setEnabled(true);
                break;
        }
        // Handle ListView touch events.
        v.onTouchEvent(event);
        return true;
    }
    private void onFavClick(View v) {

        //saving 1 as the favorite for the selected name in spinner
        setFavorite("1");
    }

    private void onTakeClick(View v) {

        //saving 0 to remove the favorite for the selected name in spinner
        setFavorite("0");
    }

    private void onGoFavClick(View v) {

        selectFavorites();
    }

    private void onDisplayClick(View v) {
        showConversions();
    }

    private void onRetrieveClick(View v) {
        openSavedUnitDialog();
    }
    /**
     * Invoked by the swipe gesture. Every branch that does not start RefreshTask stops the refresh
     * indicator, except the one where no connectivity manager is available.
     */
    private void refreshData() {

        try {

        // Once networkConnected is true, the task starts without a new check. Otherwise
        // networkConnected is recomputed from the network info fetched now.
        if (networkConnected) {
            RefreshTask webServiceTask = new RefreshTask();
            webServiceTask.execute();
            refreshDateView = rootView.findViewById(R.id.txt_refresh_date);
            refreshDateView.setText("Connecting to Server....");
        } else {
            if (connectivityManager == null) {

                connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            if (connectivityManager == null) {
                return;
            }
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            networkConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            if (networkConnected) {
                RefreshTask webServiceTask = new RefreshTask();
                webServiceTask.execute();
                refreshDateView = rootView.findViewById(R.id.txt_refresh_date);
                refreshDateView.setText("Connecting to Server....");
            } else {
                Toast.makeText(activity, "Check network!!", Toast.LENGTH_SHORT).show();
                swipeRefresh.setRefreshing(false);
            }
        }
        } catch (Exception e) {
            swipeRefresh.setRefreshing(false);
        }
    }

    private void saveUserUnitDialog(View view, DialogInterface dialog, int id) {


        try { // using try catch to catch any possible user errors or data entry errors

            // The same save logic as saveUserUnit, but it reads the dialog's own fields and always
            // reports the outcome with a toast.
            EditText eName = view.findViewById(R.id.txt_user_group);
            EditText eValue = view.findViewById(R.id.txt_c_user_value);
            String editGroupName = eName.getText().toString();
            String editValue = eValue.getText().toString();
            ContentValues cv;

            // Needs a numeric value and a non-empty name; otherwise nothing is written.
            if (database.isNumeric(editValue) && editGroupName.length() > 0) {
                cv = new ContentValues();
                ArrayList<String> arrayList = new ArrayList<>();
                String sqlWhere = " where fld_txtunitname1 = '" + editGroupName.replace("'", "''") + "'";
                arrayList = database.queryValues(16, sqlWhere, "vw_user_value", 0);

                if (arrayList.size() > 0) {
                    cv.put("intconvert", Double.parseDouble(editValue));
                    String[] where = {editGroupName, "19"};
                    // Updating an existing user unit gives no confirmation toast.
                    database.updateRows("tbl_unitnames", cv, "fld_txtunitname1 = ? and intgroup = ?", where);
                } else {
                    cv.put("autonum", 1100);
                    cv.put("intgroup", 19);
                    cv.put("fld_txtunitname2", "");
                    cv.put("intconvert", Double.parseDouble(editValue));
                    cv.put("intdisplay", 1);
                    cv.put("fld_txtunitname1", editGroupName);
                    if (!database.insertRow("tbl_unitnames", cv)) {

                        Toast.makeText(activity, "Error in saving Unit!", Toast.LENGTH_SHORT).show();
                    } else {

                        Toast.makeText(activity, "Unit Successfully saved!", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {

                Toast.makeText(activity, "Incorrect Values & correct try again!", Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {

            Toast.makeText(activity, "Error in saving Unit!", Toast.LENGTH_SHORT).show();
        }

    }
    public UnitsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UnitsFragment.
     */
    public static UnitsFragment newInstance(String param1, String param2) {
        // Stores the two values in the argument bundle under the param1 and param2 keys.
        UnitsFragment fragment = new UnitsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the dialog for saving or editing a custom conversion.
     */
    private void openSavedUnitDialog() {


        ArrayList<String> arrayList = new ArrayList<>();
        // Loads the names of user-defined units; "Add New Unit" is placed first.
        arrayList = database.queryValues(17, "", "vw_userdefined", 0);
        arrayList.add(0, "Add New Unit");

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        //Construct an alert dialog
        builder.setTitle("Open Saved Unit");

        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.openfile, null);
        // sets the view from the layout file
        Spinner savedUnitSpinner = dialogView.findViewById(R.id.gam_names);
        savedUnitSpinner.setBackgroundResource(R.drawable.arrow);
        // Picking a name fills the dialog's name and value fields from the stored unit. The
        // spinner also fires this for its first item when the dialog appears.
        savedUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String savedUnitName = parent.getSelectedItem().toString();


                ArrayList<String> arrayList = new ArrayList<>();

                try {
                    if (arrayList.size() > 0) {
                        arrayList.clear();
                    }
                    // Quotes in the name are doubled for the SQL literal. "Add New Unit" finds no
                    // row unless a unit has that name, so the fields stay as they are.
                    String sqlWhere = " where fld_txtunitname1 = '" + savedUnitName.replace("'", "''") + "'";
                    arrayList = database.queryValues(16, sqlWhere, "vw_user_value", 0);

                    if (arrayList.size() > 0) {
                        for (int i = 0; i < arrayList.size(); i++) {

                            // Each row is "factor|name". With several rows the last one fills the
                            // fields, and a row without "|" throws into the empty catch.
                            String[] list = arrayList.get(i).split("\\|");

                            ((EditText) dialogView.findViewById(R.id.txt_user_group)).setText(list[1] != null ? list[1] : "no unit name");
                            ((EditText) dialogView.findViewById(R.id.txt_c_user_value)).setText(list[0] != null ? list[0] : "0");
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, arrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        savedUnitSpinner.setAdapter(adapter);
        builder.setView(dialogView)
                .setPositiveButton("ok", (dialog, id) -> {
                    // OK saves whatever the two fields hold, so editing a loaded name creates a
                    // new unit instead of renaming the old one.
                    saveUserUnitDialog(dialogView, dialog, id);
                })
                .setNegativeButton("Cancel", (dialog, id) -> {
                    dialog.dismiss();
                });

        builder.create();
        builder.show();
    }

    /**
     * Loads unit names for the selected unit type and updates the unit spinner.
     */
    private void loadUnitGroup(String selectedString) {
        ArrayList<String> arrayList = new ArrayList<>();

        // The favorites group uses query 21; every other group uses query 7 with the group name.
        if (unitNameList.size() > 0) {
            unitNameList.clear();
        }

        if (selectedString.toLowerCase(Locale.US).equals("favorites")) {
            unitNameList = database.queryValues(21, selectedString, "", 0);
        } else {
            unitNameList = database.queryValues(7, selectedString, "", 0);
        }
        // A placeholder keeps the unit spinner and unitNames non-empty, so index 0 below is always
        // valid.
        if (unitNameList.size() == 0) {
            unitNameList.add("No Units Available!");
        }
        unitNames = new String[unitNameList.size()];
        for (int i = 0; i < unitNameList.size(); i++) {
            unitNames[i] = unitNameList.get(i);
        }

        ArrayAdapter<String> unit_adap = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, unitNames);
        unit_adap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        unitSpinner.setAdapter(unit_adap);

        // Finds the numeric id of the named group for showCategoryConversions. If no row matches,
        // currentGroup keeps its previous value.
        String sqlWhere = "select intgroup from tbl_unitgroups where fld_groupname = '" + selectedString + "'";
        arrayList = database.queryValues(20, "", sqlWhere, 0);
        if (!arrayList.isEmpty()) {
            currentGroup = arrayList.get(0);
        }
        // Loads the first unit of the new group with isModeChange true, which recalculates and
        // rebuilds the category list.
        loadSpinnerSelection(1,0,0,true);
    }

    /**
     * Loads all unit groups into the first spinner.
     */
    private void loadUnits(String selectedString) {

        try {
            typeNameList.clear();
            // The group names come from query 6. A placeholder is added when none are found, so
            // typeNames always has at least one entry.
            typeNameList = database.queryValues(6, selectedString, "", 0);

            if (typeNameList.isEmpty()) {
                typeNameList.add("No Units..DB issue");
            }
            typeNames = new String[typeNameList.size()];
            for (int i = 0; i < typeNameList.size(); i++) {
                typeNames[i] = typeNameList.get(i);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, typeNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            groupSpinner.setAdapter(adapter);

        } catch (Exception e) {

        }


    }

    @Override
    public void onPause() {
        // Saves through saveUserUnit before the fragment pauses, with every toast suppressed.
        saveUserUnit(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Sizes depend on the current display and orientation, so they are recomputed each
            // time the fragment returns.
            resizeButtons(true);
            configureInputMode();
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        super.onCreateView(inflater, container, savedInstanceState);

        // The root view, activity and DatabaseHelper must exist before any loading below, because
        // each loading step reads them.
        rootView = inflater.inflate(R.layout.fragment_units, container, false);

        activity = getActivity();

        database = new DatabaseHelper(activity);

        resources = getResources();


        TableLayout layAppBrain = null;

        r.d(activity);

        r.c();

        layAppBrain = rootView.findViewById(R.id.tbl_app_brain);
        if(layAppBrain!= null) {
            layAppBrain.setVisibility(View.VISIBLE);
        }

        webService = new SoapUpdateClient();

        // The input field, spinners, list and result views are all found before loadUnits and
        // loadSpinnerSelection run, since that chain ends in updateConversion and
        // showCategoryConversions, which use them.
        inputField = rootView.findViewById(R.id.txtuservalue);
        // Spinner element
        groupSpinner = rootView.findViewById(R.id.spn_spendataselect);

        unitSpinner = rootView.findViewById(R.id.spn_spintypes);

        groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedTypeIndex = position;

                loadSpinnerSelection(0, 0, selectedTypeIndex, false);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedUnitIndex = position;

                loadSpinnerSelection(1, 0, selectedUnitIndex, false);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // The list id is android.R.id.list. Its touch listener coordinates with swipeRefresh,
        // which is assigned later in this method and is only read once a touch happens.
        unitsListView = rootView.findViewById(android.R.id.list);

        unitsListView.setOnTouchListener((v, event) -> onListTouch(v, event));

        conversionValueView = rootView.findViewWithTag("txtconversionvalue");
        actResultView = rootView.findViewWithTag("lbactresult");
        revResultView = rootView.findViewWithTag("lbrevresult");

        loadUnits("Units");
        // Loads the first group explicitly so the screen has units and a result before any spinner
        // selection.
        loadSpinnerSelection(0, 0, 0, false);

        String currentTag;

        TableLayout tableLayout = rootView.findViewById(R.id.tbl_keys);

        // Attach the key handler to every button in the keypad rows
        for (int i = 0; i < tableLayout.getChildCount(); i++) {

            View contents = tableLayout.getChildAt(i);

            // Only TableRow children tagged tbl_row_numbers or tbl_row_numbers1 get the key
            // handler; rows with other tags are left as laid out.
            if (contents instanceof TableRow) {
                currentTag = contents.getTag().toString();
                switch (currentTag) {

                    case "tbl_row_numbers":
                    case "tbl_row_numbers1":
                        // The row is fetched again by tag from the root view, which returns the
                        // first view carrying that tag.
                        TableRow tableRow = rootView.findViewWithTag(contents.getTag().toString());
                        if (tableRow != null) {
                            for (int x = 0; x < tableRow.getChildCount(); x++) {
                                contents = tableRow.getChildAt(x);
                                if (contents instanceof Button) {
                                    ((Button) contents).setOnClickListener(this::onKeyPressed);
                                }
                            }
                        }
                        break;
                }
            }
        }

        // setOnClickListener replaces any listener set by the loop above, so these assignments win
        // for any of these buttons that sit in the keypad rows.
        currentButton = rootView.findViewById(R.id.btn_fav);
        currentButton.setOnClickListener(this::onFavClick);

        currentButton = rootView.findViewById(R.id.btn_take);
        currentButton.setOnClickListener(this::onTakeClick);

        currentButton = rootView.findViewById(R.id.btn_go_fav);
        currentButton.setOnClickListener(this::onGoFavClick);

        currentButton = rootView.findViewById(R.id.btn_back);
        currentButton.setOnClickListener(this::onKeyPressed);

        currentButton = rootView.findViewById(R.id.btn_clearln);
        currentButton.setOnClickListener(this::onKeyPressed);

        currentButton = rootView.findViewById(R.id.btn_display);
        currentButton.setOnClickListener(this::onDisplayClick);

        currentButton = rootView.findViewById(R.id.btn_retrieve1);
        currentButton.setOnClickListener(this::onRetrieveClick);

        // Network state is read once here; refreshData checks again only while it is still false.
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        networkConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();


        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        // Setting the color scheme for the refresh indicator
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A pull gesture starts refreshData, which either launches RefreshTask or stops the
        // indicator.
        swipeRefresh.setOnRefreshListener(() -> refreshData());
        return rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        try {
            // This runs when the hosting activity handles the configuration change itself; the
            // keys are resized to the new width and orientation.
            resizeButtons(true);
        } catch (Exception e) {

        }
    }

    /**
     * Runs the server update off the main thread. doInBackground stores the reply in the shared
     * serverMessage field, and onPostExecute reads it on the main thread.
     */
    private class RefreshTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(String... urls) {

            // Passes "GetUnitsMob", "8" and the activity to SoapUpdateClient.updateUnits; the
            // returned text is displayed as-is.
            serverMessage = webService.updateUnits("GetUnitsMob", "8", activity);
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                refreshDateView = rootView.findViewById(R.id.txt_refresh_date);
                // A reply containing "error" is shown in the colour used for the Rad label. Any
                // other reply uses colorscore and reloads the group list.
                if (serverMessage.toLowerCase(Locale.US).contains("error")) {
                    refreshDateView.setTextColor(ContextCompat.getColor(activity, R.color.colorRad));
                    refreshDateView.setText(serverMessage);

                } else {
                    refreshDateView.setTextColor(ContextCompat.getColor(activity, R.color.colorscore));
                    refreshDateView.setText(serverMessage);
                    // Reloads the group names so updated data from the server appears in the
                    // spinner.
                    loadUnits("Units");
                }
                // Stops the refresh indicator after either outcome. An exception earlier in this
                // block skips this step.
                swipeRefresh.setRefreshing(false);
            } catch (Exception e) {

            }
        }
    }
}
