/*
 * Robolectric tests for the equations page, pager item 0. pick chooses an equation group and then
 * the equation whose listed name starts with its id and a colon. solve types values into the
 * generated fields by their ed_ tags, selects which variable is unknown, presses calculate and
 * returns the result text. The expected results cover solving different unknowns of one equation,
 * scientific formatting switched on through the settings table, multi-line worked solutions, the
 * error texts, and a sweep over every equation of every group. Every helper idles the main looper
 * after its changes, so spinner callbacks rebuild the fields before the next step reads them.
 */
package com.telmerex.www.engineeringchemical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telmerex.www.engineeringchemicalfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EquationsTest {
    private MainActivity activity;

    @Before
    public void openEquationsPage() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the group at groupPos and the equation whose name starts with "id:". */
    private void pick(int groupPos, String id) {
        ((Spinner) activity.findViewById(R.id.spn_eq_groups)).setSelection(groupPos);
        // The group's selection callback refills the equation spinner, so its list is current only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        Spinner equations = activity.findViewById(R.id.spn_equations);
        for (int i = 0; i < equations.getCount(); i++) {
            // Matching the id plus a colon keeps "99" from matching a longer id that starts with
            // the same digits; when several match, the last is selected, and when none matches,
            // the previous selection stays.
            if (equations.getItemAtPosition(i).toString().startsWith(id + ":")) {
                equations.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Enters the values in the fields from the first one on, chooses the unknown and solves. */
    private String solve(int unknown, String... values) {
        TableLayout vars = activity.findViewById(R.id.tbl_vars);
        // Fields past the supplied values keep their text, and values past the table's child count
        // are dropped; an empty string leaves the unknown's field blank.
        for (int i = 0; i < values.length && i < vars.getChildCount(); i++) {
            ((EditText) vars.findViewWithTag("ed_" + i)).setText(values[i]);
        }
        ((Spinner) activity.findViewById(R.id.spn_unknown)).setSelection(unknown);
        // Calculate reads the fields and the unknown spinner when clicked, so the unknown has to
        // be chosen before the click.
        activity.findViewById(R.id.btn_calculate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.txt_result)).getText().toString();
    }

    @Test
    public void solvesChosenUnknownFormattedBySettings() {
        // The two solves fit v1 = v2 * v3: forward 2 * 3 = 6, and back-solved 6 / 2 = 3.
        pick(1, "63");
        ImageView image = activity.findViewById(R.id.img_equation);
        assertEquals(R.drawable.eq_chemical, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("6.0000", solve(0, "", "2", "3"));
        assertEquals("3.0000", solve(2, "6", "2", ""));

        ContentValues sci = new ContentValues();
        sci.put("valuetxt", "1");
        // Setting valuetxt to 1 on the scinumber row switches to scientific format, and the next
        // solve shows it without rebuilding the page, so the setting is read at calculation time.
        new DatabaseHelper(activity).updateRows("tbl_settings", sci, "settingname = ? ", new String[]{"scinumber"});
        assertEquals("3.0000E+00", solve(2, "6", "2", ""));

        pick(0, "350");
        // Equation 350 answers for one variable only; any other option returns this message and no
        // number.
        assertEquals("Only Pw is solved for in this equation", solve(1, "1", "2", "3", "4"));
    }

    @Test
    public void listsWorkedSolutionSteps() {
        pick(5, "2028");
        // Worked-solution equations in group 5 have no unknown to choose, so the spinner is
        // hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.spn_unknown).getVisibility());
        // Results longer than 12 characters are shown in scientific form, as on the other pages.
        assertEquals("Area of Pipe,(m\u00B2)= 3.1416E-02\r\n"
                + "Mass Flowrate of Fluid,(kg/s)= 6.2832E+01\r\n"
                + "Volume Flowrate of Fluid,(m^3/s)= 6.2832E-02\r\n", solve(0, "0.2", "2", "1000"));
    }

    @Test
    public void workedSolutionsGiveTheirStepsAndEmptyReplyShowsError() {
        pick(5, "2030");
        // a = 1000 / 500 = 2, t = 10 / 2 = 5 and s = 2 * 5^2 / 2 = 25.
        assertEquals("Acceleration of trailer,m/s\u00B2= 2.0000\r\nTime taken to reach velocity,s= 5.0000\r\n"
                + "Distance travelled,m= 25.0000\r\n", solve(0, "1000", "500", "10"));
        pick(5, "2034");
        // pd is 2 here: v2 times pd is 3 * 2 = 6, and pd times Q is 2 * 5 = 10.
        assertEquals("v2 times pd= 6.0000\r\npd times Q= 10.0000\r\n", solve(0, "2", "3", "5"));
        // m1 hangs: a = g.m1/(m1+m2) and the rope pulls m2 with m2.a.
        pick(5, "2035");
        // a = 10 * 1 / (1 + 3) = 2.5 and T = 3 * 2.5 = 7.5.
        assertEquals("Acceleration of blocks,(m/s\u00B2)= 2.5000\r\nTension in rope,(N)= 7.5000\r\n", solve(0, "1", "3", "10"));
        pick(5, "2037");
        // At an angle of 1.5708 rad the sine is about 1, so a = 10 and t = sqrt(2 * 10 / 10) =
        // 1.4142.
        assertEquals("Acceleration of object,(m/s\u00B2)= 1.0000E+01\r\nTime to slide down plane,(s)= 1.4142E+00\r\n",
                solve(0, "", "", "1.5708", "10", "10"));
        pick(5, "2040");
        assertEquals("Acceleration of blocks,(m/s\u00B2)= 4.0823E+00\r\nTension in rope,(N)= 1.7753E+01\r\n",
                solve(0, "2", "3", "0.5", "10"));
        // s = (v^2 - u^2)/(2.g.(sin - mu.cos)) = 12/(20 * 0.21615).
        pick(5, "2044");
        assertEquals("Distance travelled,(m)= 2.7758E+00\r\n", solve(0, "", "2", "4", "0.5", "", "0.3", "10"));
        // Chemical 99 solves no v5; the solver's empty reply shows as an error.
        pick(1, "99");
        assertEquals("Error! No Result Calculated", solve(4, "1", "2", "3", "4", "2"));
    }

    @Test
    public void groupPicksSolverMethod() {
        // Id 2005 is v1 = v2 * v3 * v4 in mechanics and the sine rule in trigonometry.
        pick(2, "2005");
        // In mechanics, 2 * 3 * 4 = 24; in trigonometry the same id reads six fields and gives
        // 0.24207, so the solver is chosen by the group as well as the id.
        assertEquals("24.0000", solve(0, "", "2", "3", "4"));
        pick(4, "2005");
        assertEquals("2.4207E-01", solve(0, "", "0.5", "", "1", "2", ""));

        // Every row's id is known to its group's method: option 0 gives a number or a step list.
        Spinner groups = activity.findViewById(R.id.spn_eq_groups);
        // Sweeps every equation of every group with the values 1 to 7 and option 0; an empty
        // result or an entry error fails, with the equation name as the message.
        for (int g = 0; g < groups.getCount(); g++) {
            groups.setSelection(g);
            shadowOf(Looper.getMainLooper()).idle();
            Spinner equations = activity.findViewById(R.id.spn_equations);
            for (int e = 0; e < equations.getCount(); e++) {
                equations.setSelection(e);
                shadowOf(Looper.getMainLooper()).idle();
                String name = equations.getSelectedItem().toString();
                String result = solve(0, "1", "2", "3", "4", "5", "6", "7");
                assertFalse(name, result.isEmpty() || result.startsWith("Error! check"));
                if (g == 5) {
                    // Each group 5 equation must print at least one "label= value" line.
                    assertTrue(name, result.contains("= "));
                }
            }
        }
    }

    @Test
    public void eachOptionSolvesTheSameEquation() {
        // Transport: 84 = 2*(3*4 + 5*6); 4 = 2/(1 - 1/(1*2)); pi*(2^4 - 1^4)/64; (60 - 40)/ln(60/40).
        pick(0, "290");
        assertEquals("2.0000", solve(1, "84", "", "3", "4", "5", "6"));
        pick(0, "291");
        assertEquals("2.0000", solve(1, "4", "", "1", "1", "2"));
        pick(0, "357");
        assertEquals("7.3631E-01", solve(0, "", "2", "1"));
        pick(0, "397");
        assertEquals("4.9326E+01", solve(0, "", "100", "40", "60", "20"));
        // Chemical 99: 12 = 4^2 * 3 / 2^2.
        pick(1, "99");
        assertEquals("2.0000", solve(1, "12", "", "3", "4", "2"));
        assertEquals("4.0000", solve(3, "12", "2", "3", "", "2"));
        // Mechanics: 9 = 2 + 3 + 4; 6 = 2 + 3 - 4 + 5; 24 = 2 * 3 * sqrt(8 / 1 * 2).
        pick(2, "2018");
        assertEquals("9.0000", solve(0, "", "2", "3", "4"));
        pick(2, "2019");
        assertEquals("9.0000", solve(0, "", "2", "3", "4"));
        pick(2, "2021");
        assertEquals("5.0000", solve(4, "6", "2", "3", "4", ""));
        pick(2, "2008");
        assertEquals("3.0000", solve(2, "24", "2", "", "8", "1"));
        // Ratios: 2/4 + 3/6 = 1; 6/4 - 3/6 = 1; 6*2/(2*3) = 2.
        pick(3, "2045");
        // Each ratio equation is solved for two different unknowns, checking that both options
        // rearrange the same relation.
        assertEquals("4.0000", solve(1, "2", "", "3", "6", "1"));
        assertEquals("6.0000", solve(3, "2", "4", "3", "", "1"));
        pick(3, "2047");
        assertEquals("4.0000", solve(1, "6", "", "3", "6", "1"));
        assertEquals("6.0000", solve(3, "6", "4", "3", "", "1"));
        pick(3, "2048");
        assertEquals("2.0000", solve(3, "6", "2", "3", "", "2"));
        // Cosine rule on sides 3, 4, 5: B = acos(0.6), C is the right angle.
        pick(4, "2049");
        // Options 1 and 2 give the angles B and C in radians: acos(0.6) = 0.9273 and pi / 2 =
        // 1.5708.
        assertEquals("9.2730E-01", solve(1, "", "", "", "3", "4", "5"));
        assertEquals("1.5708E+00", solve(2, "", "", "", "3", "4", "5"));
    }

    @Test
    public void optionAndEntryErrors() {
        // Fields are rebuilt for each equation, so values do not carry over.
        pick(1, "70");
        solve(0, "", "2", "3", "4", "5");
        pick(1, "56");
        assertEquals("", ((EditText) ((TableLayout) activity.findViewById(R.id.tbl_vars))
                .findViewWithTag("ed_1")).getText().toString());
        // Equation 56 offers three unknown options.
        assertEquals(3, ((Spinner) activity.findViewById(R.id.spn_unknown)).getCount());
        // A lone minus sign does not parse as a number, so the entry error text comes back in
        // place of a result.
        assertEquals("Error! check data, try again", solve(1, "1", "-", "4"));
        // Option 4 of ratio 2045 solves var5 = v1/v2 + v3/v4.
        pick(3, "2045");
        // 2 / 4 + 3 / 6 = 1.
        assertEquals("1.0000", solve(4, "2", "4", "3", "6", ""));
    }
}
