/*
 * Robolectric tests drive the chemical data page of MainActivity the way a user would. openPage
 * builds the activity, turns the ViewPager to page 1, and keeps the ChemicalDataFragment's root
 * view and its two spinners; every test then works only through that view. The helpers pick
 * spinner entries by their text, type and run a search, and read the rows the list shows. Each
 * helper idles the main looper, so posted selection and click handlers finish before the
 * assertions read state. The tests cover group and item choice, search and clear, export through a
 * share chooser, and whether every group reaches data of its own.
 */
package com.telmerex.www.engineeringchemical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telmerex.www.engineeringchemicalfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChemicalDataTest {

    private MainActivity activity;
    private View page;
    private Spinner groups, items;

    @Before
    public void openPage() {
        // setup() takes the activity through create, start and resume, so the pager and its
        // fragments exist.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        // The pager's fragments are attached through the main looper, so it is idled before the
        // fragment list is searched; without this, page stays null and the spinner lookups throw.
        idle();
        // If several fragments match, the last one wins; page stays null if none is a
        // ChemicalDataFragment.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof ChemicalDataFragment) page = f.getView();
        groups = page.findViewById(R.id.spn_spendataselect);
        items = page.findViewById(R.id.spn_spintypes);
    }

    /**
     * Runs every task queued on the main looper, which Robolectric's paused looper mode holds back
     * until asked.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private static List<String> lines(Adapter adapter) {
        List<String> out = new ArrayList<>();
        // A null adapter gives an empty list instead of a NullPointerException, and each item is
        // read through toString, so any item type works.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) out.add(adapter.getItem(i).toString());
        return out;
    }

    private List<String> shown() { return lines(((ListView) page.findViewById(android.R.id.list)).getAdapter()); }

    private void choose(Spinner spinner, String name) {
        // indexOf gives -1 for a name the spinner does not list, so names passed here must match
        // the adapter text exactly, such as "Gas Data".
        spinner.setSelection(lines(spinner.getAdapter()).indexOf(name));
        idle();
    }

    private void search(String text) {
        ((EditText) page.findViewById(R.id.txt_search)).setText(text);
        // The search runs on the button click, not on the text change; idling lets the resulting
        // list and spinner updates land.
        page.findViewById(R.id.btn_search).performClick();
        idle();
    }

    @Test
    public void groupAndItemShowLabelledData() {
        choose(groups, "Gas Data");
        assertEquals(List.of("Carbon dioxide", "Nitrogen", "Oxygen"), lines(items.getAdapter()));
        choose(items, "Nitrogen");
        assertTrue(shown().contains("Gas Name : Nitrogen"));
        assertTrue(shown().contains("Thermal Conductivity (W/mK) : 0.0258"));

        choose(groups, "List of Acids");
        // A group without separate items hides the item spinner, so the first shown row already
        // belongs to the group.
        assertEquals(View.GONE, items.getVisibility());
        assertEquals("Acetic acid : CH3COOH : weak", shown().get(0));
        assertEquals(4, shown().size());
    }

    @Test
    public void searchNarrowsClearReloadsNoMatchKeepsPage() {
        choose(items, "Oxygen");
        search("Ir");
        // the narrowed group starts again at its first item, without an error toast
        assertEquals(List.of("Iron"), lines(items.getAdapter()));
        assertTrue(shown().contains("Element Name : Iron"));
        // Null means no toast has appeared during this test.
        assertNull(ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.btn_clear).performClick();
        idle();
        assertEquals("", ((EditText) page.findViewById(R.id.txt_search)).getText().toString());
        // Clearing brings back the full list of three items in place of the single match.
        assertEquals(3, items.getAdapter().getCount());

        search("zzz");
        // A search with no match shows this toast, and the next search still works on the page.
        assertEquals("No Data found,change search criteria", ShadowToast.getTextOfLatestToast());
        search("Hyd");
        assertEquals(List.of("Hydrogen"), lines(items.getAdapter()));
    }

    @Test
    public void exportConfirmsThenSendsShownData() {
        page.findViewById(R.id.btn_export).performClick();
        idle();
        // The export button first asks for confirmation, and only the positive answer starts
        // sharing.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // getNextStartedActivity returns the intent recorded by startActivity; the share chooser
        // carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Product Data Group : Periodic Table"));
        // The exported lines end in CRLF, and with nothing chosen the export holds the Periodic
        // Table group at Hydrogen.
        assertTrue(text.contains("Element Name : Hydrogen\r\n"));
        assertTrue(text.contains("Atomic Mass : 1.008"));
    }

    @Test
    public void everyGroupNameReachesItsOwnData() {
        // A group name that matches no case re-runs the previous query; a view without its key
        // first finds no item row. Either shows the same list again or nothing.
        List<String> names = lines(groups.getAdapter());
        // The test expects exactly thirty group names, so adding or removing a group means
        // changing this count.
        assertEquals(30, names.size());
        List<String> previous = null;
        for (String name : names) {
            choose(groups, name);
            List<String> now = shown();
            // The group name serves as the assertion message; a first row containing "null" means
            // a field produced no value.
            assertFalse(name, now.isEmpty() || now.get(0).contains("null"));
            // Consecutive groups must show different rows, which catches a group that falls back
            // to the previous query.
            assertNotEquals(name, previous, now);
            previous = now;
        }
        // headings of general chemical data are shifted by one; the labels put them right
        choose(groups, "General Chemical Data");
        choose(items, "Sodium chloride");
        assertTrue(shown().contains("Molecular Weight : 58.44"));
        // a liquid's density is labelled as density
        choose(groups, "Liquids Data");
        choose(items, "Water");
        assertTrue(shown().contains("Density (kg/m^3) : 998"));
    }
}
