package com.telmerex.www.engineeringchemical;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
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

import androidx.fragment.app.Fragment;

import com.appbrain.r;
import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Fragment for the quick-calculation screen. Its state is the inflated view tree plus the selected
 * spinner index, so the private methods below assume onCreateView has already run and filled
 * rootView, calcNames and activity.
 */
public class QuickCalcFragment extends Fragment
{

    /**
     * Bundle key under which newInstance stores its first string; onCreate reads the same key back
     * from the arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle key for the second string, used in the same two places as the first.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Display names loaded from the pre_calcs string array. calculate and showCalcInputs
     * lower-case the selected entry and match it against fixed literals, so each entry must equal
     * one of those literals ignoring case, or it falls to their default branches.
     */
    private String[] calcNames;
    /**
     * Position last chosen in the spinner, used as an index into calcNames. It starts at 0, so the
     * first entry is the one shown and computed before the user picks anything.
     */
    private Integer selectedIndex = 0;

    /**
     * Inflated layout for the screen. The fragment's lookups of rows, fields and text views search
     * under it, so it is null until onCreateView has run.
     */
    private View rootView;
    /**
     * Scratch reference reassigned to whichever TableRow is being scanned, shown or hidden; it
     * holds no lasting meaning between calls.
     */
    private TableRow rowView;
    /**
     * Spinner whose entries come from calcNames, in the same order.
     */
    private Spinner calcSpinner;

    /**
     * Scratch reference to the edit field currently being read or repositioned; calculate and
     * showCalcInputs overwrite it on every use.
     */
    private EditText inputField;
    /**
     * Scratch reference to a TextView being written: a row label, the notice or the result. After
     * onCreateView it points at the result view, but later methods repoint it freely.
     */
    private TextView outputView;
    /**
     * Host activity captured in onCreateView and used as the Context for the adapter, toasts, the
     * layout inflater and the notes dialog.
     */
    private Activity activity;
    /**
     * One calculator kept for the fragment's lifetime; calculate passes it a numeric code plus six
     * values and reads back a list of result lines.
     */
    private Calculator calculator = new Calculator();
    /**
     * The framework re-creates fragments through this no-argument constructor, so any setup data
     * has to travel through setArguments, as newInstance does, rather than through constructor
     * parameters.
     */
    public QuickCalcFragment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuickCalcFragment.
     */
    public static QuickCalcFragment newInstance(String param1, String param2)
    {
        // Builds the fragment and attaches both strings as its arguments bundle, which the
        // framework keeps and restores together with the fragment.
        QuickCalcFragment fragment = new QuickCalcFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments must be set before the fragment is attached to an activity, which is why they
        // are set here while the object is still new.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lifecycle step that runs before onCreateView; the view tree does not exist yet, so only the
     * arguments bundle is touched here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The bundle exists only when the fragment was built through newInstance; a fragment made
        // with the bare constructor has null arguments, and this check avoids calling getString on
        // null.
        if (getArguments() != null)
        {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the whole screen in one pass: inflates the layout, fills the spinner, attaches click
     * handlers to the keypad rows and the info button, sets up scrolling on the notice and result
     * views, and shows the first calculation before returning the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_quick_calcs, container, false);
        // Captured before the adapter, handlers and dialogs below need a Context.
        activity = getActivity();
        new DatabaseHelper(activity);
        Resources res = getResources();


        // Spinner drop down elements
        calcSpinner = rootView.findViewById(R.id.spn_calc_list);
        // The same array backs both the spinner adapter and the name lookup in calculate, so
        // spinner position i always maps to calcNames[i].
        calcNames = res.getStringArray(R.array.pre_calcs);

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, calcNames);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        calcSpinner.setAdapter(dataAdapter);

        // Every selection change funnels into onCalcSelected, which redraws the input rows for the
        // chosen calculation and recalculates.
        calcSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The field must be updated before onCalcSelected runs, because onCalcSelected
                // reads selectedIndex rather than the value passed as its third argument.
                selectedIndex = position;
                // A first argument of 0 is the only value onCalcSelected acts on.
                onCalcSelected(0,0,selectedIndex,false);
            }

            // Clearing the selection changes nothing; the previous calculation stays on screen.
            @Override
            public void onNothingSelected(AdapterView<?>  parent) {
            }
        });

        // The keypad is a table of rows. Only rows tagged tbl_row_numbers or tbl_row_numbers1 get
        // click handlers, and only their direct Button children are wired, not buttons nested
        // deeper.
        TableLayout tbl_main = rootView.findViewById(R.id.tbl_keys);

        for (int i = 0; i < tbl_main.getChildCount(); i++)
        {
            // Children of the keypad table that are not TableRows are skipped without reading
            // their tags.
            View view = tbl_main.getChildAt(i);
            if (view instanceof TableRow)
            {
                // Every TableRow child of tbl_keys must carry a tag: a null tag throws here, and
                // onCreateView has no catch around this loop.
                String tabName = view.getTag().toString();
                switch (tabName)
                {
                    case "tbl_row_numbers":
                    case "tbl_row_numbers1":
                    {
                        // findViewWithTag checks the view itself before its children, so searching
                        // a row with its own tag returns that row.
                        rowView = view.findViewWithTag(view.getTag().toString());
                        if (rowView != null)
                        {
                            // Walks the row's children in layout order; the order does not matter,
                            // since each button gets the same handler.
                            for (int j = 0; j < rowView.getChildCount(); j++)
                            {
                                View btn = rowView.getChildAt(j);
                                // Non-button children such as spacers are skipped; each button's
                                // tag later decides what handleKeyPress does with the press.
                                if (btn instanceof Button)
                                {
                                    ((Button) btn).setOnClickListener(view1 -> handleKeyPress(view1));
                                }
                            }
                        }
                        // Both keypad tags share this branch and the break ends it for either one.
                        break;
                    }
                    // Rows with any other tag get no handlers.
                    default:
                    {
                        break;
                    }
                }
            }
        }

        // The info button shares the key dispatcher, so what it does is decided by its tag in
        // handleKeyPress.
        Button btn = rootView.findViewById(R.id.btn_info);
        btn.setOnClickListener(view -> handleKeyPress(view));

        r.d(activity);
        r.c();

        // The lookup returns null when the layout has no such table, so visibility is changed only
        // when it exists.
        TableLayout tbl_appbrain = rootView.findViewById(R.id.tbl_app_brain);
        if (tbl_appbrain != null)
        {
            tbl_appbrain.setVisibility(View.VISIBLE);
        }

        // The notice view gets a scrolling movement method so long explanatory text can scroll
        // inside its fixed height.
        outputView = rootView.findViewById(R.id.txt_notice);
        outputView.setMovementMethod(new ScrollingMovementMethod());

        // The result view scrolls too, since calculate may write several lines separated by CRLF;
        // from here on outputView refers to the result view.
        outputView = rootView.findViewById(R.id.txt_result);
        outputView.setMovementMethod(new ScrollingMovementMethod());
        // Shows the first calculation at start, with selectedIndex still 0, which also fills the
        // result view once before the user presses anything.
        onCalcSelected(0,0,0,false);
        return rootView;
    }

    /**
     * Hides the six input rows edit_r_0 to edit_r_5 so showCalcInputs can reveal only the rows a
     * calculation needs; GONE rows take no layout space, so the visible rows close up.
     */
    private  void hideAllRows()
    {
        // Rows are hidden in order; if a lookup returns null the resulting exception ends the
        // sequence and the empty catch leaves the later rows as they were.
        try {
            rowView = rootView.findViewById(R.id.edit_r_0);
            rowView.setVisibility(View.GONE);
            rowView = rootView.findViewById(R.id.edit_r_1);
            rowView.setVisibility(View.GONE);
            rowView = rootView.findViewById(R.id.edit_r_2);
            rowView.setVisibility(View.GONE);
            rowView = rootView.findViewById(R.id.edit_r_3);
            rowView.setVisibility(View.GONE);
            rowView = rootView.findViewById(R.id.edit_r_4);
            rowView.setVisibility(View.GONE);
            rowView = rootView.findViewById(R.id.edit_r_5);
            rowView.setVisibility(View.GONE);
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Central handler for keypad presses. The button's tag picks the action, edits act on the
     * EditText that currently has focus inside tbl_main_funcs1, and most edits end in a single
     * recalculation after the switch.
     */
    private void handleKeyPress(View v) {

        try {
            // A button with no tag throws here, and the outer catch turns it into an error toast.
            String keyTag = v.getTag().toString();

            // Edits only reach fields inside this table; focus anywhere else leaves the insertion,
            // backspace and clear branches with nothing to do.
            TableLayout tbl_main = rootView.findViewById(R.id.tbl_main_funcs1);
            // Set by branches whose edit should refresh the result and checked once after the
            // switch.
            Boolean updateCalc = false;

            // Tags are matched exactly as strings, so a button whose tag is not listed falls to
            // the default branch and does nothing.
            switch (keyTag) {

                // Insertion keys. The text inserted is the part of the tag after the first
                // underscore and up to the next one, so btn_7 inserts "7" and btn_. inserts ".";
                // btn_m and btn_exp are remapped below.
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
                case "btn_,":
                case "btn_exp":
                case "btn_m":
                case "btn_sqrt":
                case "btn_square":
                case "btn_power":
                case "btn_brac_ket_rh":
                case "btn_brac_ket_lh":
                case "btn_sinx":
                case "btn_cosx":
                case "btn_tanx":
                case "btn_.":
                case "btn_/":
                case "btn_*":
                case "btn_+":
                case "btn_rtn": {

                    // The regex "\\_" matches a literal underscore, so "btn_9" splits into {"btn",
                    // "9"} and values[1] is "9".
                    String[] values = (v.getTag().toString()).split("\\_");
                    String fieldText = "";
                    // Focus is found in two steps, from the table to its focused row and then from
                    // that row to its focused child; with no focused row nothing is inserted and
                    // the method returns.
                    View ov = tbl_main.getFocusedChild();
                    if (ov instanceof TableRow) {

                        // The row is fetched again by its tag, so each input row's tag must be
                        // unique within the table, since findViewWithTag returns the first match.
                        ov = ((TableRow) tbl_main.findViewWithTag(ov.getTag().toString())).getFocusedChild();
                        if (ov instanceof EditText) {
                            // Likewise each edit field's tag must be unique within
                            // tbl_main_funcs1, because the field is looked up by tag rather than
                            // used directly.
                            EditText tv = tbl_main.findViewWithTag(ov.getTag().toString());
                            if (tv != null) {
                                fieldText = tv.getText().toString();

                                // A field holding only "0" is emptied first so the next key
                                // replaces that placeholder: with "0" and btn_5 the text becomes
                                // "5", not "05".
                                if (fieldText.length() == 1) {
                                    if (fieldText.equals("0")) {
                                        tv.setText("");
                                        fieldText = tv.getText().toString();
                                    }
                                }
                                // The split point is the cursor position, read after any clearing
                                // above so it fits the text now in the field.
                                Integer insert = tv.getSelectionStart();
                                Integer ln = tv.getText().length();

                                // A second "." or a second "-" anywhere in the field is refused
                                // with a toast before any change, so "1.2" followed by btn_. stays
                                // "1.2" and no recalculation happens.
                                if ((keyTag.equals("btn_.") && fieldText.contains(".")) ||
                                        (keyTag.equals("btn_m") && fieldText.contains("-"))) {
                                    String msg = "Invalid number entered!. Number can only have 1 . or -";
                                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                String lh = "";
                                String rh = "";

                                // An empty field leaves lh and rh empty, so the new text is just
                                // the inserted part.
                                if (ln > 0) {
                                    // Example: text "123" with the cursor at 2 gives lh "12" and
                                    // rh "3"; pressing btn_7 then yields "1273".
                                    lh = fieldText.substring(0, insert);
                                    if ((ln - insert) > 0) {
                                        rh = fieldText.substring(insert, ln);
                                    }
                                }

                                // The minus key inserts "-" at the cursor, wherever the cursor is.
                                if (keyTag.equals("btn_m")) {
                                    values[1] = "-";
                                }

                                // The exponent key inserts the marker "x10^", which calculate
                                // rewrites to "e" before parsing.
                                if (keyTag.equals("btn_exp")) {
                                    values[1] = "x10^";
                                }

                                // The inserted text goes between the two halves, so a cursor at 0
                                // prepends and a cursor at the end appends.
                                fieldText = lh + values[1] + rh;
                                tv.setText(fieldText);
                                // The cursor moves to the end of the whole text, not just past the
                                // inserted part, so in the "1273" example it lands at 4.
                                tv.setSelection(fieldText.length());

                                // incomplete entries (".", "-", exponent) are not calculated yet
                                updateCalc = !(keyTag.equals("btn_.") ||
                                        keyTag.equals("btn_m") ||
                                        keyTag.equals("btn_exp"));

                                // This break leaves the switch only after a successful edit and
                                // reaches the updateCalc check; the entries left incomplete above
                                // stay unparsed because "1x10^" would reach the parser as "1e" and
                                // fail.
                                break;
                            }
                        }
                    }
                    // Reached when no focused input field was found; the method ends without
                    // recalculating.
                    return;
                }

                // Backspace deletes the one character just before the cursor.
                case "btn_back": {
                    // The focused field is found through the same two-step row and field lookup as
                    // in the insertion branch.
                    View ov = tbl_main.getFocusedChild();
                    if (ov instanceof TableRow) {

                        ov = ((TableRow) tbl_main.findViewWithTag(ov.getTag().toString())).getFocusedChild();
                        if (ov instanceof EditText) {
                            EditText tv = tbl_main.findViewWithTag(ov.getTag().toString());
                            if (tv != null) {
                                String fieldText = tv.getText().toString();

                                Integer insert = tv.getSelectionStart();
                                Integer ln = tv.getText().length();
                                String lh = "";
                                String rh = "";

                                // An empty field skips the deletion entirely but still falls
                                // through to the recalculation.
                                if (ln > 0) {
                                    lh = fieldText.substring(0, insert);
                                    if ((ln - insert) > 0) {
                                        rh = fieldText.substring(insert, ln);
                                    }

                                    // With the cursor at 0 there is nothing before it, so the text
                                    // stays unchanged, although updateCalc is still set below.
                                    if (lh.length() > 0) {
                                        // Example: "123" with the cursor at 2 splits into "12" and
                                        // "3" and becomes "13".
                                        fieldText = lh.substring(0, lh.length() - 1) + rh;
                                        tv.setText(fieldText);
                                        // The cursor moves back to 1 in that example, just before
                                        // the character that followed the deleted one.
                                        tv.setSelection(lh.length() - 1);
                                    }
                                }
                                // Any backspace on a focused field recalculates, including one
                                // that changed nothing.
                                updateCalc = true;
                                break;
                            }
                        }
                    }
                    // Reached when no focused field was found; nothing is edited or recalculated.
                    return;
                }

                // Clear line resets the focused field to "0" rather than to empty, the same
                // placeholder the insertion branch replaces on the next key.
                case "btn_clearln": {

                    View ov = tbl_main.getFocusedChild();
                    if (ov instanceof TableRow) { // only when an input row has the focus

                        ov = ((TableRow) tbl_main.findViewWithTag(ov.getTag().toString())).getFocusedChild();
                        if (ov instanceof EditText) {
                            EditText tv = tbl_main.findViewWithTag(ov.getTag().toString());
                            if (tv != null) {
                                // The cursor goes to 0, in front of the placeholder, which the
                                // next insertion clears anyway.
                                tv.setText("0");
                                tv.setSelection(0);
                                // The result view is also set to "0" at once; the recalculation
                                // that follows then overwrites it with the computed lines.
                                outputView = rootView.findViewById(R.id.txt_result);
                                outputView.setText("0");
                            }
                            // Set once an EditText has focus, even if the tag lookup found no
                            // field to clear.
                            updateCalc = true;
                        }
                    }

                    // Unlike the other edit branches this one breaks even without a focused field,
                    // and with updateCalc still false nothing further happens.
                    break;
                }

                // Recalculates from the current inputs without editing any field.
                case "btn_calculate": {

                    updateCalc = true;
                    break;
                }

                // Opens the notes dialog for the current calculation; no recalculation follows.
                case "btn_image": {
                    showNotes();
                    break;
                }

                default: {
                    break;
                }
            }
            // At most one recalculation per key press; calculate catches its own parse errors, so
            // a bad field shows an error in the result view rather than a toast.
            if (updateCalc) {
                calculate(false);
            }
        } catch (Exception ex) {
            // Exceptions from the edit steps, such as a missing tag, land here and are shown as a
            // toast with the exception message appended.
            String errorString = ex.getMessage();
            Toast.makeText(activity, "Error in number data!! Recheck data and try again!.(btnoption)" + errorString, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the current notice text in a dialog, copying whatever showCalcInputs last put into
     * txt_notice; any failure is swallowed, so the dialog simply does not appear.
     */
    private void showNotes()
    {
        try {
            // The source is the notice view on the main screen, so the dialog shows the notes of
            // the calculation selected at the time of the press.
            TextView txt = rootView.findViewById(R.id.txt_notice);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Calc Notes :");
            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflated without a parent, because the dialog builder takes the view as its content.
            View view = inflater.inflate(R.layout.view_info, null);
            TextView txt_view = view.findViewById(R.id.txt_inst_details1);
            // The text is copied as a plain string, so later changes to the notice do not reach an
            // open dialog.
            txt_view.setText(txt.getText().toString());

            // The ok button only dismisses the dialog; the fragment's fields and result are
            // untouched.
            builder
                    .setView(view)
                    .setPositiveButton("ok", (dialog, id) -> dialog.dismiss());

            // Create the AlertDialog object and show it
            AlertDialog dialog = builder.create();
            // Shown immediately from the key handler, on the UI thread the click arrived on.
            dialog.show();
        }
        catch (Exception ex) {
        }
    }

    /**
     * Recomputes the result. It maps the selected name to a numeric code, reads the fields that
     * code uses, passes them to the calculator and writes the returned lines to txt_result; any
     * failure along the way is replaced by a fixed error message in the same view.
     */
    private void calculate(Boolean useRadians) {

        try{

            // Uses the selectedIndex field, so it computes for the calculation last chosen in the
            // spinner, the one showCalcInputs has just drawn.
            String calcName = calcNames[selectedIndex];
            // Lower-casing with Locale.US keeps the match independent of the device language,
            // since some locales map the case of letters such as "I" differently.
            String calcType = calcName.toLowerCase(Locale.US);
            int calType;
            // The literals must stay identical to those in showCalcInputs, since both switch on
            // the same lower-cased name; any unlisted name yields -1.
            switch (calcType)
            {
                case "equivalent weight":
                {
                    calType = 17;
                    break;
                }
                case "estimate equivalent mass of a acid":
                {
                    calType = 19;
                    break;
                }
                case "enthalpy":
                {
                    calType = 18;
                    break;
                }
                case "arrhenius equation":
                {
                    calType = 1;
                    break;
                }
                case "dilution":
                {
                    calType = 0;
                    break;
                }
                case "idea gas equation":
                {
                    calType = 21;
                    break;
                }
                case "atomic mass":
                {
                    calType = 2;
                    break;
                }
                case "avagadro constant":
                {
                    calType = 3;
                    break;
                }
                case "absorbance (beers law)":
                {
                    calType = 4;
                    break;
                }
                case "buffer capacity":
                {
                    calType = 5;
                    break;
                }
                case "boyles/mariottes law":
                {
                    calType = 6;
                    break;
                }
                case "molecular mass gmv law":
                {
                    calType = 7;
                    break;
                }
                case "vapour density":
                {
                    calType = 8;
                    break;
                }
                case "charles law":
                {
                    calType = 9;
                    break;
                }
                case "combined gas law":
                {
                    calType = 10;
                    break;
                }
                case "atoms - moles":
                {
                    calType = 11;
                    break;
                }
                case "liquid density":
                {
                    calType = 13;
                    break;
                }
                case "dilution factor":
                {
                    calType = 14;
                    break;
                }
                case "dilution solution":
                {
                    calType = 15;
                    break;
                }
                case "concentration ratio":
                {
                    calType = 16;
                    break;
                }
                case "ppm to molarity":
                {
                    calType = 25;
                    break;
                }
                case "henderson hasselbalch equation":
                {
                    calType = 20;
                    break;
                }
                case "calorimetry":
                {
                    calType = 24;
                    break;
                }
                case "percentage mass":
                {
                    calType = 22;
                    break;
                }
                case "percentage mass1":
                {
                    calType = 23;
                    break;
                }
                case "thermal conductivity liquids":
                {
                    calType = 26;
                    break;
                }
                case "thermal conductivity gasses":
                {
                    calType = 27;
                    break;
                }
                default:{
                    calType = -1;
                    break;
                }
            }

            // Inputs that a calculation does not read stay 0.0, so compute always receives six
            // values.
            double value1 = 0.0;
            double value2 = 0.0;
            double value3 = 0.0;
            double value4 = 0.0;
            double value5 = 0.0;
            double value6 = 0.0;

            // Each code reads fields from ed_0 upward, one field per value in order and only as
            // many as it needs; those counts match the rows showCalcInputs reveals for the same
            // name.
            switch (calType) {
                case 0: // Dilution
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    // The "x10^" marker from the exponent key is rewritten to Java's "e" notation,
                    // so "1.5x10^3" parses as 1500.0; "1x10^" becomes "1e" and throws
                    // NumberFormatException, which the catch below turns into the error message.
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 1: // Arrhenius equation
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_3);
                    value4 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 2: // Atomic mass
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 3: // Avagadro constant
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_3);
                    value4 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 4: // absorbance
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 5: // buffer capacity
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 6: // boyles law
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_3);
                    value4 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 7: // GMV law
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 8: // Vapour density
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 9: // charles law
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_3);
                    value4 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                // The only code that reads all six fields, ed_0 to ed_5, matching the one
                // calculation that shows all six rows.
                case 10: // combined gas law
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_3);
                    value4 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_4);
                    value5 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_5);
                    value6 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 11: // atoms - moles
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 13: // liquid density
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 14: // dilution factor
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 15: // dilution solution
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 16: // concentration ratios
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_3);
                    value4 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 17: // Equivalent weight
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_3);
                    value4 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 18: // Enthalpy
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_3);
                    value4 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 19: // Equivalent mass of an acid
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 20: // H-H
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 21: // Idea gas Equation
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_3);
                    value4 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_4);
                    value5 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 22: // percentage mass
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    break;
                }

                case 23: // percentage mass1
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    break;
                }

                case 24: // calorimetry
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 25: // ppm to molarity
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 26: // liquid thermal conductivity
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }

                case 27: // gas thermal conductivity
                {

                    inputField = rootView.findViewById(R.id.ed_0);
                    value1 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_1);
                    value2 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));

                    inputField = rootView.findViewById(R.id.ed_2);
                    value3 = Double.parseDouble(inputField.getText().toString().replace("x10^", "e"));
                    break;
                }
                default:
                    // unknown calculations are passed as code 0 without inputs
                    calType = 0;
                    break;
            }

            // compute receives the code and all six values, whether or not that code filled them.
            ArrayList<String> solutions = calculator.compute(calType,value1,value2,value3,value4,value5, value6);
            String answer = "";
            // Each returned line is followed by CRLF, so two results "a" and "b" give "a\r\nb\r\n"
            // in the scrolling result view.
            if (!solutions.isEmpty()) {
                for (int i = 0; i < solutions.size(); i++) {
                    answer += solutions.get(i) + "\r\n";
                }
            }
            else
            {
                // An empty list from compute shows this message instead of leaving the result
                // blank.
                answer = "Error! No Result Calculated";
            }

            // The result view is looked up again because outputView may have been repointed at a
            // label since onCreateView.
            outputView = rootView.findViewById(R.id.txt_result);
            outputView.setText(answer);
        }
        catch(Exception ex)
        {
            // Any failure while parsing or computing leaves this fixed message, replacing the
            // previous result.
            outputView = rootView.findViewById(R.id.txt_result);
            outputView.setText("Error! in calcs check data");
        }

    }


    /**
     * Redraws the inputs for the calculation at selectedIndex. Only a first argument of 0 triggers
     * it, and both callers pass 0.
     */
    private void onCalcSelected(int parent, int view, int id, Boolean longclick)
    {
        if (parent == 0)
        {
            try
            {
                // An index outside calcNames throws here and surfaces as a toast with the
                // exception message.
                String calcName = calcNames[selectedIndex];
                showCalcInputs(calcName);
            }
            catch (Exception ex)
            {
                String msg = ex.getMessage();
                Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the input rows, labels and notes of the named calculation and recalculates.
     *
     * @param calcName name of the calculation as listed in the spinner
     */
    private void showCalcInputs(String calcName)
    {
       // Every step below runs inside one try, so a failure part-way leaves the screen half
       // updated and the recalculation at the end is skipped.
       try
       {
           // Hiding every row first means each case below only has to reveal its own rows; rows
           // left over from the previous calculation would otherwise stay visible.
           hideAllRows();
           // The notice view is captured once here and set at the end of the matching case.
           TextView txt = rootView.findViewById(R.id.txt_notice);

           // The notice is emptied first, so a name that matches no case leaves it blank.
           txt.setText("");
           // Lower-cased with Locale.US for the same reason as in calculate, so both methods see
           // the same key for a given spinner entry.
           String calcText = calcName.toLowerCase(Locale.US);
           switch (calcText)
           {
               // Each case reveals rows edit_r_0 upward, one per input, sets the labels txt_0
               // upward from string resources, and puts the explanation into the notice; labels of
               // rows left hidden are not reset.
               case "enthalpy":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_3);
                   rowView.setVisibility(View.VISIBLE);


                   // Labels follow the row order, so label txt_n describes the value calculate
                   // reads from ed_n.
                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_ent0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_ent1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_ent2);
                   outputView = rootView.findViewById(R.id.txt_3);
                   outputView.setText(R.string.txt_ent3);

                   // The notice text set here is what showNotes later copies into its dialog.
                   txt.setText(R.string.ent);
                   break;
               }

               case "equivalent weight":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_3);
                   rowView.setVisibility(View.VISIBLE);


                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_equ0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_equ1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_equ2);
                   outputView = rootView.findViewById(R.id.txt_3);
                   outputView.setText(R.string.txt_equ3);

                   txt.setText(R.string.equ);
                   break;
               }

               case "estimate equivalent mass of a acid":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_acd0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_acd1);

                   txt.setText(R.string.acd);
                   break;
               }

               case "dilution":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_alc0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_alc1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_alc2);

                   txt.setText(R.string.alc);
                   break;
               }

               case "arrhenius equation":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_3);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_ar0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_ar1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_ar2);
                   outputView = rootView.findViewById(R.id.txt_3);
                   outputView.setText(R.string.txt_ar3);

                   txt.setText(R.string.ar);
                   break;
               }

               case "idea gas equation":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_3);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_4);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_ide0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_ide1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_ide2);
                   outputView = rootView.findViewById(R.id.txt_3);
                   outputView.setText(R.string.txt_ide3);
                   outputView = rootView.findViewById(R.id.txt_4);
                   outputView.setText(R.string.txt_ide4);

                   txt.setText(R.string.ide);
                   break;
               }

               case "atomic mass":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_am0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_am1);

                   txt.setText(R.string.am);
                   break;
               }

               case "avagadro constant":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_3);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_av0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_av1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_av2);
                   outputView = rootView.findViewById(R.id.txt_3);
                   outputView.setText(R.string.txt_av3);

                   txt.setText(R.string.av);
                   break;
               }

               case "absorbance (beers law)":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_ab0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_ab1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_ab2);

                   txt.setText(R.string.ab);
                   break;
               }

               case "buffer capacity":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_bc0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_bc1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_bc2);

                   txt.setText(R.string.bc);
                   break;
               }

               case "boyles/mariottes law":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_3);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_mar0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_mar1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_mar2);
                   outputView = rootView.findViewById(R.id.txt_3);
                   outputView.setText(R.string.txt_mar3);

                   txt.setText(R.string.mar);
                   break;
               }

               // The only single-input case: just edit_r_0 and its label txt_0 are used.
               case "molecular mass gmv law":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_mol0);

                   txt.setText(R.string.mol);
                   break;
               }

               case "vapour density":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_den0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_den1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_den2);

                   txt.setText(R.string.den);
                   break;
               }

               case "charles law":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_3);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_cha0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_cha1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_cha2);
                   outputView = rootView.findViewById(R.id.txt_3);
                   outputView.setText(R.string.txt_cha3);

                   txt.setText(R.string.cha);
                   break;
               }

               // The one case that reveals all six rows and sets all six labels.
               case "combined gas law":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_3);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_4);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_5);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_com0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_com1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_com2);
                   outputView = rootView.findViewById(R.id.txt_3);
                   outputView.setText(R.string.txt_com3);
                   outputView = rootView.findViewById(R.id.txt_4);
                   outputView.setText(R.string.txt_com4);
                   outputView = rootView.findViewById(R.id.txt_5);
                   outputView.setText(R.string.txt_com5);

                   txt.setText(R.string.com);
                   break;
               }

               case "atoms - moles":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_ato0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_ato1);

                   txt.setText(R.string.ato);
                   break;
               }

               case "liquid density":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_des0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_des1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_des2);

                   txt.setText(R.string.des);
                   break;
               }

               case "dilution factor":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_def0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_def1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_def2);

                   txt.setText(R.string.def);
                   break;
               }

               case "dilution solution":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_dil0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_dil1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_dil2);

                   txt.setText(R.string.dil);
                   break;
               }

               case "concentration ratio":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_3);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_con0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_con1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_con2);
                   outputView = rootView.findViewById(R.id.txt_3);
                   outputView.setText(R.string.txt_con3);

                   txt.setText(R.string.con);
                   break;
               }

               case "henderson hasselbalch equation":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_hen0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_hen1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_hen2);

                   txt.setText(R.string.hen);
                   break;
               }


               case "ppm to molarity":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_ppm0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_ppm1);

                   txt.setText(R.string.ppm);
                   break;
               }

               case "calorimetry":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_cal0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_cal1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_cal2);

                   txt.setText(R.string.cal);
                   break;
               }


               case "percentage mass":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_masp0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_masp1);
                   txt.setText(R.string.masp);
                   break;
               }

               case "percentage mass1":{
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_map0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_map1);
                   txt.setText(R.string.mapmas);
                   break;
               }

               case "thermal conductivity liquids": {
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_liq0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_liq1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_liq2);

                   txt.setText(R.string.liq);
                   break;
               }

               case "thermal conductivity gasses": {
                   rowView = rootView.findViewById(R.id.edit_r_0);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_1);
                   rowView.setVisibility(View.VISIBLE);
                   rowView = rootView.findViewById(R.id.edit_r_2);
                   rowView.setVisibility(View.VISIBLE);

                   outputView = rootView.findViewById(R.id.txt_0);
                   outputView.setText(R.string.txt_gas0);
                   outputView = rootView.findViewById(R.id.txt_1);
                   outputView.setText(R.string.txt_gas1);
                   outputView = rootView.findViewById(R.id.txt_2);
                   outputView.setText(R.string.txt_gas2);

                   txt.setText(R.string.gas);
                   break;
               }

               // An unmatched name leaves every row hidden and the notice empty; calculate still
               // runs, with code 0 and all values 0.0.
               default: {
                   break;
               }
           }

           // Field text is kept when switching calculations, so values typed for one carry over to
           // the next; the cursor moves to the end of each non-empty field so the next key press
           // appends instead of inserting mid-number.
           inputField = rootView.findViewById(R.id.ed_0);
           if (inputField.getText().length() > 0)
           {
               // Empty fields are skipped, which leaves their cursor where it already is.
               inputField.setSelection(inputField.getText().length());
           }

           inputField = rootView.findViewById(R.id.ed_1);
           if (inputField.getText().length() > 0)
           {
               inputField.setSelection(inputField.getText().length());
           }

           inputField = rootView.findViewById(R.id.ed_2);
           if (inputField.getText().length() > 0)
           {
               inputField.setSelection(inputField.getText().length());
           }

           inputField = rootView.findViewById(R.id.ed_3);
           if (inputField.getText().length() > 0)
           {
               inputField.setSelection(inputField.getText().length());
           }

           inputField = rootView.findViewById(R.id.ed_4);
           if (inputField.getText().length() > 0)
           {
               inputField.setSelection(inputField.getText().length());
           }

           inputField = rootView.findViewById(R.id.ed_5);
           if (inputField.getText().length() > 0)
           {
               inputField.setSelection(inputField.getText().length());
           }

           // Recalculating here shows a result for the newly chosen calculation at once, using
           // whatever the visible fields already hold.
           calculate(false);
       }
       catch (Exception ex)
       {

       }
    }

    /**
     * The annotation tells lint that the API 21 call below is guarded; the runtime check still
     * decides which path runs.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void disableSoftKeyboard()
    {
        // Works on the six fields tagged ed_0 to ed_5 inside tbl_main_funcs1; a missing tag yields
        // null, and the exception propagates to onResume's catch and leaves the later fields
        // unchanged.
        TableLayout tblInput = rootView.findViewById(R.id.tbl_main_funcs1);
        // setShowSoftInputOnFocus exists from API 21 (Lollipop) onward; true here selects that
        // path for every field in the loop.
        boolean selectable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        // Six iterations, matching the six input rows that showCalcInputs can reveal.
        for (int i = 0; i < 6; i++)
        {
            // Builds the tags "ed_0" through "ed_5", which must match the tags set on the edit
            // fields in the layout.
            String fieldTag = "ed_" + String.valueOf(i);
            EditText field = tblInput.findViewWithTag(fieldTag);

            if (selectable)
            {
                // Focus no longer opens the system keyboard, so the on-screen keypad is the input
                // while the field still shows its cursor.
                field.setShowSoftInputOnFocus(false);
            }
            else
            {
                // Older versions lack that call, so this path only makes the field's text
                // selectable.
                field.setTextIsSelectable(true);
            }
        }
    }

    /**
     * Runs on every resume, so keyboard suppression is applied again whenever the fragment returns
     * to the foreground, after onCreateView has built the fields.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Any failure in the suppression is swallowed, so the screen still resumes and the fields
        // keep their default keyboard behavior.
        try
        {
             disableSoftKeyboard();
        }
        catch (Exception ex)
        {

        }
    }

}
