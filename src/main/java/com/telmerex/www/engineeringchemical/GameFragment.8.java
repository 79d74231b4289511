package com.telmerex.www.engineeringchemical;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * Hosts both the puzzle tables (tbl_suokudo, tbl_suokudosln) and station playback through
 * musicService. Several fields are shared scratch state that later calls overwrite: values,
 * statusText, playButton, answerValues and fileNames.
 */
public class GameFragment extends Fragment implements StationAdapter.SelectionCallback, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {


    private EditText inputField;
    private CheckBox checkBox;

    private Spinner stationSpinner;
    private TextView statusText;

    private String gameType = "";

    private Handler handler;

    private long connectDuration;
    private TableLayout exitTable;
    private String followUpAction;

    private Button playButton;
    private String[] animationNames;

    private String artist;
    private String album;
    private String categoryFilter;
    private String countryFilter;
    private String currentTitle;
    private int matchIndex;
    private String difficulty;
    private String filterText = "";
    private Activity activity;
    private int gridSize;
    private String category;

    private String columnCount;
    private String[] fileNames;
    private ContentValues values;
    private String[] selectionArgs;
    private Boolean autoPlay;
    private Boolean popupEnabled;
    private ArrayList<String> gridIds = new ArrayList<>();
    private ArrayList<String> countryNames = new ArrayList<>();
    private ArrayList<String> queue;
    private ArrayList<String> answerValues = new ArrayList<>();
    private DatabaseHelper database;

    private int gridOffset;
    private int blockSize;
    private int cellCount;
    private int gridCols;
    private int maxCells;
    private ArrayList<String> cellValues = new ArrayList<>();
    private boolean serviceBound;
    private SurfaceHolder surfaceHolder;
    private MusicService musicService;
    private long elapsedMs;
    private ArrayList<String> countryList;
    private Boolean playingFlag;
    private SurfaceView surfaceView;

    private View rootView;

    private void selectMatchingStation() {

        if (serviceBound) {


            int pbstatus = musicService.getPlaybackStatus();

            String stationName = "";

            // "-99" in currentTitle turns matching off. Nothing but stopProgress runs unless the
            // playback status is also 0.
            if (!currentTitle.equals("-99") && pbstatus == 0) {
                //select the station matching the current title
                if (stationSpinner != null) {
                    if (animationNames.length > 0) {
                        // Resetting to 0 first means that if no title matches, the spinner is left
                        // on the first entry.
                        stationSpinner.setSelection(0);
                        //set station

                        for (int i = 0; i < animationNames.length; i++) {
                            // The match is a trimmed, Locale.US lower-case substring test, and the
                            // first hit wins. With no hit, stationName stays "" and matchIndex
                            // keeps its earlier value.
                            if (animationNames[i].toLowerCase(Locale.US).trim().contains(currentTitle.toLowerCase(Locale.US).trim())) {

                                stationName = animationNames[i];
                                matchIndex = i;
                                stationSpinner.setSelection(i);
                                break;
                            }
                        }

                        // When nothing matched, stationName is "", which has no "|", so
                        // playStation does nothing.
                        playStation(stationName, matchIndex);
                    }
                }
            }

            stopProgress();
        }
    }


    public static GameFragment newInstance(String param1, String param2) {
        GameFragment fragment = new GameFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadSolution(String solutionN) {

        ArrayList<String> items = new ArrayList<>();

        try {

            // solutionN is pasted into the SQL as is, so it must be a plain integer.
            // Integer.valueOf below throws on anything else, and the catch swallows it. Each row
            // comes back '^'-joined in the select's column order: snumbers 0, rownumber 1,
            // game_type 2, game_size 3, compnumids 4, gamelevel 5, slnnumbers 6.
            items = database.queryValues(37, " where isolution = " + solutionN + " Limit 1", "select snumbers,rownumber,game_type,game_size,compnumids,gamelevel,slnnumbers from tbl_suokudo ", 0);

            //process solutions
            if (!items.isEmpty()) {

                // values is reused across calls and must be non-null.
                values.clear();

                for (int i = 0; i < items.size(); i++) {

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
                        // Rows inserted before a failure stay in the table. loadPuzzle("0") still
                        // runs after the break.
                        break;
                    }
                }


                //load puzzle data
                loadPuzzle("0");

            }


        } catch (Exception es) {


        }
    }

    private void restoreSolution() {

        //recover latest settings
        try {


            ArrayList<String> info = loadSettings();


            // Defaults are appended, not substituted. With 0 entries info becomes fair, 3x3,
            // Numbers, "0". With 1 entry the saved value stays at index 0 and the defaults shift
            // to 1..3. With 2 or 3 entries no defaults are added, and get(3) throws after the rows
            // are already deleted and the game reset.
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

            difficulty = info.get(3);

            showGameState(info.get(0), info.get(1), info.get(2), info.get(3));


        } catch (Exception esp) {

        }
    }


    /**
     * A null argument throws on unboxing. Each lookup reassigns playButton, so afterwards it
     * refers to btn_nextf.
     */
    private void setControlsVisible(Boolean isPlaying) {

        // btn_previous and btn_next are only ever shown here, never hidden.
        if (isPlaying) {

            (playButton = (Button) rootView.findViewById(R.id.btn_prevf)).setVisibility(View.GONE);
            (playButton = (Button) rootView.findViewById(R.id.btn_hide)).setVisibility(View.GONE);

        } else {
            (playButton = (Button) rootView.findViewById(R.id.btn_prevf)).setVisibility(View.VISIBLE);
            (playButton = (Button) rootView.findViewById(R.id.btn_previous)).setVisibility(View.VISIBLE);
            (playButton = (Button) rootView.findViewById(R.id.btn_hide)).setVisibility(View.VISIBLE);
            (playButton = (Button) rootView.findViewById(R.id.btn_next)).setVisibility(View.VISIBLE);

        }

        (playButton = (Button) rootView.findViewById(R.id.btn_nextf)).setVisibility(isPlaying ? View.GONE : View.VISIBLE);

    }


    private void showConfirmDialog(String pMessage, Integer operation) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setMessage(pMessage);
        // Only "yes" forwards the operation. "No" just lets the dialog close.
        dialog.setPositiveButton("yes", (dialog1, which) -> onDialogOptionSelected(operation, dialog1, which));
        dialog.setNegativeButton("No", (dialog14, which) -> {
        });
        AlertDialog mProgressDialog = dialog.create();
        mProgressDialog.show();
    }

    private void showEditDialog(String pDesc, int whichButton) {

        try {


            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setTitle(pDesc);

            LayoutInflater inflater = getLayoutInflater();


            switch (whichButton) {

                // Button codes: 3 is settings, 4 is exit, 5 is edit. Any other code returns
                // without showing a dialog. All three inflate the same layout.
                case 3:
                    //settings
                    final View settingsView = inflater.inflate(R.layout.edit_station, null);

                    //check unique
                    checkBox = settingsView.findViewById(R.id.chk_unq1);

                    // autoPlay and popupEnabled are Boolean objects. A null throws here, the outer
                    // catch takes it, and no dialog appears.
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
                    String duration = String.valueOf(connectDuration);


                    // Durations map to spinner positions in 5000 ms steps: 5000 is 0, 10000 is 1,
                    // and so on up to 30000 at 5. Any other value shows position 2, which is
                    // 15000.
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

                        // Country ids 1, 2 and 5 are excluded. An empty result becomes a single
                        // "<No Data>" entry. Otherwise All, Favorites and MusicVideos take
                        // positions 0–2, and real countries start at 3.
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

                        // Filter matching ignores case. A null countryFilter throws here, and the
                        // inner catch then skips the category spinner as well while still letting
                        // the dialog open.
                        if (spinnerCountry.getAdapter().getCount() > 0) {

                            for (int i = 0; i < spinnerCountry.getAdapter().getCount(); i++) {

                                String itemx = spinnerCountry.getAdapter().getItem(i).toString();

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


                    // inputField and statusText are repointed at the dialog's views. Later
                    // setStatusText calls may land there until findDirectText runs again.
                    inputField = settingsView.findViewById(R.id.txt_station);

                    // Runs before artist and album are read below.
                    parseGameStatus();

                    inputField.setText(artist);

                    statusText = settingsView.findViewById(R.id.txt_stat_name);

                    statusText.setText("Edit Url : " + album);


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


    private Boolean connectToStation(String stationName) {

        //set timer
        try {

            // Returns true whenever playStream returns normally, even when it reports failure.
            // Only an exception yields false.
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

                // This overwrites the "Timeout" text set just above, so after a skip the service's
                // message is what remains.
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


            // Repoints the shared statusText back at the main view.
            statusText = rootView.findViewById(R.id.txt_direct);

        } catch (Exception ex) {


        }

    }

    private void checkConnectTimeout() {


        try {


            int playerStatus = musicService.getPlaybackStatus();


            // Only status 4 is handled. Every other status leaves the UI unchanged.
            if (playerStatus == 4) {

                String fMessage = "";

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

    private void skipStation(Boolean isNext) {

        try {
            if (serviceBound) {

                Boolean hasNext;

                if (isNext) {

                    hasNext = musicService.playNext();

                } else {

                    hasNext = musicService.playPrevious();
                }

                // The progress timer restarts only when the service actually moved, but
                // stopProgress runs either way. A null from the service throws on unboxing and is
                // swallowed.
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
     * followUpAction is passed as the solution number, so it must be numeric. Old rows are deleted
     * and the game reset before loadSolution inserts fresh ones.
     */
    private void resetSolution(DialogInterface dialog, int which) {


        //delete data
        database.deleteRows("tbl_suokudosln", "", null);

        //reset game state
        resetGame();

        //reload puzzle
        loadSolution(followUpAction);

    }


    private void updatePlayButton() {

        try {

            // The button and video view change only when stopPlayback reports true. For video, the
            // station list is reloaded with the current filters.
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


    private void playStation(String itemName, int itemPosition) {
        try {

            String stationName = "";

            // Items are expected as "label|stream", and only the second field is used: "a|b|c"
            // plays "b". Without "|", not even stopProgress runs.
            if (itemName.contains("|")) {

                String[] array = itemName.split("\\|");

                //connect
                stationName = array[1];

                //check

                if (connectToStation(stationName)) {

                    //show buttons
                    setControlsVisible(false);

                    //give access to list
                    musicService.setPlaylist(queue, itemPosition, popupEnabled, autoPlay);

                }

                //stop progress
                stopProgress();

            }


        } catch (Exception ex) {


        }


    }


    private void generateSolution(Integer pLevel) {

        try {

            answerValues.clear();

            Random random = new Random();


            int categoryLevel;

            // The level value is used only to tell the four built-in types from others.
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

                // The built-in types all share one query across the four types. Any other category
                // is matched exactly, with the name concatenated into the SQL.
                filterText = " where game_type in ('animals','number','fruits','flags')";

            } else {

                filterText = " where game_type = '" + category + "'";
            }

            //get all items
            countryNames = database.queryValues(9, filterText + " and game_size = '" + columnCount + "'", "", 0);


            //update row selected
            values.clear();

            // Each row is '^'-split into [0] the cells, [1] isolution and [2] rownumber. An empty
            // result throws IndexOutOfBounds, which is caught below and reported.
            String[] values2 = countryNames.get(0).split("\\^");

            values.put("game_type", category);


            // selectionArgs must already hold at least one slot. Only the first returned row gets
            // the new game_type.
            selectionArgs[0] = values2[1];


            if (!database.updateRows("tbl_suokudo", values, "isolution = ?", selectionArgs)) {

                //error
                showIssue("Error in saving user info!");
            }

            // Size "9" does three row swaps, using answerValues as a one-slot temp. countryNames
            // needs at least blockSize + gridSize rows.
            if (columnCount.equals("9")) {

                //use randomness
                int swapPosition1 = random.nextInt(gridSize);
                int swapPosition2 = random.nextInt(gridSize);


                //swap one position first
                answerValues.add(countryNames.get(swapPosition1));

                //replace
                countryNames.set(swapPosition1, countryNames.get(swapPosition2));

                //get original item again
                countryNames.set(swapPosition2, answerValues.get(0));


                //swap position two
                int swapPosition3 = random.nextInt(gridSize) + gridOffset;


                // The second swap mirrors the first one gridOffset rows down. For example, with
                // gridSize 3 and gridOffset 3, a first pick of 1 swaps row 4 with a random row in
                // 3–5.
                int offsetPosition = swapPosition1 + gridOffset;

                answerValues.clear();


                //swap
                answerValues.add(countryNames.get(offsetPosition));

                countryNames.set(offsetPosition, countryNames.get(swapPosition3));

                //restore back
                countryNames.set(swapPosition3, answerValues.get(0));


                //swap position three
                int swapPosition4 = random.nextInt(gridSize) + blockSize;

                int swapPosition5 = swapPosition1 + blockSize;

                //swap
                answerValues.clear();


                //swap
                answerValues.add(countryNames.get(swapPosition5));

                countryNames.set(swapPosition5, countryNames.get(swapPosition4));

                //restore back
                countryNames.set(swapPosition4, answerValues.get(0));

            }

            //build solution data


            answerValues.clear();

            //build data
            database.deleteRows("tbl_suokudosln", "", null);


            // Per row there are gridCols cells, each "a,b" or "a,b,c". Sizes "9" and "6" take
            // three values per cell, others two. cellValues gets one "y" per value, so its indices
            // line up with answerValues.
            answerValues.clear();


            //build cell values
            for (int i = 0; i < cellCount; i++) {

                fileNames = new String[0];

                fileNames = countryNames.get(i).split("\\^");


                //inner split level items
                String[] detailsCell = fileNames[0].split("\\|");

                for (int j = 0; j < gridCols; j++) {


                    String[] items = detailsCell[j].split("\\,");

                    answerValues.add(items[0]);
                    answerValues.add(items[1]);


                    cellValues.add("y");
                    cellValues.add("y");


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

            // Picks pLevel distinct cell indices. A duplicate retries the same slot, so pLevel
            // must not exceed the number of distinct values the narrowing can produce, or the loop
            // never ends.
            for (int i = 0; i < pLevel; i++) {


                //get random
                int value = xRand.nextInt(maxCells);

                boolean duplicateFound = false;


                // narrow the random value to a range depending on the game size

                switch (columnCount) {

                    // Bounds overlap, and the first branch wins. 0–4 becomes 0–3, 5–8 becomes 3–6,
                    // 9–12 becomes 8–13, 13–16 becomes 10–14, and larger values pass unchanged.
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
                    case "6":

                        // For size "6", values 0–3 and values above 36 pass unchanged. Sizes other
                        // than "2" and "6" keep the raw value from [0, maxCells).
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

                    // The check starts only from the second pick, once ids holds "v,". The flag
                    // ends true only when some entry matches, because each non-matching entry
                    // resets it.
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

            // Joins with commas, then strips the last one: ["1","2"] becomes "1,2". An empty list
            // makes substring(0, -1) throw, which is caught and reported.
            for (int i = 0; i < answerValues.size(); i++) {


                sb.append(answerValues.get(i)).append(",");
            }


            //remove last comma
            sb = new StringBuilder(sb.substring(0, sb.length() - 1));


            StringBuilder sb2 = new StringBuilder();

            for (int i = 0; i < gridIds.size(); i++) {


                sb2.append(gridIds.get(i)).append(",");
            }

            sb2 = new StringBuilder(sb2.substring(0, sb2.length() - 1));


            // A non-numeric columnCount throws just below, after the old solution rows are already
            // deleted and before any insert.
            String[] levels = sb2.toString().split(",");

            // the game size must be numeric
            Integer.parseInt(columnCount);


            String[] cells = new String[cellValues.size()];


            for (int i = 0; i < cellValues.size(); i++) {

                cells[i] = "y";
            }

            //insert record

            values.clear();


            // Every row gets the same compnumids and slnnumbers. The row's field [1] must parse as
            // an integer, and insertion stops at the first failure.
            for (int i = 0; i < countryNames.size(); i++) {

                //split

                fileNames = new String[0];

                fileNames = countryNames.get(i).split("\\^");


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


            // Every picked index must be below answerValues.size(). Otherwise this throws after
            // the rows are already inserted, and saveProgress and setupGrid are skipped.
            for (int i = 0; i < gridIds.size(); i++) {

                int cellRef = Integer.parseInt(gridIds.get(i));

                String cellItem = answerValues.get(cellRef);

                cellValues.set(cellRef, cellItem);

                cells[cellRef] = cellItem;
            }


            saveProgress();


            setupGrid(cells, levels, "0", "0");


        } catch (RuntimeException ex) {

            showIssue("Error ! on Load void!");
        }

    }


    /**
     * Success shows nothing. A failed import and a refused permission each get their own message.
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


}
