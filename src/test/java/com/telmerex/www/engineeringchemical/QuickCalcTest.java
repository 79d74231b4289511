package com.telmerex.www.engineeringchemical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telmerex.www.engineeringchemicalfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuickCalcTest {

    private MainActivity activity;
    private View page;

    private void openPage(int calc) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        page = activity.findViewById(R.id.tbl_main_funcs1).getRootView();
        ((Spinner) page.findViewById(R.id.spn_calc_list)).setSelection(calc);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int field, String keys) {
        page.findViewById(field).requestFocus();
        for (String key : keys.split(" ")) {
            page.findViewWithTag(key).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static ArrayList<String> lines(String... lines) {
        return new ArrayList<>(Arrays.asList(lines));
    }

    @Test
    public void chooseBoyleAndSolveOnTheKeypad() {
        openPage(6); // Boyles/Mariottes Law
        assertEquals(View.VISIBLE, page.findViewById(R.id.edit_r_3).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.edit_r_4).getVisibility());
        assertEquals(activity.getString(R.string.txt_mar3), text(R.id.txt_3));
        assertEquals(activity.getString(R.string.mar), text(R.id.txt_notice));

        type(R.id.ed_0, "btn_1 btn_0 btn_0");
        type(R.id.ed_1, "btn_2");
        type(R.id.ed_2, "btn_5 btn_0 btn_calculate");
        assertEquals("V2 = 4.0000\r\n", text(R.id.txt_result));

        // an unfinished exponent is no number: the code's error text
        type(R.id.ed_2, "btn_exp btn_calculate");
        assertEquals("50x10^", text(R.id.ed_2));
        assertEquals("Error! in calcs check data", text(R.id.txt_result));

        // choosing a calculation with a field left empty: the error goes to the result, not a label
        ((EditText) page.findViewById(R.id.ed_2)).setText("");
        ((Spinner) page.findViewById(R.id.spn_calc_list)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error! in calcs check data", text(R.id.txt_result));
        assertEquals(activity.getString(R.string.txt_alc2), text(R.id.txt_2));
    }

    @Test
    public void notesShowTheChosenCalculation() {
        openPage(19); // Henderson Hasselbalch Equation
        page.findViewById(R.id.btn_info).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Calc Notes :", shadowOf(dialog).getTitle().toString());
        TextView notes = dialog.findViewById(R.id.txt_inst_details1);
        assertEquals(activity.getString(R.string.hen), notes.getText().toString());
    }

    @Test
    public void gasLawsSolveForTheFieldHoldingZero() {
        Calculator calc = new Calculator();
        assertEquals(lines("T1 = 300.0000"), calc.compute(9, 2, 0, 4, 600, 0, 0));
        assertEquals(lines("n2 = 2.0000"), calc.compute(3, 22.4, 1, 44.8, 0, 0, 0));
        assertEquals(lines("V2 = 0.5491"), calc.compute(10, 100, 1, 273.15, 200, 0, 300));
        assertEquals(lines("T1 = 300.0000"), calc.compute(10, 100, 1, 0, 200, 0.5, 300));
        assertEquals(lines("P = 101382.5491"), calc.compute(21, 0, 0.0224, 1, 8.314, 273.15, 0));
        assertEquals(lines("V = 22.4139"), calc.compute(21, 1, 0, 1, 0.082057, 273.15, 0));
        assertEquals(lines("Error! Enter 0 in the one field to solve for"), calc.compute(6, 100, 0, 50, 0, 0, 0));
    }

    @Test
    public void solutionCalculations() {
        Calculator calc = new Calculator();
        assertEquals(lines("Final volume V2 = 200.0000", "Diluent to add (V2 - V1) = 150.0000"), calc.compute(0, 2, 50, 0.5, 0, 0, 0));
        assertEquals(lines("Dilution factor = 10.0000", "Final concentration = 0.1000", "Diluent volume (Vf - Vi) = 90.0000"), calc.compute(14, 10, 100, 1, 0, 0, 0));
        assertEquals(lines("Stock volume V1 = 12.5000", "Solvent to add (V2 - V1) = 237.5000"), calc.compute(15, 2, 0.1, 250, 0, 0, 0));
        assertEquals(lines("C1 = 0.5000", "C2 = 0.2000", "C1/C2 = 2.5000"), calc.compute(16, 0.5, 1, 0.1, 0.5, 0, 0));
        assertEquals(lines("Molarity = 1.7112E-03 mol/L", "Millimolar = 1.7112 mmol/L"), calc.compute(25, 100, 58.44, 0, 0, 0, 0));
        assertEquals(lines("Mass percent = 25.0000 %"), calc.compute(22, 5, 20, 0, 0, 0, 0));
        assertEquals(lines("Mass percent of solute = 20.0000 %"), calc.compute(23, 5, 20, 0, 0, 0, 0));
        assertEquals(lines("pH = 5.0610"), calc.compute(20, 4.76, 0.1, 0.05, 0, 0, 0));
        assertEquals(lines("Buffer capacity β = 0.1000 mol/(L·pH)"), calc.compute(5, 0.01, 0.5, -0.2, 0, 0, 0));
        assertEquals(lines("Absorbance A = 0.5000", "Transmittance = 31.6228 %"), calc.compute(4, 50, 1, 0.01, 0, 0, 0));
    }

    @Test
    public void moleConceptCalculations() {
        Calculator calc = new Calculator();
        assertEquals(lines("Atomic mass = 27.0000 g/mol"), calc.compute(2, 9, 3, 0, 0, 0, 0));
        assertEquals(lines("Molar mass M = 32.0296 g/mol", "Vapour density (M/2) = 16.0148"), calc.compute(7, 1.429, 0, 0, 0, 0, 0));
        assertEquals(lines("Vapour density = 61.5431", "Molar mass M = 123.0862 g/mol"), calc.compute(8, 0.2, 40, 300, 0, 0, 0));
        assertEquals(lines("Atoms from moles = 1.2044E+24", "Moles from atoms = 2.0000 mol"), calc.compute(11, 2, 1.204428152e24, 0, 0, 0, 0));
        assertEquals(lines("H2 volume at STP = 460.7609 mL", "Equivalent weight = 12.1614 g/equiv"), calc.compute(17, 0.5, 512.8, 300, 750, 0, 0));
        assertEquals(lines("Equivalent mass = 49.0400 g/equiv"), calc.compute(19, 98.08, 2, 0, 0, 0, 0));
        assertEquals(lines("Density = 1.0000 g/mL", "Density = 1000.0000 kg/m3"), calc.compute(13, 20, 45, 25, 0, 0, 0));
    }

    @Test
    public void energyAndTransportCalculations() {
        Calculator calc = new Calculator();
        assertEquals(lines("Rate constant k = 3.8710E-05"), calc.compute(1, 1e13, 100000, 8.314, 300, 0, 0));
        assertEquals(lines("Enthalpy change ΔH = -95.0449"), calc.compute(18, -100, 2, 0.008314, 298, 0, 0));
        assertEquals(lines("Heat q = 10460.0000 J"), calc.compute(24, 100, 4.184, 25, 0, 0, 0));
        assertEquals(lines("Thermal conductivity k = 0.1220 W/(m·K)"), calc.compute(26, 1.75, 875, 78, 0, 0, 0));
        assertEquals(lines("Thermal conductivity k = 2.4552E-02 W/(m·K)"), calc.compute(27, 0.018, 1.005, 28.97, 0, 0, 0));
        // a zero divisor gives one error line; code 12 names no calculation
        assertTrue(calc.compute(0, 0, 0, 0, 0, 0, 0).get(0).startsWith("Error! "));
        assertTrue(calc.compute(12, 1, 1, 1, 1, 1, 1).isEmpty());
    }
}
