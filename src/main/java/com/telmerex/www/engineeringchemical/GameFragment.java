/*
 * Runs a game screen and a media player side by side. The games are a Sudoku grid in picture,
 * letter or number styles, and tic-tac-toe against the device or a second player; both are drawn
 * in a RecyclerView by GridAdapter, whose taps arrive in onItemClick. A new game flows from
 * showGameSetupDialog through saveGameSettings to showGameState, which builds a Sudoku in
 * generateSolution or an empty 3x3 board in setupGrid. Sudoku state is two parallel lists,
 * answerValues and cellValues, saved to tbl_suokudosln by saveProgress so loadPuzzle can resume
 * it, with minutes counted from the system time-tick broadcast. The player binds MusicService in
 * onStart, and progressUpdater polls it once a second to update the seek bar, status, video
 * surface and connect timeout; stopProgress restarts that loop so that only one chain runs. Most
 * methods catch and ignore exceptions, so a failure usually leaves the screen as it was.
 */
package com.telmerex.www.engineeringchemical;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.telmerex.www.engineeringchemicalfree.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * GridAdapter calls onItemClick for board taps. The SurfaceHolder callbacks record in playingFlag
 * whether a video surface exists. The SeekBar callbacks pause the once-a-second polling while the
 * user drags, and seek the service when the drag ends.
 */
public class GameFragment extends Fragment implements GridAdapter.OnItemClickListener, SurfaceHolder.Callback,
        SeekBar.OnSeekBarChangeListener {
    // Starting values of the flags below that read them: each starts on.
    private static final Boolean defaultFlag = true, defaultOn = true, shuffleDefault = true;
    /**
     * Set in onServiceConnected and cleared on disconnect or in onDestroy. The polling loop,
     * skipStation, syncPlayButton and selectMatchingStation act only while it is true, because
     * musicService is null before the first connection.
     */
    private boolean serviceBound;
    private Resources resources;
    /**
     * animationNames holds the station spinner entries as "name|address" strings in spinner order,
     * so a spinner position indexes it directly. fileNames is scratch space for split puzzle rows.
     */
    private String[] fileNames, animationNames;
    /**
     * currentTitle keeps the saved title, or "-99" when none was loaded, and selectMatchingStation
     * searches the list for it. countryFilter and categoryFilter hold names, where "All" means no
     * filter. artist and album come from parseGameStatus.
     */
    private String currentTrack, animateName, currentTitle, tableName, category, categoryFilter, countryFilter, currentSelection, artist, album;
    /**
     * columnCount is the board size code as text: "2", "6" or "9" for the three Sudoku sizes and
     * "10" for tic-tac-toe. resizeControls, setupGrid, setupCategory and buildCountText all branch
     * on it, and while it is empty their Integer.parseInt calls throw.
     */
    private String whereClause, columnCount, currentPlayer, androidMark, lastStation, currentPath, currentUrl, rangeLimit, selectedId, searchText;
    /**
     * listFlag chooses what the all-files button does next. autoPlay and popupEnabled mirror the
     * randomplay and contplay settings. gameOver is set by checkWinner and blocks further
     * tic-tac-toe moves. playingFlag is true while the video surface exists.
     */
    private Boolean listFlag, pickerReady = defaultOn, firstLoad, firstStart, showAll, autoPlay, gameOver, popupEnabled, playingFlag;
    private Button actionButton, playButton;
    /**
     * gameRunning, when true during playback, keeps the video surface hidden; btn_hide flips it.
     * animateSelectionReady, when true, stops a selection in the animate spinner from starting an
     * animation.
     */
    private boolean animateSelectionReady, gameRunning, refreshing;
    /**
     * queue holds the station addresses in the same order as animationNames, so the index handed
     * to the service along with it points at the same entry. countryList is reused as the raw
     * result of several station and country queries.
     */
    private ArrayList<String> pathList, countryList, categoryList, stationList, queue, moveList, idList, nameList;
    /**
     * Spinner position of the station to play next. The station spinner's listener and
     * selectMatchingStation write it, and syncPlayButton reads it.
     */
    private int matchIndex;
    private TextView statusText, currentTextView, issueText;
    private EditText inputField;
    private Runnable progressUpdater;
    private ServiceConnection serviceConnection;
    private Handler handler;
    private ContentValues values;
    private String[] selectionArgs;
    private Activity activity;
    /**
     * displayWidth is the screen width in pixels from resizeControls, passed on to GridAdapter.
     * gameCode is the first field of the service's track info, -99 until one is parsed, and it
     * serves as the iautoid when the current station row is updated or made a favorite.
     */
    private int displayWidth, gameCode;
    /**
     * cellCount is the number of puzzle rows read and the side length of the Sudoku grid; maxCells
     * is cellCount squared (4 and 16, 6 and 36, or 9 and 81). maxCells bounds the random positions
     * chosen for given cells.
     */
    private int boardColumns, moveCount, score, cellCount, boardRows, maxCells, gameMode;
    private Integer selectedIndex, selectedPosition;
    /**
     * elapsedMs grows by 1000 on each polling tick and is reset on a connect, a skip or a restart
     * of polling. Once it reaches connectDuration the loop runs checkConnectTimeout.
     */
    private long refreshInterval, elapsedMs, updateInterval;
    private View rootView;
    private boolean isLandscape;
    private MediaController mediaController;
    private ProgressBar progressBar;
    private SeekBar progressSeekBar;
    private ImageView animationView, bannerImage;
    private AnimationDrawable animation;
    private DatabaseHelper database;
    private Spinner categorySpinner, loadSpinner, stationSpinner;
    private NestedScrollView scrollView;
    private SwipeRefreshLayout refreshLayout;
    private TableLayout optionsTable, boardTable;
    private ConnectivityManager connectivityManager;
    private NetworkInfo networkInfo;
    private MusicService musicService;
    private Intent playIntent;
    private CheckBox optionCheckBox;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private BroadcastReceiver receiver;
    /**
     * Tic-tac-toe cells 0 to 8, row by row, so 0,1,2 is the top row and 0,4,8 a diagonal. "y"
     * marks an empty cell and "x" or "o" a placed mark.
     */
    private String[] board;
    /**
     * Pairs of cells that share a line. findMoveForPattern looks for the first pair held by one
     * side and plays the third cell of that line; boardSize limits how many pairs it tries.
     */
    private String[] boardKeys;
    private RecyclerView recyclerView;
    private GridAdapter adapter;
    // Receives the result of the permission request.
    private final ActivityResultLauncher<String> permissionLauncher;

    /**
     * Game control code taken from the setup spinner position. showGameState treats "0" as Sudoku,
     * "1" as play against the device, "2" as two players and "3" as the animation panel.
     * onItemClick and adj_wheel branch on it.
     */
    private String difficulty;

    /**
     * Solution number chosen in the load dialog, or "-99" when none. resetSolution and
     * SudokuSyncTask.onPostExecute load it.
     */
    private String followUpAction;

    /**
     * Rows of the current puzzle as "^"-separated strings. A non-empty list counts as a game in
     * progress, so startNewGame and loadGame ask before discarding it.
     */
    private ArrayList<String> puzzleRows = new ArrayList<>();
    // undo stack of "position=value" entries
    private ArrayList<String> undoStack = new ArrayList<>();
    /**
     * Solution value of every cell in grid order. A 9x9 game has 81 entries, with index 0 at the
     * top left and 80 at the bottom right.
     */
    private ArrayList<String> answerValues = new ArrayList<>();
    /**
     * Entered value of every cell, in the same order as answerValues, with "y" for a cell still
     * empty. A full grid is checked by comparing the two lists index by index.
     */
    private ArrayList<String> cellValues = new ArrayList<>();
    /**
     * Minutes of play shown in the timer. setupGrid starts it from the saved count, each time-tick
     * broadcast adds one, and saveProgress stores it.
     */
    private Integer elapsedTime;
    private Boolean flagValue = defaultFlag;
    private boolean connected;
    private int connectionType;
    private ArrayList<String> history = new ArrayList<>();
    /**
     * Milliseconds a connection may take before checkConnectTimeout runs. The setting stores
     * seconds, so "25" becomes 25000 by appending "000".
     */
    private long connectDuration;
    /**
     * Duration in milliseconds of the media row being imported. importMedia inserts a row only
     * when this exceeds 999.
     */
    private long trackDuration;
    /**
     * gridSize, gridOffset and blockSize steer the 9x9 row swaps in generateSolution, so that rows
     * move only within 0..2, 3..5 and 6..8.
     */
    private int gridSize;
    private int gridOffset;
    private int blockSize;
    /**
     * Number of "|"-separated groups in each stored puzzle row: 3 for the 9x9 size and 2 for the
     * smaller ones.
     */
    private int gridCols;
    /**
     * Level name, such as "fair", that is written with each solution row as gametype.
     */
    private String gameType = "";
    /**
     * Number of boardKeys entries the device player tries: 10 on easy, 17 on medium and all 22 on
     * hard. Only at that full length does chooseMove use its fixed opening replies.
     */
    private Integer boardSize;
    private CheckBox checkBox;
    private TableLayout exitTable;
    private String filterText = "";
    // grid positions holding given values, which may not be changed
    private ArrayList<String> gridIds = new ArrayList<>();
    /**
     * Solution number sent with a fetch request. checkNetworkAndSync sets it to "499" or to the
     * newest stored solution.
     */
    private String lastScore;
    private long durationMillis;
    private boolean statusFlag;
    /**
     * Client whose submitRecord and uploadGames calls SudokuSyncTask makes on its background
     * thread.
     */
    private SoapUpdateClient dataStore;
    private String gameTitle;
    private String gamelevel;
    private String gamesize;
    private ArrayList<String> extraValues = new ArrayList<String>();
    /**
     * When true, a filled but wrong Sudoku grid offers the check dialog.
     */
    private Boolean active1 = true;
    /**
     * When false, taps on free Sudoku cells change nothing.
     */
    private Boolean shuffleOn = shuffleDefault;
    private int cellcount;
    private String loadvalue;
    private String usrdistcountry;
    private String userCategory;


    /**
     * Runs before onCreate and onCreateView, so only plain fields, the polling runnable, the
     * service connection and the permission launcher are set up here. Views and the database come
     * later, in onCreateView.
     */
    public GameFragment() {
        this.lastStation = "";
        this.pathList = new ArrayList<String>();
        this.countryList = new ArrayList<String>();
        this.categoryList = new ArrayList<>();
        this.stationList = new ArrayList<>();
        this.tableName = "";
        this.queue = new ArrayList<>();
        this.pickerReady = true;
        // firstLoad, firstStart, showAll and later listFlag all copy pickerReady, so each of them
        // starts true.
        this.firstLoad = pickerReady;
        this.firstStart = pickerReady;
        this.showAll = firstStart;
        this.selectedIndex = 0;
        // The defaults of 9 cells per side and 81 cells match what showGameState sets for the
        // "3x3" size.
        this.boardColumns = 3;
        this.moveCount = 0;
        this.score = 0;
        this.cellCount = 9;
        this.boardRows = 3;
        this.maxCells = 81;
        this.category = "";
        this.columnCount = "";
        this.values = new ContentValues();
        // One slot shared by saveSettings, saveProgress, generateSolution and checkNetworkAndSync;
        // each of them writes slot 0 just before its update.
        this.selectionArgs = new String[1];
        this.whereClause = "";
        this.animateSelectionReady = false;
        this.gameMode = 2;
        this.moveList = new ArrayList<>();
        this.rangeLimit = "499";
        this.difficulty = "0";
        // Holds nulls until resetBoard fills it with "y". If placeMark or checkWinner run before
        // that, they throw on the null and fall into their catch blocks.
        this.board = new String[9];
        this.currentPlayer = "x";
        this.androidMark = "o";
        // Order matters. findMoveForPattern takes the first key it finds, and easy and medium scan
        // only the first 10 or 17 keys, so the last five keys (0,8 2,8 2,6 3,5 6,8) count only on
        // hard.
        this.boardKeys = new String[]{"0,1", "0,3", "0,4", "1,2", "1,4", "2,4", "2,5", "3,4", "3,6", "4,5", "4,6", "4,7", "4,8",
                "6,7", "7,8", "0,2", "0,6", "0,8", "2,8", "2,6", "3,5", "6,8"};
        this.selectedPosition = selectedIndex;
        // -99 means no saved title. loadPlayerState replaces it, and selectMatchingStation tests
        // for it.
        this.currentTitle = "-99";
        this.autoPlay = false;
        this.serviceBound = false;
        this.gameOver = false;
        this.popupEnabled = false;
        this.refreshInterval = 25000L;
        this.elapsedMs = 0L;
        this.updateInterval = 1000L;
        // new Handler() takes the Looper of the thread that creates the fragment. progressUpdater
        // touches views, so that has to be the main thread.
        this.handler = new Handler();
        this.playingFlag = false;
        this.gameRunning = false;
        this.listFlag = showAll;
        this.currentTrack = "";
        // loadStations treats "All" as no filter.
        this.countryFilter = "All";
        this.categoryFilter = "All";
        this.artist = "";
        this.album = "";
        this.animateName = "";
        this.selectedId = "-99";
        this.idList = new ArrayList<>();
        // -99 means no track info has been parsed yet. The station edit paths update a row only
        // when gameCode is above it.
        this.gameCode = -99;
        this.nameList = new ArrayList<>();
        this.animationNames = new String[1];
        this.searchText = "";
        this.displayWidth = 0;
        this.isLandscape = false;
        this.refreshing = false;
        this.matchIndex = 0;

        // Polls the player once a second: shows or hides the video surface,
        // updates the controls and runs a periodic refresh.
        this.progressUpdater = new Runnable() {
            @Override
            public void run() {
                try {
                    // Posted on the main thread's handler, so the thread keeps its normal priority.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                    // Everything below needs the service, so the loop stops rescheduling itself
                    // while unbound. stopProgress or scheduleRefresh starts it again.
                    if (musicService != null && serviceBound) {
                        long totalDuration = musicService.getDuration();
                        musicService.getCurrentPosition();
                        // While media plays, the surface is shown and fitted once, unless
                        // gameRunning asks for it to stay hidden.
                        if (musicService.isPlaying()) {
                            if (!gameRunning) {
                                if (surfaceView.getVisibility() != View.VISIBLE && surfaceHolder != null
                                        && musicService.getMediaPlayer() != null) {
                                    surfaceView.setVisibility(View.VISIBLE);
                                    // The player gets the surface only while playingFlag says it
                                    // exists, that is, between surfaceCreated and
                                    // surfaceDestroyed.
                                    if (playingFlag) {
                                        musicService.getMediaPlayer().setDisplay(surfaceHolder);
                                    }
                                    fitVideoToScreen();
                                }
                            } else {
                                // INVISIBLE hides the video but keeps its layout space. The GONE
                                // below, used once playback stops, also frees that space.
                                surfaceView.setVisibility(View.INVISIBLE);
                            }
                        } else if (surfaceView.getVisibility() == View.VISIBLE) {
                            surfaceView.setVisibility(View.GONE);
                        }
                        elapsedMs += 1000L;
                        // The next tick is posted before the updates below run, so an exception in
                        // them, caught at the end, does not stop the polling.
                        handler.postDelayed(this, 1000L);
                        updateProgress();
                        setStatusText(musicService.getCurrentTitle());
                        updateSeekBar();
                        refreshPlaybackState();
                        // A status of 1 with a duration of 0 or -1 stops the polling and hides the
                        // seek and video buttons, since there is no length to follow. A later
                        // stopProgress resumes it.
                        if (musicService.getPlaybackStatus() == 1 && (totalDuration == 0L || totalDuration == -1L)) {
                            handler.removeCallbacks(progressUpdater);
                            setControlsVisible(Boolean.TRUE);
                        }
                        // With one-second ticks and the connect time at 25000, checkConnectTimeout
                        // runs on every 25th tick. elapsedMs only advances while the service is
                        // bound.
                        if (elapsedMs >= connectDuration) {
                            checkConnectTimeout();
                            elapsedMs = 0L;
                        }
                    }
                } catch (Exception error) {
                    // Errors are shown in the issue line. Whether polling continues depends on
                    // whether postDelayed had already run when the failure happened.
                    showIssue("run error " + error.getMessage());
                }
            }
        };

        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // serviceBound is set before selectMatchingStation so that code run from it sees the
                // service as bound.
                MusicService.MusicBinder musicBinder = (MusicService.MusicBinder) binder;
                musicService = musicBinder.getService();
                serviceBound = true;
                selectMatchingStation();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                serviceBound = false;
            }
        };

        // Registered in the constructor because the Activity Result API needs registration before
        // the fragment is created. The callback passes to onSearchResult whether
        // READ_EXTERNAL_STORAGE was granted.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                result -> {
                    onSearchResult(result);
                });
    }


    /**
     * Adds a user-entered station under the current country and category filters and relists the
     * stations. Returns true once both filters are set and the insert has been attempted, whatever
     * its outcome. Returns false when the address is rejected, a filter is empty or a lookup
     * throws.
     */
    private boolean addStation(String name, String address) {
        // Station addresses are stored in lowercase.
        // Country and category ids are looked up in tbl_country and tbl_categories.
        address = address.toLowerCase(Locale.US);
        // Lowercasing happens before validation, so isValidFile and the stored address both
        // see the lowercase form.
        Boolean error = isValidFile(address);

        try {
            if (error) {
                // Both filter names must be non-empty; each one is turned into its row id below.
                if (countryFilter.length() > 0 && categoryFilter.length() > 0) {
                    values.clear();
                    // The first value returned for the country name is stored as the station's
                    // country. An unknown name leaves the list empty, and get(0) then throws into
                    // the catch.
                    ArrayList<String> list = database.queryValues(17,
                            "where country = '" + countryFilter.replace("'", "''") + "'", " tbl_country ", 0);
                    values.put("country", list.get(0));
                    list.clear();

                    list = database.queryValues(17,
                            "where category = '" + categoryFilter.replace("'", "''") + "'", " tbl_categories ", 0);
                    values.put("category", list.get(0));
                    values.put("station", address);
                    values.put("location", name);
                    if (database.insertRow("tbl_radio", values)) {
                        showIssue("Successfully Saved!");
                    } else {
                        showIssue("Error! Check data,try again!");
                    }
                    // Relisting with the same filters shows the new station in the spinner
                    // straight away.
                    loadStations(categoryFilter, countryFilter,"");
                    return true;
                } else {

                    showIssue("Error! Check data,try again!");
                }
            } else {
                showIssue("Error! Check data,try again!");
            }
        } catch (Exception bug) {
        }
        return false;
    }
    /**
     * Asks before sharing. Only gameNumber reaches shareGame, and Cancel just closes the dialog.
     */
    private void showSendDialog(String gameNumber, String name, String status, String real_name, String phoneNumber) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            String title = "Send game notice to friend ?";
            builder.setMessage(title).setPositiveButton("Yes",
                    (dialog, id) -> shareGame(gameNumber, dialog, id));
            builder.setNegativeButton("Cancel", (dialog, id) -> { });
            builder.create().show();
        } catch (Exception error) {
        }
    }
    /**
     * Sizes the seven player buttons and the banner from the screen width, then the nine value
     * tiles from the width and columnCount. With perfectfit true it then reloads the saved puzzle,
     * so the grid is rebuilt at the new size.
     */
    private void resizeControls(Boolean perfectfit) {
        try {
            int bwidth;
            int bheight;
            TextView txtView;
            ViewGroup.LayoutParams lp;
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            // displayWidth holds the screen width in pixels.
            displayWidth = width;
            isLandscape = false;
            Configuration orientation = resources.getConfiguration();
            if (orientation.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isLandscape = true;
            }
            // For a 1080-pixel-wide screen, 1080/8.2 = 131.7, and minus 10 gives 121 pixels wide.
            // The height is 0.9 × 121 = 108 in portrait or 0.6 × 121 = 72 in landscape.
            int calc = (int) (width/8.2-10);
            if (isLandscape) {
                bwidth = calc;
                double tmp = 0.6*bwidth;
                bheight = (int) tmp;
            } else {
                bwidth = calc;
                double tmp = bwidth;
                tmp = 0.9*tmp;
                bheight = (int) tmp;
            }
            // One LayoutParams object, sized once, is set on every button and on the banner, so
            // they all get the same width and height.
            playButton = rootView.findViewById(R.id.btn_prevf);
            lp = playButton.getLayoutParams();
            lp.width = bwidth;
            lp.height = bheight;
            playButton.setLayoutParams(lp);
            playButton = rootView.findViewById(R.id.btn_previous);
            playButton.setLayoutParams(lp);
            playButton = rootView.findViewById(R.id.btn_hide);
            playButton.setLayoutParams(lp);
            playButton = rootView.findViewById(R.id.btn_next);
            playButton.setLayoutParams(lp);
            playButton = rootView.findViewById(R.id.btn_nextf);
            playButton.setLayoutParams(lp);
            playButton = rootView.findViewById(R.id.btn_stop);
            playButton.setLayoutParams(lp);
            playButton = rootView.findViewById(R.id.btn_play);
            playButton.setLayoutParams(lp);
            bannerImage.setLayoutParams(lp);
            // While columnCount is still empty, as on the first call from onCreateView, this parse
            // throws and the catch ends the method, so only the buttons are resized.
            int nbuttons = Integer.parseInt(columnCount);
            // Size code 10 (tic-tac-toe) sizes the tiles as if three fit per row, and code 2 as if
            // four fit; 6 and 9 keep their value.
            switch (nbuttons) {
                case 10:
                    nbuttons = 3;
                    break;
                case 2:
                    nbuttons=4;
                    break;

            }
            // Integer division runs first. With width 1080 and code 9, 1080/10 = 108, times 1.05 =
            // 113.4, rounded to 113; the height is then 0.75 × 113 = 84 in portrait or 56 in
            // landscape.
            calc = (int) Math.round(width / (nbuttons+1)*1.05);
            if (isLandscape) {
                bwidth = calc;
                double tmp = 0.5*bwidth;
                bheight = (int) tmp;
            } else {
                bwidth = calc;
                double tmp = bwidth;
                tmp = 0.75*tmp;
                bheight = (int) tmp;
            }
            txtView = rootView.findViewById(R.id.txt_1);
            lp = txtView.getLayoutParams();
            lp.width = bwidth;
            lp.height = bheight;
            txtView.setLayoutParams(lp);
            txtView = rootView.findViewById(R.id.txt_2);
            txtView.setLayoutParams(lp);
            txtView = rootView.findViewById(R.id.txt_3);
            txtView.setLayoutParams(lp);
            txtView = rootView.findViewById(R.id.txt_4);
            txtView.setLayoutParams(lp);
            txtView = rootView.findViewById(R.id.txt_5);
            txtView.setLayoutParams(lp);
            txtView = rootView.findViewById(R.id.txt_6);
            txtView.setLayoutParams(lp);
            txtView = rootView.findViewById(R.id.txt_7);
            txtView.setLayoutParams(lp);
            txtView = rootView.findViewById(R.id.txt_8);
            txtView.setLayoutParams(lp);
            txtView = rootView.findViewById(R.id.txt_9);
            txtView.setLayoutParams(lp);
            // Reloading rebuilds the grid through setupGrid, which calls back into this method
            // with perfectfit false, so the calls do not loop.
            if (perfectfit) {
                loadPuzzle("0");
            }

        } catch (Exception error) {
        }

    }

    /**
     * Fits the surface to the screen while keeping the video's aspect ratio. It acts only while
     * the service is bound, ready and playing.
     */
    private void fitVideoToScreen() {
        try {
            if (musicService != null && serviceBound && musicService.isReady() && musicService.isPlaying()) {
                // Get the screen dimensions
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int screenWidth = size.x;
                int screenHeight = size.y;

                // Get the video dimensions
                int videoWidth = musicService.getMediaPlayer().getVideoWidth();
                int videoHeight = musicService.getMediaPlayer().getVideoHeight();

                // Calculate the aspect ratio
                float videoRatio = (float) videoWidth / videoHeight;
                float screenRatio = (float) screenWidth / screenHeight;

                // Adjust the SurfaceView size to preserve aspect ratio
                ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
                // Example: a 1080×2340 portrait screen has ratio 0.46 and a 1920×1080 video has
                // 1.78, so the width becomes 1080 and the height 1080/1.78 = 607.
                if (videoRatio > screenRatio) {
                    // Video is wider, fit by width
                    layoutParams.width = screenWidth;
                    layoutParams.height = (int) (screenWidth / videoRatio);
                } else {
                    // Video is taller, fit by height
                    layoutParams.height = screenHeight;
                    layoutParams.width = (int) (screenHeight * videoRatio);
                }

                // Apply the new layout parameters
                surfaceView.setLayoutParams(layoutParams);
            }
        } catch (Exception error) {
        }
    }
    // The seek bar runs from 0 to 100: the share of the track played so far.
    private void updateSeekBar() {
        int totalDuration = musicService.getDuration();
        if (totalDuration > 0) {
            // The position is multiplied as a long so that positions past about 21 million ms,
            // roughly six hours, do not overflow an int. For example, 30000 of 120000 ms gives 25.
            progressSeekBar.setProgress((int) (100L * musicService.getCurrentPosition() / totalDuration));
        }
    }

    // The share of the stream buffered so far shows behind the seek bar's thumb.
    private void updateProgress() {
        progressSeekBar.setSecondaryProgress(musicService.getBufferPercentage());
    }

    /**
     * Jumps 5 seconds ahead, or to the end when fewer than 5 seconds remain; at 118000 of 120000
     * ms it seeks to 120000. Nothing moves when the duration is 0 or less.
     */
    private void seekForward() {
        try {
            int currentPosition = musicService.getCurrentPosition();
            int totalDuration = musicService.getDuration();
            int cpos = currentPosition + (5 * 1000);
            if (cpos <= totalDuration) {
                currentPosition = currentPosition + (5 * 1000);
                musicService.seekTo(currentPosition);
            } else {
                if (totalDuration > 0) {
                    musicService.seekTo(totalDuration);
                }
            }
        } catch (Exception error) {
        }
    }

    /**
     * Get the picture name for a board position in the current category.
     * @param pos Position on the board, "1" to "9".
     * @return Picture name, or an empty string if none matches.
     */
    private String getStationName(String pos) {
        String name = "";

        // Positions 1 to 9 map to the same pictures, in the same order, that setupCategory puts on
        // tiles txt_1 to txt_9, so a picker value and its tile show the same image. Any other
        // category or position yields "", which finds no drawable.
        switch(category) {
            case "flags":
                switch(pos) {
                    case "7":
                        name = "germany";
                        break;

                    case "6":
                        name = "uk";
                        break;

                    case "1":
                        name = "australia";
                        break;

                    case "2":
                        name = "canada";
                        break;

                    case "3":
                        name = "brazil";
                        break;

                    case "4":
                        name = "beliguim";
                        break;

                    case "5":
                        name = "italy";
                        break;

                    case "8":
                        name = "japn";
                        break;

                    case "9":
                        name = "usa";
                        break;
                }	// switch pos for flags
                break;

            case "animals":
                switch(pos) {
                    case "7":
                        name = "monh";
                        break;

                    case "6":
                        name = "lionh";
                        break;

                    case "9":
                        name = "tigerh";
                        break;

                    case "1":
                        name = "cheetah";
                        break;

                    case "2":
                        name = "cowh";
                        break;

                    case "3":
                        name = "dogh";
                        break;

                    case "4":
                        name = "frogh";
                        break;

                    case "8":
                        name = "snakeh";
                        break;

                    case "5":
                        name = "horseh";
                        break;

                }	// switch pos for animals
                break;

            case "fruits":
                switch(pos) {
                    case "7":
                        name = "apple";
                        break;

                    case "6":
                        name = "kiwi";
                        break;

                    case "1":
                        name = "watermelon";
                        break;

                    case "9":
                        name = "banana";
                        break;

                    case "2":
                        name = "cherry";
                        break;

                    case "3":
                        name = "orange";
                        break;

                    case "4":
                        name = "plum";
                        break;

                    case "5":
                        name = "peach";
                        break;

                    case "8":
                        name = "pineapple";
                        break;

                }	// switch pos for fruits
                break;
        }	// switch category

        return name;
    }

    /**
     * Respond to button clicks.
     * @param thisView View
     */
    private void handleButtonClick(View thisView) {
        String objName, tmpName;
        Button playButton;
        // Buttons are told apart by their tag, lowercased, so the layout's tags must match these
        // case labels apart from letter case.
        objName = thisView.getTag().toString().toLowerCase(Locale.US);

        try {
            switch (objName) {
                // gameRunning true keeps the video surface hidden in progressUpdater. Showing it
                // again also calls updatePlayButton, which stops playback, and then
                // syncPlayButton.
                case "btn_hide":
                    playButton = rootView.findViewById(R.id.btn_hide);
                    if (musicService.isPlaying()) {
                        if (gameRunning) {
                            playButton.setBackgroundResource(R.drawable.vidon);
                            gameRunning = false;
                            updatePlayButton();
                            syncPlayButton(true);
                        } else {
                            playButton.setBackgroundResource(R.drawable.vidoff);
                            gameRunning = true;
                            tmpName = "Video display hidden";
                            showIssue(tmpName);
                        }
                    } else {
                        playButton.setBackgroundResource(R.drawable.vidon);
                        tmpName = "No Video is playing.";
                        showIssue(tmpName);
                        gameRunning = false;
                    }
                    break;

                // listFlag starts true, so the first press imports media files. Later presses
                // alternate between listing every station and importing again.
                case "btn_get_allfiles":
                    if(!listFlag) {
                        loadStations("All", "All", "");
                        listFlag = true;
                        thisView.setBackgroundResource(R.drawable.radionew);
                    } else {
                        listFlag = false;
                        checkStoragePermission();
                        thisView.setBackgroundResource(R.drawable.musbtn);
                    }
                    break;

                case "btn_go":
                    findDirectText();
                    break;

                // Stopping goes through updatePlayButton, which asks the service to stop and
                // restores the play icon.
                case "btn_stop":
                    updatePlayButton();
                    break;

                // syncPlayButton reads the service state. When the service is not idle, it sets
                // the pause icon and hands the spinner's station to onTrackSelected, which stops
                // playback instead if something is already playing.
                case "btn_play":
                    syncPlayButton(true);
                    break;

                case "btn_prevf":
                    rewindAudio();
                    break;

                case "btn_nextf":
                    seekForward();
                    break;

                case "btn_save1":
                    savePlaybackPosition();
                    break;

                case "btn_previous":
                    skipStation(false);
                    break;

                case "btn_next":
                    skipStation(true);
                    break;

                case "btn_soundmute":
                case "btn_sounddwn":
                case "btn_soundup":
                    // Sound buttons have no action here.
                    break;

                // showEditDialog builds dialogs only for codes 3, 4 and 5. For 0, 1 and 2 it
                // returns without showing anything.
                case "btn_edit":
                    showEditDialog("Edit Station", 0);
                    break;

                case "btn_add_c":
                    showEditDialog("Add Categories", 1);
                    break;

                case "btn_add":
                    showEditDialog("Station Name:", 2);
                    break;

                case "btn_get_files":
                    checkStoragePermission();
                    break;

                case "btn_settings":
                    showEditDialog("Settings:", 3);
                    break;

                // finishAffinity closes this activity and those below it in the same task.
                case "btn_power":
                    activity.finishAffinity();
                    break;

            }	// switch
        } catch (Exception error0) {
        }
    }       // handleButtonClick

    /**
     * Place the player's mark on the board.
     * @param playerMark Player's mark.
     * @param markPosition Position of mark.
     * @return True if placed, false if not placed.
     */
    private boolean placeMark(String playerMark, int markPosition) {
        // A mark is placed only on a cell still holding "y". A taken cell, a position outside 0 to
        // 8 or a board not yet filled returns false and leaves board unchanged.
        boolean marked = false;
        try {
            switch (markPosition) {
                case 0:
                    if (board[0].equals("y")) {
                        board[0] = playerMark;
                        marked = true;
                    }
                    break;
                case 1:
                    if (board[1].equals("y")) {
                        board[1] = playerMark;
                        marked = true;
                    }
                    break;
                case 2:
                    if (board[2].equals("y")) {
                        board[2] = playerMark;
                        marked = true;
                    }
                    break;
                case 3:
                    if (board[3].equals("y")) {
                        board[3] = playerMark;
                        marked = true;
                    }
                    break;
                case 4:
                    if (board[4].equals("y")) {
                        board[4] = playerMark;
                        marked = true;
                    }
                    break;

                case 5:
                    if (board[5].equals("y")) {
                        board[5] = playerMark;
                        marked = true;
                    }
                    break;

                case 6:
                    if (board[6].equals("y")) {
                        board[6] = playerMark;
                        marked = true;
                    }
                    break;

                case 7:
                    if (board[7].equals("y")) {
                        board[7] = playerMark;
                        marked = true;
                    }
                    break;

                case 8:
                    if (board[8].equals("y")) {
                        board[8] = playerMark;
                        marked = true;
                    }
                    break;
            }
        } catch(Exception badMove) {
        }

        return marked;
    }   // placeMark

    /**
     * Jumps 5 seconds back, stopping at 0: at 3000 ms the target is -2000, so it seeks to 0.
     * Nothing moves when the duration is 0 or less.
     */
    private void rewindAudio() {
        try {
            int currentPosition = musicService.getCurrentPosition();
            int duration = musicService.getDuration();
            int skipBackMillis = 5000; // 5 seconds
            int newPosition = currentPosition - skipBackMillis;

            if (newPosition >= 0) {
                if (duration > 0) {
                    musicService.seekTo(newPosition);
                }
            } else {
                // If the new position is before the start, rewind to the beginning
                if (duration > 0) {
                    musicService.seekTo(0);
                }
            }
        }catch (Exception ee) {
            // Do nothing
        }
    }

    /**
     * Retries the storage permission check and media import, then closes the dialog.
     */
    private void onDialogDismissed(DialogInterface dialog, int which) {
        checkStoragePermission();
        dialog.dismiss();
    }

    /**
     * Shows the category picture for cellValue, a digit from 1 to 9, as the cell's background, and
     * hides the cell's text by setting colour 0, which is fully transparent.
     */
    private void setCellDrawable(TextView view,String cellValue) {
        try {
            String cellDrawable = getStationName(cellValue);
            // An unknown name gives identifier 0, and setBackgroundResource(0) removes the
            // background.
            view.setBackgroundResource(getResources().getIdentifier(cellDrawable, "drawable", activity.getPackageName()));
            view.setTextColor(0);
        } catch (Exception e) {
            // Keep the current look if the drawable cannot be applied
        }
    }

    /**
     * direction -1 asks whether the view can still scroll up.
     */
    private static boolean canScroll(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    /**
     * Picks one of three box drawables by reading the cell index as a position in a 9-wide grid,
     * so each 3x3 box gets one drawable and neighbouring boxes differ. For example, index 40 (row
     * 4, column 4, the centre box) gets box_rect1 and index 0 gets box_rect. Indexes above 80 keep
     * their current background.
     */
    private void setCellBackground(TextView view,String cellValue) {
        Drawable backDrawable;
        // A non-numeric cellValue throws NumberFormatException here, and this method does not
        // catch it.
        switch ( Integer.parseInt(cellValue)) {
            case 0:
            case 1:
            case 2:
            case 9:
            case 10:
            case 11:
            case 18:
            case 19:
            case 20:
            case 33:
            case 34:
            case 35:
            case 42:
            case 43:
            case 44:
            case 51:
            case 52:
            case 53:
            case 57:
            case 58:
            case 59:
            case 66:
            case 67:
            case 68:
            case 75:
            case 76:
            case 77: {
                backDrawable = ContextCompat.getDrawable(activity, R.drawable.box_rect);
                view.setBackground(backDrawable);
                break;
            }
            case 3:
            case 4:
            case 5:
            case 12:
            case 13:
            case 14:
            case 21:
            case 22:
            case 23:
            case 27:
            case 28:
            case 29:
            case 36:
            case 37:
            case 38:
            case 45:
            case 46:
            case 47:
            case 60:
            case 61:
            case 62:
            case 69:
            case 70:
            case 71:
            case 78:
            case 79:
            case 80: {
                backDrawable = ContextCompat.getDrawable(activity, R.drawable.box_rect2);
                view.setBackground(backDrawable);
                break;
            }
            case 6:
            case 7:
            case 8:
            case 15:
            case 16:
            case 17:
            case 24:
            case 25:
            case 26:
            case 30:
            case 31:
            case 32:
            case 39:
            case 40:
            case 41:
            case 48:
            case 49:
            case 50:
            case 54:
            case 55:
            case 56:
            case 63:
            case 64:
            case 65:
            case 72:
            case 73:
            case 74: {
                backDrawable = ContextCompat.getDrawable(activity, R.drawable.box_rect1);
                view.setBackground(backDrawable);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Operation 1 in onDialogOptionSelected marks wrong entries in red.
     */
    private void onCheckClick(View view) {
        String title = "Check entered values ?";
        Integer operation = 1;
        showConfirmDialog(title,operation);
    }

    /**
     * Picture categories hide the cell text (colour 0), because the image carries the value; the
     * other categories show black text. configValues true also makes the cell clickable.
     */
    private void configureCell(View cellView, Boolean configValues) {
        if (cellView instanceof TextView) {
            currentTextView = (TextView) cellView;
            if (category.equals("animals") || category.equals("fruits") || category.equals("flags")) {
                currentTextView.setTextColor(0);
            } else {
                currentTextView.setTextColor(Color.BLACK);
            }
            if (configValues) {
                currentTextView.setClickable(true);
            }
        }
    }

    /**
     * Returns true while every cell is still "y", that is, before any mark is placed; adj_wheel
     * uses it to allow choosing sides only on an empty board. An error while reading, such as a
     * null cell, also returns true.
     */
    private boolean isAllSelected() {
        try {
            for (int i =0; i< board.length ; i++) {
               if (!board[i].equals("y")) {
                   return false;
               }
            }
        }
        catch (Exception e) {
            return true;
        }
        return true;
    }

    /**
     * countdown is the minute count from elapsedTime, so the display reads hours:minutes; 75 shows
     * as 1:15.
     */
    private void updateTimer(int countdown) {
        currentTextView = rootView.findViewById(R.id.txt_timer);
        int minutes = countdown / 60;
        int seconds = countdown % 60;
        currentTextView.setText(String.format(Locale.US, "%d:%02d", minutes, seconds));
        currentTextView = rootView.findViewById(R.id.txt_timer);
    }

    /**
     * Decides the tic-tac-toe result from board alone; the two arguments are not read. x lines are
     * tested before o lines, each in a fixed order. The first complete line paints its three
     * cells, sets gameOver, and returns "a,b,c|x" for x or "a,b,c|0" for o. A full board with no
     * line returns "99", and anything else returns "-99".
     */
    private String checkWinner(String xoSelection,String compSel) {
        String winVal = "-99";
        try {
            String[] iWinValCombi = "-99".split("\\|");
            if (board[0].equals("x") && board[1].equals("x") && board[2].equals("x")) {
                // Painting needs each cell's view holder to be laid out. A missing holder throws
                // into the catch, which returns "-99" before gameOver is set.
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                winVal = "0,1,2|x";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[0].equals("x") && board[4].equals("x") && board[8].equals("x")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                winVal = "0,4,8|x";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[0].equals("x") && board[3].equals("x") && board[6].equals("x")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                winVal = "0,3,6|x";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[3].equals("x") && board[4].equals("x") && board[5].equals("x")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                winVal = "3,4,5|x";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[1].equals("x") && board[4].equals("x") && board[7].equals("x")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                winVal = "1,4,7|x";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[2].equals("x") && board[5].equals("x") && board[8].equals("x")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                winVal = "2,5,8|x";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[2].equals("x") && board[4].equals("x") && board[6].equals("x")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                winVal = "2,4,6|x";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[6].equals("x") && board[7].equals("x") && board[8].equals("x")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("xwin", "drawable", activity.getPackageName()));
                winVal = "6,7,8|x";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[0].equals("o") && board[1].equals("o") && board[2].equals("o")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                winVal = "0,1,2|0";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[0].equals("o") && board[4].equals("o") && board[8].equals("o")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                winVal = "0,4,8|0";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[0].equals("o") && board[3].equals("o") && board[6].equals("o")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                winVal = "0,3,6|0";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[3].equals("o") && board[4].equals("o") && board[5].equals("o")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                winVal = "3,4,5|0";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[1].equals("o") && board[4].equals("o") && board[7].equals("o")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                winVal = "1,4,7|0";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[2].equals("o") && board[5].equals("o") && board[8].equals("o")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                winVal = "2,5,8|0";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[2].equals("o") && board[4].equals("o") && board[6].equals("o")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                winVal = "2,4,6|0";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else if (board[6].equals("o") && board[7].equals("o") && board[8].equals("o")) {
                TextView colorWin = recyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                colorWin = recyclerView.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.info_text);
                colorWin.setBackgroundResource(getResources().getIdentifier("owin", "drawable", activity.getPackageName()));
                winVal = "6,7,8|0";
                gameOver = Boolean.TRUE;
                return winVal;
            }
            else {
                // No line completed: the game is a draw once no free cell is left
                int iBoxCount = 0;
                for (int i = 0; i < board.length;i++) {
                    if (board[i].equals("y")) {
                        iBoxCount +=1;
                    }
                }
                // Example: x at 0,1,5,6,7 and o at 2,3,4,8 complete no line and leave no "y", so
                // the result is "99" and the game ends in a draw.
                if (iBoxCount == 0) {
                    gameOver = Boolean.TRUE;
                    winVal = "99";
                    return winVal;
                }
            }
        }
        catch (Exception e) {
            return winVal;
        }
        return winVal;
    }

    /**
     * Reads the load dialog. An entry such as "12-fair-number-Size 9" yields solution "12"; the
     * first entry has no "-" and yields "-99". With the upload box ticked, the games are uploaded
     * first and SudokuSyncTask loads the chosen solution afterwards; otherwise the solution is
     * loaded now.
     */
    private void onUploadConfirm(View rootView,DialogInterface dialog, int which) {
        CheckBox checkBox = rootView.findViewById(R.id.chk_upload);
        loadSpinner = rootView.findViewById(R.id.spinload);
        String spinItemSel = loadSpinner.getSelectedItem().toString();
        if (spinItemSel.contains("-")) {
            String[] spinTokens = spinItemSel.split("\\-");
            followUpAction = spinTokens[0].trim();
        }
        else {
            followUpAction = "-99";
        }
        // Upload the games instead of loading the selected one
        if (checkBox.isChecked()) {
            uploadGames();
        }
        else {
            // When no game was chosen ("-99"), nothing is loaded.
            if (!followUpAction.equals("-99")) {
                loadGame(followUpAction);
            }
        }
    }

    /**
     * Blanks the nine tile texts, so only the tile tapped next carries the "*" marker that
     * adj_wheel sets.
     */
    private void clearTextViews() {
        ((TextView) rootView.findViewById(R.id.txt_1)).setText("");
        ((TextView) rootView.findViewById(R.id.txt_2)).setText("");
        ((TextView) rootView.findViewById(R.id.txt_3)).setText("");
        ((TextView) rootView.findViewById(R.id.txt_4)).setText("");
        ((TextView) rootView.findViewById(R.id.txt_5)).setText("");
        ((TextView) rootView.findViewById(R.id.txt_6)).setText("");
        ((TextView) rootView.findViewById(R.id.txt_7)).setText("");
        ((TextView) rootView.findViewById(R.id.txt_8)).setText("");
        ((TextView) rootView.findViewById(R.id.txt_9)).setText("");
    }

    /**
     * Accepts any address of three or more characters. An empty string returns false, and one or
     * two characters make the substring throw, which also returns false.
     */
    private Boolean isValidFile(String string) {
        try {
            if (!string.toLowerCase(Locale.US).equals("")) {
                String endStr = string.substring(string.length() - 3, string.length());
                if (endStr.equals("m3u")) {
                    return true; //PlayList
                } else {
                    return true; //File
                }
            } else {
                return false; //Nothing
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Built on the first single tap and anchored to the video surface. The controller's next and
     * previous buttons skip to the next or previous station through skipStation.
     */
    private void setupMediaController() {
        try {
            mediaController = new MediaController(activity);
            mediaController.setAnchorView(surfaceView);
            mediaController.setMediaPlayer(musicService);
            mediaController.setEnabled(true);
            mediaController.setPrevNextListeners(view -> onStartClicked(view), view -> onStopClicked(view));
            mediaController.show();
        } catch (Exception e) {
            
        }
    }


    /**
     * Clears all Sudoku and tic-tac-toe state held in memory and stops the minute counter. Callers
     * delete the stored database rows where needed.
     */
    private void resetGame() {
        resetBoard();
        puzzleRows.clear();
        fileNames = new String[0];
        cellValues.clear();
        undoStack.clear();
        answerValues.clear();
        unregisterTimeReceiver();
        ((TextView) rootView.findViewById(R.id.txt_timer)).setText(R.string.lb_timer);

    }

    /**
     * The buffer1 drawable must be an animation list, because the background is cast to
     * AnimationDrawable and started.
     */
    private void startBufferAnimation() {
        bannerImage.setBackgroundResource(getResources().getIdentifier("buffer1", "drawable", activity.getPackageName()));
        animation = (AnimationDrawable) bannerImage.getBackground();
        animation.start();
    }

    /**
     * Builds the board. Difficulty "0" lays out a Sudoku grid and starts the minute counter from
     * startMinutes; "1" and "2" lay out a 3x3 tic-tac-toe grid with no counter. The previous
     * adapter is detached first so its old cells are not reused.
     */
    private void setupGrid(String[] cells, String[] gridViewStrings, String difficulty, String startMinutes) {
        // refresh on new game
        if (adapter != null) {
            recyclerView.removeAllViewsInLayout();
            recyclerView.setAdapter(null);
            this.adapter.clearItems();
        }

        switch (difficulty) {

            case "0":
                // Size code 2 is the 4x4 grid, so it needs 4 columns; codes 6 and 9 already equal
                // their column counts.
                int gridColumns = Integer.parseInt(columnCount);
                switch (gridColumns) {
                    case 2:
                        gridColumns = 4;
                        break;
                }

                recyclerView.setLayoutManager(new GridLayoutManager(activity, gridColumns, RecyclerView.VERTICAL, false));
                adapter = new GridAdapter(activity, cells, gridViewStrings, category, columnCount, answerValues, this.displayWidth, this.isLandscape);
                adapter.setOnItemClickListener(this);
                recyclerView.setAdapter(adapter);
                // The timer counts on from the startMinutes argument (the saved minutes), while the
                // adapter above gets displayWidth, the screen width.
                elapsedTime = Integer.parseInt(startMinutes);
                updateTimer(elapsedTime);
                registerTimeReceiver();
                break;
            case "1":
            case "2":
                // Both tic-tac-toe modes use a 3-column grid of nine cells.
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false));
                adapter = new GridAdapter(activity, cells, gridViewStrings, category, columnCount, answerValues, this.displayWidth, this.isLandscape);
                adapter.setOnItemClickListener(this);
                recyclerView.setAdapter(adapter);
                break;
        }

        // Tiles are resized now that columnCount is known; perfectfit false avoids reloading the
        // puzzle.
        resizeControls(false);


    }

    /**
     * Offers a plain-text message through the system chooser. When no app can handle it, the issue
     * line says so.
     */
    private void shareGame(String puzzleNumber, DialogInterface dialog, int id) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sudoku Game No. " + puzzleNumber + " . " + getResources().getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Please try Sudoku Game No. " + puzzleNumber);
        try {
            startActivity(Intent.createChooser(sendIntent, "Please wait, Sending mail.."));
        } // Try Sending eMail
        catch (ActivityNotFoundException ex) {
            showIssue("There are no email clients installed.");
        }
    }

    /**
     * With a puzzle in memory, it asks before wiping it. Otherwise tic-tac-toe state is reset and
     * the setup dialog opens directly.
     */
    private void startNewGame(View view) {

        // Delete if any earlier game
        if (puzzleRows.size() > 0) {
            // Show warning
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage("Game in Progress, Delete Game to Proceed ?");
            // Yes deletes the stored solution rows, resets the game state and reopens the setup
            // dialog.
            builder.setPositiveButton("Yes", (dialog, which) -> onResetConfirmed(dialog, which));
            builder.setNegativeButton("Cancel", (dialog, which) -> {
            });

            // Create the AlertDialog
            AlertDialog dialog = builder.create();

            dialog.show();

        } else {

            switch (difficulty) {
                case "1":
                    resetGame();
                    break;
                case "2":
                    resetGame();
                    break;
            }
            showGameSetupDialog();
        }
    }


    /**
     * Counts how often each value appears among the entered cells, treating digit n and the nth
     * letter as one value ("1" and "a", for example), and labels the counts by category. With
     * cellValues "1","y","a","3", size 2 and category number, the result is "1(2), 2(0), 3(1),
     * 4(0)". Other size and category pairs give an empty string.
     */
    private String buildCountText() {
        Integer count1 = 0;
        Integer count2 = 0;
        Integer count3 = 0;
        Integer count4 = 0;
        Integer count5 = 0;
        Integer count6 = 0;
        Integer count7 = 0;
        Integer count8 = 0;
        Integer count9 = 0;
        StringBuilder str = new StringBuilder();

        for (int i = 0; i < cellValues.size(); i++) {
            switch (cellValues.get(i)) {
                case "1":
                case "a":
                    count1++;
                    break;
                case "2":
                case "b":
                    count2++;
                    break;
                case "3":
                case "c":
                    count3++;
                    break;
                case "4":
                case "d":
                    count4++;
                    break;
                case "5":
                case "e":
                    count5++;
                    break;
                case "6":
                case "f":
                    count6++;
                    break;
                case "7":
                case "g":
                    count7++;
                    break;

                case "8":
                case "h":
                    count8++;
                    break;

                case "9":
                case "i":
                    count9++;
                    break;
            }


        }

        String countText1 = String.valueOf(count1);
        String countText2 = String.valueOf(count2);
        String countText3 = String.valueOf(count3);
        String countText4 = String.valueOf(count4);
        String countText5 = String.valueOf(count5);
        String countText6 = String.valueOf(count6);
        String countText7 = String.valueOf(count7);
        String countText8 = String.valueOf(count8);
        String countText9 = String.valueOf(count9);

        // The label set depends on the size: four values for size 2, six for size 6, nine for size
        // 9.
        switch (columnCount) {
            case "2":
                switch (category) {
                    case "flags":
                        str.append("Australia("
                                + countText1
                                + "),"
                                + "Canada("
                                + countText2
                                + "), "
                                + "Brazil("
                                + countText3
                                + "), "
                                + "Beliguim("
                                + countText4
                                + ")"
                        );
                        break;
                    case "letters":
                        str.append("a("
                                + countText1
                                + "), "
                                + "b("
                                + countText2
                                + "), "
                                + "c("
                                + countText3
                                + "), "
                                + "d("
                                + countText4
                                + ")"
                        );
                        break;
                    case "animals":
                        str.append("cheeta("
                                + countText1
                                + "), "
                                + "cow("
                                + countText2
                                + "), "
                                + "dog("
                                + countText3
                                + "), "
                                + "frog("
                                + countText4
                                + ")"
                        );
                        break;
                    case "fruits":
                        str.append("watermelon("
                                + countText1
                                + "),"
                                + "cherry("
                                + countText2
                                + "),"
                                + "orange("
                                + countText3
                                + "), "
                                + "plum("
                                + countText4
                                + ")"
                        );
                        break;
                    case "number":
                        str.append("1("
                                + countText1
                                + "), "
                                + "2("
                                + countText2
                                + "), "
                                + "3("
                                + countText3
                                + "), "
                                + "4("
                                + countText4
                                + ")"
                        );
                        break;
                }
                break;
            case "6":
                switch (category) {
                    case "flags":
                        str.append("Australia("
                                + countText1
                                + "),"
                                + "Canada("
                                + countText2
                                + "),"
                                + "Brazil("
                                + countText3
                                + "), "
                                + "Beliguim("
                                + countText4
                                + "),"
                                + "Italy("
                                + countText5
                                + "),"
                                + "UK("
                                + countText6
                                + ")"
                        );
                        break;
                    case "letters":
                        str.append("a("
                                + countText1
                                + "),"
                                + "b("
                                + countText2
                                + "),"
                                + "c("
                                + countText3
                                + "), "
                                + "d("
                                + countText4
                                + "), "
                                + "e("
                                + countText5
                                + "), "
                                + "f("
                                + countText6
                                + "), "
                        );
                        break;
                    case "animals":
                        str.append("cheeta("
                                + countText1
                                + "),"
                                + "cow("
                                + countText2
                                + "),"
                                + "dog("
                                + countText3
                                + "), "
                                + "frog("
                                + countText4
                                + "), "
                                + "horse("
                                + countText5
                                + "), "
                                + "lion("
                                + countText6
                                + "), "
                        );
                        break;
                    case "fruits":
                        str.append("watermelon("
                                + countText1
                                + "),"
                                + "cherry("
                                + countText2
                                + "), "
                                + "orange("
                                + countText3 + "), "
                                + "plum("
                                + countText4 + "), " +
                                "peach("
                                + countText5
                                + "),"
                                + "kiwi("
                                + countText6
                                + ")"
                        );
                        break;
                    case "number":
                        str.append("1("
                                + countText1
                                + "),"
                                + "2("
                                + countText2
                                + "),"
                                + "3("
                                + countText3
                                + "), "
                                + "4("
                                + countText4
                                + "), " +
                                "5("
                                + countText5
                                + "), "
                                + "6("
                                + countText6
                                + "), "
                        );
                        break;     }
                break;
            case "9":
                   switch (category) {
                       case "flags":
                           str.append("Australia("
                                   + countText1
                                   + "),"
                                   + "Canada("
                                   + countText2
                                   + "),"
                                   + "Brazil("
                                   + countText3
                                   + "), "
                                   + "Beliguim("
                                   + countText4
                                   + "),"
                                   + "Italy("
                                   + countText5
                                   + "), "
                                   + "UK("
                                   + countText6
                                   + "), "
                                   +"Germany("
                                   + countText7
                                   + "),"
                                   + "Japan("
                                   + countText8
                                   + "), "
                                   + "USA("
                                   + countText9
                                   + "),"
                           );
                           break;
                       case "letters":
                           str.append("a("
                                   + countText1
                                   + "), "
                                   + "b("
                                   + countText2
                                   + "), "
                                   + "c("
                                   + countText3 + "), "
                                   + "d("
                                   + countText4 + "), "
                                   + "e("
                                   + countText5 + "), "
                                   + "f("
                                   + countText6 + "), "
                                   + "g("
                                   + countText7 + "), "
                                   + "h("
                                   + countText8 + "), "
                                   + "i("
                                   + countText9 + ")"
                           );
                           break;
                       case "animals":
                           str.append("cheeta("
                                   + countText1
                                   + "),"
                                   + "cow("
                                   + countText2
                                   + "),"
                                   + "dog("
                                   + countText3 + "), "
                                   + "frog("
                                   + countText4 + ")," +
                                   "horse("
                                   + countText5 + "), "
                                   + "lion("
                                   + countText6 + "), " +
                                   "monkey("
                                   + countText7 + "),"
                                   + "snake("
                                   + countText8 + "),"
                                   + "tiger("
                                   + countText9 + ")"
                           );
                           break;
                       case "fruits":
                           str.append("watermelon("
                                   + countText1
                                   + "),"
                                   + "cherry("
                                   + countText2
                                   + "), "
                                   + "orange("
                                   + countText3
                                   + "), "
                                   + "plum("
                                   + countText4
                                   + "),"
                                   + "peach("
                                   + countText5
                                   + "), "
                                   + "kiwi("
                                   + countText6
                                   + "), "
                                   + "apple("
                                   + countText7
                                   + "),"
                                   + "pineapple("
                                   + countText8
                                   + "), "
                                   + "bananas("
                                   + countText9
                                   + "),"
                           );
                           break;
                       case "number":
                           str.append("1("
                                   + countText1
                                   + "),"
                                   + "2("
                                   + countText2
                                   + "),"
                                   + "3("
                                   + countText3
                                   + "),"
                                   + "4("
                                   + countText4
                                   + "),"
                                   + "5("
                                   + countText5
                                   + "), "
                                   + "6("
                                   + countText6
                                   + "), "
                                   + "7("
                                   + countText7
                                   + "),"
                                   + "8("
                                   + countText8
                                   + "), 9("
                                   + countText9
                                   + ")"
                           );
                           break;
                   }
                break;
        }
        return str.toString();
    }

    /**
     * Shows the game setup dialog. Choosing a game type changes which spinners are shown, Select
     * Game hands the choices to saveGameSettings, and Cancel restarts from the last saved settings
     * through onNewGameConfirmed.
     */
    private void showGameSetupDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity);
        dialogBuilder.setTitle("Start Game:");
        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.start_layout, null);
        loadSpinner = dialogView.findViewById(R.id.spingame);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.game_types, R.layout.spinner_txt_1);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loadSpinner.setAdapter(adapter);
        //Changes level list and visible options based on game selection
        loadSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
               // Position 0 shows level, size and style. Position 1 shows only a level list from
               // game_ti_tac_levels. Positions 2 and 3 hide all three. The position later becomes
               // difficulty.
               switch (position)
               {
                   case 0:
                      categorySpinner = dialogView.findViewById(R.id.spindecs);
                       categorySpinner.setVisibility(View.VISIBLE);
                       ArrayAdapter<CharSequence> adcat = ArrayAdapter.createFromResource(activity, R.array.game_levels, android.R.layout.simple_spinner_item);
                       adcat.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                       categorySpinner.setAdapter(adcat);
                       categorySpinner = dialogView.findViewById(R.id.spinsize);
                       categorySpinner.setVisibility(View.VISIBLE);
                       categorySpinner = dialogView.findViewById(R.id.spinstyle);
                       categorySpinner.setVisibility(View.VISIBLE);
                       TextView txtSize = (dialogView.findViewById(R.id.txt_size));
                       txtSize.setVisibility(View.VISIBLE);
                       TextView txtLevel = (dialogView.findViewById(R.id.txt_level));
                       txtLevel.setVisibility(View.VISIBLE);
                       TextView txtStyle = (dialogView.findViewById(R.id.txt_style));
                       txtStyle.setVisibility(View.VISIBLE);
                       break;
                   case 1:
                       categorySpinner = dialogView.findViewById(R.id.spindecs);
                       categorySpinner.setVisibility(View.VISIBLE);
                       ArrayAdapter<CharSequence> adcat2 = ArrayAdapter.createFromResource(activity, R.array.game_ti_tac_levels, android.R.layout.simple_spinner_item);
                       adcat2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                       categorySpinner.setAdapter(adcat2);
                       categorySpinner = dialogView.findViewById(R.id.spinsize);
                       categorySpinner.setVisibility(View.GONE);
                       categorySpinner = dialogView.findViewById(R.id.spinstyle);
                       categorySpinner.setVisibility(View.GONE);
                        txtSize = (dialogView.findViewById(R.id.txt_size));
                       txtSize.setVisibility(View.GONE);
                       txtLevel = (dialogView.findViewById(R.id.txt_level));
                       txtLevel.setVisibility(View.VISIBLE);
                       txtStyle = (dialogView.findViewById(R.id.txt_style));
                       txtStyle.setVisibility(View.GONE);
                       break;
                   case 2:
                   case 3:
                       categorySpinner = dialogView.findViewById(R.id.spindecs);
                       categorySpinner.setVisibility(View.GONE);
                       categorySpinner = dialogView.findViewById(R.id.spinsize);
                       categorySpinner.setVisibility(View.GONE);
                       categorySpinner = dialogView.findViewById(R.id.spinstyle);
                       categorySpinner.setVisibility(View.GONE);
                       txtSize = (dialogView.findViewById(R.id.txt_size));
                       txtSize.setVisibility(View.GONE);
                       txtLevel = (dialogView.findViewById(R.id.txt_level));
                       txtLevel.setVisibility(View.GONE);
                       txtStyle = (dialogView.findViewById(R.id.txt_style));
                       txtStyle.setVisibility(View.GONE);
                       break;
               }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // The level spinner starts with the Sudoku levels; the listener above replaces its adapter
        // when the game type changes.
        loadSpinner = dialogView.findViewById(R.id.spindecs);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(activity, R.array.game_levels, R.layout.spinner_txt_1);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loadSpinner.setAdapter(adapter2);
        loadSpinner = dialogView.findViewById(R.id.spinsize);
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(activity, R.array.size_values, R.layout.spinner_txt_2);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loadSpinner.setAdapter(adapter3);
        loadSpinner = dialogView.findViewById(R.id.spinstyle);
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(activity, R.array.style_values, R.layout.spinner_txt_3);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loadSpinner.setAdapter(adapter4);
        // The dialog view goes to saveGameSettings, which reads all four spinners from it.
        dialogBuilder.setView(dialogView).setPositiveButton("Select Game:", (dialog, id) ->
                saveGameSettings(dialogView, dialog, id))
                .setNegativeButton("Cancel", (dialog, id) ->
                        onNewGameConfirmed(dialog, id));

        AlertDialog debugDialog = dialogBuilder.create();
        debugDialog.show();
    }


    /**
     * Splits the service's track info on "|": field 0 becomes gameCode, field 1 artist and field 8
     * album. gameCode and artist are set before album is read, so a reply with three to eight
     * fields sets those two and leaves album unchanged.
     */
    private void parseGameStatus(){
        try {
            String response = musicService.getTrackInfo();
            String[] parts = response.split("\\|");
            if (parts.length > 2){
                gameCode = Integer.parseInt( parts[0]);
                artist = parts[1];
                album = parts[8];
            }
        }
        catch (Exception e){
        }
    }

    private void syncPlayButton(Boolean reset) {
        try {
            if (serviceBound) {
                // When the service is idle and prepared, only the start icon is shown. When it is
                // not idle, the pause icon is set and onTrackSelected decides whether to stop or
                // play.
                if (musicService.isIdle()) {
                    if (musicService.isPrepared()) {
                        playButton = rootView.findViewById(R.id.btn_play);
                        playButton.setBackgroundResource(this.getResources().getIdentifier("start_play", "drawable", activity.getPackageName()));
                    }
                } else {
                    playButton = rootView.findViewById(R.id.btn_play);
                    playButton.setBackgroundResource(this.getResources().getIdentifier("pause1", "drawable", activity.getPackageName()));
                    onTrackSelected(0, 0, matchIndex, false);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The view is looked up only once, so the first call must come after onCreateView has set
     * rootView.
     */
    private void showIssue(String issue){
        if (issueText == null){
            issueText = rootView.findViewById(R.id.txt_issue);
        }
        issueText.setText(issue);
    }


          private void onStartClicked(View view){
              skipStation(true);
    }

    /**
     * The receiver adds one minute to elapsedTime on each ACTION_TIME_TICK. The system sends that
     * broadcast once a minute, and only receivers registered in code receive it.
     */
    private void registerTimeReceiver(){
        try {
            // A receiver already counting is dropped first, so the minutes are counted once.
            unregisterTimeReceiver();

            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    //Counts elapsed minutes on each time tick
                    if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                        try {

                            elapsedTime += 1;
                            updateTimer(elapsedTime);
                        } catch (Exception e) {
                        }
                    }
                }
            };
            // The receiver is registered on the activity, so it must be unregistered before the
            // activity goes away; onPause and onStop do that.
            activity.registerReceiver(receiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        }
        catch (Exception ex){
        }
    }

    /**
     * Asks for the storage read permission when it is missing, and the answer goes to
     * onSearchResult. When the permission is already granted, it imports media at once and reports
     * a failed import.
     */
    private void checkStoragePermission() {
        try {
            int readResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readResult != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if (!this.importMedia()) {
                showIssue("Error! Searching files!");
            }
        }
        catch (Exception e){
        }
    }

    /**
     * Mirrors the service's status code on the play button and banner. Codes 1 and 4 also refresh
     * the track details. Code 4 starts the buffering animation and is the code checkConnectTimeout
     * reports as a timeout; code 5 stops playback.
     */
    private void refreshPlaybackState() {
        try {
            setStatusText(musicService.getStatusMessage());

            // State codes reported by the music service
            int state = musicService.getPlaybackStatus();
            switch (state) {

                case 0:
                    this.bannerImage.setBackgroundResource(this.getResources().getIdentifier("connect", "drawable", activity.getPackageName()));
                    if (animation != null) {
                        if (animation.isRunning()) {
                            animation.stop();
                        }
                    }
                    break;

                case 1:
                    playButton = this.rootView.findViewById(R.id.btn_play);
                    playButton.setBackgroundResource(getResources().getIdentifier("pause1", "drawable", activity.getPackageName()));
                    bannerImage.setBackgroundResource(getResources().getIdentifier("connect", "drawable", activity.getPackageName()));

                    if (animation != null) {
                        if (animation.isRunning()) {
                            animation.stop();
                        }
                    }
                    parseGameStatus();
                    break;

                case 2:
                    playButton = this.rootView.findViewById(R.id.btn_play);
                    playButton.setBackgroundResource(this.getResources().getIdentifier("start_play", "drawable", activity.getPackageName()));
                    bannerImage.setBackgroundResource(getResources().getIdentifier("connect", "drawable", activity.getPackageName()));
                    break;

                case 3:
                    playButton = this.rootView.findViewById(R.id.btn_play);
                    playButton.setBackgroundResource(this.getResources().getIdentifier("start_play", "drawable", activity.getPackageName()));
                    break;

                case 4:
                    playButton = this.rootView.findViewById(R.id.btn_play);
                    playButton.setBackgroundResource(this.getResources().getIdentifier("start_play", "drawable", activity.getPackageName()));
                    parseGameStatus();
                    startBufferAnimation();
                    break;

                case 5:
                    playButton = this.rootView.findViewById(R.id.btn_play);
                    playButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable", activity.getPackageName()));
                    updatePlayButton();
                    break;
            }
        } catch (Exception e) {
        }
    }

    //Creates values for animate dropdown
    private void setupAnimateSpinner() {
        Spinner spinner = this.rootView.findViewById(R.id.spn_animate);
        ArrayAdapter<CharSequence> aaAnimate = ArrayAdapter.createFromResource( this.activity, R.array.animate_values, android.R.layout.simple_spinner_item);
        aaAnimate.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(aaAnimate);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (!animateSelectionReady) {
                    animateBackground();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Previous button of the media controller.
     */
    private void onStopClicked(View view){
        skipStation(false);
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException. The catch
     * absorbs it, so this method can be called any number of times, including after the receiver
     * was already removed.
     */
    private void unregisterTimeReceiver(){
        try {
            if (receiver != null) {
                activity.unregisterReceiver(receiver);
            }
        }
        catch(IllegalArgumentException ex){

        }
    }

    /**
     * Fills the station spinner for a category and a country name. "All" drops that filter, and
     * "Favorites" reads the favourites view. A non-empty query replaces the built condition,
     * except for favourites. Fields 0 and 4 of each row become a "name|address" entry, and field 4
     * also goes into queue, keeping both in the same order.
     */
    private void loadStations(String category, String country, String query){
        ArrayList<String> stations = new ArrayList<>();
        try{
            //Filters
            countryFilter = country;
            categoryFilter = category;
            // Quotes doubled so names stay inside the SQL literals
            String safeCategory = category.replace("'", "''");
            String safeCountry = countryFilter.replace("'", "''");
            //Logic for All conditions
            boolean isCat = true;
            // With both names set, the condition matches rows whose country and category ids
            // belong to those names, sorted by location.
            String condition = " where country = (Select iautoid from tbl_country where country = '"+safeCountry+"') and category = (Select iautoid from tbl_categories where category = '"+safeCategory+"') order by location asc ";
            if (category.toLowerCase(Locale.US).equals("all")){
                isCat = false;
                condition = " where country = (Select iautoid from tbl_country where country = '"+safeCountry+"') order by location asc ";
            }
            // Both filters "All": no where clause, so every row is listed, sorted by location.
            if (countryFilter.toLowerCase(Locale.US).equals("all") && (isCat==false)){
                condition = " order by location asc ";
            }
            // Country "All" with a real category filters by category only.
            if (countryFilter.toLowerCase(Locale.US).equals("all") && (isCat==true)){
                condition =  " where category = (Select iautoid from tbl_categories where category = '"+safeCategory+"') order by location asc ";
            }
            if (query.length() > 0){
                condition = query;
            }
            // Favorites ignores the country and any query, filtering only by category when one is
            // set.
            if (countryFilter.toLowerCase(Locale.US).equals("favorites")){
                if (isCat==true){
                    condition = " where category = (Select iautoid from tbl_categories where category = '"+safeCategory+"') order by location asc ";
                }
                else{
                    condition = " order by location asc ";
                }
                countryList = database.queryValues(16, condition," vw_station_fav ",0);
            }
            else {
                countryList = database.queryValues(16, condition, " vw_station ", 0);
            }
            // With no rows, the spinner keeps its old entries and only the issue line reports that
            // there is no data.
            if (countryList.size()==0){
                //show no stations
                countryList.add("<No Data>");
                showIssue("<No Data>");
            }
            else{
                queue.clear();
                // Rows are split on "|". A row with fewer than five fields throws into the catch,
                // leaving queue partly filled and the spinner unchanged.
                for (int i = 0; i <= countryList.size() -1; i++){
                    animationNames = countryList.get(i).split("\\|");
                    stations.add(animationNames[0].trim() + "|" + animationNames[4].trim());
                    queue.add(animationNames[4].trim());
                }
                // animationNames is rebuilt as a plain array because the spinner adapter and
                // onTrackSelected index it by position.
                animationNames = new String[stations.size()];
                for (int i = 0; i <= stations.size() -1; i++){
                    animationNames[i] = stations.get(i);
                }

                if (stationSpinner==null) {
                    stationSpinner = this.rootView.findViewById(R.id.spn_station);
                }
                ArrayAdapter<String> aaStation = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, animationNames);
                aaStation.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                stationSpinner.setAdapter(aaStation);
            }
        }
        catch(Exception ex){
        }
    }

    // Shows as many tiles as the given grid size asks for and fills them with the
    // images of the current category; the picker gets one value per tile.
    private void setupCategory(String category) {
        NumberPicker picker = rootView.findViewById(R.id.numpick);
        // Labels left from a previous letters game are cleared before the new range is set.
        picker.setDisplayedValues(null);

        switch (category) {
            // Size code "2" shows four tiles, "6" six, "9" all nine and "10" two. Each tile gets
            // its picture, and the picker is set to run from 1 to that count.
            case "2":

                currentTextView = rootView.findViewById(R.id.txt_3);
                currentTextView.setVisibility(View.VISIBLE);
                currentTextView = rootView.findViewById(R.id.txt_4);
                currentTextView.setVisibility(View.VISIBLE);
                currentTextView = rootView.findViewById(R.id.txt_5);
                currentTextView.setVisibility(View.GONE);
                currentTextView = rootView.findViewById(R.id.txt_6);
                currentTextView.setVisibility(View.GONE);
                currentTextView = rootView.findViewById(R.id.txt_7);
                currentTextView.setVisibility(View.GONE);
                currentTextView = rootView.findViewById(R.id.txt_8);
                currentTextView.setVisibility(View.GONE);
                currentTextView = rootView.findViewById(R.id.txt_9);
                currentTextView.setVisibility(View.GONE);

                switch (this.category) {

                    case "fruits":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.watermelon));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.cherry));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.orange));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.plum));

                        break;
                    case "animals":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.cheetah));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.cowh));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.dogh));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.frogh));

                        break;
                    case "number":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c1));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c2));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c3));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c4));
                        break;
                    case "flags":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.australia));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.canada));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.brazil));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.beliguim));

                        break;
                    case "letters":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.a));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.b));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.d));

                        // Letters set the picker themselves, so it shows a to d instead of 1 to 4,
                        // and then return.
                        picker.setMaxValue(4);
                        picker.setMinValue(1);
                        picker.setValue(1);
                        picker.setDisplayedValues(new String[]{"a", "b", "c", "d"});
                        return;
                    // A category without pictures for this size returns here and leaves the
                    // picker's range as it was.
                    default:
                        return;
                }

                picker.setMaxValue(4);
                picker.setMinValue(1);
                picker.setValue(1);
                break;
            case "6":

                currentTextView = rootView.findViewById(R.id.txt_3);
                currentTextView.setVisibility(View.VISIBLE);
                currentTextView = rootView.findViewById(R.id.txt_4);
                currentTextView.setVisibility(View.VISIBLE);
                currentTextView = rootView.findViewById(R.id.txt_5);
                currentTextView.setVisibility(View.VISIBLE);
                currentTextView = rootView.findViewById(R.id.txt_6);
                currentTextView.setVisibility(View.VISIBLE);
                currentTextView = rootView.findViewById(R.id.txt_7);
                currentTextView.setVisibility(View.GONE);
                currentTextView = rootView.findViewById(R.id.txt_8);
                currentTextView.setVisibility(View.GONE);
                currentTextView = rootView.findViewById(R.id.txt_9);
                currentTextView.setVisibility(View.GONE);

                switch (this.category) {
                    case "fruits":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.watermelon));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.cherry));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.orange));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.plum));

                        currentTextView = rootView.findViewById(R.id.txt_5);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.peach));

                        currentTextView = rootView.findViewById(R.id.txt_6);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.kiwi));
                        break;
                    case "animals":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.cheetah));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.cowh));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.dogh));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.frogh));

                        currentTextView = rootView.findViewById(R.id.txt_5);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.horseh));

                        currentTextView = rootView.findViewById(R.id.txt_6);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.lionh));

                        break;
                    case "number":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c1));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c2));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c3));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c4));

                        currentTextView = rootView.findViewById(R.id.txt_5);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c5));

                        currentTextView = rootView.findViewById(R.id.txt_6);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c6));

                        break;
                    case "flags":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.australia));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.canada));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.brazil));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.beliguim));

                        currentTextView = rootView.findViewById(R.id.txt_5);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.italy));

                        currentTextView = rootView.findViewById(R.id.txt_6);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.uk));

                        break;
                    case "letters":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.a));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.b));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.d));

                        currentTextView = rootView.findViewById(R.id.txt_5);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.e));

                        currentTextView = rootView.findViewById(R.id.txt_6);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.f));

                        picker.setMaxValue(6);
                        picker.setMinValue(1);
                        picker.setValue(1);
                        picker.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f"});
                        return;
                    default:
                        return;
                }

                picker.setMaxValue(6);
                picker.setMinValue(1);
                picker.setValue(1);
                break;
            case "9":

                currentTextView = rootView.findViewById(R.id.txt_3);
                currentTextView.setVisibility(View.VISIBLE);
                currentTextView = rootView.findViewById(R.id.txt_4);
                currentTextView.setVisibility(View.VISIBLE);
                currentTextView = rootView.findViewById(R.id.txt_5);
                currentTextView.setVisibility(View.VISIBLE);
                currentTextView = rootView.findViewById(R.id.txt_6);
                currentTextView.setVisibility(View.VISIBLE);
                currentTextView = rootView.findViewById(R.id.txt_7);
                currentTextView.setVisibility(View.VISIBLE);
                currentTextView = rootView.findViewById(R.id.txt_8);
                currentTextView.setVisibility(View.VISIBLE);
                currentTextView = rootView.findViewById(R.id.txt_9);
                currentTextView.setVisibility(View.VISIBLE);

                switch (this.category) {

                    case "fruits":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.watermelon));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.cherry));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.orange));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.plum));

                        currentTextView = rootView.findViewById(R.id.txt_5);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.peach));

                        currentTextView = rootView.findViewById(R.id.txt_6);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.kiwi));

                        currentTextView = rootView.findViewById(R.id.txt_7);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.apple));

                        currentTextView = rootView.findViewById(R.id.txt_8);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.pineapple));

                        currentTextView = rootView.findViewById(R.id.txt_9);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.banana));
                        break;
                    case "animals":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.cheetah));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.cowh));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.dogh));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.frogh));

                        currentTextView = rootView.findViewById(R.id.txt_5);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.horseh));

                        currentTextView = rootView.findViewById(R.id.txt_6);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.lionh));

                        currentTextView = rootView.findViewById(R.id.txt_7);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.monh));

                        currentTextView = rootView.findViewById(R.id.txt_8);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.snakeh));

                        currentTextView = rootView.findViewById(R.id.txt_9);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.tigerh));


                        break;
                    case "number":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c1));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c2));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c3));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c4));

                        currentTextView = rootView.findViewById(R.id.txt_5);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c5));

                        currentTextView = rootView.findViewById(R.id.txt_6);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c6));

                        currentTextView = rootView.findViewById(R.id.txt_7);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c7));

                        currentTextView = rootView.findViewById(R.id.txt_8);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c8));

                        currentTextView = rootView.findViewById(R.id.txt_9);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c9));


                        break;

                    case "flags":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.australia));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.canada));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.brazil));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.beliguim));

                        currentTextView = rootView.findViewById(R.id.txt_5);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.italy));

                        currentTextView = rootView.findViewById(R.id.txt_6);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.uk));

                        currentTextView = rootView.findViewById(R.id.txt_7);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.germany));

                        currentTextView = rootView.findViewById(R.id.txt_8);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.japn));

                        currentTextView = rootView.findViewById(R.id.txt_9);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.usa));

                        break;
                    case "letters":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.a));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.b));

                        currentTextView = rootView.findViewById(R.id.txt_3);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c));

                        currentTextView = rootView.findViewById(R.id.txt_4);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.d));

                        currentTextView = rootView.findViewById(R.id.txt_5);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.e));

                        currentTextView = rootView.findViewById(R.id.txt_6);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.f));


                        currentTextView = rootView.findViewById(R.id.txt_7);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.g));

                        currentTextView = rootView.findViewById(R.id.txt_8);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.h));

                        currentTextView = rootView.findViewById(R.id.txt_9);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.i));

                        picker.setMaxValue(9);
                        picker.setMinValue(1);
                        picker.setValue(1);
                        picker.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i"});
                        return;
                    default:
                        return;
                }

                picker.setMaxValue(9);
                picker.setMinValue(1);
                picker.setValue(1);
                break;

            // Code "10" is tic-tac-toe, which uses only the first two tiles.
            case "10":

                currentTextView = rootView.findViewById(R.id.txt_3);
                currentTextView.setVisibility(View.GONE);
                currentTextView = rootView.findViewById(R.id.txt_4);
                currentTextView.setVisibility(View.GONE);
                currentTextView = rootView.findViewById(R.id.txt_5);
                currentTextView.setVisibility(View.GONE);
                currentTextView = rootView.findViewById(R.id.txt_6);
                currentTextView.setVisibility(View.GONE);
                currentTextView = rootView.findViewById(R.id.txt_7);
                currentTextView.setVisibility(View.GONE);
                currentTextView = rootView.findViewById(R.id.txt_8);
                currentTextView.setVisibility(View.GONE);
                currentTextView = rootView.findViewById(R.id.txt_9);
                currentTextView.setVisibility(View.GONE);

                switch (this.category) {

                    case "fruits":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.watermelon));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.cherry));

                        break;
                    case "number":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c1));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.c2));
                        break;

                    case "animals":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.cheetah));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.cowh));

                        currentTextView = rootView.findViewById(R.id.txt_3);

                        break;

                    // The two tiles show the x and o pictures. In adj_wheel, tag n1 makes the
                    // human x and any other tag makes the human o.
                    case "cross":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.x));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.o));
                        break;

                    case "flags":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.australia));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.canada));

                        break;
                    case "letters":
                        currentTextView = rootView.findViewById(R.id.txt_1);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.a));

                        currentTextView = rootView.findViewById(R.id.txt_2);
                        currentTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.b));

                        picker.setMaxValue(2);
                        picker.setMinValue(1);
                        picker.setValue(1);
                        picker.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f"});
                        return;
                    default:
                        return;
                }

                picker.setMaxValue(2);
                picker.setMinValue(1);
                picker.setValue(1);
                break;


        }

    }


    /**
     * Lists local audio and then video from MediaStore into tbl_radio under device "phone",
     * country "5" and category "8", first deleting rows that an earlier import stored that way.
     * Items of 999 ms or less are skipped. When at least one row is inserted, it switches both
     * filters to "MusicVideos" and relists. Returns false when a query fails or a row cannot be
     * read.
     */
    private Boolean importMedia() {
        int queryIndex = 0;
        int matchedCount = 0;
        String friendlyTitle ="Unknown Title";
        String friendlyValue ="Unknown Duration";
        int trackTitleIndex = 0;
        int trackYearIndex = 0;
        int trackDurationIndex = 0;
        int trackAlbumIndex = 0;
        int trackArtistIndex = 0;
        int trackPathIndex = 0;
        String trackPath = "";
        String trackName = "";
        String trackYear = "";
        String trackAlbum = "";
        String trackArtist = "";
        try {
            ContentResolver cr = this.activity.getContentResolver();
            //query external audio first, then external video
            Uri uri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // Two passes: queryIndex 0 reads audio and 1 reads video.
            do {
                if (queryIndex > 0) {
                    uri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                Cursor audioCursor = cr.query(uri, null, null, null, null);
                if (null == audioCursor) {
                    return Boolean.valueOf(false);
                }
                // An empty result ends the queries, so when audio has no rows the video query is
                // never made; the rows inserted so far are still listed below.
                if (!(audioCursor.moveToFirst())) {
                    audioCursor.close();
                    break;
                }
                // Only the audio pass deletes earlier imported rows, so the video pass adds to
                // what the audio pass inserted.
                if (queryIndex == 0) {
                    trackTitleIndex = audioCursor.getColumnIndex("title");
                    trackPathIndex = audioCursor.getColumnIndex("_id");
                    trackYearIndex = audioCursor.getColumnIndex("year");
                    trackDurationIndex = audioCursor.getColumnIndex("duration");
                    trackAlbumIndex = audioCursor.getColumnIndex("album");
                    trackArtistIndex = audioCursor.getColumnIndex("artist");
                    // The path index is read from _data, replacing the _id index set above.
                    trackPathIndex = audioCursor.getColumnIndex("_data");

                    String[] delFields = new String[2];
                    delFields[0] = "phone";
                    delFields[1] = "5";
                    // The selection arguments fill the two ? marks, so this removes the rows an
                    // earlier import stored with device phone and country 5.
                    this.database.deleteRows("tbl_radio", "device = ? and country = ?", delFields);
                } else {
                    trackTitleIndex = audioCursor.getColumnIndex("title");
                    trackPathIndex = audioCursor.getColumnIndex("_id");
                    trackYearIndex = audioCursor.getColumnIndex("datetaken");
                    trackDurationIndex = audioCursor.getColumnIndex("duration");
                    trackAlbumIndex = audioCursor.getColumnIndex("album");
                    trackArtistIndex = audioCursor.getColumnIndex("artist");
                    trackPathIndex = audioCursor.getColumnIndex("_data");
                }
                do {
                    try {
                        String tmpVal = "";
                        trackYear = audioCursor.getString(trackYearIndex);
                        // A missing or "<unknown>" year becomes "1900".
                        if (trackYear == null) {
                            trackYear = "1900";
                        } else {
                            tmpVal = trackYear;
                            trackYear = tmpVal.replace("<unknown>", "1900");
                        }
                        //get the current song details
                        trackName = audioCursor.getString(trackTitleIndex);
                        if (trackName == null) {
                            trackName = friendlyTitle;
                        } else {
                            tmpVal = trackName;
                            trackName = tmpVal.replace("<unknown>", friendlyTitle);
                        }
                        // A missing duration keeps the text "Unknown Duration" but leaves
                        // trackDuration at its value from the previous row. An unparsable one sets
                        // 1000, which passes the length check below.
                        tmpVal = audioCursor.getString(trackDurationIndex);
                        if (tmpVal == null) {
                            tmpVal = friendlyValue;
                        } else {
                            tmpVal = tmpVal.replace("<unknown>", friendlyValue);
                            try {
                                this.trackDuration = Long.parseLong(tmpVal);
                            } catch (Exception ex) {
                                this.trackDuration = 1000;
                            }
                        }

                        trackAlbum = audioCursor.getString(trackAlbumIndex);
                        if (trackAlbum == null) {
                            trackAlbum = "Unknown Album";
                        } else {
                            trackAlbum = trackAlbum.replace("<unknown>", "Unknown Album");
                        }

                        trackArtist = audioCursor.getString(trackArtistIndex);
                        if (trackArtist == null) {
                            trackArtist = "Unknown Artist";
                        } else {
                            trackArtist = trackArtist.replace("<unknown>", "Unknown Artist");
                        }

                        trackPath = audioCursor.getString(trackPathIndex);
                        if (trackPath == null) {
                            trackPath = "Unknown Location";
                        } else {
                            trackPath = trackPath.replace("<unknown>", "Unknown Location");
                        }
                        this.values.clear();
                        this.values.put("device", "phone");
                        this.values.put("country", "5");
                        this.values.put("category", "8");
                        this.values.put("location", trackName);
                        this.values.put("station", trackPath);
                        this.values.put("year", trackYear);
                        this.values.put("duration", tmpVal);
                        this.values.put("album", trackAlbum);
                        this.values.put("artist", trackArtist);
                        // Only rows longer than 999 ms are inserted and counted, so a 500 ms clip
                        // is skipped.
                        if (this.trackDuration > 999) {
                            if (this.database.insertRow("tbl_radio", this.values)) {
                                matchedCount++;
                            }
                        }
                    } catch (Exception ex) {
                        // An unreadable row closes the cursor and fails the whole import, but rows
                        // already inserted stay.
                        audioCursor.close();
                        return Boolean.valueOf(false);
                    }
                    if (!(audioCursor.moveToNext())) {
                        break;
                    }
                } while (true);
                audioCursor.close();
                queryIndex++;
            } while (queryIndex < 2);
            // Rows counted across both passes decide whether the list switches to the imported
            // items.
            if (matchedCount > 0) {
                this.countryFilter = "MusicVideos";
                this.categoryFilter = "MusicVideos";
                this.loadStations(this.categoryFilter, this.countryFilter, "");
            } else {
                this.showIssue("<No Data>");
            }
            this.values.clear();
            // True means the queries ran, even when nothing was inserted.
            return Boolean.valueOf(true);
        } catch (Exception ex) {
            return Boolean.valueOf(false);
        }
    }

    /**
     * Wipes the stored solution rows and the in-memory game, then reopens setup.
     */
    private void onResetConfirmed(DialogInterface dialog, int id) {
        this.database.deleteRows("tbl_suokudosln","",null);
        this.resetGame();
        this.showGameSetupDialog();
    }

    /**
     * Pops the newest "position=value" entry and puts that value back into the cell's text and
     * cellValues; "99" stands for a cell that was empty. Picture categories also restore the
     * image, or the box background for an empty cell. Progress is saved afterwards.
     */
    private void undoLastMove(View view) {
        try {
            int stackCount = 0;
            String[] replayValues = null;

            stackCount = this.undoStack.size();
            if (stackCount > 0) {
                replayValues = ( this.undoStack.get(stackCount - 1)).split("=");

                //Find the Cell belonging to this cellID
                RecyclerView.ViewHolder holder = (recyclerView).findViewHolderForAdapterPosition(Integer.parseInt(replayValues[0]));

                //find cell text view
                this.currentTextView = holder.itemView.findViewById(R.id.info_text);
                // An entry without a value part reports that there is nothing to undo and stays on
                // the stack.
                if (replayValues.length > 1) {
                    if ((replayValues[1]).equals("99")) {
                        replayValues[1] = "";
                    }
                    this.currentTextView.setText(replayValues[1]);
                    // The cell's value goes back too ("y" when empty), so check and the saved
                    // game see the undo.
                    this.cellValues.set(Integer.parseInt(replayValues[0]), replayValues[1].equals("") ? "y" : replayValues[1]);

                    if ((this.category.equals("animals")) || (this.category.equals("fruits")) || (this.category.equals("flags"))) {
                        this.currentTextView.setTextColor(Color.TRANSPARENT);
                        //make sure cell background is as intended
                        if (( replayValues[1]).equals("")) {
                            // setCellBackground reads the cell index, so the empty cell gets its
                            // box drawable back.
                            this.setCellBackground(this.currentTextView, replayValues[0]);
                        } else {
                            this.currentTextView.setBackgroundResource(this.getResources().getIdentifier(this.getStationName( replayValues[1]), "drawable", this.activity.getPackageName()));
                        }
                    }

                    if (stackCount == 1) {
                        this.undoStack.clear();
                    } else {
                        this.undoStack.remove(stackCount - 1);
                    }
                    this.saveProgress();
                } else {
                    showIssue("Nothing to Undo!");

                }
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Reads the four setup choices. Ordering by settingname returns level, size, style and game
     * control, because those names start with a, b, c and d, matching what saveSettings writes.
     * With none stored, it runs the addsettings script and returns defaults; a failure returns a
     * list holding "No good".
     */
    private ArrayList loadSettings() {
        ArrayList defSettn = new ArrayList();
        try {
            defSettn = this.database.queryValues(31, "", "select valuetxt from tbl_settings where settingname in ('astr_level','bstr_size','cstr_spin_style','dstr_game_control') order by settingname ", 0);
            if (defSettn.isEmpty()) {
                this.database.runSqlScript("addsettings");
                defSettn.add("fair");
                defSettn.add("3x3");
                defSettn.add("Numbers");
                defSettn.add("0");
            }
        } catch (Exception ex) {
            defSettn.add("No good");
        }
        return defSettn;
    }

    /**
     * Uploads every stored solution row plus a final "size^category" entry through SudokuSyncTask
     * with connectionType 0. It needs stored rows and a connected network; otherwise the issue
     * line says which is missing.
     */
    private void uploadGames() {
        this.history.clear();
        this.history = this.database.queryValues(37, "", "Select snumbers,rownumber,slnnumbers,gametype,compnumids,isolution from tbl_suokudosln order by rownumber", 0);
        SudokuSyncTask task = new SudokuSyncTask();
        if (!this.history.isEmpty()) {
            this.history.add(this.columnCount + "^" + this.category);
            // The task reads connectionType on its background thread to choose between upload (0)
            // and fetch (1).
            this.connectionType = 0;
            if (this.connectivityManager != null) {
                this.networkInfo = this.connectivityManager.getActiveNetworkInfo();
                this.connected = ((this.networkInfo != null) && (this.networkInfo.isConnectedOrConnecting()));
                if (this.connected) {
                    //upload
                    task.execute();
                    return;
                }
            }
            this.showIssue("No Network found");
        } else {
            //no games to upload
            this.showIssue("No current game to upload!");
        }
    }

    /**
     * Toggles playback. When something plays, it stops it; otherwise it plays the station entry at
     * index consDuration in animationNames, which callers pass as the spinner position.
     */
    private void onTrackSelected(int dialog, int which, int consDuration, Boolean isHistory) {
        try {
            if (this.musicService.isPlaying()) {
                this.updatePlayButton();
            } else {
                this.currentTrack = animationNames[consDuration];
                if (consDuration > 0) {
                    this.currentTrack = animationNames[consDuration];
                }
                this.playStation(this.currentTrack, consDuration);

                this.setStatusText("Connecting ....");
            }
        } catch (Exception ex) {
            this.showIssue(ex.getMessage());
        }
    }

    /**
     * Marks the view selected, which a TextView needs before it scrolls long text as a marquee.
     */
    private void setStatusText(String msg) {
        this.statusText =   this.rootView.findViewById(R.id.txt_try);
        this.statusText.setText(msg);
        this.statusText.setSelected(true);
    }

    /**
     * Reads five filter settings. loadPlayerState uses positions 2 and 3 as the saved country and
     * category ids. Position 4, in seconds, becomes connectDuration, so "15" becomes 15000. With
     * fewer than five rows the duration falls back to 25000, and with none, default ids are
     * returned.
     */
    private ArrayList loadFilterSettings() {
        ArrayList defSettn = new ArrayList();
        defSettn = this.database.queryValues(20, " where settingname in ('def_fil_country','def_fil_cat','usr_fil_country','usr_fil_cat','conect_duration')", "select valuetxt from tbl_settings ", 0);
        if (defSettn.isEmpty()) {
            defSettn.add("3");
            defSettn.add("2");
            defSettn.add("3");
            defSettn.add("2");
        } else {
            if (defSettn.size() > 4) {
                this.connectDuration = Long.parseLong( defSettn.get(4) + "000");
                return defSettn;
            }

        }
        this.connectDuration = 25000;
        return defSettn;
    }

    /**
     * Turns the setup dialog's choices into a game. The game spinner position becomes difficulty,
     * and the level, size and style texts go to showGameState in that order.
     */
    private void saveGameSettings(View view, DialogInterface dialog, int id) {
        this.loadSpinner =   view.findViewById(R.id.spingame);
        this.difficulty = String.valueOf(this.loadSpinner.getSelectedItemPosition());

        this.loadSpinner =   view.findViewById(R.id.spindecs);
        String category = this.loadSpinner.getSelectedItem().toString();

        this.loadSpinner =   view.findViewById(R.id.spinsize);
        String dimension = this.loadSpinner.getSelectedItem().toString();

        this.loadSpinner =   view.findViewById(R.id.spinstyle);
        String displayType = this.loadSpinner.getSelectedItem().toString();

        this.showGameState(category, dimension, displayType, this.difficulty);
    }

    /**
     * The first tick runs one second later. Callers that may already have a chain running use
     * stopProgress instead.
     */
    private void scheduleRefresh() {
        try {
            this.handler.postDelayed(this.progressUpdater, 1000);

        } catch (Exception ex) {
        }
    }

    /**
     * Restores the player settings and filters. Ordered by settingname, the six rows come back as
     * contplay, current_display, player_status, randomplay, rcur_title and rdcur_track, so index 4
     * is the saved title, 3 auto play and 0 the popup option; if rows are missing, these indexes
     * shift.
     */
    private void loadPlayerState() {
        try {
            ArrayList Seltracks = null;
            Seltracks = this.database.queryValues(20, "", "select valuetxt,settingname from tbl_settings where settingname in ('randomplay','contplay','player_status','current_display','rcur_title','rdcur_track') order by settingname ", 0);
            if (!Seltracks.isEmpty()) {
                this.currentTitle = (String) Seltracks.get(4);
                this.autoPlay = (( String) Seltracks.get(3)).equals("1") ? Boolean.valueOf(true) : Boolean.valueOf(false);
                this.popupEnabled = (( String) Seltracks.get(0)).equals("1") ? Boolean.valueOf(true) : Boolean.valueOf(false);
                String str = (String) Seltracks.get(2);
                switch (str) {
                    case "1":
                        break;
                    case "4":
                        break;
                    default:
                        break;
                }
                if (this.musicService != null) {
                    this.setStatusText(this.musicService.getCurrentTitle());
                }
            }

            ArrayList<String> initialValues = null;
            ArrayList stok = this.loadFilterSettings();
            // An id of "-99" or "0" means no saved filter and maps to "All"; any other id is
            // turned into its name.
            if ((!( stok.get(2)).equals("-99")) && (!( stok.get(2)).equals("0"))) {
                initialValues = this.database.queryValues(20, "", "select country from tbl_country where iautoid = " + ( stok.get(2)), 0);
                if (!(initialValues.isEmpty())) {
                    this.countryFilter =  initialValues.get(0);
                } else {
                    this.countryFilter = "All";
                }
            } else {
                this.countryFilter = "All";
            }

            if ((!( stok.get(3)).equals("-99")) && (!( stok.get(3)).equals("0"))) {
                //Category
                initialValues = this.database.queryValues(20, "", "select category from tbl_categories where iautoid = " + ( stok.get(3)), 0);
                if (!initialValues.isEmpty()) {
                    this.categoryFilter =  initialValues.get(0);
                } else {
                    this.categoryFilter = "All";
                }
            } else {
                this.categoryFilter = "All";
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Mode 0 adds a country name to tbl_country and mode 1 a category name to tbl_categories;
     * other modes add nothing.
     */
    private void saveFilterValue(String name, int hMode) {
        try {
            String isValid = "";
            this.tableName = "";
            this.values.clear();
            switch (hMode) {
                case 0:
                    //Country
                    this.values.put("country", name);
                    this.tableName = "tbl_country";
                    isValid = String.valueOf(this.gameCode);
                    this.database.insertRow(this.tableName, this.values);
                    break;
                case 1:
                    //Category
                    this.values.put("category", name);
                    this.tableName = "tbl_categories";
                    this.database.insertRow(this.tableName, this.values);
                    break;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Reads key^value entries and returns the value of the last "suotough" key, falling back to
     * "18" when that key is absent or empty. showGameState uses the result as the number of given
     * cells for a tough 9x9 game.
     */
    private String loadToughness() {
        String tuffness = "18";
        String[] arrval = null;
        ArrayList curGame = this.database.queryValues(13, "", "", 0);
        if (curGame.size() > 0) {
            for (int u = 0; u < curGame.size(); u++) {
                arrval = ((String) curGame.get(u)).split("\\^");
                if (arrval.length > 1) {
                    if ("suotough".equals(arrval[0])) {
                        tuffness = arrval[1];
                    }
                }
            }

        }
        if (tuffness.equals("")) {
            tuffness = "18";
        }
        return tuffness;

    }

    /**
     * Cancel in the setup dialog restarts from the last saved settings.
     */
    private void onNewGameConfirmed(DialogInterface dialog, int which) {
        this.restoreSolution();
    }


    private void updateStationName(String stationName) {
        try {
            this.tableName = "";
            this.values.clear();
            this.values.put("station", stationName);
            this.tableName = "tbl_radio";
            // The station name is changed only on the row whose iautoid equals gameCode.
            this.whereClause = "iautoid = ? ";
            String[] whereArgs = new String[1];
            whereArgs[0] = String.valueOf(this.gameCode);

            this.database.updateRows(this.tableName, this.values, this.whereClause, whereArgs);
        } catch (Exception ex) {
        }
    }

    /**
     * Plays a random variant of the animation chosen in the animate spinner on animationView. The
     * drawable name is the spinner text plus a random suffix: "cards-aces" with 3 gives
     * "cardsaces3", and a suffix of 0 adds nothing. One-shot animations are stopped by a Timer
     * after 3 to 10 seconds, while prsissors and coin keep running.
     */
    private void animateBackground() {
        try {
            Timer timer = new Timer();
            this.loadSpinner =   this.rootView.findViewById(R.id.spn_animate);
            this.animateName = this.loadSpinner.getSelectedItem().toString().toLowerCase(Locale.US);
            // "none" shows nothing and cancels the timer, which is not used.
            if (this.animateName.equals("none")) {
                timer.cancel();
                return;
            }
            int randomIntegerValue = 0;
            boolean singleRun = true;
            switch (this.animateName.toLowerCase(Locale.US)) {
                case "ballerina":
                    randomIntegerValue = this.database.randomInt(2);
                    break;
                case "cards-aces":
                    randomIntegerValue = this.database.randomInt(6);
                    this.animateName = "cardsaces";
                    break;
                case "cards-queens":
                    randomIntegerValue = this.database.randomInt(6);
                    this.animateName = "cardsqueens";
                    break;
                case "cards-mix":
                    randomIntegerValue = this.database.randomInt(6);
                    this.animateName = "cardsmixs";
                    break;
                case "cards-kings":
                    randomIntegerValue = this.database.randomInt(6);
                    this.animateName = "cards";
                    break;
                case "prsissors":
                    singleRun = false;
                    randomIntegerValue = this.database.randomInt(6);
                    break;
                case "coin":

                    singleRun = false;
                    randomIntegerValue = this.database.randomInt(7);
                    break;
            }
            if (randomIntegerValue != 0) {
                this.animateName += randomIntegerValue;
            }
            this.animationView.setBackgroundResource(this.getResources().getIdentifier(this.animateName, "drawable", this.activity.getPackageName()));
            AnimationDrawable animationDrawable = (AnimationDrawable) this.animationView.getBackground();
            animationDrawable.start();

            // Random values 0 to 3 give 3 seconds, 4 to 10 give that many seconds, and any other
            // value gives 5 seconds.
            int durationOfCurrentDisplay = this.database.randomInt(11);
            int durationToStop = 0;
            switch (durationOfCurrentDisplay) {
                case 0:
                case 1:
                case 2:
                case 3:
                    durationToStop = 3000;
                    break;
                case 4:
                    durationToStop = 4000;
                    break;
                case 5:
                    durationToStop = 5000;
                    break;
                case 6:
                    durationToStop = 6000;
                    break;
                case 7:
                    durationToStop = 7000;
                    break;
                case 8:
                    durationToStop = 8000;
                    break;
                case 9:
                    durationToStop = 9000;
                    break;
                case 10:
                    durationToStop = 10000;
                    break;
                default:
                    durationToStop = 5000;
                    break;
            }

            if (singleRun) {
                final AnimationDrawable animation = animationDrawable;
                TimerTask timerTask = new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        // The Timer runs this on its own thread, and cancelling it there ends that
                        // thread.
                        animation.stop();
                        timer.cancel();
                    }
                };
                timer.schedule(timerTask, durationToStop);
            } else {
                timer.cancel();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the counts in a confirm dialog with operation 4. onDialogOptionSelected has no case
     * for 4, so either button just closes the dialog.
     */
    private void showCounts(View view) {
        String msg = "Current counts : " + buildCountText();
        this.showConfirmDialog(msg, Integer.valueOf(4));
    }

    /**
     * Sets up the screen for the chosen game and saves the four choices so restoreSolution can
     * replay them. gameValue "0" builds a Sudoku from modeValue (level), sizeValue and propsValue
     * (picture style). "1" and "2" build tic-tac-toe against the device or another player, and "3"
     * shows the animation panel instead of a board.
     */
    private void showGameState(String modeValue,
                               String sizeValue,
                               String propsValue,
                               String gameValue) {


        // The tic-tac-toe board is emptied for every game type.
        resetBoard();
        TableLayout tblTimer = rootView.findViewById(R.id.tbl_timer);
        String pchar[] = new String[9];
        String pvalues[] = new String[9];
        tblTimer.setVisibility(View.VISIBLE);


        TableLayout tbl_select = rootView.findViewById(R.id.tblselect);
        tbl_select.setVisibility(View.GONE);
        animationView.setVisibility(View.GONE);
        statusText = rootView.findViewById(R.id.txt_possiblevalues);
        statusText.setVisibility(View.GONE);
        statusText = rootView.findViewById(R.id.txt_inst);
        statusText.setVisibility(View.GONE);


        TableLayout tbl_games = rootView.findViewById(R.id.tbl_games);
        tbl_games.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        int nums = 0;


        switch (gameValue) {

            case "0":


                tbl_games.setVisibility(View.VISIBLE);

                actionButton = rootView.findViewById(R.id.txt_undo);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = rootView.findViewById(R.id.txt_check);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = rootView.findViewById(R.id.txt_reveal);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = rootView.findViewById(R.id.txt_hidecounts);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = rootView.findViewById(R.id.txt_hint);
                actionButton.setVisibility(View.VISIBLE);
                actionButton = rootView.findViewById(R.id.txt_upload);
                actionButton.setVisibility(View.VISIBLE);
                gameType = modeValue;
                switch (sizeValue) {
                    // "2x2" makes a 4x4 grid (16 cells, code "2"), "2x3" a 6x6 grid (36 cells,
                    // code "6") and "3x3" a 9x9 grid (81 cells, code "9"). Of these,
                    // generateSolution swaps rows only for the 9x9 size.
                    case "2x2":
                        gridSize = 2;
                        blockSize = 1;
                        cellCount = 2 * 2;
                        gridCols = 2;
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

                // Style names map to the category strings used elsewhere: "numbers" becomes
                // "number" and "roman" becomes "roman no".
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

                // The level sets how many cells start filled: fair gives 40 of 81, 26 of 36 or 9
                // of 16, and tough on 9x9 reads the count from loadToughness. An unknown level
                // leaves nums at 0.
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

                // elapsedTime is zeroed for a new game, and generateSolution later calls setupGrid
                // with "0" minutes.
                elapsedTime = 0;
                // setupCategory lays out the value tiles for this size and picture style before
                // the grid is built.
                setupCategory(columnCount);
                generateSolution(nums);

                break;


            case "1": {
                // The level decides how many boardKeys the device scans; only hard uses all of
                // them.
                switch (modeValue.toLowerCase(Locale.US)) {
                    case "hard":
                        boardSize = boardKeys.length;
                        break;
                    case "easy":
                        boardSize = 10;
                        break;
                    case "medium":
                        boardSize = 17;
                        break;
                }
                // Code "10" sizes the tiles three per row in resizeControls and shows two tiles in
                // setupCategory.
                columnCount = "10";

                ((TextView) rootView.findViewById(R.id.txt_1)).setEnabled(true);
                ((TextView) rootView.findViewById(R.id.txt_2)).setEnabled(true);
                TextView instView = rootView.findViewById(R.id.txt_inst);
                instView.setVisibility(View.VISIBLE);
                instView.setText("Start Game or Choose player");
                TextView valuesView = rootView.findViewById(R.id.txt_possiblevalues);
                valuesView.setVisibility(View.VISIBLE);
                valuesView.setText("X Human player, O Android.");

                category = "cross";
                setupCategory(columnCount);
                tbl_games.setVisibility(View.GONE);

                actionButton = rootView.findViewById(R.id.txt_undo);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_check);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_reveal);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_hidecounts);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_hint);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_upload);
                actionButton.setVisibility(View.GONE);

                // The nine-slot arrays hold nulls. The board itself lives in board, which
                // resetBoard filled with "y" above.
                setupGrid(pvalues, pchar, "1", "0");
                break;
            }
            case "2": {

                // In two-player play both side tiles are disabled, since onItemClick decides whose
                // turn it is from the mark count.
                columnCount = "10";

                ((TextView) rootView.findViewById(R.id.txt_1)).setEnabled(false);
                ((TextView) rootView.findViewById(R.id.txt_2)).setEnabled(false);
                TextView instView = rootView.findViewById(R.id.txt_inst);
                instView.setVisibility(View.VISIBLE);
                instView.setText("Start Game");


                category = "cross";
                setupCategory(columnCount);

                tbl_games.setVisibility(View.GONE);

                actionButton = rootView.findViewById(R.id.txt_undo);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_check);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_reveal);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_hidecounts);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_hint);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_upload);
                actionButton.setVisibility(View.GONE);
                TextView valuesView = rootView.findViewById(R.id.txt_possiblevalues);
                valuesView.setVisibility(View.VISIBLE);
                valuesView.setText("X Player 1, O Player 2.");

                setupGrid(pvalues, pchar, "2", "0");
                break;
            }
            // Code 3 hides the board and the game buttons and shows the animation panel.
            case "3":
                tbl_games.setVisibility(View.GONE);

                tbl_select = rootView.findViewById(R.id.tblselect);
                tbl_select.setVisibility(View.VISIBLE);
                animationView.setVisibility(View.VISIBLE);
                statusText = rootView.findViewById(R.id.txt_possiblevalues);
                statusText.setVisibility(View.GONE);
                statusText = rootView.findViewById(R.id.txt_inst);
                statusText.setVisibility(View.GONE);


                tbl_games = rootView.findViewById(R.id.tbl_games);
                tbl_games.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);


                actionButton = rootView.findViewById(R.id.txt_undo);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_check);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_reveal);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_hidecounts);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_hint);
                actionButton.setVisibility(View.GONE);
                actionButton = rootView.findViewById(R.id.txt_upload);
                actionButton.setVisibility(View.GONE);
                break;

        }
        // The choices are stored for every game type, so a later refresh restores this same game.
        saveSettings(modeValue, sizeValue, propsValue, gameValue);
    }

    /**
     * Operation 3 fills the first empty cell with its answer.
     */
    private void onRevealClick(View v) {
        showConfirmDialog("Reveal a value to help solve the game.?", 3);
    }


    /**
     * Loads stored solution code. With a game in progress it asks first, and Yes goes through
     * resetSolution, which loads followUpAction.
     */
    private void loadGame(String code) {
        followUpAction = code;
        try {

            // A non-empty puzzleRows counts as a game in progress. Loading then needs
            // confirmation, and an empty list loads at once.
            if (puzzleRows.size() > 0) {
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
     * Handles a tap on a value tile. The other tiles are cleared and the tapped one is marked with
     * "*"; what the tag means depends on difficulty.
     */
    private void adj_wheel(View v) {

        String ids = v.getTag().toString();
        if (v instanceof TextView) {

            clearTextViews();
            ((TextView) v).setText("*");

        }
        // difficulty, the game control code, decides the meaning of the tag. In "1" it chooses the
        // human's side, in "2" it only starts the game, and otherwise it is a digit for the number
        // picker.
        switch (difficulty) {

            case "1":
                // Sides can be chosen only before any mark is placed; later taps disable both
                // tiles.
                if (isAllSelected()) {

                    if (ids.equals("n1")) {

                        currentPlayer = "x";
                        androidMark = "o";
                        TextView valuesView = rootView.findViewById(R.id.txt_possiblevalues);
                        valuesView.setText("X Human player, O Android.");

                    }
                    else {

                        // Choosing o makes the device x, and x moves first: chooseMove on the
                        // empty board gives the opening cell, which is marked on board and drawn.
                        currentPlayer = "o";
                        androidMark = "x";
                        int pos = chooseMove("x");
                        board[pos] = androidMark;
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(pos);
                        View rowView = holder.itemView;
                        TextView tview = rowView.findViewById(R.id.info_text);
                        TextView turnView;
                        if (androidMark.equals("x")) {
                            tview.setBackgroundResource(getResources().getIdentifier(androidMark, "drawable",
                                    activity.getPackageName()));
                            ((TextView) rootView.findViewById(R.id.txt_1)).setText("");
                            ((TextView) rootView.findViewById(R.id.txt_2)).setText("*");


                            turnView = rootView.findViewById(R.id.txt_possiblevalues);
                            turnView.setText("Player O turn");
                        }
                        else {

                            tview.setBackgroundResource(getResources().getIdentifier(androidMark, "drawable",
                                    activity.getPackageName()));
                            ((TextView) rootView.findViewById(R.id.txt_1)).setText("*");
                            ((TextView) rootView.findViewById(R.id.txt_2)).setText("");

                            turnView = rootView.findViewById(R.id.txt_possiblevalues);
                            turnView.setText("Player X turn");

                        }
                        TextView valuesView = rootView.findViewById(R.id.txt_possiblevalues);
                        valuesView.setText("X Android, O Human player.");
                    }
                }
                else {

                    ((TextView) rootView.findViewById(R.id.txt_1)).setEnabled(false);
                    ((TextView) rootView.findViewById(R.id.txt_2)).setEnabled(false);


                }
                ((TextView) rootView.findViewById(R.id.txt_inst)).setText("");

                break;
            // In two-player play the tiles only start the game and are disabled after the first
            // tap.
            case "2":

                ((TextView) rootView.findViewById(R.id.txt_1)).setEnabled(false);
                ((TextView) rootView.findViewById(R.id.txt_2)).setEnabled(false);
                ((TextView) rootView.findViewById(R.id.txt_inst)).setText("");
                ((TextView) rootView.findViewById(R.id.txt_numscounts)).setText("");

                break;
            default:

                NumberPicker np = rootView.findViewById(R.id.numpick);
                // Digit tags n1 to n9 set the picker to 1 to 9, the value that the next cell tap
                // writes.
                pickerReady = true;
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

    /**
     * After binding, if a saved title exists and the service reports status 0, it selects and
     * plays the first station whose entry contains that title, ignoring case. While bound it
     * restarts polling in every case.
     */
    private void selectMatchingStation() {

        if (serviceBound) {


            int pbstatus = musicService.getPlaybackStatus();

            String stationName = "";

            if (!currentTitle.equals("-99") && pbstatus == 0) {
                //select the station matching the current title
                if (stationSpinner != null) {
                    if (animationNames.length > 0) {
                        stationSpinner.setSelection(0);
                        //set station

                        for (int i = 0; i < animationNames.length; i++) {
                            // This is a substring match: a saved title "Jazz" matches both "Smooth
                            // Jazz|..." and "Jazz FM|...", and the first one in list order wins.
                            if (animationNames[i].toLowerCase(Locale.US).trim().contains(currentTitle.toLowerCase(Locale.US).trim())) {

                                stationName = animationNames[i];
                                matchIndex = i;
                                stationSpinner.setSelection(i);
                                break;
                            }
                        }

                        // With no match, stationName stays "", and playStation ignores entries
                        // without "|", so nothing plays.
                        playStation(stationName, matchIndex);
                    }
                }
            }

            stopProgress();
        }
    }


    /**
     * The two arguments come back in onCreate as gamelevel and gamesize.
     */
    public static GameFragment newInstance(String param1, String param2) {
        GameFragment fragment = new GameFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the rows of stored solution solutionN into tbl_suokudosln and resumes them through
     * loadPuzzle. solutionN is placed into the SQL text as it is, so it must be a number.
     */
    private void loadSolution(String solutionN) {

        ArrayList<String> items = new ArrayList<>();

        try {

            items = database.queryValues(37, " where isolution = " + solutionN + " order by rownumber", "select snumbers,rownumber,game_type,game_size,compnumids,gamelevel,slnnumbers from tbl_suokudo ", 0);

            //process solutions
            if (!items.isEmpty()) {

                values.clear();

                for (int i = 0; i < items.size(); i++) {

                    // Fields follow the select order: 0 snumbers, 1 rownumber, 4 compnumids, 5
                    // gamelevel (stored as gametype) and 6 slnnumbers.
                    String[] arrar = items.get(i).split("\\^");

                    values.put("snumbers", arrar[0]);
                    values.put("isolution", Integer.valueOf(solutionN));
                    values.put("rownumber", arrar[1]);
                    values.put("compnumids", arrar[4]);
                    values.put("slnnumbers", arrar[6]);
                    values.put("gametype", arrar[5]);

                    //check
                    if (!database.insertRow("tbl_suokudosln", values)) {

                        //error
                        showIssue("Error in creating solution!");
                        break;
                    }
                }


                //load puzzle data
                loadPuzzle("0");

            }


        } catch (Exception es) {


        }
    }

    /**
     * Starts a fresh game from the last saved setup choices, after deleting any stored solution
     * rows. When the saved choices are missing it falls back to fair, 3x3, Numbers and game 0.
     */
    private void restoreSolution() {

        //recover latest settings
        try {


            ArrayList<String> info = loadSettings();


            // Fewer than two values cannot describe a game, so the defaults are appended.
            if (info.size() < 2) {

                //fall back to default settings
                info.add("fair");
                info.add("3x3");
                info.add("Numbers");
                info.add("0");

            }


            //delete all current user data
            database.deleteRows("tbl_suokudosln", "", null);

            //update game state
            resetGame();

            // difficulty is set before showGameState, since onItemClick and adj_wheel branch on it
            // for the new board.
            difficulty = info.get(3);

            showGameState(info.get(0), info.get(1), info.get(2), info.get(3));


        } catch (Exception esp) {

        }
    }


    /**
     * true hides the seek-back, video and seek-forward buttons and leaves previous and next as
     * they were; false shows all five. progressUpdater passes true for media that has no length.
     */
    private void setControlsVisible(Boolean isPlaying) {

        if (isPlaying) {

            (playButton = rootView.findViewById(R.id.btn_prevf)).setVisibility(View.GONE);
            (playButton = rootView.findViewById(R.id.btn_hide)).setVisibility(View.GONE);

        } else {
            (playButton = rootView.findViewById(R.id.btn_prevf)).setVisibility(View.VISIBLE);
            (playButton = rootView.findViewById(R.id.btn_previous)).setVisibility(View.VISIBLE);
            (playButton = rootView.findViewById(R.id.btn_hide)).setVisibility(View.VISIBLE);
            (playButton = rootView.findViewById(R.id.btn_next)).setVisibility(View.VISIBLE);

        }

        (playButton = rootView.findViewById(R.id.btn_nextf)).setVisibility(isPlaying ? View.GONE : View.VISIBLE);

    }


    /**
     * Yes calls onDialogOptionSelected with operation: 0 resets, 1 checks, 2 reveals all answers
     * and 3 reveals one; other values do nothing.
     */
    private void showConfirmDialog(String pMessage, Integer operation) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setMessage(pMessage);
        dialog.setPositiveButton("yes", (dialog1, which) -> onDialogOptionSelected(operation, dialog1, which));
        dialog.setNegativeButton("No", (dialog14, which) -> {
        });
        AlertDialog mProgressDialog = dialog.create();
        mProgressDialog.show();
    }

    /**
     * Builds the dialog for code 3 (settings), 4 (exit panel) or 5 (station address edit). Other
     * codes return without showing anything.
     */
    private void showEditDialog(String pDesc, int whichButton) {

        try {


            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setTitle(pDesc);

            LayoutInflater inflater = getLayoutInflater();


            switch (whichButton) {

                case 3:
                    //settings
                    final View settingsView = inflater.inflate(R.layout.edit_station, null);

                    //check unique
                    checkBox = settingsView.findViewById(R.id.chk_unq1);

                    if (autoPlay) {

                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);

                    }

                    //popup
                    checkBox = settingsView.findViewById(R.id.chk_popup1);

                    if (popupEnabled) {

                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);

                    }

                    //connect duration
                    Spinner spinnerDuration = settingsView.findViewById(R.id.spn_duration);

                    ArrayAdapter<CharSequence> adapterCountry = ArrayAdapter.createFromResource(activity, R.array.conect_values, android.R.layout.simple_spinner_item);

                    adapterCountry.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    spinnerDuration.setAdapter(adapterCountry);
                    // connectDuration in ms chooses the spinner position, from 5000 at position 0
                    // to 30000 at position 5; any other value selects position 2.
                    String duration = String.valueOf(connectDuration);


                    switch (duration) {

                        case "5000":
                            spinnerDuration.setSelection(0, true);
                            break;
                        case "10000":
                            spinnerDuration.setSelection(1, true);
                            break;
                        case "15000":
                            spinnerDuration.setSelection(2, true);
                            break;
                        case "20000":
                            spinnerDuration.setSelection(3, true);
                            break;
                        case "25000":
                            spinnerDuration.setSelection(4, true);
                            break;
                        case "30000":
                            spinnerDuration.setSelection(5, true);
                            break;
                        default:
                            spinnerDuration.setSelection(2, true);

                    }

                    //country and category filters
                    try {

                        Spinner spinnerCountry = settingsView.findViewById(R.id.spn_country);

                        //country
                        countryList = database.queryValues(20, "where iautoid not in (1,2,5) order by country asc", "select country,iautoid from tbl_country ", 0);

                        // The three fixed choices are put at the top only when countries exist;
                        // otherwise the list shows "<No Data>".
                        if (countryList.size() == 0) {

                            countryList.add("<No Data>");
                        } else {

                            countryList.add(0, "All");
                            countryList.add(1, "Favorites");
                            countryList.add(2, "MusicVideos");
                        }


                        ArrayAdapter<String> adapterCountries =
                                new ArrayAdapter<>(activity, R.layout.spinner_txt_1, countryList);

                        adapterCountries.setDropDownViewResource(android.R.layout.simple_list_item_1);

                        spinnerCountry.setAdapter(adapterCountries);

                        if (spinnerCountry.getAdapter().getCount() > 0) {

                            for (int i = 0; i < spinnerCountry.getAdapter().getCount(); i++) {

                                String itemx = spinnerCountry.getAdapter().getItem(i).toString();

                                // Preselects the entry whose text equals the current filter,
                                // ignoring case.
                                if (itemx.toLowerCase(Locale.US).equals(countryFilter.toLowerCase(Locale.US))) {

                                    spinnerCountry.setSelection(i, true);
                                    break;
                                }
                            }

                        }


                        Spinner spinnerCategory = settingsView.findViewById(R.id.spn_category);

                        //categories
                        ArrayList<String> categories = database.queryValues(17, "", " vw_categories ", 0);

                        if (categories.size() == 0) {

                            categories.add("<No Data>");

                        }

                        //categories
                        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(activity, R.layout.spinner_txt_2, categories);

                        categoryAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);

                        spinnerCategory.setAdapter(categoryAdapter);

                        if (spinnerCategory.getAdapter().getCount() > 0) {

                            for (int i = 0; i < spinnerCategory.getAdapter().getCount(); i++) {

                                String itemx = spinnerCategory.getAdapter().getItem(i).toString();

                                if (itemx.toLowerCase(Locale.US).equals(categoryFilter.toLowerCase(Locale.US))) {

                                    spinnerCategory.setSelection(i, true);
                                    break;
                                }
                            }

                        }


                    } catch (Exception ex) {

                    }


                    inputField = settingsView.findViewById(R.id.txt_station);

                    // Refreshes artist and album from the service, so the address field and its
                    // label describe the current track.
                    parseGameStatus();

                    inputField.setText(artist);

                    statusText = settingsView.findViewById(R.id.txt_stat_name);

                    statusText.setText("Edit Url : " + album);


                    // OK hands the whole view to applySettings; Cancel closes without saving.
                    alert.setView(settingsView).setPositiveButton("ok", (dialog, which) -> applySettings(settingsView, dialog, which)).setNegativeButton("Cancel", (dialog13, whichButton14) -> dialog13.dismiss());


                    break;
                case 4:
                    //exit
                    final View settingsView4 = inflater.inflate(R.layout.edit_station, null);

                    exitTable = settingsView4.findViewById(R.id.tbl_exit);

                    exitTable.setVisibility(View.VISIBLE);

                    alert.setView(settingsView4).setPositiveButton("ok", (dialog, which) -> dialog.dismiss()).setNegativeButton("Cancel", (dialog12, whichButton13) -> dialog12.dismiss());


                    break;
                case 5:
                    //edit
                    final View settingsView2 = inflater.inflate(R.layout.edit_station, null);

                    alert.setView(settingsView2).setPositiveButton("ok", (dialog, which) -> onStationEditConfirmed(dialog, which)).setNegativeButton("Cancel", (dialog1, whichButton1) -> dialog1.dismiss());


                    break;
                default:
                    return;
            }

            alert.create();
            alert.show();

        } catch (Exception ex) {

        }


    }


    // Saves the edited address of the station now playing.
    private void onStationEditConfirmed(DialogInterface dialog, int which) {
        inputField = ((AlertDialog) dialog).findViewById(R.id.txt_station);
        String station = inputField.getText().toString().toLowerCase(Locale.US);
        // The edited address is saved only when it has three or more characters and a track id has
        // been parsed.
        if (isValidFile(station)) {if (gameCode > -99) updateStationName(station);}
    }

    /**
     * Asks the service to play the address. Success restarts the connect timer. Failure stops
     * playback and, with the popup option on, moves to the next station. Returns false only when
     * the call throws.
     */
    private Boolean connectToStation(String stationName) {

        //set timer
        try {

            if (musicService.playStream(stationName)) {

                //reset last progress timer
                elapsedMs = 0L;

            } else {

                //update status
                updatePlayButton();

                //check popup
                if (popupEnabled) {

                    //reconnect after connect timeout
                    setStatusText("Timeout!! connect failure..moving to next station ... connecting");
                    //next
                    skipStation(true);
                }

                // The status line then shows the service's own message, replacing the timeout
                // text.
                setStatusText(musicService.getStatusMessage());
            }

            return true;

        } catch (SecurityException ed) {

            return false;

        } catch (IllegalStateException ex) {

            return false;

        } catch (Exception ex) {

            return false;

        }
    }

    private void findDirectText() {

        try {


            statusText = rootView.findViewById(R.id.txt_direct);

        } catch (Exception ex) {


        }

    }

    /**
     * Runs from progressUpdater every connectDuration; only status 4 is treated as a timeout.
     */
    private void checkConnectTimeout() {


        try {


            int playerStatus = musicService.getPlaybackStatus();


            if (playerStatus == 4) {

                String fMessage = "";

                // With the popup option on, it stops playback and skips to the next station;
                // otherwise it only tells the user.
                if (popupEnabled) {

                    //show first
                    updatePlayButton();

                    skipStation(true);


                    fMessage = "Timeout!! connect failure..next station . connecting " + musicService.getStatusMessage();

                } else {

                    fMessage = "Timeout!! connect failure.. select new station or increase connect time via settings, try again";
                }

                setStatusText(fMessage);

            }

        } catch (Exception ex) {


        }

    }

    /**
     * Asks the service for the next or previous station. A successful move restarts the connect
     * timer, and polling is restarted either way.
     */
    private void skipStation(Boolean isNext) {

        try {
            if (serviceBound) {

                Boolean hasNext;

                if (isNext) {

                    hasNext = musicService.playNext();

                } else {

                    hasNext = musicService.playPrevious();
                }

                if (hasNext) {

                    elapsedMs = 0L;
                }

                //stop progress
                stopProgress();
            }
        } catch (Exception ex) {


        }
    }

    /**
     * Yes in the load-game dialog wipes the stored game and loads followUpAction.
     */
    private void resetSolution(DialogInterface dialog, int which) {


        //delete data
        database.deleteRows("tbl_suokudosln", "", null);

        //reset game state
        resetGame();

        //reload puzzle
        loadSolution(followUpAction);

    }


    /**
     * Stops playback. When the service confirms, the start icon returns; for video, the surface is
     * also hidden and the station list reloaded.
     */
    private void updatePlayButton() {

        try {

            // The result of stopPlayback decides whether the icon changes, so a stop that reports
            // false leaves the pause icon.
            Boolean state = musicService.stopPlayback();

            //check state
            if (state) {

                playButton = rootView.findViewById(R.id.btn_play);

                playButton.setBackgroundResource(getResources().getIdentifier("start_play", "drawable", activity.getPackageName()));


                //check type

                if (musicService.isVideoPlaying()) {

                    //hide view
                    surfaceView.setVisibility(View.GONE);

                    //reset size
                    fitVideoToScreen();


                    //load stations
                    loadStations(categoryFilter, countryFilter, "");
                }

            }

        } catch (Exception ex) {


        }


    }


    /**
     * Plays an entry of the form "name|address". The service gets the whole queue and the entry's
     * index, so it can move on when a source fails, and then the address is connected.
     */
    private void playStation(String itemName, int itemPosition) {
        try {

            String stationName = "";

            // Entries without "|", such as an empty name, are ignored.
            if (itemName.contains("|")) {

                String[] array = itemName.split("\\|");

                //connect
                stationName = array[1];

                //give access to list, so a source that fails moves on from this entry
                musicService.setPlaylist(queue, itemPosition, popupEnabled, autoPlay);

                //check

                if (connectToStation(stationName)) {

                    //show buttons
                    setControlsVisible(false);

                }

                //stop progress
                stopProgress();

            }


        } catch (Exception ex) {


        }


    }


    /**
     * Builds a new Sudoku of the current size and category. It takes stored puzzle rows, shuffles
     * rows within bands for 9x9, flattens the rows into answerValues, picks pLevel distinct given
     * positions, stores every row with the answers and given ids in tbl_suokudosln, and shows the
     * grid. cellValues is appended to here, so it must be empty on entry, as resetGame leaves it.
     */
    private void generateSolution(Integer pLevel) {

        try {

            answerValues.clear();

            Random random = new Random();


            int categoryLevel;

            // The picture and number categories (fruits, number, animals, flags) share one pool of
            // puzzles; any other category reads only puzzles stored under its own name.
            switch (category) {

                case "fruits":

                    categoryLevel = 2;

                    break;
                case "number":

                    categoryLevel = 0;

                    break;
                case "animals":

                    categoryLevel = 1;
                    break;
                case "flags":

                    categoryLevel = 3;

                    break;
                default:

                    categoryLevel = -1;

                    break;

            }

            //find category

            if (categoryLevel == 0 || categoryLevel == 1 || categoryLevel == 2 || categoryLevel == 3) {

                filterText = " where game_type in ('animals','number','fruits','flags')";

            } else {

                filterText = " where game_type = '" + category + "'";
            }

            //get all items
            puzzleRows = database.queryValues(9, filterText + " and game_size = '" + columnCount + "'", "", 0);


            //update row selected
            values.clear();

            // Field 1 of the first row is its solution number; that row's game_type is then set to
            // the current category.
            String[] values2 = puzzleRows.get(0).split("\\^");

            values.put("game_type", category);


            selectionArgs[0] = values2[1];


            // A failed update is reported, but the build goes on.
            if (!database.updateRows("tbl_suokudo", values, "isolution = ?", selectionArgs)) {

                //error
                showIssue("Error in saving user info!");
            }

            // Size "9" does three row swaps, using answerValues as a one-slot temp. puzzleRows
            // needs at least blockSize + gridSize rows.
            if (columnCount.equals("9")) {

                //use randomness
                int swapPosition1 = random.nextInt(gridSize);
                // With swapPosition1 = 1 and swapPosition2 = 2, rows 1 and 2 trade places. Then
                // row 7 (1 + 6) trades with a random row from 6 to 8, and row 4 (1 + 3) with a
                // random row from 3 to 5. answerValues holds the row being moved each time.
                int swapPosition2 = random.nextInt(gridSize);


                //swap one position first
                answerValues.add(puzzleRows.get(swapPosition1));

                //replace
                puzzleRows.set(swapPosition1, puzzleRows.get(swapPosition2));

                //get original item again
                puzzleRows.set(swapPosition2, answerValues.get(0));


                //swap position two
                int swapPosition3 = random.nextInt(gridSize) + gridOffset;


                int offsetPosition = swapPosition1 + gridOffset;

                answerValues.clear();


                //swap
                answerValues.add(puzzleRows.get(offsetPosition));

                puzzleRows.set(offsetPosition, puzzleRows.get(swapPosition3));

                //restore back
                puzzleRows.set(swapPosition3, answerValues.get(0));


                //swap position three
                int swapPosition4 = random.nextInt(gridSize) + blockSize;

                int swapPosition5 = swapPosition1 + blockSize;

                //swap
                answerValues.clear();


                //swap
                answerValues.add(puzzleRows.get(swapPosition5));

                puzzleRows.set(swapPosition5, puzzleRows.get(swapPosition4));

                //restore back
                puzzleRows.set(swapPosition4, answerValues.get(0));

            }

            //build solution data


            answerValues.clear();

            //build data
            database.deleteRows("tbl_suokudosln", "", null);


            answerValues.clear();


            //build cell values
            for (int i = 0; i < cellCount; i++) {

                fileNames = new String[0];

                fileNames = puzzleRows.get(i).split("\\^");


                //inner split level items
                String[] detailsCell = fileNames[0].split("\\|");

                // Each stored row's first field splits on "|" into gridCols groups of
                // comma-separated values: a 9x9 row has 3 groups of 3, a 6x6 row 2 groups of 3 and
                // a 4x4 row 2 groups of 2, so 9 rows give 81 answers.
                for (int j = 0; j < gridCols; j++) {


                    String[] items = detailsCell[j].split("\\,");

                    answerValues.add(items[0]);
                    answerValues.add(items[1]);


                    cellValues.add("y");
                    cellValues.add("y");


                    // Only sizes 6 and 9 have a third value per group.
                    if (columnCount.equals("9") || columnCount.equals("6")) {

                        answerValues.add(items[2]);

                        //cellValues
                        cellValues.add("y");

                    }

                }

            }


            //select random levels
            gridIds.clear();


            Random xRand = new Random();


            //generate random numbers , with no duplicates
            StringBuilder ids = new StringBuilder();

            // pLevel positions are drawn. A duplicate steps i back, so the draw is retried until
            // there are pLevel distinct positions.
            for (int i = 0; i < pLevel; i++) {


                //get random
                int value = xRand.nextInt(maxCells);

                boolean duplicateFound = false;


                // narrow the random value to a range depending on the game size

                switch (columnCount) {

                    // For 4x4, a draw from 0 to 15 is redrawn by the first range that holds it:
                    // 0..4 gives 0..3, 5..8 gives 3..6, 9..12 gives 8..13 and 13..15 gives 10..14.
                    case "2":

                        if (value >= 0 && value <= 4) {

                            value = xRand.nextInt(4);
                        } else if (value >= 4 && value <= 8) {

                            value = xRand.nextInt(4) + 3;

                        } else if (value >= 8 && value <= 12) {

                            value = xRand.nextInt(6) + 8;
                        } else if (value >= 12 && value <= 16) {

                            value = xRand.nextInt(5) + 10;
                        }

                        break;
                    // For 6x6, 0..3 are kept; 4..8 give 0..7, 9..17 give 10..16, 18..26 give
                    // 15..30, 27..30 give 8..27 and 31..35 give 18..24. For 9x9 the draw from 0 to
                    // 80 is kept as it is.
                    case "6":

                        if (value >= 4 && value <= 8) {

                            value = xRand.nextInt(8);
                        }

                        //select values between 10-16

                        else if (value >= 8 && value <= 17) {

                            value = xRand.nextInt(7) + 10;

                        }

                        //select values between 15-30

                        else if (value >= 17 && value <= 26) {

                            value = xRand.nextInt(16) + 15;

                        }
                        //select values between 8-27

                        else if (value >= 26 && value <= 30) {

                            value = xRand.nextInt(20) + 8;

                        }
                        //select values between 18-24

                        else if (value >= 30 && value <= 36) {

                            value = xRand.nextInt(7) + 18;

                        }

                        break;
                }


                //check in array its unique

                if (ids.toString().contains(",")) {

                    //convert to array
                    String[] idArray = ids.toString().split(",");

                    // The duplicate test runs only once ids holds a value. The flag ends true only
                    // when some earlier id equals value, as with ids "5,12," and value 12.
                    duplicateFound = true;

                    // check duplicates
                    for (int j = 0; j < idArray.length; j++) {

                        if (idArray[j].equals(Integer.toString(value))) {

                            duplicateFound = true;
                            break;
                        }

                        duplicateFound = false;
                    }

                }

                //check duplicate flag
                if (!duplicateFound) {

                    gridIds.add(String.valueOf(value));

                    //add another level with no duplicates
                    ids.append(value).append(",");

                    if (i == pLevel - 1) {

                        break;
                    }

                } else {

                    i = i - 1;

                    if (i < 0) {

                        i = 0;
                    }
                }
            }

            //join to string list
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < answerValues.size(); i++) {


                sb.append(answerValues.get(i)).append(",");
            }


            //remove last comma
            sb = new StringBuilder(sb.substring(0, sb.length() - 1));


            StringBuilder sb2 = new StringBuilder();

            for (int i = 0; i < gridIds.size(); i++) {


                sb2.append(gridIds.get(i)).append(",");
            }

            // With pLevel 0 the builder is empty and this substring throws, ending in the catch
            // below with the load error.
            sb2 = new StringBuilder(sb2.substring(0, sb2.length() - 1));


            String[] levels = sb2.toString().split(",");

            // the game size must be numeric
            Integer.parseInt(columnCount);


            // cells starts with every entry "y" and gets the given answers below; that array and
            // the given ids are what the grid shows.
            String[] cells = new String[cellValues.size()];


            for (int i = 0; i < cellValues.size(); i++) {

                cells[i] = "y";
            }

            //insert record

            values.clear();


            // Every row the query returned is stored, each carrying the same answer list and given
            // ids.
            for (int i = 0; i < puzzleRows.size(); i++) {

                //split

                fileNames = new String[0];

                fileNames = puzzleRows.get(i).split("\\^");


                values.put("snumbers", fileNames[0]);
                values.put("isolution", Integer.valueOf(fileNames[1]));
                values.put("rownumber", fileNames[2]);
                values.put("compnumids", sb2.toString());
                values.put("slnnumbers", sb.toString());
                values.put("gametype", gameType);


                //check
                if (!database.insertRow("tbl_suokudosln", values)) {

                    //error
                    showIssue("Error in creating solution!");
                    break;
                }


            }


            // Given positions are copied from the answers into both cellValues and cells, so they
            // count as filled; gridIds "0" with answer "5" makes cell 0 show 5.
            for (int i = 0; i < gridIds.size(); i++) {

                int cellRef = Integer.parseInt(gridIds.get(i));

                String cellItem = answerValues.get(cellRef);

                cellValues.set(cellRef, cellItem);

                cells[cellRef] = cellItem;
            }


            saveProgress();


            // Game "0" in setupGrid starts the minute counter at 0.
            setupGrid(cells, levels, "0", "0");


        } catch (RuntimeException ex) {

            // Any runtime failure lands here, such as there being no stored puzzle for this size,
            // which makes get(0) on the empty list throw.
            showIssue("Error ! on Load void!");
        }

    }


    /**
     * Continues after the permission prompt: a grant starts the import, and a refusal explains why
     * nothing is listed.
     */
    private void onSearchResult(Boolean result) {

        String errorMessage = "";

        if (result) {

            if (importMedia()) {

                return;
            }


            errorMessage = "Error! Searching files!";

        } else {

            errorMessage = "Permission denied, can't search for music files!";
        }

        showIssue(errorMessage);

    }


    /**
     * Picks the cell that side currentPlayer should play, or reports the end of the game. It lists
     * empty, x and o cells and, once x holds two or more cells, checks for a finished game (-1 for
     * a win, -2 for a draw). It then tries, in order, completing its own pair, blocking through
     * findWinningMove, blocking the other side's pair, and the first empty cell. Openings on hard
     * use fixed replies, easier levels a random or first free cell. Failures return 0.
     */
    private Integer chooseMove(String currentPlayer) {
        StringBuilder emptyIndices = new StringBuilder("");
        StringBuilder device = new StringBuilder("");
        try {
            TextView status = rootView.findViewById(com.telmerex.www.engineeringchemicalfree.R.id.txt_possiblevalues);
            int boardLength = boardSize;
            StringBuilder playerList = new StringBuilder("");
            StringBuilder androidList = new StringBuilder("");
            int numX = 0;
            int numO = 0;
            // Scanning in index order keeps each list ascending, so x at 4 and 0 gives "0,4"; the
            // substring tests in findMoveForPattern depend on that.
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
            // oCells ends up holding the "o" indices and xCells the "x" indices, e.g. "0,4"
            // and "2"; the searches below use them in that sense.
            String oCells = androidList.toString();
            String xCells = playerList.toString();
            if (xCells.endsWith(",")) {
                xCells = xCells.substring(0, xCells.length() - 1);
            }
            if (oCells.endsWith(",")) {
                oCells = oCells.substring(0, oCells.length() - 1);
            }
            if (emptyIndices.toString().endsWith(",")) {
                try {
                    emptyIndices = new StringBuilder(emptyIndices.substring(0, emptyIndices.length() - 1));
                } catch (Exception excep) {
                    return 0;
                }
            }
            // The end check runs only once x holds at least two cells, and checkWinner also paints
            // the winning line.
            if (numX > 1) {
                String winInfo = checkWinner(xCells, oCells);
                if (winInfo.contains("|") || winInfo.equals("99")) {
                    String winner = "";
                    if (winInfo.contains("|")) {
                        winner = winInfo.split("\\|")[1];
                    }
                    if (!winInfo.equals("99")) {
                        // The text after "|" is "x" for an x line and the digit "0" for an o line,
                        // and the status shows that character before " Player Wins Game !".
                        status.setText(device.append(winner.toUpperCase()).append(" Player Wins Game !"));
                        return -1;
                    } else {
                        status.setText("Drawn game!");
                        return -2;
                    }
                }
            }
            String[] playerParts = new String[9];
            String[] androidParts = new String[9];
            if (xCells.length() > 0) {
                playerParts = xCells.split(",");
            }
            if (oCells.length() > 0) {
                androidParts = oCells.split(",");
            }
            // With currentPlayer "x" and x already on the board, the order is: own pair, a block
            // of o, o's pair, then the first free cell.
            if (currentPlayer.equals("x")) {
                if (numX != 0) {
                    Integer patternMove = findMoveForPattern(xCells, emptyIndices.toString(), boardLength);
                    if (patternMove != -99) {
                        return patternMove.intValue();
                    }
                    // findWinningMove looks for an empty cell whose line already holds two o
                    // marks; -99 means there is none.
                    patternMove = findWinningMove(emptyIndices.toString(), "o");
                    if (patternMove != -99) {
                        return patternMove.intValue();
                    }
                    patternMove = findMoveForPattern(oCells, emptyIndices.toString(), boardLength);
                    if (patternMove != -99) {
                        return patternMove.intValue();
                    }
                    for (int idx = 0; idx < board.length; idx++) {
                        if (board[idx].equals("y")) {
                            return idx;
                        }
                    }
                    return patternMove.intValue();
                } else if (numO == 0) {
                    // Easy and medium open at the cell given by randomInt(8). On hard the random
                    // value picks a fixed opening, and values without a case choose cell 0.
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
                // The o side mirrors the x side: own pair, a block of x, x's pair, then the first
                // free cell.
                Integer patternMove = findMoveForPattern(oCells, emptyIndices.toString(), boardLength);
                if (patternMove != -99) {
                    return patternMove.intValue();
                }
                patternMove = findWinningMove(emptyIndices.toString(), "x");
                if (patternMove != -99) {
                    return patternMove.intValue();
                }
                patternMove = findMoveForPattern(xCells, emptyIndices.toString(), boardLength);
                if (patternMove != -99) {
                    return patternMove.intValue();
                }
                for (int idx = 0; idx < board.length; idx++) {
                    if (board[idx].equals("y")) {
                        return idx;
                    }
                }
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
                // Any other mix of counts, such as o to move with no o marks while x holds two or
                // more, gives 0.
                return 0;
            }
        } catch (Exception excep) {
            return 0;
        }
    }

    /**
     * Starts tic-tac-toe with the human as x and the device as o, the board empty and gameOver
     * cleared.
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

    /**
     * Clears the issue line, then goes through the new-game confirmation.
     */
    private void onResetClicked(View v) {
        showIssue("");
        startNewGame(v);
    }


    /**
     * Removes any pending tick before posting a new one, so only one polling chain runs; otherwise
     * each call would add a chain and the loop would tick several times a second.
     */
    private void stopProgress() {
        try {
            elapsedMs = 0;
            handler.removeCallbacks(progressUpdater);
            scheduleRefresh();
        } catch (Exception e) {
        }
    }

    /**
     * puzzleId "0" resumes the stored Sudoku from tbl_suokudosln, or starts a new one from saved
     * settings when none is stored. "1" and "2" lay out an empty 3x3 board.
     */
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
                    puzzleRows.clear();
                    // Fields of the stored row, split on "^": 0 given ids, 1 answers, 2 entered
                    // values, 3 level name, 4 minutes played, 5 category and 6 size code.
                    puzzleRows = database.queryValues(12, "", "", 0);
                    // Called for its side effect: with no settings stored, it runs the addsettings
                    // script. The list it returns is not kept.
                    loadSettings();
                    if (puzzleRows.size() > 0) {
                        String[] savedData = puzzleRows.get(0).split("\\^");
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
                            // Entered values are restored only when their count matches the
                            // answers; otherwise every cell starts empty. cellValues is appended
                            // to, so it must be empty on entry.
                            if (storedDisplay.length == solution.length) {
                                cellValues.add(storedDisplay[i]);
                                newDisplay[i] = storedDisplay[i];
                            } else {
                                cellValues.add("y");
                                newDisplay[i] = "y";
                            }
                        }
                        // The given ids go to gridIds, so onItemClick refuses to change those
                        // cells.
                        String[] indexValues = savedData[0].split("\\,");
                        gridIds.clear();
                        Collections.addAll(gridIds, indexValues);
                        Integer.parseInt(columnCount);
                        gameType = savedData[3];
                        setupGrid(newDisplay, indexValues, "0", loadState);
                    } else {
                        // With nothing stored, a new game is built from the saved settings.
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


    /**
     * Fetches a puzzle from the service. The request carries lastScore, which is "499" on a first
     * sync or while the delete_one setting is "0", and otherwise the newest stored solution. With
     * a network, SudokuSyncTask runs with connectionType 1 and then shows the load dialog.
     */
    private void checkNetworkAndSync(View v) {
        try {
            ArrayList<String> topSudoku = database.queryValues(38, "", "Select isolution,compnumids from tbl_suokudo"
                    + " order by isolution desc limit 1", 0);
            String getSettings = "delete_one";
            // With no stored puzzles, the sudupdate script creates them.
            if (topSudoku.isEmpty()) {
                database.runSqlScript("sudupdate");
                lastScore = "499";
            } else {
                ArrayList<String> deleteValue = database.queryValues(31, "", "select valuetxt from tbl_settings"
                        + " where settingname in ('delete_one') "
                        + "order by settingname ", 0);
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
                // Setting delete_one to "1" makes later syncs send the newest stored solution
                // instead of "499".
                if (deleteValue.get(0).equals("0")) {
                    values.clear();
                    selectionArgs[0] = "" + getSettings;
                    values.put("valuetxt", "1");
                    database.updateRows("tbl_settings", values,
                            "settingname = ? ", selectionArgs);
                }
            }
            AsyncTask<String, Void, Void> task = new SudokuSyncTask();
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

    /**
     * Handles swipe-to-refresh. With the board shown, it starts a fresh game from the saved
     * settings; otherwise it replays the animation. The refresh spinner is stopped in every case.
     */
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
        refreshLayout.setRefreshing(false);
    }

    /**
     * Operation 2 fills every cell with its answer and stops the timer.
     */
    private void onRevealClicked(View v) {
        showConfirmDialog("REVEAL Game Solution ?", 2);
    }

    /**
     * Looks through the empty cells, in the ascending order of yPositions, for one whose line
     * already holds two siftVal marks, and returns it. The centre, 4, is returned as soon as it is
     * reached if it is empty. Corners next to a siftVal mark are remembered as a fallback, the
     * last one seen winning, and -99 means no candidate. With o at 0 and 1 and cell 2 empty,
     * siftVal "o" returns 2.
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
                            // The lines through cell 0 are 4 with 8, 3 with 6, and 1 with 2.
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
            return 0;
        }
    }

    /**
     * Swipe-to-refresh starts only when the scroll view can no longer scroll up, that is, when it
     * is at its top.
     */
    private boolean canScrollUp(SwipeRefreshLayout swipeLayout, View contentView) {
        return canScroll(scrollView, -1);
    }

    /**
     * Finds the first boardKeys pair, among the first boardLength keys, that appears as a
     * substring of xPositions, and returns the third cell of its line if yPositions contains that
     * cell. Pairs must sit side by side in the list: "0,4,8" contains "0,4" and "4,8" but not
     * "0,8". If the first matching pair's third cell is taken, the result is -99 and later pairs
     * are not tried.
     */
    private Integer findMoveForPattern(String xPositions, String yPositions, int boardLength) {
        try {
            Integer gridIndex = -99;
            // first pattern key found in xPositions; boardLength when none matches
            int patternIndex;
            for (patternIndex = 0; patternIndex < boardLength && !xPositions.contains(boardKeys[patternIndex]); patternIndex++) {
            }
            // A patternIndex equal to boardLength matches no case and returns -99.
            switch (patternIndex) {
                // Each case returns the cell that completes the pair's line; pair "0,1" needs 2
                // for the top row.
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

    /**
     * Stores the playback position, in milliseconds, in the currposition setting.
     */
    private void savePlaybackPosition() {
        if (serviceBound && musicService != null) {
            values.clear();
            String[] selectionArgs = new String[]{"currposition"};
            int currentPosition = musicService.getCurrentPosition();
            values.put("valuetxt", currentPosition);
            database.updateRows("tbl_settings", values, "settingname = ? ", selectionArgs);
        }
    }

    /**
     * Carries out the confirmed action: 0 resets the game, 1 marks wrong entries red, 2 reveals
     * every answer and stops the timer, and 3 reveals the first empty cell. A cell whose view
     * holder is not laid out makes the lookup throw, which shows the error message.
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
                        // Empty cells ("y") are skipped, so only filled cells that differ from
                        // their answer are marked.
                        if (!cellValues.get(idx).equals("y")
                                && !(cellValues.get(idx).equals(answerValues.get(idx)))) {
                            errorFound = true;
                            valueStr = "Incorrect values RED text!";
                            currentTextView = recyclerView.findViewHolderForAdapterPosition(idx).itemView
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
                        currentTextView = recyclerView.findViewHolderForAdapterPosition(idx).itemView
                                .findViewById(com.telmerex.www.engineeringchemicalfree.R.id.info_text);
                        currentTextView.setText(answerValues.get(idx));
                        cellValues.set(idx, answerValues.get(idx));
                        // Progress is saved after each cell, so a failure partway leaves the cells
                        // revealed so far stored.
                        saveProgress();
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
                    unregisterTimeReceiver();
                    break;
                case 3:
                    for (int idx = 0; idx < cellValues.size(); idx++) {
                        if (cellValues.get(idx).equals("y")) {
                            currentTextView = recyclerView.findViewHolderForAdapterPosition(idx).itemView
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
                            // This break stops the scan after the first empty cell, so one hint
                            // reveals one value.
                            break;
                        }
                    }
                    break;
            }
        } catch (Exception excep) {
            showIssue("Error! try later on!");
        }
    }

    /**
     * Inflates the layout, then wires the views and the database. Order matters: loadPlayerState
     * sets the filters that loadStations reads, and resizeControls and loadPuzzle need
     * recyclerView and the tiles looked up above. A RuntimeException during setup shows a toast
     * but still returns the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.fragment_games, container, false);

            activity = getActivity();
            // The database helper needs the activity as its context, so it is created here rather
            // than in the constructor.
            database = new DatabaseHelper(activity);
            resources = getResources();

            try {

                NumberPicker np = rootView.findViewById(R.id.numpick);
                np.setMaxValue(9);
                np.setMinValue(1);
                np.setValue(1);
                np.setScaleX(0.8f);
                np.setScaleY(0.65f);

                stationSpinner = rootView.findViewById(R.id.spn_station);
                // Picking a station only records its position; playback starts from the play
                // button through matchIndex.
                stationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        matchIndex = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });


                optionsTable = rootView.findViewById(R.id.tbl_options);


                dataStore = new SoapUpdateClient();

                // Create the sudoku table contents when none are stored yet
                ArrayList checklist = database.queryValues(38, "", "Select isolution,compnumids from tbl_suokudo order by isolution desc limit 1", 0);
                // An empty puzzle table is filled by the sudupdate script before any game is
                // loaded.
                if (checklist.isEmpty()) {
                    database.runSqlScript("sudupdate");
                }

                progressBar = rootView.findViewById(R.id.progressBar1);
                connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);


                bannerImage = rootView.findViewById(R.id.img_view_vw);


                Button resetButton = rootView.findViewById(R.id.txt_go);
                resetButton.setOnClickListener((view)-> onResetClicked(view));


                Button undoButton = rootView.findViewById(R.id.txt_undo);
                undoButton.setOnClickListener((view)-> undoLastMove(view));


                Button checkbtn = rootView.findViewById(R.id.txt_check);
                checkbtn.setOnClickListener((view)-> onCheckClick(view));

                Button revealButton= rootView.findViewById(R.id.txt_reveal);
                revealButton.setOnClickListener((view)-> onRevealClicked(view));


                Button countsButton= rootView.findViewById(R.id.txt_hidecounts);
                countsButton.setOnClickListener((view)-> showCounts(view));


                Button revealbtn= rootView.findViewById(R.id.txt_hint);
                revealbtn.setOnClickListener((view)-> onRevealClick(view));


                Button uploadButton= rootView.findViewById(R.id.txt_upload);
                uploadButton.setOnClickListener((view)-> checkNetworkAndSync(view));


                // All nine value tiles go to adj_wheel, which reads each tile's tag.
                currentTextView = rootView.findViewById(R.id.txt_1);
                currentTextView.setOnClickListener((view)-> adj_wheel(view));
                currentTextView = rootView.findViewById(R.id.txt_2);
                currentTextView.setOnClickListener((view)-> adj_wheel(view));
                currentTextView = rootView.findViewById(R.id.txt_3);
                currentTextView.setOnClickListener((view)-> adj_wheel(view));
                currentTextView = rootView.findViewById(R.id.txt_4);
                currentTextView.setOnClickListener((view)-> adj_wheel(view));
                currentTextView = rootView.findViewById(R.id.txt_5);
                currentTextView.setOnClickListener((view)-> adj_wheel(view));
                currentTextView = rootView.findViewById(R.id.txt_6);
                currentTextView.setOnClickListener((view)-> adj_wheel(view));
                currentTextView = rootView.findViewById(R.id.txt_7);
                currentTextView.setOnClickListener((view)-> adj_wheel(view));
                currentTextView = rootView.findViewById(R.id.txt_8);
                currentTextView.setOnClickListener((view)-> adj_wheel(view));
                currentTextView = rootView.findViewById(R.id.txt_9);
                currentTextView.setOnClickListener((view)-> adj_wheel(view));


                animationView = rootView.findViewById(R.id.img_view_vw1);

                issueText = rootView.findViewById(R.id.txt_issue);

                // The player buttons all go to handleButtonClick, which tells them apart by tag.
                Button prevFileBtn = rootView.findViewById(R.id.btn_prevf);
                prevFileBtn.setOnClickListener((view)-> handleButtonClick(view));


                Button nextFileBtn = rootView.findViewById(R.id.btn_nextf);
                nextFileBtn.setOnClickListener((view)-> handleButtonClick(view));


                Button savebtn = rootView.findViewById(R.id.btn_save1);
                savebtn.setOnClickListener((view)-> handleButtonClick(view));

                Button getfilebtn = rootView.findViewById(R.id.btn_get_allfiles);
                getfilebtn.setOnClickListener((view)-> handleButtonClick(view));

                Button hidebtn = rootView.findViewById(R.id.btn_hide);
                hidebtn.setOnClickListener((view)-> handleButtonClick(view));

                Button settingbtn= rootView.findViewById(R.id.btn_settings);
                settingbtn.setOnClickListener((view)-> handleButtonClick(view));


                Button playBtn = rootView.findViewById(R.id.btn_play);
                playBtn.setOnClickListener((view)->handleButtonClick(view));

                Button stopBtn = rootView.findViewById(R.id.btn_stop);
                stopBtn.setOnClickListener((view)->handleButtonClick(view));

                Button prevBtn = rootView.findViewById(R.id.btn_previous);
                prevBtn.setOnClickListener((view)->handleButtonClick(view));

                Button nextBtn = rootView.findViewById(R.id.btn_next);
                nextBtn.setOnClickListener((view)->handleButtonClick(view));

                progressSeekBar = rootView.findViewById(R.id.seekBar);
                progressSeekBar.setOnSeekBarChangeListener(this);


                // Without a durationtime setting, the addcompsidscol script runs; otherwise the
                // stored value is read into durationMillis, with 1000 used when it is not a
                // number.
                ArrayList<String> duration = database.queryValues(20, "", "Select valuetxt from tbl_settings where settingname = 'durationtime'", 0);
                if (duration.isEmpty()) {
                    database.runSqlScript("addcompsidscol");

                } else {
                    try {
                        durationMillis = Long.parseLong(duration.get(0));
                    } catch (Exception e) {
                        durationMillis = 1000;
                    }
                }

                setStatusText("Waiting .... ");

                // Touches on the video surface go to the detector, and returning true keeps the
                // rest of each gesture coming to this listener.
                GestureDetectorCompat gestureDetector = new GestureDetectorCompat(activity, new GestureListener());

                surfaceView = rootView.findViewById(R.id.surfView);
                surfaceHolder = surfaceView.getHolder();
                surfaceHolder.addCallback(this);
                surfaceView.setOnTouchListener((view, event) -> {
                    try {
                        gestureDetector.onTouchEvent(event);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                });

                recyclerView = rootView.findViewById(R.id.rvNumbers);
                refreshLayout = rootView.findViewById((R.id.swipeRefresh));

                // Set up the color scheme for the refresh layout
                refreshLayout.setColorSchemeResources(
                        android.R.color.holo_green_light,
                        android.R.color.holo_blue_bright,
                        android.R.color.holo_orange_light,
                        android.R.color.holo_red_light
                );
                // Set a listener to handle the refresh action
                refreshLayout.setOnRefreshListener(this::refreshBoard);

                scrollView = rootView.findViewById(R.id.vscroll);

                // Lets the swipe layout ask whether the nested scroll view can still scroll up
                // before it starts a refresh.
                refreshLayout.setOnChildScrollUpCallback((parent, child) ->
                        canScrollUp(parent, child));

                loadPlayerState();


                // The filters were set by loadPlayerState just above.
                loadStations(categoryFilter, countryFilter, "");
                // animateSelectionReady is true while the animate spinner is being set up, so a
                // selection made then does not start an animation.
                animateSelectionReady = true;
                setupAnimateSpinner();
                animateSelectionReady = false;
                resizeControls(false);
                // Resumes the stored puzzle, or starts one from the saved settings when none is
                // stored.
                loadPuzzle("0");


            }catch (RuntimeException e) {
                // Setup errors still return the layout, so the screen shows with whatever had been
                // wired.
                Toast.makeText(activity,"Error! check file access,restart the app",Toast.LENGTH_SHORT).show();
            }


            return rootView;
        }catch (Exception e) {
            return rootView;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Re-fit the video based on the new orientation
            fitVideoToScreen();
            // perfectfit true reloads the puzzle, so the grid is rebuilt for the new width.
            resizeControls(true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Polling pauses while the thumb is dragged, so updateSeekBar does not move it under the
     * finger.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        try {
            handler.removeCallbacks(progressUpdater);
        } catch (Exception e) {
        }
    }

    /**
     * Converts the released thumb position, a percentage, into a time with computePercent and
     * seeks there. Media of unknown length (0 or less) is not seeked, and polling resumes
     * afterwards.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            handler.removeCallbacks(progressUpdater);

            int videoDuration = musicService.getDuration(); // Get the video duration
            int progressValue = seekBar.getProgress();
            int playingTime = database.computePercent(progressValue, videoDuration);

            if (videoDuration > 0) {
                musicService.seekTo(playingTime);
            }
            scheduleRefresh();
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (musicService != null && musicService.getMediaPlayer() != null) {
            musicService.getMediaPlayer().setDisplay(surfaceHolder);
        }
        // playingFlag lets progressUpdater hand the surface to the player later, when playback
        // starts after the surface already exists.
        playingFlag = true;
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        playingFlag = false;
    }

    // Inner class: double-tap fits the video to the screen, single tap shows the media controller
    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(@NonNull MotionEvent e) {
            fitVideoToScreen(); // Handle double-tap to adjust screen size
            return true;
        }

        @Override
        public boolean onDown(@NonNull MotionEvent e) {
            return true; // Important for recognizing subsequent events
        }

        /**
         * The controller is created on the first tap and shown by later taps.
         */
        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            if(mediaController == null) {
                setupMediaController(); // Ensure mediaController is set up
            }else {
                mediaController.show(); // Show media controller on single tap
            }
            return true;
        }
    }

    /**
     * Uploads the sudoku history or fetches a sudoku from the service, depending on connectionType.
     */
    private class SudokuSyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                // connectionType 0 uploads history and 1 fetches with lastScore. The reply text
                // goes to gameTitle for onPostExecute.
                switch (connectionType) {
                    case 0:
                        gameTitle = dataStore.submitRecord("Setuploadsudoku", activity, history);
                        break;
                    case 1:
                        gameTitle = dataStore.uploadGames("Getsudoku", activity, lastScore);
                        break;
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                progressBar.setVisibility(View.GONE);

                switch (connectionType) {
                    case 0:
                        history.clear();
                        // A reply containing "error" is shown as it is; otherwise it is offered
                        // for sharing as the game number.
                        if (!gameTitle.contains("error")) {
                            showSendDialog(gameTitle, "", "", "", "");
                        } else {
                            showIssue(gameTitle);
                        }
                        // "-99" means no game is loaded after the upload.
                        if (!followUpAction.equals("-99")) {
                            loadGame(followUpAction);
                        }
                        break;
                    case 1:
                        // After a fetch, the load dialog lists the user-created games.
                        showLoadGameDialog();
                        break;
                }
            } catch (Exception e) {
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Marks the row whose iautoid equals gameCode as a favorite, then reloads the list filtered
     * to favorites. Any failure is swallowed, so the list may stay unchanged with no message.
     */
    private void filterFavorites() {
        try{
            String[] whereargs = new String[1];
            tableName = "";
            values.clear();
            values.put("favorite",1);
            tableName = "tbl_radio";
            whereClause ="iautoid = ? ";
            whereargs[0] = String.valueOf(gameCode);
            database.updateRows(tableName,values,whereClause,whereargs);
            loadStations("All","Favorites","");
        }catch (Exception e1){

        }
    }

    /**
     * Writes four settings rows, each found by its settingname. The shared selectionArgs array must
     * already exist with at least one slot. Exceptions are swallowed, so a failure midway leaves
     * the earlier rows updated and the later ones untouched.
     */
    private void saveSettings(String strlev,String strsize,String strspinst,String strgamectr){
        try{
            values.clear();
            // The names start with a, b, c and d, so loadSettings, which orders by settingname,
            // reads them back in this order.
            selectionArgs[0] = "astr_level";
            values.put("valuetxt",strlev);
            database.updateRows("tbl_settings",values,"settingname = ? ",selectionArgs);
            values.clear();
            selectionArgs[0] = "bstr_size";
            values.put("valuetxt",strsize);
            database.updateRows("tbl_settings",values,"settingname = ? ",selectionArgs);
            values.clear();
            selectionArgs[0] = "cstr_spin_style";
            values.put("valuetxt",strspinst);
            database.updateRows("tbl_settings",values,"settingname = ? ",selectionArgs);
            values.clear();
            selectionArgs[0] = "dstr_game_control";
            values.put("valuetxt",strgamectr);
            database.updateRows("tbl_settings",values,"settingname = ? ",selectionArgs);

        }catch (Exception eSetingv){

        }
    }

    /**
     * Writes the entered values, joined with commas in cell order, together with the minutes
     * played, using an empty where clause. Nothing is written while answerValues is empty, and
     * cellValues must be at least as long as answerValues.
     */
    private void saveProgress() {
        String tuserval;
        StringBuilder stringBuilder = new StringBuilder();
        // Values 5, y, 3 are written as "5,y,3".
        for (int i = 0; i < answerValues.size(); i++) {
            String tval = cellValues.get(i);
            stringBuilder.append(tval);
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0) {
            StringBuilder strval = new StringBuilder(stringBuilder.substring(0, (stringBuilder.length() - 1)));
            values.clear();
            tuserval = strval.toString();
            values.put("cnumbers",tuserval);
            values.put("elapsedtime",elapsedTime.toString());
            selectionArgs[0] = "";
            if(!database.updateRows("tbl_suokudosln",values,"",selectionArgs)){
                showIssue("Error in saving user info!");
            }
        }
    }

    /**
     * Saves the settings dialog. The two options go to randomplay and contplay, and the duration
     * in seconds becomes connectDuration in ms ("10" gives 10000). The remaining settings are
     * written only when the first update succeeds. It then applies an edited address, new country
     * or category names and a new station, and relists with the chosen filters.
     */
    private void applySettings(View view, DialogInterface dialog, int which) {
        int iauto = 0;
        int ipopup = 0;
        checkBox = view.findViewById(R.id.chk_unq1);
        if (checkBox.isChecked() == true){autoPlay = true;iauto = 1;}else{autoPlay = false;}
        checkBox = view.findViewById(R.id.chk_popup1);
        if (checkBox.isChecked() == true){popupEnabled = true;ipopup = 1;}else{popupEnabled = false;}
        Spinner s = view.findViewById(R.id.spn_duration);
        String str = s.getSelectedItem().toString();
        s = view.findViewById(R.id.spn_country);
        usrdistcountry = s.getSelectedItem().toString();
        s = view.findViewById(R.id.spn_category);
        userCategory = s.getSelectedItem().toString();
        // The spinner text is a number of seconds, so appending "000" gives milliseconds.
        connectDuration = Long.parseLong(str + "000");
        values.clear();
        String[] whereargs = {"randomplay"};
        values.put("valuetxt",iauto);
        String wheref = "settingname = ? ";
        if(database.updateRows("tbl_settings",values,wheref,whereargs)){
            values.clear();
            values.put("valuetxt",ipopup);
            whereargs[0] = "contplay";
            database.updateRows("tbl_settings",values,wheref,whereargs);
            values.clear();
            values.put("valuetxt",str);
            whereargs[0] = "conect_duration";
            database.updateRows("tbl_settings",values,wheref,whereargs);
            values.clear();
            // quotes are doubled so the names stay literal inside the SQL text
            ArrayList<String> scntrylist = database.queryValues(17,"where country = '" + usrdistcountry.replace("'", "''") + "'",
                            " tbl_country ",0) ;
            // The first id found for the chosen name is stored as the user's filter.
            values.put("valuetxt",scntrylist.get(0));
            whereargs[0] = "usr_fil_country";
            database.updateRows("tbl_settings",values,wheref,whereargs);
            values.clear();
            scntrylist.clear();
            scntrylist = database.queryValues(17,"where category = '" + userCategory.replace("'", "''") + "'",
                    " tbl_categories ",0) ;
            values.put("valuetxt",scntrylist.get(0));
            whereargs[0] = "usr_fil_cat";
            database.updateRows("tbl_settings",values,wheref,whereargs);
        }
        inputField = view.findViewById(R.id.txt_station);
        String stationAddress = inputField.getText().toString().toLowerCase(Locale.US);
        if (isValidFile(stationAddress)){if (gameCode > -99) updateStationName(stationAddress);}
        inputField = view.findViewById(R.id.txt_new_cat);
        String strnewcat = inputField.getText().toString();
        inputField = view.findViewById(R.id.txt_new_sub);
        String strnewsub = inputField.getText().toString();
        // txt_new_cat adds a country (mode 0) and txt_new_sub a category (mode 1).
        if (strnewcat.length() > 0){saveFilterValue(strnewcat,0);}
        if (strnewsub.length() > 0){saveFilterValue(strnewsub,1);}
        inputField = view.findViewById(R.id.txt_new_stat_name);
        String newStationName = inputField.getText().toString();
        inputField = view.findViewById(R.id.txt_direct);
        String newStationAddress = inputField.getText().toString();
        // A new station needs both a name and an address.
        if (newStationName.length() > 0 && newStationAddress.length() > 0){if (addStation(newStationName,newStationAddress) == true) dialog.dismiss();}
        loadStations(userCategory, usrdistcountry,"");
        dialog.dismiss();
    }

    /**
     * Lists the user-created puzzles as "number-level-type-Size n" below a first "Download Sudoku
     * game" entry. With none stored, it shows a message instead of the dialog.
     */
    private void showLoadGameDialog() {
        try {
            ArrayList<String> numbvalues = new ArrayList<String>();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Start Game:");
            LayoutInflater inflater = getLayoutInflater();
            final View loadGameView = inflater.inflate(R.layout.load_game, null);
            loadSpinner = loadGameView.findViewById(R.id.spinload);
            String sql = "select distinct isolution || '-' || gamelevel || '-' || game_type || '-Size ' || " +
                        "game_size,isolution from tbl_suokudo ";
            String tw = " where gamecreate = 'usercreated' order by isolution asc";
            numbvalues = database.queryValues(26,tw,sql,0);
            if (numbvalues.size() == 0) {
                showIssue( "No Uploaded Game Exists");
            }else{
                // The first entry has no "-", so onUploadConfirm reads it as "-99" and loads
                // nothing.
                numbvalues.add(0, "Download Sudoku game");
                ArrayAdapter<String> arrayadp = new ArrayAdapter<String>(activity, R.layout.spinner_txt_1, numbvalues);
                arrayadp.setDropDownViewResource(android.R.layout.simple_list_item_1);
                loadSpinner.setAdapter(arrayadp);
                builder.setView(loadGameView)
                        .setPositiveButton("Ok:", (dialog, id) -> onUploadConfirm(loadGameView, dialog , id))
                        .setNegativeButton("Cancel", (dialog, id) -> {
                        });
                builder.create();
                builder.show();
            }
        } catch (Exception loadTEst) {

        }
    }

    /**
     * Saves the entered values and stops counting minutes while the fragment is not in front.
     */
    @Override
    public void onPause() {
        try{
            super.onPause();
            saveProgress();
            unregisterTimeReceiver();
        }catch (Exception f1){

        }
    }

    @Override
    public void onResume() {
        try{
            super.onResume();
            if(serviceBound){
                refreshPlaybackState();
            }
            // Minutes count again from the saved elapsedTime.
            registerTimeReceiver();
            showIssue("");
        }catch (Exception g1){

        }
    }

    /**
     * Runs once per fragment instance. playIntent stays set after the first call, so later
     * starts do not bind again.
     */
    @TargetApi(25)
    @Override
    public void onStart() {
        try{
            super.onStart();
            if(playIntent==null){
                playIntent = new Intent(activity, MusicService.class);
                activity.bindService(playIntent, serviceConnection, 0x0001 /* BIND_AUTO_CREATE */);
                // From API 26, startForegroundService is used, because a plain startService is
                // refused for apps in the background.
                if (Build.VERSION.SDK_INT >= 26) {
                    activity.startForegroundService(playIntent);
                } else {
                    activity.startService(playIntent);
                }
            }
        } catch (Exception ee1){

        }
    }

    /**
     * Stops counting minutes; onResume registers the receiver again.
     */
    @Override
    public void onStop() {
        super.onStop();
        try{
            unregisterTimeReceiver();
        }catch (Exception f1){

        }
    }

    /**
     * Releases the binding made in onStart. The started service goes on playing until
     * MainActivity stops it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            if(playIntent!=null){
                activity.unbindService(serviceConnection);
                serviceBound = false;
            }
        }catch (Exception d1){

        }
    }

    /**
     * Handles a board tap at position. For Sudoku (difficulty "0" and any code not listed), it
     * writes the picker's value into a cell that is not given, saves, and checks a full grid. "1"
     * places the human's mark and lets the device answer, and "2" places x or o by turn.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        showIssue("");
        // The tapped cell's view is reached through the holder GridAdapter bound at that position.
        RecyclerView.ViewHolder selectedViewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        View selectedView = selectedViewHolder.itemView;
        TextView selectedCell = selectedView.findViewById(R.id.info_text);
        String str1 = selectedCell.getText().toString();
        StringBuilder stringBuilder = new StringBuilder();
        TextView tv;
        switch (difficulty){
            default: {
                Boolean filledpos = false;
                int i = 0;
                // Given positions from gridIds cannot be changed.
                while (filledpos == false && i < gridIds.size()) {
                    if (gridIds.get(i).equals(String.valueOf(position))){
                        filledpos = true;
                    }
                    i++;
                }
                if (filledpos) { //when positions filled is true,value not allowed to change
                    showIssue("Solution value,can't alter!");
                }else{
                    if (shuffleOn){
                        if (answerValues.size() > 1) {
                            // The old text is pushed for undo, with "99" standing for an empty
                            // cell.
                            String cellval = str1.length() < 1 ? "99" : str1;
                            undoStack.add(position + "=" + cellval);
                            // pickerReady starts true; when it is false, the cell keeps its text
                            // and only the save and check run.
                            if (pickerReady) {
                                String selbtn = String.valueOf(((NumberPicker) rootView.findViewById(R.id.numpick)).getValue());
                                switch (category) {
                                    case "fruits":
                                    case "animals":
                                    case "flags":
                                        // Picture categories store the digit but show the picture,
                                        // with the text made transparent.
                                        String tval = getStationName(selbtn);
                                        int tval2 = getResources().getIdentifier(tval, "drawable", activity.getPackageName());
                                        selectedCell.setBackgroundResource(tval2);
                                        selectedCell.setTextColor(Color.TRANSPARENT);
                                        break;
                                    case "letters":
                                        // Letters map picker value n to the nth letter, so 3
                                        // becomes "c".
                                        switch (selbtn) {
                                            case "1":
                                                selbtn = "a";
                                                break;
                                            case "2":
                                                selbtn = "b";
                                                break;
                                            case "3":
                                                selbtn = "c";
                                                break;
                                            case "4":
                                                selbtn = "d";
                                                break;
                                            case "5":
                                                selbtn = "e";
                                                break;
                                            case "6":
                                                selbtn = "f";
                                                break;
                                            case "7":
                                                selbtn = "g";
                                                break;
                                            case "8":
                                                selbtn = "h";
                                                break;
                                            case "9":
                                                selbtn = "i";
                                                break;
                                        }
                                        break;
                                    default:
                                        break;
                                }

                                selectedCell.setText(selbtn);
                            }
                            // cellValues takes the text now in the cell, so for pictures it holds
                            // the digit and for letters the letter.
                            cellValues.set(position, selectedCell.getText().toString());
                            saveProgress();
                            Boolean unfinished = true;
                            int j = 0;
                            // The grid counts as full only when no cell is "y"; an empty
                            // cellValues list also counts as unfinished.
                            while (j < cellValues.size()) {
                                if (cellValues.get(j).equals("y")) { //means particular cell is not finished
                                    unfinished = true;
                                    break;
                                }
                                ++j;
                                unfinished = false;
                            }
                            if (unfinished == false) {//check for values from all cells
                                Boolean falsevalue = false;
                                for (j = 0; j < answerValues.size(); j++) {
                                    String cv = cellValues.get(j);
                                    String av = answerValues.get(j);
                                    if (!cv.equals(av)) {
                                        falsevalue = true;
                                    }
                                }
                                // A wrong full grid stops the timer and offers the check dialog; a
                                // correct one turns every cell green.
                                if (falsevalue) { // incorrect solution
                                    unregisterTimeReceiver();
                                    if (active1) {
                                        showConfirmDialog("Incorrect values in Solution, Do you want to check values ?",1);
                                    }
                                    return;
                                }
                                //correct solution
                                showIssue( "Solution is CORRECT. Congratulations!");
                                TextView tv1;
                                for (int i1 = 0; i1 < cellValues.size(); i1++) {
                                    selectedViewHolder = recyclerView.findViewHolderForAdapterPosition(i1);
                                    View rowView = selectedViewHolder.itemView;
                                    tv1 = rowView.findViewById(R.id.info_text);
                                    tv1.setTextColor(Color.GREEN);
                                }
                            }
                        }else{
                            restoreSolution();
                        }
                    }
                }

                break;
            }
            case "1":
                //when restart game  was pressed in winGame dialog
                if (gameOver) {
                    tv = rootView.findViewById(R.id.txt_possiblevalues);
                    tv.setText("Restart Game!");
                }else{
                    // The human's mark goes on the tapped cell. chooseMove then judges the board
                    // and picks the device's cell, returning -1 for a finished win and -2 for a
                    // draw.
                    Boolean tfilledpos = placeMark(currentPlayer, position);
                    Integer chwinpos = chooseMove(androidMark);
                    int tval = chwinpos;
                    if (tval == -2) {
                        tval = getResources().getIdentifier(currentPlayer, "drawable", activity.getPackageName());
                        selectedCell.setBackgroundResource(tval);
                    } else if (tval != -1 && tfilledpos) {
                        tval = getResources().getIdentifier(currentPlayer, "drawable", activity.getPackageName());
                        selectedCell.setBackgroundResource(tval);
                        // The device's mark is written into board before the win check below, so
                        // checkWinner sees it.
                        board[chwinpos] = androidMark;
                        StringBuilder stringBuilder1 = new StringBuilder();
                        StringBuilder stringBuilder2 = new StringBuilder();
                        int tstrposn = 0;
                        while (tstrposn < board.length) {
                            if (board[tstrposn].equals("x")) {
                                stringBuilder1.append(tstrposn);
                                stringBuilder1.append(",");
                            }
                            if (board[tstrposn].equals("o")) {
                                stringBuilder2.append(tstrposn);
                                stringBuilder2.append(",");
                            }
                            ++tstrposn;
                        }
                        String xpc = stringBuilder2.toString();
                        String pc = stringBuilder1.toString();
                        if (pc.endsWith(",")) {
                            pc = pc.substring(0, (pc.length() - 1));
                        }
                        if (xpc.endsWith(",")) {
                            xpc = xpc.substring(0, (xpc.length() - 1));
                        }
                        // gameOver may already have been set by the check inside chooseMove.
                        if (!gameOver) {
                            TextView opponentCell = recyclerView.findViewHolderForAdapterPosition(chwinpos).itemView
                                    .findViewById(R.id.info_text);
                            if (androidMark.equals("x")) {
                                tval = getResources().getIdentifier(androidMark, "drawable", activity.getPackageName());
                                opponentCell.setBackgroundResource(tval);
                                tv = rootView.findViewById(R.id.txt_1);
                                tv.setText("");
                                tv = rootView.findViewById(R.id.txt_2);
                                tv.setText("*");
                                tv = rootView.findViewById(R.id.txt_possiblevalues);
                                tv.setText("Player O turn");
                            } else {
                                tval = getResources().getIdentifier(androidMark, "drawable", activity.getPackageName());
                                opponentCell.setBackgroundResource(tval);
                                tv = rootView.findViewById(R.id.txt_1);
                                tv.setText("*");
                                tv = rootView.findViewById(R.id.txt_2);
                                tv.setText("");
                                tv = rootView.findViewById(R.id.txt_possiblevalues);
                                tv.setText("Player X turn");
                            }
                            // checkWinner returns "99" for a draw. A result containing "|" means a
                            // win, credited to the side that just moved, androidMark.
                            String win_res = checkWinner(pc, xpc);
                            if (win_res.equals("99")) { //draw game
                                tv = rootView.findViewById(R.id.txt_possiblevalues);
                                tv.setText("Drawn Game!");
                            } else if (win_res.contains("|")) {
                                tv = rootView.findViewById(R.id.txt_possiblevalues);
                                tv.setText(androidMark.toUpperCase() + " Player Wins Game !");
                            }
                        }
                    }
                }
                break;
            case "2":
                if (gameOver) {
                    tv = rootView.findViewById(R.id.txt_possiblevalues);
                    tv.setText("Restart Game!");
                }else{
                    // The turn comes from the number of marks: an even total means x moves, so
                    // after x at 4 and o at 0 the total is 2 and x plays.
                    int tstrposn = 0;
                    int ics = 0;
                    int ioc = 0;
                    while ((tstrposn < board.length)) {
                        if (board[tstrposn].equals("x")) {
                            ics = ics + 1;
                        }
                        if (board[tstrposn].equals("o")) {
                            ioc = ioc + 1;
                        }
                        ++tstrposn;
                    }
                    if (((ics + ioc) % 2) == 0){
                        currentPlayer = "x";
                    }else{
                        currentPlayer = "o";
                    }
                    Boolean tfilledpos = placeMark(currentPlayer, position);
                    if (tfilledpos) {
                        int tval;
                        StringBuilder stringBuilder1 = new StringBuilder();
                        StringBuilder stringBuilder2 = new StringBuilder();
                        tstrposn = 0;
                        ics = 0;
                        while (tstrposn < board.length) {
                            if (board[tstrposn].equals("x")) {
                                stringBuilder1.append(tstrposn);
                                stringBuilder1.append(",");
                                ics = ics + 1;
                            }
                            if (board[tstrposn].equals("o")) {
                                stringBuilder2.append(tstrposn);
                                stringBuilder2.append(",");
                            }
                            ++tstrposn;
                        }
                        String xpc = stringBuilder2.toString();
                        String pc = stringBuilder1.toString();
                        if (pc.endsWith(",")) {
                            pc = pc.substring(0, (pc.length() - 1));
                        }
                        if (xpc.endsWith(",")) {
                            xpc = xpc.substring(0, (xpc.length() - 1));
                        }

                        if (ics > 1) {
                            //check for a winner only once x holds at least two cells
                            String win_res;
                            win_res = checkWinner(pc, xpc);
                            if (win_res.contains("|")) {
                                tv = rootView.findViewById(R.id.txt_possiblevalues);
                                // The winner is the side that just moved, and checkWinner has
                                // painted the line.
                                tv.setText(stringBuilder.append(currentPlayer.toUpperCase()).append(" Player Wins Game !"));
                            }
                            if (win_res.equals("99")) { //draw game
                                tv = rootView.findViewById(R.id.txt_possiblevalues);
                                tv.setText("Drawn Game!");
                                tval = getResources().getIdentifier(currentPlayer, "drawable", activity.getPackageName());
                                selectedCell.setBackgroundResource(tval);
                            }
                        }
                        // After a win gameOver stays set, so the tapped cell keeps the painted
                        // line instead of a plain mark.
                        if (!gameOver) {
                            String symbol;
                            if (currentPlayer.equals("x")) {
                                symbol = currentPlayer;
                                tval = getResources().getIdentifier(symbol, "drawable", activity.getPackageName());
                                selectedCell.setBackgroundResource(tval);
                                tv = rootView.findViewById(R.id.txt_1);
                                tv.setText("");
                                tv = rootView.findViewById(R.id.txt_2);
                                tv.setText("*");
                                tv = rootView.findViewById(R.id.txt_possiblevalues);
                                tv.setText("Player O turn");
                            } else {
                                symbol = currentPlayer;
                                tval = getResources().getIdentifier(symbol, "drawable", activity.getPackageName());
                                selectedCell.setBackgroundResource(tval);
                                tv = rootView.findViewById(R.id.txt_1);
                                tv.setText("*");
                                tv = rootView.findViewById(R.id.txt_2);
                                tv.setText("");
                                tv = rootView.findViewById(R.id.txt_possiblevalues);
                                tv.setText("Player X turn");
                            }
                        }
                    }

                }
                break;
        }
    }

    /**
     * Reads the arguments set by newInstance into gamelevel and gamesize.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gamelevel = getArguments().getString("param1");
            gamesize = getArguments().getString("param2");
        }
    }
}
