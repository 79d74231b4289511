package com.telmerex.www.engineeringchemical;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Fragment holding a grid puzzle and a 3x3 game; it also receives grid clicks, surface lifecycle
 * and seek bar events.
 */
public class GameFragment extends Fragment implements GridAdapter.OnItemClickListener, SurfaceHolder.Callback,
        SeekBar.OnSeekBarChangeListener {
    private SwipeRefreshLayout refreshLayout;
    private NestedScrollView scrollView;
    private RecyclerView recyclerView;
    private DatabaseHelper database;
    private View rootView;
    private MusicService musicService;
    private TextView currentTextView;
    private SurfaceHolder surfaceHolder;
    private ContentValues contentValues;
    private String[] selectionArgs;
    private ArrayList<String> gridIds = new ArrayList<>();
    private ArrayList<String> countryNames = new ArrayList<>();
    private ArrayList<String> answerValues = new ArrayList<>();
    private String gameType = "";
    private String category;
    private String columnCount;
    private ArrayList<String> cellValues = new ArrayList<>();
    private Boolean flagValue = shuffleOn;
    private String lastScore;
    private String[] boardKeys;
    private Integer boardSize;
    private Boolean gameOver;
    private int maxCells;
    /**
     * Cells 0 to 8 in row order, each holding "x", "o" or "y" for empty.
     */
    private String[] board;
    private String currentPlayer;
    private String androidMark;
    private boolean serviceBound;
    private boolean animateSelectionReady;

    /**
     * Picks the next cell for currentPlayer on the 3x3 board, where "x", "o" and "y" (empty) mark
     * the cells. It returns a cell index, -1 after a win, -2 after a draw, or 0 whenever anything
     * throws. Wins and draws are also written to the status text.
     */
    private Integer chooseMove(String currentPlayer) {
        StringBuilder emptyIndices = new StringBuilder("");
        StringBuilder device = new StringBuilder("");
        try {
            TextView status = (TextView) rootView.findViewById(com.telmerex.www.engineeringchemicalfree.R.id.txt_possiblevalues);
            int boardLength = boardSize;
            StringBuilder playerList = new StringBuilder("");
            StringBuilder androidList = new StringBuilder("");
            int numX = 0;
            int numO = 0;
            for (int i = 0; i < board.length; i++) {
                if (board[i].equals("y")) {
                    emptyIndices.append(i).append(",");
                }
                if (board[i].equals("x")) {
                    playerList.append(i).append(",");
                    numX++;
                }
                if (board[i].equals("o")) {
                    androidList.append(i).append(",");
                    numO++;
                }
            }
            // playerStr ends up holding the "o" indices and emptyStr the "x" indices, e.g. "0,4"
            // and "2"; the searches below use them in that sense.
            String playerStr = androidList.toString();
            String emptyStr = playerList.toString();
            if (emptyStr.endsWith(",")) {
                emptyStr = emptyStr.substring(0, emptyStr.length() - 1);
            }
            if (playerStr.endsWith(",")) {
                playerStr = playerStr.substring(0, playerStr.length() - 1);
            }
            if (emptyIndices.toString().endsWith(",")) {
                try {
                    emptyIndices = new StringBuilder(emptyIndices.substring(0, emptyIndices.length() - 1));
                } catch (Exception excep) {
                    return 0;
                }
            }
            // The winner check waits until "x" has at least two marks. A result containing "|"
            // carries the winning mark after the bar, and "99" means a draw. The method returns -1
            // for a win and -2 for a draw, apart from any cell index.
            if (numX > 1) {
                String winInfo = checkWinner(emptyStr, playerStr);
                if (winInfo.contains("|") || winInfo.equals("99")) {
                    String winner = "";
                    if (winInfo.contains("|")) {
                        winner = winInfo.split("\\|")[1];
                    }
                    if (!winInfo.equals("99")) {
                        status.setText(device.append(winner.toUpperCase()).append(" Player Wins Game !"));
                        return -1;
                    } else {
                        status.setText("Drawn game!");
                        return -2;
                    }
                }
            }
            // When a mark list is empty the nine-slot array stays, with null entries.
            String[] playerParts = new String[9];
            String[] androidParts = new String[9];
            if (emptyStr.length() > 0) {
                playerParts = emptyStr.split(",");
            }
            if (playerStr.length() > 0) {
                androidParts = playerStr.split(",");
            }
            // For "x" the order is: a pattern move from the "x" marks, then a cell that completes
            // a line of two "o" marks, then a pattern move from the "o" marks, then the first
            // empty cell. -99 means "no move" from each search.
            if (currentPlayer.equals("x")) {
                if (numX != 0) {
                    Integer patternMove = findMoveForPattern(emptyStr, emptyIndices.toString(), boardLength);
                    if (patternMove != -99) {
                        return patternMove.intValue();
                    }
                    patternMove = findWinningMove(emptyIndices.toString(), "o");
                    if (patternMove != -99) {
                        return patternMove.intValue();
                    }
                    patternMove = findMoveForPattern(playerStr, emptyIndices.toString(), boardLength);
                    if (patternMove != -99) {
                        return patternMove.intValue();
                    }
                    for (int idx = 0; idx < board.length; idx++) {
                        if (board[idx].equals("y")) {
                            return idx;
                        }
                    }
                    // This is reached only when no cell holds "y", so the -99 from the last search
                    // is returned.
                    return patternMove.intValue();
                } else if (numO == 0) {
                    // This is the opening move on an empty board. With a boardSize other than
                    // boardKeys.length a raw random index is used. Otherwise the random value is
                    // mapped to a cell, and any value without a case leaves 0.
                    if (boardSize != boardKeys.length) {
                        return database.randomInt(8);
                    }
                    int centerVal = database.randomInt(8);
                    int moveVal = 0;
                    switch (centerVal) {
                        case 0:
                            moveVal = 4;
                            break;
                        case 1:
                            moveVal = 8;
                            break;
                        case 3:
                            moveVal = 4;
                            break;
                        case 4:
                            moveVal = 0;
                            break;
                        case 6:
                            moveVal = 4;
                            break;
                        case 7:
                            moveVal = 2;
                            break;
                        case 8:
                            moveVal = 6;
                            break;
                    }
                    return moveVal;
                } else if (numO == 1 && androidParts.length > 0) {
                    String firstMark;
                    try {
                        firstMark = androidParts[0];
                    } catch (Exception excep) {
                        return 0;
                    }
                    int parsed = Integer.parseInt(firstMark);
                    int moveVal = 4;
                    // With a boardSize other than boardKeys.length, the first empty cell is taken
                    // instead of the table.
                    if (boardSize != boardKeys.length) {
                        for (int idx = 0; idx < board.length; idx++) {
                            if (board[idx].equals("y")) {
                                return idx;
                            }
                        }
                        return 0;
                    } else {
                        switch (parsed) {
                            case 0:
                            case 2:
                            case 6:
                            case 8:
                                break;
                            case 1:
                                moveVal = 2;
                                break;
                            case 4:
                            case 5:
                                moveVal = 8;
                                break;
                            case 7:
                                moveVal = 6;
                                break;
                            default:
                                moveVal = 0;
                                break;
                        }
                    }
                    return moveVal;
                } else {
                    return 0;
                }
            } else if (numO != 0) {
                Integer patternMove = findMoveForPattern(playerStr, emptyIndices.toString(), boardLength);
                if (patternMove != -99) {
                    return patternMove.intValue();
                }
                patternMove = findWinningMove(emptyIndices.toString(), "x");
                if (patternMove != -99) {
                    return patternMove.intValue();
                }
                patternMove = findMoveForPattern(emptyStr, emptyIndices.toString(), boardLength);
                if (patternMove != -99) {
                    return patternMove.intValue();
                }
                for (int idx = 0; idx < board.length; idx++) {
                    if (board[idx].equals("y")) {
                        return idx;
                    }
                }
                // This is reached only when no cell holds "y", so the -99 from the last search is
                // returned.
                return patternMove.intValue();
            } else if (numX == 0) {
                if (boardSize != boardKeys.length) {
                    return database.randomInt(8);
                }
                int centerVal = database.randomInt(8);
                int moveVal = 0;
                switch (centerVal) {
                    case 0:
                        moveVal = 4;
                        break;
                    case 1:
                        moveVal = 8;
                        break;
                    case 3:
                        moveVal = 4;
                        break;
                    case 4:
                        moveVal = 0;
                        break;
                    case 6:
                        moveVal = 4;
                        break;
                    case 7:
                        moveVal = 2;
                        break;
                    case 8:
                        moveVal = 6;
                        break;
                }
                return moveVal;
            } else if (numX == 1 && playerParts.length > 0) {
                int parsed = Integer.parseInt(playerParts[0]);
                int moveVal = 4;
                if (boardSize != boardKeys.length) {
                    for (int idx = 0; idx < board.length; idx++) {
                        if (board[idx].equals("y")) {
                            return idx;
                        }
                    }
                    return 0;
                } else {
                    switch (parsed) {
                        case 0:
                        case 2:
                        case 6:
                        case 8:
                            break;
                        case 1:
                            moveVal = 2;
                            break;
                        case 4:
                        case 5:
                            moveVal = 8;
                            break;
                        case 7:
                            moveVal = 6;
                            break;
                        default:
                            moveVal = 0;
                            break;
                    }
                }
                return moveVal;
            } else {
                return 0;
            }
        } catch (Exception excep) {
            return 0;
        }
    }

    /**
     * The marks are assigned before the fill, so if the fill throws, "x" is still set to move
     * while the exception is swallowed.
     */
    private void resetBoard() {
        try {
            this.currentPlayer = "x";
            this.androidMark = "o";
            gameOver = false;
            Arrays.fill(board, "y");
        } catch (Exception e) {
        }
    }

    private void onResetClicked(View v) {
        // Clears any shown message before the new game starts.
        showIssue("");
        startNewGame(v);
    }

    private Handler handler;
    private long elapsedMs;
    private Runnable progressUpdater;

    /**
     * If handler is null, the throw comes after elapsedMs is cleared, and scheduleRefresh is
     * skipped.
     */
    private void stopProgress() {
        try {
            elapsedMs = 0;
            handler.removeCallbacks(progressUpdater);
            scheduleRefresh();
        } catch (Exception e) {
        }
    }

    private void loadPuzzle(String puzzleId) {
        try {
            // "1" and "2" start a fresh grid, "0" resumes the stored one
            switch (puzzleId) {
                case "1":
                case "2":
                    setupGrid(new String[9], new String[9], "1", "0");
                    break;
                case "0":
                    answerValues.clear();
                    countryNames.clear();
                    countryNames = database.queryValues(12, "", "", 0);
                    loadSettings();
                    if (countryNames.size() > 0) {
                        // The saved record is separated by "^": 0 is cell ids, 1 the solution, 2
                        // the displayed values, 3 the game type, 4 an optional load state, 5 the
                        // category, 6 the column count. Fields 5 and 6 are read without a length
                        // check, so a record with fewer than seven fields ends in the catch below.
                        String[] savedData = countryNames.get(0).split("\\^");
                        String loadState = "0";
                        if (savedData.length > 4) {
                            loadState = savedData[4];
                        }
                        category = savedData[5];
                        columnCount = savedData[6];
                        setupCategory(columnCount);
                        String[] storedDisplay = savedData[2].split("\\,");
                        String[] solution = savedData[1].split("\\,");
                        String[] newDisplay = new String[solution.length];
                        for (int i = 0; i < solution.length; i++) {
                            answerValues.add(solution[i]);
                            // Stored values are used only when their count matches the solution;
                            // otherwise every cell starts empty as "y".
                            if (storedDisplay.length == solution.length) {
                                cellValues.add(storedDisplay[i]);
                                newDisplay[i] = storedDisplay[i];
                            } else {
                                cellValues.add("y");
                                newDisplay[i] = "y";
                            }
                        }
                        String[] indexValues = savedData[0].split("\\,");
                        gridIds.clear();
                        Collections.addAll(gridIds, indexValues);
                        // The parsed value is discarded. A non-numeric column count throws here,
                        // after setupCategory has already run, and the load ends in the error
                        // message.
                        Integer.parseInt(columnCount);
                        gameType = savedData[3];
                        setupGrid(newDisplay, indexValues, "0", loadState);
                    } else {
                        restoreSolution();
                    }
                    break;
                default:
                    break;
            }
        } catch (RuntimeException excep) {
            showIssue("Error! Resume void");
        }
    }

    private ConnectivityManager connectivityManager;
    private NetworkInfo networkInfo;
    private boolean connected;
    private int connectionType;

    private void checkNetworkAndSync(View v) {
        // Errors in this method are dropped without any message.
        try {
            ArrayList<String> topSudoku = database.queryValues(38, "", "Select isolution,compnumids from tbl_suokudo"
                    + " order by isolution desc limit 1", 0);
            String getSettings = "delete_one";
            // With no saved puzzles the update script runs and 499 is used as the score.
            if (topSudoku.isEmpty()) {
                database.runSqlScript("sudupdate");
                lastScore = "499";
            } else {
                ArrayList<String> deleteValue = database.queryValues(31, "", "select valuetxt from tbl_settings"
                        + " where settingname in ('delete_one') "
                        + "order by settingname ", 0);
                // A missing delete_one setting is created by the script and then treated as "0".
                if (deleteValue.isEmpty()) {
                    database.runSqlScript("setdelete");
                    deleteValue.add("0");
                    lastScore = "499";
                } else {
                    if (!deleteValue.get(0).equals("0")) {
                        lastScore = topSudoku.get(0);
                    } else {
                        lastScore = "499";
                    }
                }
                // A value of "0" means the stored top score is ignored this time. The setting is
                // then set to "1" so later calls use it. The selectionArgs field must already be
                // allocated.
                if (deleteValue.get(0).equals("0")) {
                    contentValues.clear();
                    selectionArgs[0] = "" + getSettings;
                    contentValues.put("valuetxt", "1");
                    database.updateRows("tbl_settings", contentValues,
                            "settingname = ? ", selectionArgs);
                }
            }
            AsyncTask<String, Void, Void> task = new SudokuSyncTask();
            // The sync runs only when the active network is connected or connecting. A null
            // manager also ends in the message.
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
                connected = networkInfo != null && networkInfo.isConnectedOrConnecting();
                if (connected) {
                    connectionType = 1;
                    task.execute();
                    return;
                }
            }
            showIssue("No Network found");
        } catch (Exception excep) {
        }
    }

    private void refreshBoard() {
        try {
            showIssue("");
            if (recyclerView.isShown()) {
                restoreSolution();
            } else {
                animateSelectionReady = false;
                animateBackground();
            }
        } catch (Exception excep) {
        }
        // This sits outside the try so the refresh spinner stops even when restoring fails.
        refreshLayout.setRefreshing(false);
    }

    private void onRevealClicked(View v) {
        showConfirmDialog("REVEAL Game Solution ?", 2);
    }

    /**
     * Scans the empty cells in list order and returns the first one that completes a line of two
     * siftVal marks. A corner with at least one siftVal neighbour is kept as a fallback, and a
     * later corner overwrites an earlier one. The result is -99 when nothing fits. Cells run 0 to
     * 8 in row order, so 0, 4 and 8 form a diagonal.
     */
    private Integer findWinningMove(String yPositions, String siftVal) {
        try {
            Integer gridIndex = -99;
            if (yPositions.length() > 0) {
                String[] gridPositions = yPositions.split("\\,");
                for (int idx = 0; idx < gridPositions.length; idx++) {
                    switch (gridPositions[idx]) {
                        case "0":
                            if (board[1].equals(siftVal) || board[3].equals(siftVal) || board[4].equals(siftVal)) {
                                gridIndex = 0;
                            }
                            if ((board[4].equals(siftVal) && board[8].equals(siftVal))
                                    || (board[3].equals(siftVal) && board[6].equals(siftVal))
                                    || (board[1].equals(siftVal) && board[2].equals(siftVal))) {
                                return 0;
                            }
                            break;
                        case "1":
                            if ((board[0].equals(siftVal) && board[2].equals(siftVal))
                                    || (board[4].equals(siftVal) && board[7].equals(siftVal))) {
                                return 1;
                            }
                            break;
                        case "2":
                            if (board[1].equals(siftVal) || board[4].equals(siftVal) || board[5].equals(siftVal)) {
                                gridIndex = 2;
                            }
                            if ((board[0].equals(siftVal) && board[1].equals(siftVal))
                                    || (board[4].equals(siftVal) && board[6].equals(siftVal))
                                    || (board[5].equals(siftVal) && board[8].equals(siftVal))) {
                                return 2;
                            }
                            break;
                        case "3":
                            if ((board[0].equals(siftVal) && board[6].equals(siftVal))
                                    || (board[4].equals(siftVal) && board[5].equals(siftVal))) {
                                return 3;
                            }
                            break;
                        case "4":
                            // An empty centre returns 4 at once, so cells after 4 in the list are
                            // never checked for a completed line while the centre is free.
                            return 4;
                        case "5":
                            if ((board[2].equals(siftVal) && board[8].equals(siftVal)) || (board[3].equals(siftVal) && board[4].equals(siftVal))) {
                                return 5;
                            }
                            break;
                        case "6":
                            if (board[3].equals(siftVal) || board[4].equals(siftVal) || board[7].equals(siftVal)) {
                                gridIndex = 6;
                            }
                            if ((board[0].equals(siftVal) && board[3].equals(siftVal))
                                    || (board[4].equals(siftVal) && board[2].equals(siftVal))
                                    || (board[7].equals(siftVal) && board[8].equals(siftVal))) {
                                return 6;
                            }
                            break;
                        case "7":
                            if ((board[8].equals(siftVal) && board[6].equals(siftVal))
                                    || (board[1].equals(siftVal) && board[4].equals(siftVal))) {
                                return 7;
                            }
                            break;
                        case "8":
                            if (board[7].equals(siftVal) || board[4].equals(siftVal) || board[5].equals(siftVal)) {
                                gridIndex = 8;
                            }
                            if ((board[0].equals(siftVal) && board[4].equals(siftVal))
                                    || (board[6].equals(siftVal) && board[7].equals(siftVal))
                                    || (board[5].equals(siftVal) && board[2].equals(siftVal))) {
                                return 8;
                            }
                            break;
                    }
                }
            }
            return gridIndex;
        } catch (Exception excep) {
            // Errors also return 0, which is a valid cell index.
            return 0;
        }
    }

    private boolean canScrollUp(SwipeRefreshLayout swipeLayout, View contentView) {
        // Only scrollView is checked upward, whatever views are passed in.
        return canScroll(scrollView, -1);
    }

    /**
     * Looks up a fixed reply cell for the first boardKeys entry that appears in xPositions. It
     * returns that cell if it is among the empty positions in yPositions, and -99 otherwise.
     */
    private Integer findMoveForPattern(String xPositions, String yPositions, int boardLength) {
        try {
            Integer gridIndex = -99;
            // first pattern key found in xPositions; boardLength when none matches
            int patternIndex;
            // boardLength must not exceed boardKeys.length, or the lookup throws and the catch
            // returns 0.
            for (patternIndex = 0; patternIndex < boardLength && !xPositions.contains(boardKeys[patternIndex]); patternIndex++) {
            }
            // Only the first matching key is tried. If its target cell is taken, -99 comes back
            // without looking at later keys. The contains test on yPositions is exact because the
            // indices are the single digits 0 to 8.
            switch (patternIndex) {
                case 0:
                    if (yPositions.contains("2")) {
                        return 2;
                    }
                    break;
                case 1:
                    if (yPositions.contains("6")) {
                        return 6;
                    }
                    break;
                case 2:
                    if (yPositions.contains("8")) {
                        return 8;
                    }
                    break;
                case 3:
                    if (yPositions.contains("0")) {
                        return 0;
                    }
                    break;
                case 4:
                    if (yPositions.contains("7")) {
                        return 7;
                    }
                    break;
                case 5:
                    if (yPositions.contains("6")) {
                        return 6;
                    }
                    break;
                case 6:
                    if (yPositions.contains("8")) {
                        return 8;
                    }
                    break;
                case 7:
                    if (yPositions.contains("5")) {
                        return 5;
                    }
                    break;
                case 8:
                    if (yPositions.contains("0")) {
                        return 0;
                    }
                    break;
                case 9:
                    if (yPositions.contains("3")) {
                        return 3;
                    }
                    break;
                case 10:
                    if (yPositions.contains("2")) {
                        return 2;
                    }
                    break;
                case 11:
                    if (yPositions.contains("1")) {
                        return 1;
                    }
                    break;
                case 12:
                    if (yPositions.contains("0")) {
                        return 0;
                    }
                    break;
                case 13:
                    if (yPositions.contains("8")) {
                        return 8;
                    }
                    break;
                case 14:
                    if (yPositions.contains("6")) {
                        return 6;
                    }
                    break;
                case 15:
                    if (yPositions.contains("1")) {
                        return 1;
                    }
                    break;
                case 16:
                    if (yPositions.contains("3")) {
                        return 3;
                    }
                    break;
                case 17:
                    if (yPositions.contains("4")) {
                        return 4;
                    }
                    break;
                case 18:
                    if (yPositions.contains("5")) {
                        return 5;
                    }
                    break;
                case 19:
                    if (yPositions.contains("4")) {
                        return 4;
                    }
                    break;
                case 20:
                    if (yPositions.contains("4")) {
                        return 4;
                    }
                    break;
                case 21:
                    if (yPositions.contains("7")) {
                        return 7;
                    }
                    break;
            }
            return gridIndex;
        } catch (Exception excep) {
            return 0;
        }
    }

    private void savePlaybackPosition() {
        if (serviceBound && musicService != null) {
            contentValues.clear();
            // This is a local array, so the shared selectionArgs field is left untouched.
            String[] selectionArgs = new String[]{"currposition"};
            int currentPosition = musicService.getCurrentPosition();
            contentValues.put("valuetxt", currentPosition);
            database.updateRows("tbl_settings", contentValues, "settingname = ? ", selectionArgs);
        }
    }

    /**
     * optionId 0 deletes saved solutions and resets, 1 checks entries, 2 reveals the whole
     * solution, and 3 fills one empty cell. findViewHolderForAdapterPosition returns null for rows
     * not laid out, which throws here and shows the error message.
     */
    private void onDialogOptionSelected(Integer optionId, DialogInterface dialog, int which) {
        try {
            switch (optionId) {
                case 0:
                    database.deleteRows("tbl_suokudosln", "", null);
                    resetGame();
                    break;
                case 1:
                    boolean errorFound = false;
                    String valueStr = "";
                    for (int idx = 0; idx < cellValues.size(); idx++) {
                        // Empty "y" cells are not checked. answerValues must be at least as long
                        // as cellValues.
                        if (!cellValues.get(idx).equals("y")
                                && !(cellValues.get(idx).equals(answerValues.get(idx)))) {
                            errorFound = true;
                            valueStr = "Incorrect values RED text!";
                            currentTextView = (TextView) recyclerView.findViewHolderForAdapterPosition(idx).itemView
                                    .findViewById(com.telmerex.www.engineeringchemicalfree.R.id.info_text);
                            currentTextView.setTextColor(Color.RED);
                        }
                    }
                    if (!errorFound) {
                        valueStr = "All values correct!";
                    }
                    showIssue("" + valueStr);
                    break;
                case 2:
                    for (int idx = 0; idx < answerValues.size(); idx++) {
                        currentTextView = (TextView) recyclerView.findViewHolderForAdapterPosition(idx).itemView
                                .findViewById(com.telmerex.www.engineeringchemicalfree.R.id.info_text);
                        currentTextView.setText(answerValues.get(idx));
                        cellValues.set(idx, answerValues.get(idx));
                        // Progress is saved after every cell, not once at the end.
                        saveProgress();
                        // Image categories show a drawable for the answer; the rest show blue
                        // text.
                        switch (category) {
                            case "animals":
                            case "fruits":
                            case "flags":
                                setCellDrawable(currentTextView, answerValues.get(idx));
                                break;
                            default:
                                configureCell(currentTextView, false);
                                currentTextView.setTextColor(Color.BLUE);
                                break;
                        }
                    }
                    // This is reached only if every cell was revealed without an exception.
                    unregisterTimeReceiver();
                    break;
                case 3:
                    for (int idx = 0; idx < cellValues.size(); idx++) {
                        if (cellValues.get(idx).equals("y")) {
                            currentTextView = (TextView) recyclerView.findViewHolderForAdapterPosition(idx).itemView
                                    .findViewById(com.telmerex.www.engineeringchemicalfree.R.id.info_text);
                            currentTextView.setText(answerValues.get(idx));
                            cellValues.set(idx, currentTextView.getText().toString());
                            saveProgress();
                            switch (category) {
                                case "animals":
                                case "fruits":
                                case "flags":
                                    setCellDrawable(currentTextView, answerValues.get(idx));
                                    break;
                                default:
                                    currentTextView.setTextColor(Color.BLUE);
                                    break;
                            }
                            // This break leaves the loop, so only the first empty cell gets a
                            // hint.
                            break;
                        }
                    }
                    break;
            }
        } catch (Exception excep) {
            showIssue("Error! try later on!");
        }
    }
}
