package com.telmerex.www.engineeringchemical;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;
import java.util.Locale;

public class GameFragment extends Fragment implements StationAdapter.OnItemClickListener, SurfaceHolder.Callback,
        SeekBar.OnSeekBarChangeListener {
    private boolean serviceBound;
    private Resources resources;
    private String[] fileNames, animationNames;
    private String currentTrack, animateName, currentTitle, tableName, category, categoryFilter, countryFilter, currentSelection, artist, album;
    private String whereClause, columnCount, currentPlayer, androidMark, lastStation, currentPath, currentUrl, rangeLimit, selectedId, searchText;
    private Boolean listFlag, pickerReady, firstLoad, firstStart, showAll, autoPlay, gameOver, popupEnabled, surfaceReady;
    private Button actionButton, playButton;
    private boolean animateSelectionReady, gameRunning, refreshing;
    private ArrayList<String> pathList, countryList, categoryList, stationList, queue, moveList, idList, nameList;
    private int matchIndex;
    private TextView statusText, currentTextView, issueText;
    private EditText inputField;
    private Runnable progressUpdater;
    private ServiceConnection serviceConnection;
    private Handler handler;
    private ContentValues values;
    private String[] selectionArgs;
    private Activity activity;
    private int puzzleNumber, gameCode;
    private int boardColumns, moveCount, score, cellCount, boardRows, maxCells, gameMode;
    private Integer selectedIndex, selectedPosition;
    private long refreshInterval, elapsedTime, updateInterval;
    private View rootView;
    private boolean isLandscape;
    private MediaController mediaController;
    private ProgressBar progressBar;
    private SeekBar progressSeekBar;
    private ImageView animationView, bannerImage;
    private AnimationDrawable animation;
    private DatabaseHelper database;
    private GameHelper gameHelper;
    private Spinner categorySpinner, loadSpinner, stationSpinner;
    private NestedScrollView scrollView;
    private SwipeRefreshLayout swipeRefresh;
    private TableLayout optionsTable, boardTable;
    private ConnectivityManager connectivityManager;
    private NetworkInfo networkInfo;
    private MusicService musicService;
    private Intent playIntent;
    private CheckBox optionCheckBox;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private BroadcastReceiver receiver;
    private String[] board;
    private String[] cellPairs;
    private RecyclerView recyclerView;
    private StationAdapter adapter;

    public GameFragment() {
        this.lastStation = "";
        this.pathList = new ArrayList<String>();
        this.countryList = new ArrayList<String>();
        this.categoryList = new ArrayList<>();
        this.stationList = new ArrayList<>();
        this.tableName = "";
        this.queue = new ArrayList<>();
        this.pickerReady = true;
        // firstLoad, firstStart, showAll and, further down, listFlag all start true, copied along
        // from pickerReady.
        this.firstLoad = pickerReady;
        this.firstStart = pickerReady;
        this.showAll = firstStart;
        this.selectedIndex = 0;
        this.boardColumns = 3;
        this.moveCount = 0;
        this.score = 0;
        this.cellCount = 9;
        this.boardRows = 3;
        this.maxCells = 81;
        this.category = "";
        this.columnCount = "";
        this.values = new ContentValues();
        this.selectionArgs = new String[1];
        this.whereClause = "";
        this.animateSelectionReady = false;
        this.gameMode = 2;
        this.moveList = new ArrayList<>();
        this.rangeLimit = "499";
        this.difficulty = "0";
        // These are nine cells indexed 0 to 8 for the 3 x 3 board. Entries stay null until filled.
        this.board = new String[9];
        this.currentPlayer = "x";
        this.androidMark = "o";
        // Each entry is a pair of board indices from 0 to 8, written as "a,b".
        this.cellPairs = new String[]{"0,1", "0,3", "0,4", "1,2", "1,4", "2,4", "2,5", "3,4", "3,6", "4,5", "4,6", "4,7", "4,8",
                "6,7", "7,8", "0,2", "0,6", "0,8", "2,8", "2,6", "3,5", "6,8"};
        this.selectedPosition = selectedIndex;
        this.currentTitle = "-99";
        this.autoPlay = false;
        this.serviceBound = false;
        this.gameOver = false;
        this.popupEnabled = false;
        this.refreshInterval = 25000L;
        this.elapsedTime = 0L;
        this.updateInterval = 1000L;
        this.handler = new Handler();
        this.surfaceReady = false;
        this.gameRunning = false;
        this.listFlag = showAll;
        this.currentTrack = "";
        this.countryFilter = "All";
        this.categoryFilter = "All";
        this.artist = "";
        this.album = "";
        this.animateName = "";
        this.selectedId = "-99";
        this.idList = new ArrayList<>();
        this.gameCode = -99;
        this.nameList = new ArrayList<>();
        this.animationNames = new String[1];
        this.searchText = "";
        this.puzzleNumber = 0;
        this.isLandscape = false;
        this.refreshing = false;
        this.matchIndex = 0;

        // Polls the player once a second: shows or hides the video surface,
        // updates the controls and runs a periodic refresh.
        this.progressUpdater = new Runnable() {
            @Override
            public void run() {
                try {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    if (musicService != null && serviceBound) {
                        long totalDuration = musicService.getDuration();
                        musicService.getCurrentPosition();
                        if (musicService.isPlaying()) {
                            if (!gameRunning) {
                                // The surface is attached and resized only when it changes to
                                // visible, not on every tick. If the surface is not ready yet, the
                                // display is not attached here.
                                if (surfaceView.getVisibility() != View.VISIBLE && surfaceHolder != null
                                        && musicService.getPlayer() != null) {
                                    surfaceView.setVisibility(View.VISIBLE);
                                    if (surfaceReady) {
                                        musicService.getPlayer().setDisplay(surfaceHolder);
                                    }
                                    fitVideoToScreen();
                                }
                            } else {
                                // INVISIBLE keeps the view's layout space, whereas GONE below
                                // gives it up when playback stops.
                                surfaceView.setVisibility(View.INVISIBLE);
                            }
                        } else if (surfaceView.getVisibility() == View.VISIBLE) {
                            surfaceView.setVisibility(View.GONE);
                        }
                        elapsedTime += 1000L;
                        // Rescheduling happens before the updates below, so an exception in them
                        // still leaves the loop running. An exception before this line, or an
                        // unbound service, ends the loop because nothing posts it again.
                        handler.postDelayed(this, 1000L);
                        updateProgress();
                        updateTitle(musicService.getTitle());
                        updateSeekBar();
                        updateControls();
                        if (musicService.getState() == 1 && (totalDuration == 0L || totalDuration == -1L)) {
                            // This cancels the post made just above, so the loop stops once
                            // playback in state 1 reports a duration of 0 or -1.
                            handler.removeCallbacks(progressUpdater);
                            onPlaybackFinished(Boolean.TRUE);
                        }
                        // With one-second ticks and refreshInterval at 25000, periodicRefresh runs
                        // on every 25th tick. elapsedTime only advances while the service is
                        // bound.
                        if (elapsedTime >= refreshInterval) {
                            periodicRefresh();
                            elapsedTime = 0L;
                        }
                    }
                } catch (Exception error) {
                    showIssue("run error " + error.getMessage());
                }
            }
        };

        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // serviceBound is set before onServiceReady so that code run from it sees the
                // service as bound.
                MusicService.MusicBinder musicBinder = (MusicService.MusicBinder) binder;
                musicService = musicBinder.getService();
                serviceBound = true;
                onServiceReady();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // musicService keeps its last reference. Code that checks serviceBound, as the
                // updater does, stops using it.
                serviceBound = false;
            }
        };

        // Registration happens in the constructor because registerForActivityResult must be called
        // before the fragment is created. The launcher field is final and is set only here.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                result -> {
                    onSearchResult(result);
                });
    }

    // Receives the result of the permission request.
    private final ActivityResultLauncher<String> permissionLauncher;

    private String difficulty;

    private boolean addStation(String URL, String Uname) {
        // Station names are stored in lowercase.
        // Country and category ids are looked up in tbl_country and tbl_categories.
        Uname = Uname.toLowerCase(Locale.US);
        // Lowercasing happens before validation, so isValidFile and the stored station name both
        // see the lowercase form.
        Boolean error = isValidFile(Uname);

        try {
            if (error) {
                // Both filters must be non-empty for the station to be saved.
                if (countryFilter.length() > 0 && categoryFilter.length() > 0) {
                    values.clear();
                    // Doubling single quotes keeps the filter text inside one SQL string literal.
                    // If no row matches, get(0) throws and the method returns false without a
                    // message.
                    ArrayList<String> list = database.queryValues(17,
                            "where country = '" + countryFilter.replace("'", "''") + "'", " tbl_country ", 0);
                    values.put("country", list.get(0));
                    list.clear();

                    list = database.queryValues(17,
                            "where category = '" + categoryFilter.replace("'", "''") + "'", " tbl_categories ", 0);
                    values.put("category", list.get(0));
                    values.put("station", Uname);
                    values.put("location", URL);
                    if (database.insertRow("tbl_radio", values)) {
                        showIssue("Successfully Saved!");
                    } else {
                        showIssue("Error! Check data,try again!");
                    }
                    // The list reloads and true is returned after any insert attempt, whether or
                    // not the insert succeeded.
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
    private void showSendDialog(String c_aller, String c_ame, String c_tatus, String real_name, String phoneNumber) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            String title = "Send game notice to friend ?";
            builder.setMessage(title).setPositiveButton("Yes",
                    (dialog, id) -> shareGame(c_aller, dialog, id));
            // Cancel only dismisses the dialog.
            builder.setNegativeButton("Cancel", (dialog, id) -> { });
            builder.create().show();
        } catch (Exception error) {
        }
    }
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
            // puzzleNumber holds the screen width in pixels.
            puzzleNumber = width;
            isLandscape = false;
            Configuration orientation = resources.getConfiguration();
            if (orientation.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isLandscape = true;
            }
            // For example, width 1080 gives 1080 / 8.2 - 10 = 121.7, truncated to 121, so portrait
            // buttons are 121 x 108 (0.9 * 121 = 108.9, truncated). A landscape width of 1920
            // gives 224 x 134.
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
            playButton = rootView.findViewById(R.id.btn_prevf);
            // This single LayoutParams object is set on all seven buttons and on the banner image,
            // so they all end up the same size.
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
            // columnCount must parse as an integer. The default empty string throws here, and the
            // catch then leaves the text views unsized and skips loadPuzzle.
            int nbuttons = Integer.parseInt(columnCount);
            // A count of 10 is sized as 3 columns and a count of 2 as 4. Any other count is used
            // as given.
            switch (nbuttons) {
                case 10:
                    nbuttons = 3;
                    break;
                case 2:
                    nbuttons=4;
                    break;

            }
            // width / (nbuttons + 1) is integer division, done before the 1.05 factor. For
            // example, width 1080 with 3 buttons gives 1080 / 4 = 270, times 1.05 = 283.5, rounded
            // to 284. Portrait height is then 0.75 * 284 = 213.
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
            // The nine text views likewise share one LayoutParams object and one size.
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
            if (perfectfit) {
                loadPuzzle("0");
            }

        } catch (Exception error) {
        }

    }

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
                int videoWidth = musicService.getPlayer().getVideoWidth();
                int videoHeight = musicService.getPlayer().getVideoHeight();

                // Calculate the aspect ratio
                float videoRatio = (float) videoWidth / videoHeight;
                float screenRatio = (float) screenWidth / screenHeight;

                // Adjust the SurfaceView size to preserve aspect ratio
                ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
                // Float division does not throw. A zero video height gives an infinite ratio and a
                // surface of screen width and zero height; if both sizes are zero, the ratio is
                // NaN and the width becomes zero. As a normal example, a 1080 x 1920 screen has
                // ratio 0.5625, and a 1920 x 1080 video (ratio 1.78) is wider, so the surface
                // becomes 1080 x 607.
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
    private void seekForward() {
        try {
            int currentPosition = musicService.getCurrentPosition();
            int totalDuration = musicService.getDuration();
            // This steps forward 5000 ms. At 58000 of 60000 the step would pass the end, so it
            // seeks to 60000 instead. With a duration of 0 or less, nothing happens.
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

        // Unknown categories or positions leave the name empty.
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
        // The tag is read outside the try, so a view without a tag throws to the caller. Locale.US
        // keeps the lowercasing independent of the device language.
        objName = thisView.getTag().toString().toLowerCase(Locale.US);

        try {
            switch (objName) {
                case "btn_hide":
                    playButton = rootView.findViewById(R.id.btn_hide);
                    if (musicService.isPlaying()) {
                        // gameRunning true means the user hid the video. The updater then keeps
                        // the surface invisible while playback continues.
                        if (gameRunning) {
                            playButton.setBackgroundResource(R.drawable.vidon);
                            gameRunning = false;
                            stopPlayback();
                            updatePlayButton(true);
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

                case "btn_get_allfiles":
                    // listFlag alternates the list between all stations and storage files, and the
                    // button image is switched to match.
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

                case "btn_stop":
                    stopPlayback();
                    break;

                case "btn_play":
                    updatePlayButton(true);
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

                case "btn_power":
                    // This closes this activity and every activity below it in the same task.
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
        boolean marked = false;
        try {
            // Positions outside 0 to 8 match no case and return false.
            switch (markPosition) {
                case 0:
                    // Only a cell holding "y" takes a mark. The board starts as nine nulls, so it
                    // must be filled with "y" first. A null cell throws, which is caught and
                    // reported as not placed.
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


    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown is required for the detector to go on and report single
            // and double taps.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Show the media controller, setting it up first if needed
            if (mediaController == null) {
                // On the first tap the controller is only set up. Later taps show it.
                setupMediaController();
            } else {
                mediaController.show();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Resize the video to fit the screen
            fitVideoToScreen();
            return true;
        }
    }


}
