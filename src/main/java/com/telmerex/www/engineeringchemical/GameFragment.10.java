package com.telmerex.www.engineeringchemical;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;

/**
 * Hosts the sudoku board and a video surface with a seek bar in one screen. It also receives grid
 * clicks, surface lifecycle callbacks and seek bar events itself.
 */
public class GameFragment extends Fragment  implements GridAdapter.OnItemClickListener,SurfaceHolder.Callback,SeekBar.OnSeekBarChangeListener{

    private DatabaseHelper myDataBase;
    private View rootView;

    private Handler handler;
    private MusicService musicService;

    private TextView currentTextView;

    private ImageView bannerImage;
    private ImageView animationView;

    private Runnable progressUpdater;

    private TableLayout optionsTable;

    private  int matchIndex;
    private  Boolean flagValue = shuffleOn;
    private long durationMillis;
    private Spinner stationSpinner;
    private Spinner loadSpinner;
    private  boolean animateSelectionReady;
    private ConnectivityManager connectivityManager;
    private ProgressBar progressBar;
    private String gameType = "";
    private String tableName;
    private String countryFilter;
    private String categoryFilter;
    private  boolean gameRunning;
    private  boolean statusFlag;

    private TextView issueText;
    private String lastScore;
    private int maxCells;
    private  RecyclerView recyclerView;
    private SoapUpdateClient dataStore;
    private ArrayList<String> history;
    private String gameTitle;
    private SwipeRefreshLayout refreshLayout;
    private NestedScrollView scrollView;
    private int connectionType;
    private Activity activity;
    private String followUpAction;
    private Resources r;

    private SeekBar progressSeekBar;

    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private Boolean playingFlag;
    private MediaController mediaController;
    private  Boolean popupEnabled;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Any failure still returns rootView, which is null if inflation itself threw.
        try {
            rootView = inflater.inflate(R.layout.fragment_games, container, false);

            activity = getActivity();
            myDataBase = new DatabaseHelper(activity);
            r = getResources();

            // Only RuntimeException is caught here. Views wired before the failing step keep their
            // listeners, and later ones are left unset.
            try {

                NumberPicker np = (NumberPicker) rootView.findViewById(R.id.numpick);
                // The picker offers 1 to 9 and starts at 1.
                np.setMaxValue(9);
                np.setMinValue(1);
                np.setValue(1);
                np.setScaleX(0.8f);
                np.setScaleY(0.65f);

                stationSpinner = rootView.findViewById(R.id.spn_station);
                stationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // matchIndex follows the spinner position. onNothingSelected leaves the
                        // previous index in place.
                        matchIndex = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });


                optionsTable = rootView.findViewById(R.id.tbl_options);



                dataStore = new SoapUpdateClient();

                // Create the sudoku table contents when none are stored yet
                ArrayList checklist = myDataBase.queryValues(38, "", "Select isolution,compnumids from tbl_suokudo order by isolution desc limit 1", 0);
                if (checklist.isEmpty()) {
                    myDataBase.runSqlScript("sudupdate");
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

                Button action4= rootView.findViewById(R.id.txt_reveal);
                action4.setOnClickListener((view)-> onRevealClicked(view));


                Button action7= rootView.findViewById(R.id.txt_hidecounts);
                action7.setOnClickListener((view)-> showCounts(view));


                Button revealbtn= rootView.findViewById(R.id.txt_hint);
                revealbtn.setOnClickListener((view)-> onRevealClick(view));


                Button sync2= rootView.findViewById(R.id.txt_upload);
                sync2.setOnClickListener((view)-> checkNetworkAndSync(view));


                // currentTextView is reassigned for each cell and ends up pointing at txt_9. All
                // nine cells share adj_wheel, which has to tell them apart by the view it
                // receives.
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

                // All file and playback buttons share handleButtonClick, so each needs a distinct
                // id for that method to branch on.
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


                ArrayList<String> duration = myDataBase.queryValues(20, "", "Select valuetxt from tbl_settings where settingname = 'durationtime'", 0);
                // A missing durationtime row runs the script and leaves durationMillis at its
                // default of 0. A stored value that is not a number, such as "abc", falls back to
                // 1000.
                if (duration.isEmpty()) {
                    myDataBase.runSqlScript("addcompsidscol");

                } else {
                    try {
                        durationMillis = Long.parseLong(duration.get(0));
                    } catch (Exception e) {
                        durationMillis = 1000;
                    }
                }

                setStatusText("Waiting .... ");

                GestureDetectorCompat gestureDetector = new GestureDetectorCompat(activity, new GestureListener());

                surfaceView = rootView.findViewById(R.id.surfView);
                surfaceHolder = surfaceView.getHolder();
                surfaceHolder.addCallback(this);
                // Every touch is consumed while the detector runs without error. If it throws,
                // false lets the event pass on to other handlers.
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

                scrollView = (NestedScrollView) rootView.findViewById(R.id.vscroll);

                // canScrollUp decides whether a downward pull starts a refresh or scrolls the
                // content instead.
                refreshLayout.setOnChildScrollUpCallback((parent, child) ->
                        canScrollUp(parent, child));

                loadPlayerState();


                // This runs after loadPlayerState. categoryFilter and countryFilter are null
                // unless something before this point assigns them.
                loadStations(categoryFilter, countryFilter, "");
                // animateSelectionReady is true only for the duration of setupAnimateSpinner, so
                // code reading it during that call sees true and sees false afterwards.
                animateSelectionReady = true;
                setupAnimateSpinner();
                animateSelectionReady = false;
                resizeControls(false);
                loadPuzzle("0");


            }catch (RuntimeException e) {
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
            // Errors during re-layout are swallowed so a rotation never ends the fragment.
            resizeControls(true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        try {
            // Stops the periodic updater while the user drags so it does not move the thumb under
            // the finger.
            handler.removeCallbacks(progressUpdater);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            handler.removeCallbacks(progressUpdater);

            int videoDuration = musicService.getDuration(); // Get the video duration
            int progressValue = seekBar.getProgress();
            // The seek target is derived from the thumb position and the current duration. Seeking
            // is skipped when the duration is 0 or less, but the refresh is rescheduled either
            // way.
            int playingTime = myDataBase.computePercent(progressValue, videoDuration);

            if (videoDuration > 0) {
                musicService.seekTo(playingTime);
            }
            scheduleRefresh();
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // The player is attached only when both the service and its player exist. playingFlag is
        // still set to true without them.
        if (musicService != null && musicService.getMediaPlayer() != null) {
            musicService.getMediaPlayer().setDisplay(surfaceHolder);
        }
        playingFlag = true;
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Marks the surface as gone so no drawing targets a destroyed holder.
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

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            // The first single tap only creates the controller. This branch does not call show, so
            // display comes from a later tap.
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
            // Shown here and hidden again as the first step of onPostExecute.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... params) {
            // Exceptions leave gameTitle holding its previous value. If that value is null, the
            // contains call in onPostExecute throws and is swallowed, so no dialog appears.
            try {
                switch (connectionType) {
                    case 0:
                        gameTitle = dataStore.callMethodWithList("Setuploadsudoku", activity, history);
                        break;
                    case 1:
                        gameTitle = dataStore.callMethod("Getsudoku", activity, lastScore);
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
                        // The history is cleared whether the upload succeeded or failed.
                        history.clear();
                        // Any reply text containing "error" is treated as a failure and shown as
                        // an issue. Every other reply counts as success.
                        if (!gameTitle.contains("error")) {
                            showSendDialog(gameTitle, "", "", "", "");
                        } else {
                            showIssue(gameTitle);
                        }
                        // "-99" means no game is loaded after the upload. A null followUpAction
                        // throws here, after the dialog has already been shown.
                        if (!followUpAction.equals("-99")) {
                            loadGame(followUpAction);
                        }
                        break;
                    case 1:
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

}
