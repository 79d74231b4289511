/*
 * Exercises the units conversion page of MainActivity under Robolectric: the group and unit
 * spinners, the on-page keypad, the result labels, the all-units list, favourites, user-defined
 * units and the pull-to-refresh download. Each test builds the activity in start and turns the
 * pager to the page with openUnitsPage. It then works the page through choose, keys and shown,
 * which idle the main looper after each action so that listeners and conversions have run before
 * any check. Results are read from views found by tag or id, from toasts and from DatabaseHelper
 * queries. The refresh tests run AsyncTask work inline, and the last one points the page at local
 * UnitsService instances through the units.endpoint system property.
 */
package com.telmerex.www.engineeringchemical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.telmerex.www.engineeringchemicalfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.lang.reflect.Method;

import unitsservice.UnitsService;

@RunWith(RobolectricTestRunner.class)
public class UnitsFragmentTest {
    private MainActivity activity;
    private View page;

    /**
     * JUnit runs this before every test. Every loop pass inside a test shares the one activity
     * built here.
     */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Page 2 of the pager hosts UnitsFragment. The fragment is looked up after idling because its
     * view exists only once the pager's queued work has run; calling this again on the same
     * activity only updates page.
     */
    private void openUnitsPage() {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(2);
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UnitsFragment) {
                page = f.getView();
            }
        }
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selects the entry whose text equals item; if none matches, the selection stays as it was.
     * The idle lets the selection listener run, and the page converts again there.
     */
    private void choose(int spinnerId, String item) {
        Spinner spinner = page.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        idle();
    }

    /**
     * Each tag is clicked and the looper idled before the next one, so every key press, and the
     * conversion it triggers, is handled in order.
     */
    private void keys(String... tags) {
        for (String tag : tags) {
            page.findViewWithTag(tag).performClick();
            idle();
        }
    }

    /**
     * Result labels are found by tag, not by id.
     */
    private String shown(String tag) {
        return ((TextView) page.findViewWithTag(tag)).getText().toString();
    }

    @Test
    public void convertShowsResultsAndFactorInTheSettingsFormat() {
        openUnitsPage();
        choose(R.id.spn_spendataselect, "Mass");
        choose(R.id.spn_spintypes, "Kilograms to Grams");
        // The value 2.5 with factor 1000 gives 2500 forward and 2.5 / 1000 = 0.0025 reverse, both
        // with four decimals by default.
        keys("btn_clearln", "btn_2", "btn_.", "btn_5");
        assertEquals("1000", shown("txtconversionvalue"));
        assertEquals("2500.0000", shown("lbactresult"));
        assertEquals("0.0025", shown("lbrevresult"));
        ContentValues sci = new ContentValues();
        sci.put("valuetxt", "1");
        // Sets the scinumber setting to 1 directly in tbl_settings. The next key press converts
        // again and the same results come out in E notation, so the setting is read on each
        // conversion.
        new DatabaseHelper(activity).updateRows("tbl_settings", sci, "settingname = ? ", new String[]{"scinumber"});
        keys("btn_0");
        assertEquals("2.5000E+03", shown("lbactresult"));
        assertEquals("2.5000E-03", shown("lbrevresult"));
    }

    @Test
    public void temperatureFormulasAndMessagesForBadValues() {
        openUnitsPage();
        choose(R.id.spn_spendataselect, "Temperature");
        String[] units = {"Celsius to Fahrenheit", "Kelvin to Fahrenheit", "Celsius to Rankine", "Kelvin to Celsius"};
        // For 100 in each unit: 100 °C = 212 °F; 100 K = 100 × 1.8 − 459.67 = −279.67 °F; (100 +
        // 273.15) × 1.8 = 671.67 °R; 100 − 273.15 = −173.15 °C. The reverse values convert 100 the
        // other way, and the 0.01 tolerance covers the four-decimal display.
        double[] forward = {212, -279.67, 671.67, -173.15};
        double[] reverse = {37.7778, 310.9278, -217.5944, 373.15};
        keys("btn_clearln", "btn_1", "btn_0", "btn_0");
        for (int i = 0; i < units.length; i++) {
            choose(R.id.spn_spintypes, units[i]);
            assertEquals(units[i], forward[i], Double.parseDouble(shown("lbactresult")), 0.01);
            assertEquals(units[i], reverse[i], Double.parseDouble(shown("lbrevresult")), 0.01);
        }
        ListView list = page.findViewById(android.R.id.list);
        assertEquals("Conversion: Celsius to Fahrenheit", list.getItemAtPosition(1));
        // Row 3 holds "Result: " plus the value; substring(8) drops that eight-character prefix.
        assertEquals(212, Double.parseDouble(list.getItemAtPosition(3).toString().substring(8)), 0.01);
        ((EditText) page.findViewById(R.id.txtuservalue)).setText("");
        choose(R.id.spn_spintypes, "Celsius to Fahrenheit");
        // An empty value reaches the conversion when the unit changes and produces this toast,
        // matched exactly as the code words it.
        assertEquals("Errot! Numeric values only! try again!(Note: no decimal values after x10^)", ShadowToast.getTextOfLatestToast());
        keys("btn_clearln", "btn_exp", "btn_.", "btn_3");
        // The keypad accepts a point after x10^, but the conversion refuses the value with the
        // units_calc toast.
        assertEquals("0x10^.3", ((EditText) page.findViewById(R.id.txtuservalue)).getText().toString());
        assertEquals("Error! recheck Data, try again.(Note: no decimal values after x10^) . fnc:(units_calc)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keypadEditsTheValueByItsRules() {
        openUnitsPage();
        EditText value = page.findViewById(R.id.txtuservalue);
        // From the cleared value, 0 then 5 gives 5, not 05: the leading zero is replaced.
        keys("btn_clearln", "btn_0", "btn_5");
        assertEquals("5", value.getText().toString());
        keys("btn_.", "btn_.");
        // The second point is refused with a toast, and the value keeps its single point, as the
        // 5.2 typed next shows.
        assertEquals("Invalid number entered!. Number can only have 1 . or -", ShadowToast.getTextOfLatestToast());
        keys("btn_2", "btn_exp", "btn_2");
        assertEquals("5.2x10^2", value.getText().toString());
        // 5.2 × 10^2 = 520, times the factor of the unit pair that is selected when the page
        // opens.
        assertEquals(520 * 1.05505585, Double.parseDouble(shown("lbactresult")), 0.01);
        keys("btn_back", "btn_back", "btn_back", "btn_back", "btn_back", "btn_back", "btn_back");
        // Seven presses take "5.2x10^2" back to "5", so back removes one character per press,
        // including each character of the x10^ marker.
        assertEquals("5", value.getText().toString());
        keys("btn_back");
        // Backing past the last digit leaves 0 rather than an empty field.
        assertEquals("0", value.getText().toString());
        keys("btn_m", "btn_4");
        // The minus key on 0, then 4, gives -4.
        assertEquals("-4", value.getText().toString());
        keys("btn_clearln", "btn_.", "btn_5");
        // A point typed on a cleared value gets a leading 0.
        assertEquals("0.5", value.getText().toString());
    }

    @Test
    public void valueConvertedToEveryUnitOfTheGroupInListAndDialog() {
        openUnitsPage();
        choose(R.id.spn_spendataselect, "Pressure");
        keys("btn_clearln", "btn_2");
        ListView list = page.findViewById(android.R.id.list);
        // One header row, plus four rows for each of the four Pressure pairs.
        assertEquals(1 + 4 * 4, list.getCount());
        assertEquals("Category Conversion results:", list.getItemAtPosition(0));
        assertEquals("Conversion: Atmospheres to Pascals", list.getItemAtPosition(1));
        // The first reverse result (1.97e-5) switches formatValue to scientific for the list.
        assertEquals("Result: 2.0265E+05", list.getItemAtPosition(3));
        // Rows come in blocks of four starting at row 1, so row 8 is the last row of the second
        // pair.
        assertEquals("Reverse: 1.3609E-01", list.getItemAtPosition(8));
        page.findViewById(R.id.btn_display).performClick();
        idle();
        // The display button shows the same rows in a dialog; row 9 opens the third pair's block.
        ListView dialogList = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.res_list);
        assertEquals("Conversion: Bars to Pascals", dialogList.getItemAtPosition(9));
    }

    @Test
    public void favouritesAddJumpAndRemove() {
        openUnitsPage();
        choose(R.id.spn_spendataselect, "Volume");
        choose(R.id.spn_spintypes, "US Gallons to Liters");
        // Adds the current pair to favourites. go_fav then switches the group spinner to
        // Favorites, with that pair and its factor selected.
        page.findViewById(R.id.btn_fav).performClick();
        assertEquals("Favorite unit added", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.btn_go_fav).performClick();
        idle();
        assertEquals("Favorites", ((Spinner) page.findViewById(R.id.spn_spendataselect)).getSelectedItem());
        assertEquals("US Gallons to Liters", ((Spinner) page.findViewById(R.id.spn_spintypes)).getSelectedItem());
        assertEquals("3.785411784", shown("txtconversionvalue"));
        page.findViewById(R.id.btn_take).performClick();
        assertEquals("Favorite unit removed", ShadowToast.getTextOfLatestToast());
        // Query 21 on Favorites comes back empty, so the removal reached the database.
        assertEquals(0, new DatabaseHelper(activity).queryValues(21, "Favorites", "", 0).size());
    }

    @Test
    public void userUnitSavedAndOpenedAgain() {
        openUnitsPage();
        page.findViewById(R.id.btn_retrieve1).performClick();
        idle();
        View dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        ((EditText) dialog.findViewById(R.id.txt_user_group)).setText("Cubits to Meters");
        ((EditText) dialog.findViewById(R.id.txt_c_user_value)).setText("0.4572");
        // The positive button saves the name and factor typed into the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Unit Successfully saved!", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.btn_retrieve1).performClick();
        idle();
        dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        Spinner names = dialog.findViewById(R.id.gam_names);
        // The saved unit appears at position 1 of the dialog's name spinner, and selecting it
        // fills both fields back in.
        assertEquals("Cubits to Meters", names.getItemAtPosition(1));
        names.setSelection(1);
        idle();
        assertEquals("Cubits to Meters", ((EditText) dialog.findViewById(R.id.txt_user_group)).getText().toString());
        assertEquals("0.4572", ((EditText) dialog.findViewById(R.id.txt_c_user_value)).getText().toString());
        // The User Defined group then offers the unit with its saved factor.
        choose(R.id.spn_spendataselect, "User Defined");
        assertEquals("0.4572", shown("txtconversionvalue"));
    }

    @Test
    public void userUnitUpdatedByNameAndBadFactorRefused() {
        openUnitsPage();
        // Saves under one name three times: 2, then 3.5, then a non-numeric factor that is
        // refused.
        for (String factor : new String[]{"2", "3.5", "abc"}) {
            page.findViewById(R.id.btn_retrieve1).performClick();
            idle();
            View dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
            ((EditText) dialog.findViewById(R.id.txt_user_group)).setText("Spans to Inches");
            ((EditText) dialog.findViewById(R.id.txt_c_user_value)).setText(factor);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        assertEquals("Incorrect Values & correct try again!", ShadowToast.getTextOfLatestToast());
        // A single row holding 3.5 shows that a save under an existing name replaces that row, and
        // that the refused save changed nothing.
        assertEquals("[3.5|Spans to Inches|]", new DatabaseHelper(activity).queryValues(16, "", "vw_user_value", 0).toString());
    }

    @Test
    public void userUnitTypedOnThePageIsStoredWhenThePageIsLeft() {
        // Each case pairs a factor typed on the page with the rows expected afterwards. Both
        // passes share the activity from start, so the second pass sees the database as the first
        // left it.
        String[][] cases = {{"abc", "[]"}, {"0.4572", "[0.4572|Cubits to Meters|]"}};
        for (String[] c : cases) {
            openUnitsPage();
            ((EditText) page.findViewById(R.id.txt_user_group)).setText("Cubits to Meters");
            ((EditText) page.findViewById(R.id.txt_c_user_value)).setText(c[0]);
            ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(5, false);
            // Leaving the page for item 5 without animation stores the typed unit; a non-numeric
            // factor stores nothing.
            idle();
            assertEquals(c[1], new DatabaseHelper(activity).queryValues(16, "", "vw_user_value", 0).toString());
        }
        // Neither pass shows a toast, whether the unit was refused or saved.
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void refreshWaitsForTheNetwork() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(manager);
        // Kept so that the network can be restored after the offline pull.
        NetworkInfo connected = manager.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        openUnitsPage();
        // AsyncTask work then runs on the calling thread, so a refresh finishes inside pull.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        pull();
        // With no active network the page shows this toast and stops the refresh indicator.
        assertEquals("Check network!!", ShadowToast.getTextOfLatestToast());
        assertFalse(((SwipeRefreshLayout) page.findViewById(R.id.swipeRefresh)).isRefreshing());
        network.setActiveNetworkInfo(connected);
        pull();
        // With the network back, the request fails in the test environment, and the failure text
        // goes to the status line.
        assertTrue(((TextView) page.findViewById(R.id.txt_refresh_date)).getText().toString().startsWith("Error while Connecting"));
    }

    /**
     * Pulls the page down as a finger would, far enough to start a refresh. Robolectric draws
     * nothing, so the end of the spinner's animation, which starts the refresh, is passed on here.
     */
    private void pull() throws Exception {
        ViewGroup swipe = page.findViewById(R.id.swipeRefresh);
        long t = SystemClock.uptimeMillis();
        // The touch starts at y = 20, moves down in 60-pixel steps to 1200 with event times rising
        // by the same amounts, and lifts there, so the layout sees one continuous drag.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 20, 0));
        for (int y = 60; y <= 1200; y += 60) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 200, 1200, 0));
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // Reflection is needed because onAnimationEnd is protected in View. It is called on the
        // layout's last child.
        animationEnd.invoke(swipe.getChildAt(swipe.getChildCount() - 1));
        idle();
    }

    @Test
    public void refreshLoadsUnitsFromTheServiceOrShowsTheError() throws Exception {
        openUnitsPage();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        pull();
        TextView status = page.findViewById(R.id.txt_refresh_date);
        // Before the property points at a local service, the refresh reports a connection error.
        // The status text doubles as the assertion message.
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("Error while Connecting ...."));
        Path noRecords = Files.createTempDirectory("units");
        // An empty GetUnitsMob.txt gives the first service no records to send.
        Files.write(noRecords.resolve("GetUnitsMob.txt"), new byte[0]);
        UnitsService empty = new UnitsService(0, noRecords);
        UnitsService service = new UnitsService(0, Paths.get("stubs/unitsservice"));
        // The earlier value is restored, and both services are stopped, in finally, even if a pull
        // throws.
        String endpoint = System.getProperty("units.endpoint");
        try {
            System.setProperty("units.endpoint", empty.url());
            pull();
            // An answer with no records leaves the status at this text.
            assertEquals("No Data to Update ....!", status.getText().toString());
            System.setProperty("units.endpoint", service.url());
            pull();
        } finally {
            System.setProperty("units.endpoint", endpoint);
            empty.stop();
            service.stop();
        }
        // After a successful load, the status shows the currencies date from the served data.
        assertEquals("Currencies date:2024-06-01", status.getText().toString());
        choose(R.id.spn_spendataselect, "Radioactivity");
        choose(R.id.spn_spintypes, "Curies to Becquerels");
        // 1 Ci = 3.7 × 10^10 Bq, shown in Double.toString form rather than with four decimals.
        assertEquals("37000000000.0", shown("txtconversionvalue"));
        choose(R.id.spn_spendataselect, "Pressure");
        // After the load, Pressure offers five pairs; the list test, run without a load, counts
        // four.
        assertEquals(5, ((Spinner) page.findViewById(R.id.spn_spintypes)).getCount());
    }
}
