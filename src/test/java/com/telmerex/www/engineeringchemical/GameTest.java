package com.telmerex.www.engineeringchemical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telmerex.www.engineeringchemicalfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private MainActivity activity;

    private void openGame() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.container);
        pager.setCurrentItem(6);
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private AlertDialog answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    // Starts a game from the New game dialog: game type, level, size and style positions.
    private void newGame(int type, int level, int size, int style) {
        click(R.id.txt_go);
        AlertDialog setup = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) setup.findViewById(R.id.spingame)).setSelection(type);
        idle();
        ((Spinner) setup.findViewById(R.id.spindecs)).setSelection(level);
        ((Spinner) setup.findViewById(R.id.spinsize)).setSelection(size);
        ((Spinner) setup.findViewById(R.id.spinstyle)).setSelection(style);
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    private ArrayList<String> cells() {
        RecyclerView grid = activity.findViewById(R.id.rvNumbers);
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.info_text))
                    .getText().toString());
        }
        return texts;
    }

    private static int filled(ArrayList<String> texts) {
        int n = 0;
        for (String t : texts) {
            if (!t.isEmpty()) n++;
        }
        return n;
    }

    @Test
    public void newPuzzleAsksBeforeDeletingTheGameInProgress() {
        openGame();
        // The first visit starts a game with the stored settings: 3x3, level fair (40 given cells).
        assertEquals(81, cells().size());
        assertEquals(40, filled(cells()));

        click(R.id.txt_go);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Game in Progress, Delete Game to Proceed ?", shadowOf(ask).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        AlertDialog setup = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) setup.findViewById(R.id.spindecs)).setSelection(0);   // OK
        ((Spinner) setup.findViewById(R.id.spinsize)).setSelection(0);   // 2x2
        ((Spinner) setup.findViewById(R.id.spinstyle)).setSelection(4);  // Letters
        answer(DialogInterface.BUTTON_POSITIVE);

        ArrayList<String> texts = cells();
        assertEquals(16, texts.size());
        assertEquals(8, filled(texts));
        for (String t : texts) {
            assertTrue(t, t.isEmpty() || "abcd".contains(t));
        }
        DatabaseHelper db = new DatabaseHelper(activity);
        assertEquals(4, db.queryValues(20, "", "select rownumber from tbl_suokudosln", 0).size());
        assertEquals("2x2", db.queryValues(20, "", "select valuetxt from tbl_settings where settingname = 'bstr_size'", 0).get(0));
    }
}
