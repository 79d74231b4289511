/*
 * Robolectric tests of the calculator page. Each test starts MainActivity, moves the pager to page
 * 3, idles the main looper and takes the CalcFragment's view. Keys are then clicked by their view
 * tags and the texts shown are compared. Settings are changed by writing tbl_settings rows
 * directly, and the next evaluation picks them up: decformat 2 gives "8.36", and scinumber 1 gives
 * E notation.
 */
package com.telmerex.www.engineeringchemical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telmerex.www.engineeringchemicalfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalcFragmentTest {
    private MainActivity activity;
    private View page;

    @Before
    public void openCalculatorPage() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.container);
        pager.setCurrentItem(3);
        // Idling runs the queued main-thread work, so the page fragment exists and has a view
        // before the search; without it page could stay null.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CalcFragment) page = fragment.getView();
        }
        page.findViewById(R.id.txt_use_calc).requestFocus();
    }

    // presses the keys named by their tags, e.g. press("btn_2", "btn_+")
    private void press(String... tags) {
        for (String tag : tags) {
            page.findViewWithTag(tag).performClick();
        }
        // Idling lets any work posted by the clicks finish before the test reads the displays.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Only the stored row changes. No reload is called, so the result keeps its old format until
     * the next key, such as btn_equals, evaluates again.
     */
    private void setting(String name, String value) {
        ContentValues values = new ContentValues();
        values.put("valuetxt", value);
        new DatabaseHelper(activity).updateRows("tbl_settings", values, "settingname = ? ", new String[]{name});
    }

    @Test
    public void keypadTypesExpressionAndShowsResultAfterEveryKey() {
        press("btn_2", "btn_+");
        assertEquals("2+", shown(R.id.txt_use_calc));
        assertEquals("2.0000", shown(R.id.txt_cal_res)); // incomplete: the last result stays
        press("btn_3", "btn_*", "btn_brac_ket_lh", "btn_4", "btn_m", "btn_1", "btn_brac_ket_rh", "btn_square");
        assertEquals("2+3*(4-1)^2", shown(R.id.txt_use_calc));
        assertEquals("29.0000", shown(R.id.txt_cal_res));
        // Two backspaces drop the "^2" added by btn_square, leaving "2+3*(4-1)"; appending "/0"
        // then gives the error text.
        press("btn_back", "btn_back", "btn_/", "btn_0");
        assertEquals("Math Error", shown(R.id.txt_cal_res));
        // btn_sqrt appends "^0.5", so the result is 2 + 9/1.41421 = 2 + 6.3640 = 8.3640.
        press("btn_back", "btn_2", "btn_sqrt");
        assertEquals("2+3*(4-1)/2^0.5", shown(R.id.txt_use_calc));
        assertEquals("8.3640", shown(R.id.txt_cal_res));
        setting("decformat", "2");
        press("btn_equals");
        assertEquals("8.36", shown(R.id.txt_cal_res));
        // With scientific output on, four decimals are shown even though decformat is still 2.
        setting("scinumber", "1");
        press("btn_equals");
        assertEquals("8.3640E+00", shown(R.id.txt_cal_res));
        press("btn_clearln");
        assertEquals("0", shown(R.id.txt_use_calc));
        assertEquals("0", shown(R.id.txt_cal_res));
        // btn_exp appends "*10^3", so the value is 1/(2*1000) = 0.0005.
        press("btn_1", "btn_/", "btn_2", "btn_exp", "btn_3");
        assertEquals("1/2*10^3", shown(R.id.txt_use_calc));
        assertEquals("5.0000E-04", shown(R.id.txt_cal_res)); // EXP binds first: 1/(2*10^3)
    }

    @Test
    public void modeKeysChangeSinCosTan() {
        // sin of 0.5 degrees is 0.0087265. INV then gives asin(0.5) = 30 degrees, radian mode
        // gives 0.5236, adding HYP gives asinh(0.5), and a second INV leaves sinh(0.5).
        press("btn_sinx", "btn_0", "btn_.", "btn_5");
        assertEquals("8.7265E-03", shown(R.id.txt_cal_res)); // starts in degrees
        press("btn_inv", "btn_equals");
        assertEquals("INV", shown(R.id.btn_inv));
        assertEquals("30.0000", shown(R.id.txt_cal_res));
        press("btn_mode", "btn_equals");
        assertEquals("Deg", shown(R.id.btn_mode)); // the key shows the mode it switches to
        assertEquals("0.5236", shown(R.id.txt_cal_res));
        press("btn_hype", "btn_equals");
        assertEquals("0.4812", shown(R.id.txt_cal_res)); // asinh
        press("btn_inv", "btn_equals");
        assertEquals("0.5211", shown(R.id.txt_cal_res)); // sinh
    }

    @Test
    public void copyResultAndPasteIt() {
        // The copied text is the formatted result, and pasting inserts that same text into the
        // expression, so 2*42.0000 evaluates to 84.
        press("btn_6", "btn_*", "btn_7", "btn_copy");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("42.0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Number Copied!", ShadowToast.getTextOfLatestToast());
        press("btn_clearln", "btn_2", "btn_*", "btn_copyp");
        assertEquals("2*42.0000", shown(R.id.txt_use_calc));
        assertEquals("84.0000", shown(R.id.txt_cal_res));
        assertEquals("Paste!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void constantIsInsertedFromItsList() {
        // The constant is chosen by its label, so a reordered list still finds it.
        Spinner constants = page.findViewById(R.id.spn_cons_types);
        for (int i = 0; i < constants.getCount(); i++) {
            if (constants.getItemAtPosition(i).equals("Avogadro constant NA (1/mol)")) constants.setSelection(i);
        }
        // The constant is inserted in Java e notation, and 1/6.02214076e23 = 1.6605e-24 is shown
        // in scientific form.
        press("btn_1", "btn_/", "btn_copy_conts");
        assertEquals("1/6.02214076e+23", shown(R.id.txt_use_calc));
        assertEquals("1.6605E-24", shown(R.id.txt_cal_res));
    }

    @Test
    public void dataValueIsInsertedAndMissingValueIsToldApart() {
        select(R.id.spn_cons_units_types, 6); // Solids Data
        select(R.id.spn_cons_comps, 1);       // Copper
        select(R.id.spn_cons_items, 1);       // Melting Point(C)
        press("btn_copy_units");
        assertEquals("1084.6", shown(R.id.txt_use_calc));
        assertEquals("1084.6000", shown(R.id.txt_cal_res));
        ContentValues values = new ContentValues();
        // Clearing the stored value shows that a null cell produces the toast and leaves the
        // expression as it was.
        values.putNull("[ThermalConductivity(W/mK)]");
        new DatabaseHelper(activity).updateRows("solidsdata", values, "SolidName = ? ", new String[]{"Copper"});
        select(R.id.spn_cons_items, 3);       // Thermal Conductivity(W/mK)
        press("btn_copy_units");
        assertEquals("No valid Data!", ShadowToast.getTextOfLatestToast());
        assertEquals("1084.6", shown(R.id.txt_use_calc));
    }

    /**
     * Idles after selecting, so any listener reacting to the selection runs before the next
     * spinner is used.
     */
    private void select(int spinner, int position) {
        ((Spinner) page.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
