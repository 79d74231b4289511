/*
 * Robolectric tests for the game page, pager item 6. It holds a number-placing puzzle on a
 * RecyclerView grid, noughts and crosses against the phone or for two players, and an animation
 * viewer. newGame answers the New game dialog, confirming deletion first when a game is in
 * progress. The tests then play through tile buttons, cell taps and the check, undo, hint and
 * reveal buttons, reading cell text, cell background pictures and status texts. The game in
 * progress is kept in tbl_suokudosln and the settings in tbl_settings; the tests read these
 * directly through DatabaseHelper to find the solution, the given cells and the saved entries, and
 * to show that a game survives the activity being destroyed.
 */
package com.telmerex.www.engineeringchemical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telmerex.www.engineeringchemicalfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private MainActivity activity;

    /**
     * Tile buttons in order, where TILES[k] enters the value k + 1; the tests pick TILES[value -
     * 1] to enter a value.
     */
    private static final int[] TILES = {R.id.txt_1, R.id.txt_2, R.id.txt_3, R.id.txt_4, R.id.txt_5, R.id.txt_6,
            R.id.txt_7, R.id.txt_8, R.id.txt_9};

    private ActivityController<MainActivity> openGame() {
        // The controller is returned so a test can take the activity through pause, stop and
        // destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.container);
        pager.setCurrentItem(6);
        idle();
        return controller;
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
        // Clicks a button of the most recent dialog, so it must follow right after the action that
        // opens that dialog.
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    // Starts a game from the New game dialog (game type, level, size and style positions); a puzzle
    // in progress is deleted first.
    private void newGame(int type, int level, int size, int style) {
        click(R.id.txt_go);
        // A message on the latest dialog means the delete-game question came up; when the setup
        // dialog appears directly, it has no message and nothing is confirmed.
        if (shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() != null) {
            answer(DialogInterface.BUTTON_POSITIVE);
        }
        AlertDialog setup = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) setup.findViewById(R.id.spingame)).setSelection(type);
        // Idling lets the type spinner's selection callback run before the remaining spinners are
        // set.
        idle();
        ((Spinner) setup.findViewById(R.id.spindecs)).setSelection(level);
        ((Spinner) setup.findViewById(R.id.spinsize)).setSelection(size);
        ((Spinner) setup.findViewById(R.id.spinstyle)).setSelection(style);
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    private ArrayList<String> cells() {
        RecyclerView grid = activity.findViewById(R.id.rvNumbers);
        ArrayList<String> texts = new ArrayList<>();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the whole grid has to fit on screen in the test.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.info_text))
                    .getText().toString());
        }
        return texts;
    }

    private TextView cell(int position) {
        RecyclerView grid = activity.findViewById(R.id.rvNumbers);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.info_text);
    }

    private void tapCell(int position) {
        ((View) cell(position).getParent()).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // A column of the game in progress.
    private String saved(String column) {
        // The first row of the select holds the game; columns such as slnnumbers and cnumbers hold
        // comma-separated values, one for each cell index.
        return (String) new DatabaseHelper(activity).queryValues(20, "", "select " + column + " from tbl_suokudosln", 0).get(0);
    }

    // The name of the picture a cell shows, "" for none.
    private String mark(int position) {
        // A cell without a background shows no picture; otherwise the resource entry name of its
        // picture, such as "dogh" or "x", identifies it.
        if (cell(position).getBackground() == null) return "";
        return activity.getResources().getResourceEntryName(shadowOf(cell(position).getBackground()).getCreatedFromResId());
    }

    private ArrayList<String> marks() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < cells().size(); i++) names.add(mark(i));
        return names;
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
        // A 2x2 game at level OK gives 8 of its 16 cells, and the Letters style shows values as a
        // to d.
        assertEquals(8, filled(texts));
        for (String t : texts) {
            assertTrue(t, t.isEmpty() || "abcd".contains(t));
        }
        DatabaseHelper db = new DatabaseHelper(activity);
        // The 2x2 game saves four rownumber rows, and the chosen size is written back to
        // tbl_settings as bstr_size.
        assertEquals(4, db.queryValues(20, "", "select rownumber from tbl_suokudosln", 0).size());
        assertEquals("2x2", db.queryValues(20, "", "select valuetxt from tbl_settings where settingname = 'bstr_size'", 0).get(0));
    }

    @Test
    public void playPuzzle() {
        openGame();
        newGame(0, 0, 0, 0);   // puzzle, OK, 2x2, Numbers: 16 cells, 8 given
        String[] solution = saved("slnnumbers").split(",");
        List<String> given = Arrays.asList(saved("compnumids").split(","));
        // g is the first given cell and e the first cell index not listed as given, so e starts
        // empty.
        int g = Integer.parseInt(given.get(0));
        int e = 0;
        while (given.contains(String.valueOf(e))) e++;

        // a given cell keeps its value
        click(TILES[Integer.parseInt(solution[g]) % 4]);
        tapCell(g);
        assertEquals(solution[g], cell(g).getText().toString());
        assertEquals("Solution value,can't alter!", text(R.id.txt_issue));

        // a wrong value goes in; check turns it red; undo takes it out again
        String wrong = String.valueOf(Integer.parseInt(solution[e]) % 4 + 1);
        click(TILES[Integer.parseInt(wrong) - 1]);
        tapCell(e);
        assertEquals(wrong, cell(e).getText().toString());
        click(R.id.txt_check);
        // Check asks for confirmation first; on yes it marks wrong entries in red.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Incorrect values RED text!", text(R.id.txt_issue));
        assertEquals(Color.RED, cell(e).getCurrentTextColor());
        click(R.id.txt_undo);
        assertEquals("", cell(e).getText().toString());
        click(R.id.txt_check);
        answer(DialogInterface.BUTTON_POSITIVE);
        // After the undo, no entry is wrong, since empty cells do not count as errors.
        assertEquals("All values correct!", text(R.id.txt_issue));

        // hint fills the first empty cell
        click(R.id.txt_hint);
        // The hint lands in cell e because it is the first empty cell.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(solution[e], cell(e).getText().toString());

        click(R.id.txt_hidecounts);
        String counts = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // Index 0 stays unused, so count[v] holds how many cells show the value v.
        int[] count = new int[5];
        for (int i = 0; i < 16; i++) {
            String t = cell(i).getText().toString();
            if (!t.isEmpty()) count[Integer.parseInt(t)]++;
        }
        assertEquals(String.format("Current counts : 1(%d), 2(%d), 3(%d), 4(%d)", count[1], count[2], count[3], count[4]), counts);

        // Each ACTION_TIME_TICK broadcast adds one to the game timer, shown here as 0:01.
        activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertEquals("0:01", text(R.id.txt_timer));

        // the rest filled in right: the grid says so
        for (int i = 0; i < 16; i++) {
            // Only empty cells are filled, each with the tile for its solution value; the last
            // fill completes the grid and brings up the success message.
            if (cell(i).getText().length() == 0) {
                click(TILES[Integer.parseInt(solution[i]) - 1]);
                tapCell(i);
            }
        }
        assertEquals("Solution is CORRECT. Congratulations!", text(R.id.txt_issue));
        // The player's entries are saved as cnumbers, which now equal slnnumbers.
        assertEquals(Arrays.asList(solution), Arrays.asList(saved("cnumbers").split(",")));

        // reveal shows the whole solution of a new game
        newGame(0, 4, 2, 0);   // tough 3x3
        click(R.id.txt_reveal);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Reveal fills every cell, so the cells read back equal the saved solution.
        assertEquals(Arrays.asList(saved("slnnumbers").split(",")), cells());
    }

    @Test
    public void gameInProgressComesBackWhenThePageOpensAgain() {
        ActivityController<MainActivity> first = openGame();
        newGame(0, 1, 1, 2);   // fair 2x3 Animals: 36 cells, 26 given
        List<String> given = Arrays.asList(saved("compnumids").split(","));
        int e = 0;
        while (given.contains(String.valueOf(e))) e++;
        click(R.id.txt_3);
        tapCell(e);
        activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        ArrayList<String> before = marks();
        // In the Animals style, tile 3 shows the "dogh" picture.
        assertEquals("dogh", before.get(e));
        // The activity is destroyed and a new one opened, so the marks, the timer and the entry
        // can only come back from storage.
        first.pause().stop().destroy();

        openGame();
        assertEquals(before, marks());
        assertEquals("0:02", text(R.id.txt_timer));
        click(R.id.txt_5);   // another animal on the resumed cell, then undo: the dog comes back
        tapCell(e);
        assertEquals("horseh", mark(e));
        click(R.id.txt_undo);
        assertEquals("dogh", mark(e));
        // Undo restores the earlier entry and saves it again, so cell e holds value 3 once more.
        assertEquals("3", saved("cnumbers").split(",")[e]);
    }

    // Taps the first free cell until the game ends; returns the last message.
    private String playToTheEnd() {
        String status = "";
        // Nine moves at most fill the 3x3 board, and the loop stops as soon as the status reports
        // a win or a draw.
        for (int move = 0; move < 9 && !status.matches(".*(Wins|Drawn).*"); move++) {
            int free = 0;
            while (!mark(free).isEmpty() && free < 8) free++;
            tapCell(free);
            status = text(R.id.txt_possiblevalues);
        }
        return status;
    }

    @Test
    public void noughtsAndCrossesAgainstThePhoneAndForTwoPlayers() {
        openGame();
        for (int level = 0; level < 3; level++) {   // easy, medium, hard
            newGame(1, level, 0, 0);
            click(R.id.txt_1);   // the player is X
            // Choosing tile 1 makes the player X, and tapping the centre cell makes the phone
            // answer with an O.
            tapCell(4);
            assertEquals("x", mark(4));
            int o = 0;
            while (!mark(o).equals("o")) o++;   // the phone answered
            String end = playToTheEnd();
            assertTrue(end, end.matches("(X|O) Player Wins Game !|Drawn [gG]ame!"));
        }

        newGame(2, 0, 0, 0);
        // The two players alternate, starting with X: X takes 0, 1 and 2 along the top row, while
        // O takes 3 and 4.
        for (int position : new int[]{0, 3, 1, 4, 2}) {
            tapCell(position);
        }
        assertEquals("o", mark(4));
        // The winning line is drawn with "xwin" pictures on its cells.
        assertEquals("xwin", mark(2));
        assertEquals("X Player Wins Game !", text(R.id.txt_possiblevalues));
    }

    @Test
    public void animationPlaysTheChosenOne() {
        openGame();
        newGame(3, 0, 0, 0);
        // The animation game hides the grid and shows a picture view in its place.
        assertEquals(View.GONE, activity.findViewById(R.id.rvNumbers).getVisibility());
        ((Spinner) activity.findViewById(R.id.spn_animate)).setSelection(7);   // Coin
        idle();
        View picture = activity.findViewById(R.id.img_view_vw1);
        assertEquals(View.VISIBLE, picture.getVisibility());
        AnimationDrawable animation = (AnimationDrawable) picture.getBackground();
        assertTrue(animation.isRunning());
        String name = activity.getResources().getResourceEntryName(shadowOf(animation).getCreatedFromResId());
        // The animation resource may be coin itself or one of coin1 to coin6.
        assertTrue(name, name.matches("coin[1-6]?"));
    }
}
