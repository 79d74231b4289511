/*
 * Drives MainActivity under Robolectric and checks its startup, the settings it stores through
 * DatabaseHelper, its options-menu dialogs and link choosers, its menu, back handling and the
 * stopping of MusicService on teardown. Each test builds a fresh activity with setup(), so create,
 * start and resume have all run before the first check. Two helpers carry the shared steps:
 * setting scans the settings rows for one name, and menuDialog selects a menu item, drains the
 * main looper and returns the newest AlertDialog. Settings are read back through new
 * DatabaseHelper instances, so the checks see what reached the database.
 */
package com.telmerex.www.engineeringchemical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telmerex.www.engineeringchemicalfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the value of one setting by reading each row of query 13 as caret-separated fields,
     * name first and value second. A row holding only a name gives the empty string, and an
     * unknown name gives null. For the row scinumber^0^^ the split drops the trailing empty
     * fields, leaving [scinumber, 0], so the result is 0.
     */
    private static String setting(DatabaseHelper db, String name) {
        for (Object row : db.queryValues(13, "", "", 0)) {
            // The caret is escaped because split takes a regular expression, in which a bare caret
            // anchors the start.
            String[] flds = row.toString().split("\\^");
            if (flds[0].equals(name)) {
                return flds.length > 1 ? flds[1] : "";
            }
        }
        return null;
    }

    /**
     * Idling the main looper after the selection lets any work queued by the item handler run
     * before the latest dialog is fetched.
     */
    private static AlertDialog menuDialog(MainActivity activity, int itemId) {
        activity.onOptionsItemSelected(new RoboMenuItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void startShowsPagerAndCopiesDatabase() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getSupportActionBar());
        ViewPager pager = activity.findViewById(R.id.container);
        // Seven pages are expected; MediaTest opens the last of them, index 6.
        assertEquals(7, pager.getAdapter().getCount());
        ArrayList<String> settings = new DatabaseHelper(activity).queryValues(13, "", "", 0);
        // On a fresh start the settings table already holds scinumber as 0 with two empty trailing
        // fields.
        assertTrue(settings.contains("scinumber^0^^"));
        // op 5 gives each row its own columns
        assertEquals("[a|1|, b|2|]", new DatabaseHelper(activity).queryValues(5, "", "select 'a', 1 union all select 'b', 2", 0).toString());
    }

    @Test
    public void laterStartRunsTheUpdateScriptOfTheStoredNumber() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper db = new DatabaseHelper(first);
        ContentValues values = new ContentValues();
        values.put("valuetxt", "14");
        // Stores 14 as the dbupdate number, then starts a second activity on the same database;
        // startup must act on the stored number and leave 0 behind.
        db.updateRows("tbl_settings", values, "settingname = ? ", new String[]{"dbupdate"});
        assertEquals("14", setting(db, "dbupdate"));

        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("0", setting(db, "dbupdate"));
    }

    @Test
    public void settingsDialogStoresScientificAndDecimalsButNotSelect() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper db = new DatabaseHelper(activity);

        AlertDialog dialog = menuDialog(activity, R.id.action_setting);
        CheckBox sci = dialog.findViewById(R.id.chk_sci);
        Spinner decs = dialog.findViewById(R.id.spindecs);
        assertFalse(sci.isChecked());
        // The decimals spinner opens on its Select placeholder.
        assertEquals("Select", decs.getSelectedItem());
        sci.setChecked(true);
        // Position 3 is stored as decformat 2; the second pass touches only the checkbox, and
        // decformat must keep that 2 while scinumber drops to 0.
        decs.setSelection(3);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idle so the positive button's handling has finished before the database is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", setting(db, "scinumber"));
        assertEquals("2", setting(db, "decformat"));

        dialog = menuDialog(activity, R.id.action_setting);
        assertTrue(((CheckBox) dialog.findViewById(R.id.chk_sci)).isChecked());
        ((CheckBox) dialog.findViewById(R.id.chk_sci)).setChecked(false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", setting(db, "scinumber"));
        assertEquals("2", setting(db, "decformat"));
    }

    @Test
    public void helpShowsTheCurrentPagesText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = menuDialog(activity, R.id.action_help);
        assertEquals(activity.getString(R.string.lb_equationsinstru),
                ((TextView) dialog.findViewById(R.id.txt_inst_details1)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(3);
        // After the pager moves to page 3, the help dialog must show that page's instruction text
        // instead of the first page's.
        dialog = menuDialog(activity, R.id.action_help);
        assertEquals(activity.getString(R.string.lb_instructs_calc),
                ((TextView) dialog.findViewById(R.id.txt_inst_details1)).getText().toString());
    }

    @Test
    public void linksOpenAViewChooser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays pair up by index: each menu item must start a chooser wrapping a VIEW
        // intent for the link string at the same index.
        int[] items = {R.id.action_web, R.id.action_aus, R.id.action_pri};
        int[] links = {R.string.lb_sud_site, R.string.lb_nzlausl, R.string.lb_link_pri};
        for (int i = 0; i < items.length; i++) {
            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(items[i])));
            // getNextStartedActivity removes the intent it returns, so each loop pass reads the
            // chooser started by its own item.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(activity.getString(links[i]), view.getDataString());
        }
    }

    @Test
    public void adStandInAddsItsMenuItemAndBackStillCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        // The menu must hold six items, and the last one must be titled More apps.
        assertEquals(6, menu.size());
        assertEquals("More apps", menu.getItem(5).getTitle().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheAppStopsTheMusicService() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Pausing, stopping and destroying the activity must stop MusicService; the shadow records
        // stopped services, so the next one read names its class.
        controller.pause().stop().destroy();
        Intent stopped = shadowOf(activity).getNextStoppedService();
        assertEquals(MusicService.class.getName(), stopped.getComponent().getClassName());
    }
}
