package com.telmerex.www.engineeringchemical;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game screen fragment. It also handles grid clicks, surface lifecycle and seek bar changes, and
 * keeps the media list and settings in the local database.
 */
public class GameFragment extends Fragment implements GridAdapter.OnItemClickListener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    private ConnectivityManager connectivityManager;
    private NetworkInfo networkInfo;
    private TextView statusText;
    private RecyclerView recyclerView;
    private String animateName;
    private View rootView;
    private Activity activity;
    private ImageView animationView;
    private DatabaseHelper database;
    private MusicService musicService;
    private TextView currentTextView;
    private SurfaceHolder surfaceHolder;
    private Spinner loadSpinner;
    // undo stack of "position=value" entries
    private ArrayList<String> categoryNames = new ArrayList<>();
    private Boolean flagValue = defaultFlag;
    private String category;
    private String columnCount;
    private ContentValues values;
    private boolean connected;
    private int connectionType;
    private ArrayList<String> history;
    private String gameCode;
    private boolean serviceBound;
    private Boolean autoPlay;
    private Boolean popupEnabled;
    private long connectDuration;
    private long trackDuration;
    private Handler handler;
    private String tableName;
    private String countryFilter;
    private String categoryFilter;
    private String whereClause;
    private String currentTitle;
    private int stationIndex;
    private String[] animationNames;
    private String currentTrack;
    private Runnable progressUpdater;

    /**
     * Copies device audio entries, then video entries, into tbl_radio. Returns false on a null
     * cursor or any failure, and true otherwise, even when nothing was inserted.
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
            do {
                if (queryIndex > 0) {
                    uri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                Cursor audioCursor = cr.query(uri, null, null, null, null);
                if (null == audioCursor) {
                    return Boolean.valueOf(false);
                }
                // An empty result ends the whole import with true at once, so when audio has no
                // rows the video query is never made.
                if (!(audioCursor.moveToFirst())) {
                    return Boolean.valueOf(true);
                }
                if (queryIndex == 0) {
                    trackTitleIndex = audioCursor.getColumnIndex("title");
                    trackPathIndex = audioCursor.getColumnIndex("_id");
                    trackYearIndex = audioCursor.getColumnIndex("year");
                    trackDurationIndex = audioCursor.getColumnIndex("duration");
                    trackAlbumIndex = audioCursor.getColumnIndex("album");
                    trackArtistIndex = audioCursor.getColumnIndex("artist");
                    trackPathIndex = audioCursor.getColumnIndex("_data");

                    String[] delFields = new String[2];
                    delFields[0] = "phone";
                    delFields[1] = "5";
                    // This runs once, before the audio rows. A repeat import therefore replaces
                    // the rows earlier imports wrote instead of adding duplicates. The delete and
                    // the inserts use the same device and country values.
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
                        // Both a null field and "<unknown>" become the same placeholder. The same
                        // rule applies to every text column below.
                        trackYear = audioCursor.getString(trackYearIndex);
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
                        // tmpVal now holds the duration text that gets stored. Unparsable text
                        // sets 1000, which passes the 999 check below. A null duration leaves
                        // trackDuration as the previous row set it.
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
                            tmpVal = trackAlbum;
                            trackAlbum = tmpVal.replace("<unknown>", "Unknown Album");
                        }

                        trackArtist = audioCursor.getString(trackArtistIndex);
                        if (trackArtist == null) {
                            trackArtist = "Unknown Artist";
                        } else {
                            tmpVal = trackArtist;
                            trackArtist = tmpVal.replace("<unknown>", "Unknown Artist");
                        }

                        trackPath = audioCursor.getString(trackPathIndex);
                        if (trackPath == null) {
                            trackPath = "Unknown Location";
                        } else {
                            tmpVal = trackPath;
                            trackPath = tmpVal.replace("<unknown>", "Unknown Location");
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
                        // MediaStore durations are in milliseconds, so only items of at least one
                        // second are inserted. matchedCount counts only inserts that succeeded.
                        if (this.trackDuration > 999) {
                            if (this.database.insertRow("tbl_radio", this.values)) {
                                matchedCount++;
                            }
                        }
                    } catch (Exception ex) {
                        return Boolean.valueOf(false);
                    }
                    if (!(audioCursor.moveToNext())) {
                        break;
                    }
                } while (true);
                queryIndex++;
            } while (queryIndex < 2);
            // The list is reloaded with the "MusicVideos" filters only when something was
            // inserted. Otherwise "<No Data>" is shown.
            if (matchedCount > 0) {
                this.countryFilter = "MusicVideos";
                this.categoryFilter = "MusicVideos";
                this.loadStations(this.countryFilter, this.categoryFilter, "");
            } else {
                this.showIssue("<No Data>");
            }
            this.values.clear();
            return Boolean.valueOf(true);
        } catch (Exception ex) {
            return Boolean.valueOf(false);
        }
    }

    private void onResetConfirmed(DialogInterface dialog, int id) {
        // An empty where clause with null args deletes every row of tbl_suokudosln before the game
        // is reset and the setup dialog opens.
        this.database.deleteRows("tbl_suokudosln","",null);
        this.resetGame();
        this.showGameSetupDialog();
    }

    private void undoLastMove(View view) {
        try {
            int stackCount = 0;
            String[] replayValues = null;

            stackCount = this.categoryNames.size();
            if (stackCount > 0) {
                // The last "position=value" entry is the move to undo.
                replayValues = ( this.categoryNames.get(stackCount - 1)).split("=");

                //Find the Cell belonging to this cellID
                RecyclerView.ViewHolder holder = (recyclerView).findViewHolderForAdapterPosition(Integer.parseInt(replayValues[0]));

                //find cell text view
                this.currentTextView = (TextView) holder.itemView.findViewById(R.id.info_text);
                if (replayValues.length > 1) {
                    // A stored "99" restores the cell as empty.
                    if ((replayValues[1]).equals("99")) {
                        replayValues[1] = "";
                    }
                    this.currentTextView.setText(replayValues[1]);

                    // Picture categories hide the text and show the value as a drawable, so the
                    // background has to be restored along with the text.
                    if ((this.category.equals("animals")) || (this.category.equals("fruits")) || (this.category.equals("flags"))) {
                        this.currentTextView.setTextColor(Color.TRANSPARENT);
                        //make sure cell background is as intended
                        if (( replayValues[1]).equals("")) {
                            this.setCellBackground(this.currentTextView, replayValues[0]);
                        } else {
                            this.currentTextView.setBackgroundResource(this.getResources().getIdentifier(this.getStationName( replayValues[1]), "drawable", this.activity.getPackageName()));
                        }
                    }

                    if (stackCount == 1) {
                        this.categoryNames.clear();
                    } else {
                        this.categoryNames.remove(stackCount - 1);
                    }
                    // Progress is saved only after the entry is removed, so the stored state
                    // matches the shortened stack.
                    this.saveProgress();
                } else {
                    showIssue("Nothing to Undo!");

                }
            }

        } catch (Exception ex) {
        }
    }

    private ArrayList loadSettings() {
        ArrayList defSettn = new ArrayList();
        try {
            // The settingname prefixes a to d fix the result order: level, size, spin style, game
            // control. The defaults below keep that order so callers can index either list the
            // same way.
            defSettn = this.database.queryValues(31, "", "select valuetxt from tbl_settings where settingname in ('astr_level','bstr_size','cstr_spin_style','dstr_game_control') order by settingname ", 0);
            if (defSettn.isEmpty()) {
                this.database.runSqlScript("addsettings");
                // Defaults are returned directly after the seed script runs, not read back from
                // the table.
                defSettn.add("fair");
                defSettn.add("3x3");
                defSettn.add("Numbers");
                defSettn.add("0");
            }
        } catch (Exception ex) {
            // On failure the list holds only "No good", so callers that expect four entries must
            // check for it.
            defSettn.add("No good");
        }
        return defSettn;
    }

    private void uploadGames() {
        this.history.clear();
        // history is cleared and then replaced by the query result, so it must be non-null on
        // entry.
        this.history = this.database.queryValues(37, "", "Select snumbers,rownumber,slnnumbers,gametype,compnumids,isolution from tbl_suokudosln order by rownumber", 0);
        SudokuSyncTask task = new SudokuSyncTask();
        if (!this.history.isEmpty()) {
            // A "columnCount^category" trailer is added as the last element, after the saved rows.
            this.history.add(this.columnCount + "^" + this.category);
            this.connectionType = 0;
            if (this.connectivityManager != null) {
                this.networkInfo = this.connectivityManager.getActiveNetworkInfo();
                // Connecting counts as connected. The task starts only then, and every other path
                // shows a message instead.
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

    private void onTrackSelected(int dialog, int which, int consDuration, Boolean isHistory) {
        try {
            // While playing, a selection only refreshes the play button and does not switch track.
            if (this.musicService.isPlaying()) {
                this.updatePlayButton();
            } else {
                // consDuration indexes animationNames. An out-of-range value lands in the catch
                // and its message is shown.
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

    private void setStatusText(String msg) {
        this.statusText =   this.rootView.findViewById(R.id.txt_try);
        this.statusText.setText(msg);
        // Selecting the label is what lets a marquee-ellipsized TextView scroll.
        this.statusText.setSelected(true);
    }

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
                // The stored connect duration is in seconds. Appending "000" turns it into
                // milliseconds, so "25" becomes 25000. A non-numeric value throws
                // NumberFormatException here.
                this.connectDuration = Long.parseLong( defSettn.get(4) + "000");
                return defSettn;
            }

        }
        // This is reached when fewer than five values come back, including the four-entry default
        // list, so the duration falls back to 25000 ms.
        this.connectDuration = 25000;
        return defSettn;
    }

    private void saveGameSettings(View view, DialogInterface dialog, int id) {
        this.loadSpinner =   view.findViewById(R.id.spingame);
        // The game code is the spinner position, not its text. The other three settings use the
        // selected item's text.
        this.gameCode = String.valueOf(this.loadSpinner.getSelectedItemPosition());

        this.loadSpinner =   view.findViewById(R.id.spindecs);
        String category = this.loadSpinner.getSelectedItem().toString();

        this.loadSpinner =   view.findViewById(R.id.spinsize);
        String dimension = this.loadSpinner.getSelectedItem().toString();

        this.loadSpinner =   view.findViewById(R.id.spinstyle);
        String displayType = this.loadSpinner.getSelectedItem().toString();

        this.showGameState(category, dimension, displayType, this.gameCode);
    }

    private void scheduleRefresh() {
        try {
            // progressUpdater runs once after one second. Any failure, such as a missing handler,
            // is ignored.
            this.handler.postDelayed(this.progressUpdater, 1000);

        } catch (Exception ex) {
        }
    }

    private void loadPlayerState() {
        try {
            ArrayList Seltracks = null;
            Seltracks = this.database.queryValues(20, "", "select valuetxt,settingname from tbl_settings where settingname in ('randomplay','contplay','player_status','current_display','rcur_title','rdcur_track') order by settingname ", 0);
            // Positions follow "order by settingname" and assume every listed setting has a row. A
            // missing one shifts the positions or throws into the empty catch.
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
            // Positions 2 and 3 of the filter settings are used as country and category ids.
            // "-99", "0" and an id with no matching row all give "All".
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

    private void saveFilterValue(String name, int hMode) {
        try {
            String isValid = "";
            this.tableName = "";
            this.values.clear();
            // Only modes 0 and 1 insert. Any other mode leaves values empty and writes nothing.
            switch (hMode) {
                case 0:
                    //Country
                    this.values.put("country", name);
                    this.tableName = "tbl_country";
                    isValid = String.valueOf(this.stationIndex);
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

    private String loadToughness() {
        String tuffness = "18";
        String[] arrval = null;
        ArrayList curGame = this.database.queryValues(13, "", "", 0);
        if (curGame.size() > 0) {
            for (int u = 0; u < curGame.size(); u++) {
                // Entries are "name^value". The caret is escaped because split takes a regex,
                // where a bare ^ is an anchor. If "suotough" appears more than once, the last
                // entry wins.
                arrval = ((String) curGame.get(u)).split("\\^");
                if (arrval.length > 1) {
                    if ("suotough".equals(arrval[0])) {
                        tuffness = arrval[1];
                    }
                }
            }

        }
        // An empty stored value falls back to the same "18" used when no entry matches.
        if (tuffness.equals("")) {
            tuffness = "18";
        }
        return tuffness;

    }

    private void onNewGameConfirmed(DialogInterface dialog, int which) {
        this.restoreSolution();
    }


    private void updateStationName(String stationName) {
        try {
            this.tableName = "";
            this.values.clear();
            this.values.put("station", stationName);
            this.tableName = "tbl_radio";
            // The station name is changed only on the row whose iautoid equals stationIndex.
            this.whereClause = "iautoid = ? ";
            String[] whereArgs = new String[1];
            whereArgs[0] = String.valueOf(this.stationIndex);

            this.database.updateRows(this.tableName, this.values, this.whereClause, whereArgs);
        } catch (Exception ex) {
        }
    }

    private void animateBackground() {
        try {
            Timer timer = new Timer();
            this.loadSpinner =   this.rootView.findViewById(R.id.spn_animate);
            // Locale.US keeps the lowercasing independent of the device language, so spinner text
            // maps to the same drawable names everywhere.
            this.animateName = this.loadSpinner.getSelectedItem().toString().toLowerCase(Locale.US);
            if (this.animateName.equals("none"))
                return;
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
            // A random value of 0 uses the name without a number suffix, as do options not listed
            // in the switch.
            if (randomIntegerValue != 0) {
                this.animateName += randomIntegerValue;
            }
            // getIdentifier returns 0 for an unknown name, and a background that is not an
            // AnimationDrawable fails the cast. Both cases end in the empty catch.
            this.animationView.setBackgroundResource(this.getResources().getIdentifier(this.animateName, "drawable", this.activity.getPackageName()));
            AnimationDrawable animationDrawable = (AnimationDrawable) this.animationView.getBackground();
            animationDrawable.start();

            int durationOfCurrentDisplay = (int) this.database.randomInt(11);
            int durationToStop = 0;
            // Values 0 to 3 stop after 3000 ms, and 4 to 10 after that many seconds (7 gives
            // 7000). Anything else stops after 5000 ms.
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

            // "prsissors" and "coin" clear singleRun and keep animating. Every other animation is
            // stopped once by the timer.
            if (singleRun) {
                final AnimationDrawable animation = animationDrawable;
                TimerTask timerTask = new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        animation.stop();
                    }
                };
                timer.schedule(timerTask, durationToStop);
            }
        } catch (Exception ex) {
        }
    }

    private void showCounts(View view) {
        String msg = "Current counts : " + buildCountText();
        this.showConfirmDialog(msg, Integer.valueOf(4));
    }
}
