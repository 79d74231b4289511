package com.telmerex.www.engineeringchemical;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;
import java.util.Locale;

public class GameFragment extends Fragment  implements GridAdapter.OnItemClickListener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener{

    private String category;
    private String columnCount;
    private boolean serviceBound;
    /**
     * Holds the "x" or "o" mark for each cell, indexed by adapter position.
     */
    private String[] board;
    private String currentPlayer;
    private String androidMark;
    private View rootView;
    private int gridSize;
    private int gridOffset;
    private int blockSize;
    private int cellCount;
    private int gridCols;
    private int maxCells;
    private RecyclerView recyclerView;


    private String gameKind;
    private String[] boardKeys;
    private TextView statusText;

    private Button actionButton;
    private Activity activity;


    private SurfaceHolder surfaceHolder;
    private String followUpAction;
    private ImageView animationView;
    /**
     * Any entry here means a game is in progress when another game is loaded.
     */
    private ArrayList<String> countryNames = new ArrayList<>();
    private Integer elapsedTime;
    private String gameType = "";
    private Integer boardSize;
    private Boolean pickerReady = defaultOn;

    /**
     * Sets up the screen for one game kind: "0" is the number-grid puzzle, "1" is noughts and
     * crosses against Android, "2" is two-player noughts and crosses, and "3" is the game
     * selection table. Shared views are reset first and each case then turns its own views back
     * on.
     */
    private void showGameState(String modeValue,
                               String sizeValue,
                               String propsValue,
                               String gameValue) {


        resetBoard();
        TableLayout tblTimer = (TableLayout) rootView.findViewById(R.id.tbl_timer);
        // These arrays are only passed on in the "1" and "2" cases.
        String pchar[] = new String[9];
        String pvalues[] = new String[9];
        tblTimer.setVisibility(View.VISIBLE);


        TableLayout tbl_select = (TableLayout) rootView.findViewById(R.id.tblselect);
        tbl_select.setVisibility(View.GONE);
        animationView.setVisibility(View.GONE);
        // statusText is reused for two views and ends up holding txt_inst.
        statusText = (TextView) rootView.findViewById(R.id.txt_possiblevalues);
        statusText.setVisibility(View.GONE);
        statusText = (TextView) rootView.findViewById(R.id.txt_inst);
        statusText.setVisibility(View.GONE);


        TableLayout tbl_games = (TableLayout) rootView.findViewById(R.id.tbl_games);
        tbl_games.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        int nums = 0;


        // A null gameValue throws NullPointerException in this String switch.
        switch (gameValue) {

            case "0":


                tbl_games.setVisibility(View.VISIBLE);

                // actionButton is reassigned for each button and is left pointing at txt_upload.
                actionButton = (Button) rootView.findViewById(R.id.txt_undo);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = (Button) rootView.findViewById(R.id.txt_check);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = (Button) rootView.findViewById(R.id.txt_reveal);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = (Button) rootView.findViewById(R.id.txt_hidecounts);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = (Button) rootView.findViewById(R.id.txt_hint);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = (Button) rootView.findViewById(R.id.txt_upload);
                actionButton.setVisibility(View.VISIBLE);
                gameType = modeValue;
                // A size string not listed here leaves gridSize, blockSize, cellCount, gridCols,
                // maxCells and columnCount as the previous call set them.
                switch (sizeValue) {
                    case "2x2":
                        gridSize = 2;
                        blockSize = 1;
                        cellCount = 2 * 2;
                        gridCols = 2;
                        // maxCells is the square of the side length. For 2x3 the side is 6 and
                        // maxCells is 36. For 3x3 it is 9 and 81.
                        maxCells = cellCount * cellCount;
                        columnCount = "2";
                        break;
                    case "2x3":
                        gridSize = 2;
                        gridOffset = 3;
                        blockSize = 1;
                        cellCount = 2 * 3;
                        gridCols = 2;
                        maxCells = cellCount * cellCount;
                        columnCount = "6";
                        break;

                    case "3x3":
                        gridSize = 3;
                        gridOffset = 6;
                        blockSize = 3;
                        cellCount = 3 * 3;
                        gridCols = 3;
                        maxCells = cellCount * cellCount;
                        columnCount = "9";

                        break;


                }

                // Lowercasing with Locale.US matches the props names the same way on every device
                // locale. Two inputs are stored under different names: "numbers" becomes "number"
                // and "roman" becomes "roman no".
                switch (propsValue.toLowerCase(Locale.US)) {
                    case "fruits":
                        category = "fruits";
                        break;
                    case "numbers":
                        category = "number";
                        break;
                    case "animals":
                        category = "animals";
                        break;
                    case "flags":
                        category = "flags";
                        break;
                    case "letters":
                        category = "letters";
                        break;
                    case "faces":
                        category = "faces";
                        break;
                    case "roman":
                        category = "roman no";
                        break;

                }

                // nums is picked from the difficulty and the column count. A mode not listed here,
                // including "easy" or "medium", leaves nums at 0.
                switch (modeValue.toLowerCase(Locale.US)) {
                    case "ok":
                        switch (columnCount) {
                            case "9":
                                nums = 36;
                                break;
                            case "6":
                                nums = 22;
                                break;
                            case "2":
                                nums = 8;
                                break;
                        }
                        break;
                    case "fair":
                        switch (columnCount) {
                            case "9":
                                nums = 40;
                                break;
                            case "6":
                                nums = 26;
                                break;
                            case "2":
                                nums = 9;
                                break;
                        }
                        break;
                    case "mild":
                        switch (columnCount) {
                            case "9":
                                nums = 30;
                                break;
                            case "6":
                                nums = 20;
                                break;
                            case "2":
                                nums = 6;
                                break;
                        }
                        break;

                    case "hard":
                        switch (columnCount) {
                            case "9":
                                nums = 25;
                                break;
                            case "6":
                                nums = 18;
                                break;
                            case "2":
                                nums = 5;
                                break;
                        }
                        break;
                    case "tough":
                        switch (columnCount) {
                            case "9":
                                // For the 9-column tough game the count comes from loadToughness
                                // and is parsed here, so a non-numeric value throws
                                // NumberFormatException.
                                nums = Integer.parseInt(loadToughness());
                                break;
                            case "6":
                                nums = 14;
                                break;
                            case "2":
                                nums = 3;
                                break;
                        }
                        break;

                }

                ((TextView) rootView.findViewById(R.id.txt_1)).setEnabled(true);
                ((TextView) rootView.findViewById(R.id.txt_2)).setEnabled(true);
                ((TextView) rootView.findViewById(R.id.txt_3)).setEnabled(true);
                ((TextView) rootView.findViewById(R.id.txt_4)).setEnabled(true);
                ((TextView) rootView.findViewById(R.id.txt_5)).setEnabled(true);
                ((TextView) rootView.findViewById(R.id.txt_6)).setEnabled(true);
                ((TextView) rootView.findViewById(R.id.txt_7)).setEnabled(true);
                ((TextView) rootView.findViewById(R.id.txt_8)).setEnabled(true);
                ((TextView) rootView.findViewById(R.id.txt_9)).setEnabled(true);

                elapsedTime = 0;
                // The category is set up from columnCount before generateSolution runs with the
                // chosen count, and elapsedTime is zeroed first.
                setupCategory(columnCount);
                generateSolution(nums);

                break;


            case "1": {
                switch (modeValue.toLowerCase(Locale.US)) {
                    case "hard":
                        // The hard vs-Android game uses every entry in boardKeys, so boardKeys
                        // must be set by then. A mode not listed leaves boardSize unchanged.
                        boardSize = boardKeys.length;
                        break;
                    case "easy":
                        boardSize = 10;
                        break;
                    case "medium":
                        boardSize = 17;
                        break;
                }
                // Both noughts-and-crosses modes use the "cross" category with column count "10".
                columnCount = "10";

                ((TextView) rootView.findViewById(R.id.txt_1)).setEnabled(true);
                ((TextView) rootView.findViewById(R.id.txt_2)).setEnabled(true);
                TextView instView = (TextView) rootView.findViewById(R.id.txt_inst);
                instView.setVisibility(View.VISIBLE);
                instView.setText("Start Game or Choose player");
                TextView valuesView = (TextView) rootView.findViewById(R.id.txt_possiblevalues);
                valuesView.setVisibility(View.VISIBLE);
                valuesView.setText("X Human player, O Android.");

                category = "cross";
                setupCategory(columnCount);
                tbl_games.setVisibility(View.GONE);

                actionButton = (Button) rootView.findViewById(R.id.txt_undo);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_check);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_reveal);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_hidecounts);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_hint);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_upload);
                actionButton.setVisibility(View.GONE);

                // The last two arguments give the player mode, "1" for human against Android and
                // "2" for two players. The arrays are fresh 9-element arrays whose entries are all
                // null.
                setupGrid(pvalues, pchar, "1", "0");
                break;
            }
            case "2": {

                columnCount = "10";

                ((TextView) rootView.findViewById(R.id.txt_1)).setEnabled(false);
                ((TextView) rootView.findViewById(R.id.txt_2)).setEnabled(false);
                TextView instView = (TextView) rootView.findViewById(R.id.txt_inst);
                instView.setVisibility(View.VISIBLE);
                instView.setText("Start Game");


                category = "cross";
                setupCategory(columnCount);

                tbl_games.setVisibility(View.GONE);

                actionButton = (Button) rootView.findViewById(R.id.txt_undo);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_check);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_reveal);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_hidecounts);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_hint);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_upload);
                actionButton.setVisibility(View.GONE);
                TextView valuesView = (TextView) rootView.findViewById(R.id.txt_possiblevalues);
                valuesView.setVisibility(View.VISIBLE);
                valuesView.setText("X Player 1, O Player 2.");

                setupGrid(pvalues, pchar, "2", "0");
                break;
            }
            case "3":
                tbl_games.setVisibility(View.GONE);

                tbl_select = (TableLayout) rootView.findViewById(R.id.tblselect);
                tbl_select.setVisibility(View.VISIBLE);
                animationView.setVisibility(View.VISIBLE);
                statusText = (TextView) rootView.findViewById(R.id.txt_possiblevalues);
                statusText.setVisibility(View.GONE);
                statusText = (TextView) rootView.findViewById(R.id.txt_inst);
                statusText.setVisibility(View.GONE);


                tbl_games = (TableLayout) rootView.findViewById(R.id.tbl_games);
                tbl_games.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);


                actionButton = (Button) rootView.findViewById(R.id.txt_undo);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_check);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_reveal);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_hidecounts);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_hint);
                actionButton.setVisibility(View.GONE);
                actionButton = (Button) rootView.findViewById(R.id.txt_upload);
                actionButton.setVisibility(View.GONE);
                break;

        }
        // Settings are saved for every gameValue, including the selection screen "3" and values
        // matching no case.
        saveSettings(modeValue, sizeValue, propsValue, gameValue);
    }

    private void onRevealClick(View v) {
        showConfirmDialog("Reveal a value to help solve the game.?", 3);
    }



    private void loadGame(String code) {
        // The code is kept in a field before the dialog opens because the Yes path calls
        // resetSolution, which is not handed the code.
        followUpAction = code;
        try {

            // A non-empty countryNames counts as a game in progress. Loading then needs
            // confirmation, and an empty list loads at once.
            if (countryNames.size() > 0) {
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(activity);
                builder.setMessage("Game in Progress, Load selected game ?");

                builder.setPositiveButton("Yes", (dialog, which) -> resetSolution(dialog, which));
                builder.setNegativeButton("Cancel", (dialog, id) -> {});
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {

                loadSolution(code);
            }


        } catch (Exception io) {

        }
    }


    /**
     * Handles a tap on a tagged selector view. The tag must be non-null, because toString is
     * called on it. A TextView gets a "*" marker after the other markers are cleared.
     */
    private void adj_wheel(View v) {

        String ids = v.getTag().toString();
        if (v instanceof TextView) {

            clearTextViews();
            ((TextView) v).setText("*");

        }
        // gameKind decides the meaning of the tag. In "1" it chooses the human's side, in "2" it
        // only starts the game, and otherwise it is a digit for the number picker.
        switch (gameKind) {

            case "1":
                // The side can be chosen only while isAllSelected holds. Otherwise both side
                // buttons are disabled so the choice cannot change later.
                if (isAllSelected()) {

                    // Tag "n1" makes the human X. Android then waits, because X moves first.
                    if (ids.equals("n1")) {

                        currentPlayer = "x";
                        androidMark = "o";
                        TextView valuesView = (TextView) rootView.findViewById(R.id.txt_possiblevalues);
                        valuesView.setText("X Human player, O Android.");

                    }
                    else {

                        currentPlayer = "o";
                        androidMark = "x";
                        // Android plays X here, so it moves before the human. The returned index
                        // is written into board and also used as an adapter position, so board and
                        // the grid adapter must share the same cell order.
                        int pos = findAndroidMove("x");
                        board[pos] = androidMark;
                        // findViewHolderForAdapterPosition returns null for a position with no
                        // laid-out view, so this step expects the chosen cell to be bound on
                        // screen.
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(pos);
                        View rowView = holder.itemView;
                        TextView tview = rowView.findViewById(R.id.info_text);
                        TextView turnView;
                        if (androidMark.equals("x")) {
                            tview.setBackgroundResource(getResources().getIdentifier(androidMark, "drawable",
                                    activity.getPackageName()));
                            ((TextView) rootView.findViewById(R.id.txt_1)).setText("");
                            ((TextView) rootView.findViewById(R.id.txt_2)).setText("*");


                            turnView = (TextView) rootView.findViewById(R.id.txt_possiblevalues);
                            turnView.setText("Player O turn");
                        }
                        else {

                            tview.setBackgroundResource(getResources().getIdentifier(androidMark, "drawable",
                                    activity.getPackageName()));
                            ((TextView) rootView.findViewById(R.id.txt_1)).setText("*");
                            ((TextView) rootView.findViewById(R.id.txt_2)).setText("");

                            turnView = (TextView) rootView.findViewById(R.id.txt_possiblevalues);
                            turnView.setText("Player X turn");

                        }
                        TextView valuesView = (TextView) rootView.findViewById(R.id.txt_possiblevalues);
                        valuesView.setText("X Android, O Human player.");
                    }
                }
                else {

                    ((TextView) rootView.findViewById(R.id.txt_1)).setEnabled(false);
                    ((TextView) rootView.findViewById(R.id.txt_2)).setEnabled(false);


                }
                ((TextView) rootView.findViewById(R.id.txt_inst)).setText("");

                break;
            // In two-player mode there is no side to choose, so both side buttons are turned off
            // and the prompt and counts are cleared.
            case "2":

                ((TextView) rootView.findViewById(R.id.txt_1)).setEnabled(false);
                ((TextView) rootView.findViewById(R.id.txt_2)).setEnabled(false);
                ((TextView) rootView.findViewById(R.id.txt_inst)).setText("");
                ((TextView) rootView.findViewById(R.id.txt_numscounts)).setText("");

                break;
            default:

                NumberPicker np = rootView.findViewById(R.id.numpick);
                // pickerReady is set before the value changes, and it stays true even when the tag
                // matches no digit.
                pickerReady = true;
                // Tag "nN" sets the picker to N, for N from 1 to 9. Any other tag leaves the
                // picker value unchanged.
                switch (ids) {

                    case "n1":

                        np.setValue(1);
                        break;
                    case "n2":

                        np.setValue(2);
                        break;
                    case "n3":

                        np.setValue(3);
                        break;
                    case "n4":

                        np.setValue(4);
                        break;
                    case "n5":

                        np.setValue(5);
                        break;
                    case "n6":

                        np.setValue(6);
                        break;
                    case "n7":

                        np.setValue(7);
                        break;

                    case "n8":

                        np.setValue(8);
                        break;
                    case "n9":

                        np.setValue(9);
                        break;
                }
                break;
        }

    }

}
