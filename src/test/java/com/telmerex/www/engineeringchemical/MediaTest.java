/*
 * Exercises the media-and-game page of MainActivity, pager page 6 with its GameFragment, under
 * Robolectric with a shadowed MediaPlayer and a paused main-looper clock. Before each test
 * ShadowMediaPlayer learns the duration and connect delay of each tone source, the activity is
 * built and a DatabaseHelper is opened on its database. openPage stores any settings, shows the
 * page and captures the fragment and its view, which every view helper then reads, so it must run
 * first. Player preparation and the page's timers run on the looper, so tests advance time with
 * tick and drain pending work with idle after each click.
 */
package com.telmerex.www.engineeringchemical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telmerex.www.engineeringchemicalfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unitsservice.UnitsService;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * Station items are compared as full text, so expected list entries are built from these two
     * strings.
     */
    private static final String TONES = "http://127.0.0.1:8090/", CLIP = "/sdcard/Movies/clip.mp4";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DatabaseHelper db;
    /**
     * Set by openPage; every helper that looks up views goes through page, so each test opens the
     * page before using them.
     */
    private GameFragment game;
    private View page;

    @Before
    public void start() {
        // The host player opens these tone stations (60 s long, 2 s to connect); g4 it cannot open.
        for (String note : new String[]{"a4", "c4", "e4"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TONES + note), new ShadowMediaPlayer.MediaInfo(60000, 2000));
        }
        // The media info is registered before setup, so players created at any point of the
        // activity's life find it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        db = new DatabaseHelper(activity);
    }

    // Opens the game page after storing the given settings (name, value, ...).
    private void openPage(String... settings) {
        // Settings come in name and value pairs and are stored before the page is shown, so the
        // fragment finds them when it first loads; an odd count throws on the missing value.
        for (int i = 0; i < settings.length; i += 2) {
            setting(settings[i], settings[i + 1]);
        }
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(6, false);
        // Idle so the pager's fragment transaction commits and the page's view exists before it is
        // looked up.
        idle();
        // If several GameFragments were attached the last one would win.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameFragment) {
                game = (GameFragment) f;
                page = f.getView();
            }
        }
    }

    private void setting(String name, String value) {
        ContentValues v = new ContentValues();
        v.put("valuetxt", value);
        db.updateRows("tbl_settings", v, "settingname = ? ", new String[]{name});
    }

    /**
     * Reads one setting with a raw query and expects the row to exist; the cursor closes through
     * try-with-resources.
     */
    private String setting(String name) {
        try (Cursor cursor = db.getReadableDatabase().rawQuery(
                "select valuetxt from tbl_settings where settingname = ?", new String[]{name})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    // A column of the game in progress.
    private String saved(String column) {
        // Only the first row is used, and the column name is pasted into the select text, so it
        // must be a plain column name.
        return (String) db.queryValues(20, "", "select " + column + " from tbl_suokudosln", 0).get(0);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * idle runs only tasks already due, while idleFor also moves the paused clock forward, which
     * is what lets preparation delays, timeouts and page timers fire.
     */
    private void tick(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private String background(int id) {
        // Gives the name of the drawable resource a view's background was created from, so button
        // states are compared by names such as start_play or pause1.
        return activity.getResources().getResourceEntryName(shadowOf(page.findViewById(id).getBackground()).getCreatedFromResId());
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i).toString());
        }
        return items;
    }

    private List<String> stations() {
        return items(page.findViewById(R.id.spn_station));
    }

    private void select(Spinner spinner, String item) {
        // indexOf yields -1 for an item the spinner lacks, and that value is passed to
        // setSelection as is.
        spinner.setSelection(items(spinner).indexOf(item));
        idle();
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * Idles between selecting and pressing play so the spinner's selection listener has run first.
     */
    private void play(int station) {
        ((Spinner) page.findViewById(R.id.spn_station)).setSelection(station);
        idle();
        click(R.id.btn_play);
    }

    /**
     * The down time and event time are both set to time; the tests space these times to tell a
     * lone tap from a second quick press.
     */
    private void touch(View view, long time, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10, 10, 0));
    }

    @Test
    public void stationsAndTheDevicesOwnMedia() {
        openPage();
        // With default settings the list shows the four tones, each item as name|source.
        assertEquals(Arrays.asList("Tone A4 440 Hz|" + TONES + "a4", "Tone C4 261.63 Hz|" + TONES + "c4",
                "Tone E4 329.63 Hz|" + TONES + "e4", "Tone G4 392 Hz|" + TONES + "g4"), stations());

        // The storage permission is granted up front so the import button goes on to query
        // MediaStore; the refused case is in refusedStoragePermissionIsReported.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A one-element array lets the anonymous provider see the flag change made later in the
        // test.
        boolean[] videos = {true};
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                MatrixCursor rows = new MatrixCursor(new String[]{"_id", "title", "year", "datetaken", "duration", "album", "artist", "_data"});
                // The audio query returns a 185 s song and a 0.4 s beep; any other URI, here the
                // video one, returns a 30 s clip while videos[0] is true.
                if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
                    rows.addRow(new Object[]{1, "Song", "2020", null, "185000", "Lab", "Band", "/sdcard/Music/song.mp3"});
                    rows.addRow(new Object[]{2, "Beep", null, null, "400", null, null, "/sdcard/Music/beep.ogg"});
                } else if (videos[0]) {
                    rows.addRow(new Object[]{3, "Clip", null, "1700000000000", "30000", null, null, CLIP});
                }
                return rows;
            }

            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues v) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        click(R.id.btn_get_allfiles);
        // items under a second long are left out
        assertEquals(Arrays.asList("Clip|" + CLIP, "Song|/sdcard/Music/song.mp3"), stations());
        // Both imports are stored under country 5 with their durations, ordered by location, so
        // Clip comes before Song.
        assertEquals(Arrays.asList("30000", "185000"), db.queryValues(20, "where country = 5 order by location", "select duration from tbl_radio", 0));
        assertEquals("musbtn", background(R.id.btn_get_allfiles));

        // Presses alternate: this one goes back to the stored list, six entries with the imports
        // included, and the button shows radionew.
        click(R.id.btn_get_allfiles);
        assertEquals(6, stations().size());
        assertEquals("radionew", background(R.id.btn_get_allfiles));
        click(R.id.btn_get_allfiles);   // a second import replaces the first
        assertEquals(2, db.queryValues(16, " where country = 5", " vw_station ", 0).size());
        // Back to the list again, so that the following press imports anew.
        click(R.id.btn_get_allfiles);
        videos[0] = false;
        click(R.id.btn_get_allfiles);   // no video on the device: the music is listed
        assertEquals(Arrays.asList("Song|/sdcard/Music/song.mp3"), stations());
    }

    @Test
    public void playStopSkipSeekAndSavePosition() {
        openPage();
        click(R.id.btn_play);
        // The placeholder text appears at once, before any time has passed.
        assertEquals("Connecting ....", text(R.id.txt_try));
        tick(1000);
        // At 1 s the station name shows while the 2 s preparation is still pending, the play
        // button is still start_play and the connect animation runs.
        assertEquals("Connecting Tone A4 440 Hz", text(R.id.txt_try));
        assertEquals("start_play", background(R.id.btn_play));
        assertTrue(((AnimationDrawable) page.findViewById(R.id.img_view_vw).getBackground()).isRunning());
        tick(2000);   // connected after 2 s, then played 1 s
        assertEquals("Playing Tone A4 440 Hz", text(R.id.txt_try));
        // Once prepared the button turns to pause1 and the image view shows its connect
        // background.
        assertEquals("pause1", background(R.id.btn_play));
        assertEquals("connect", background(R.id.img_view_vw));
        assertEquals(Process.THREAD_PRIORITY_DEFAULT, Process.getThreadPriority(Process.myTid()));   // the page stays responsive

        // From about 1 s of play, two forward skips and one back land at 6 s, so each skip moves 5
        // s: 1 + 5 + 5 − 5 = 6.
        click(R.id.btn_nextf);
        click(R.id.btn_nextf);
        click(R.id.btn_prevf);
        click(R.id.btn_save1);
        assertEquals(6000, Integer.parseInt(setting("currposition")), 100);
        SeekBar seekBar = page.findViewById(R.id.seekBar);
        // Progress 50 on the 60 s tone must seek to 30 s, half its length; the seek is driven
        // through onStopTrackingTouch, as releasing a drag would.
        seekBar.setProgress(50);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle();
        click(R.id.btn_save1);
        assertEquals(30000, Integer.parseInt(setting("currposition")), 100);

        click(R.id.btn_next);
        tick(1000);
        assertEquals("Connecting Tone C4 261.63 Hz", text(R.id.txt_try));
        // Going back while c4 is still connecting switches to a4, which then plays after its own 2
        // s preparation inside the 3 s tick.
        click(R.id.btn_previous);
        tick(3000);
        assertEquals("Playing Tone A4 440 Hz", text(R.id.txt_try));
        click(R.id.btn_stop);
        // The button resets at once, while the Stopped text appears only after the next tick.
        assertEquals("start_play", background(R.id.btn_play));
        tick(1000);
        assertEquals("Stopped Tone A4 440 Hz", text(R.id.txt_try));

        controller.pause().stop().destroy();   // leaving the app lets the service go
        // The only unbound connection must be the fragment's own serviceConnection field, read by
        // reflection.
        assertEquals(Arrays.asList((ServiceConnection) ReflectionHelpers.getField(game, "serviceConnection")),
                shadowOf(activity.getApplication()).getUnboundServiceConnections());
    }

    @Test
    public void videoShowsHidesFitsAndGetsTheController() {
        // A video row is stored before the page opens, so play(0) below picks the clip.
        ContentValues clip = new ContentValues();
        clip.put("device", "phone");
        clip.put("country", 5);
        clip.put("category", 8);
        clip.put("location", "Clip");
        clip.put("station", CLIP);
        db.insertRow("tbl_radio", clip);
        // 30 s long with 0.5 s to prepare, so the clip is playing within the first 1 s tick.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP), new ShadowMediaPlayer.MediaInfo(30000, 500));
        openPage();
        View surface = page.findViewById(R.id.surfView);
        // Round 0 plays the clip and hides it; round 1 shows it again and repeats the fitting
        // checks.
        for (int round = 0; round < 2; round++) {
            if (round == 0) {
                play(0);
            } else {
                click(R.id.btn_hide);   // shown again: the clip starts over on the surface
                assertEquals("vidon", background(R.id.btn_hide));
            }
            ShadowMediaPlayer player = shadowOf(((MusicService) ReflectionHelpers.getField(game, "musicService")).getMediaPlayer());
            // The shadow player's video size is set by reflection to 1280 × 720; keeping that
            // ratio on a 320-wide screen gives 320 × 720 / 1280 = 180 high.
            ReflectionHelpers.setField(player, "videoWidth", 1280);
            ReflectionHelpers.setField(player, "videoHeight", 720);
            tick(1000);
            assertEquals(View.VISIBLE, surface.getVisibility());
            assertEquals(320, surface.getLayoutParams().width);   // fitted to the 320 x 470 screen
            assertEquals(180, surface.getLayoutParams().height);
            if (round == 0) {
                click(R.id.btn_hide);
                assertEquals("Video display hidden", text(R.id.txt_issue));
                assertEquals("vidoff", background(R.id.btn_hide));
                // The message and button change at once, but the surface only goes invisible after
                // the next tick.
                tick(1000);
                assertEquals(View.INVISIBLE, surface.getVisibility());
            }
        }

        // Shrinking the surface to 100 wide shows whether the taps below reset its size.
        ViewGroup.LayoutParams small = surface.getLayoutParams();
        small.width = 100;
        surface.setLayoutParams(small);
        long t = SystemClock.uptimeMillis();
        // A down and up 50 ms apart form one tap, which must show the media controller; a second
        // down at 100 ms restores the fitted 320 width.
        touch(surface, t, MotionEvent.ACTION_DOWN);
        touch(surface, t + 50, MotionEvent.ACTION_UP);
        assertTrue(((MediaController) ReflectionHelpers.getField(game, "mediaController")).isShowing());
        assertEquals(100, surface.getLayoutParams().width);   // a single tap leaves the size
        touch(surface, t + 100, MotionEvent.ACTION_DOWN);
        assertEquals(320, surface.getLayoutParams().width);
    }

    @Test
    public void settingsAreStoredAndReloadTheList() {
        openPage();
        click(R.id.btn_play);
        // Playing first puts the current station's source into the dialog's address field.
        tick(3000);
        click(R.id.btn_settings);
        AlertDialog settings = dialog();
        CheckBox autoPlay = settings.findViewById(R.id.chk_unq1), continuous = settings.findViewById(R.id.chk_popup1);
        Spinner connect = settings.findViewById(R.id.spn_duration);
        assertEquals("false false 25", autoPlay.isChecked() + " " + continuous.isChecked() + " " + connect.getSelectedItem());
        EditText address = settings.findViewById(R.id.txt_station);
        assertEquals(TONES + "a4", address.getText().toString());
        // Saving an edited address changes the current station's source while its name stays, as
        // checked after saving.
        address.setText(TONES + "a5");
        autoPlay.setChecked(true);
        continuous.setChecked(true);
        connect.setSelection(1);
        select(settings.findViewById(R.id.spn_country), "Local");
        select(settings.findViewById(R.id.spn_category), "Tones");
        ((EditText) settings.findViewById(R.id.txt_new_cat)).setText("Ireland");
        ((EditText) settings.findViewById(R.id.txt_new_sub)).setText("Folk");
        answer(settings, DialogInterface.BUTTON_POSITIVE);
        // Local and Tones are stored as 3 and 2, and connect-time position 1 is stored as 10
        // seconds, matching the 10 shown on reopening.
        assertEquals("1 1 10 3 2", setting("randomplay") + " " + setting("contplay") + " " + setting("conect_duration")
                + " " + setting("usr_fil_country") + " " + setting("usr_fil_cat"));
        assertEquals("Tone A4 440 Hz|" + TONES + "a5", stations().get(0));

        click(R.id.btn_settings);
        settings = dialog();
        Spinner countries = settings.findViewById(R.id.spn_country);
        assertEquals("true true 10 Local Tones", ((CheckBox) settings.findViewById(R.id.chk_unq1)).isChecked() + " "
                + ((CheckBox) settings.findViewById(R.id.chk_popup1)).isChecked() + " "
                + ((Spinner) settings.findViewById(R.id.spn_duration)).getSelectedItem() + " " + countries.getSelectedItem()
                + " " + ((Spinner) settings.findViewById(R.id.spn_category)).getSelectedItem());
        // The new names typed before saving now appear among the country and category choices.
        assertTrue(items(countries).contains("Ireland"));
        assertTrue(items(settings.findViewById(R.id.spn_category)).contains("Folk"));
        ((EditText) settings.findViewById(R.id.txt_new_stat_name)).setText("Tone B4 493.88 Hz");
        ((EditText) settings.findViewById(R.id.txt_direct)).setText(TONES + "b4");
        // A name with a direct address adds a station, listed second, bringing the list to five.
        answer(settings, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Tone B4 493.88 Hz|" + TONES + "b4", stations().get(1));
        assertEquals(5, stations().size());
    }

    @Test
    public void gamesDownloadUploadShareAndLoad() throws Exception {
        // A units service is started from the stub files and the units.endpoint property is
        // pointed at it; the finally block restores the property and stops the service.
        UnitsService service = new UnitsService(0, Paths.get("stubs/unitsservice"));
        String endpoint = System.getProperty("units.endpoint");
        System.setProperty("units.endpoint", service.url());
        try {
            // Async tasks run inline on the calling thread, so each click finishes its download or
            // upload before the next assertion.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            openPage();
            // The solution digits of the game saved before any load are compared later with a
            // given cell of the loaded game.
            String[] solution = saved("slnnumbers").split(",");
            click(R.id.txt_upload);
            AlertDialog load = dialog();
            assertEquals(Arrays.asList("Download Sudoku game", "500-ok-number-Size 2", "501-fair-number-Size 6"),
                    items(load.findViewById(R.id.spinload)));
            ((CheckBox) load.findViewById(R.id.chk_upload)).setChecked(true);
            // With upload checked, confirming sends the current game and then offers to share the
            // number it was given.
            answer(load, DialogInterface.BUTTON_POSITIVE);
            assertEquals("Send game notice to friend ?", shadowOf(dialog()).getMessage().toString());
            answer(dialog(), DialogInterface.BUTTON_POSITIVE);
            Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("Please try Sudoku Game No. 502-fair-number", share.getStringExtra(Intent.EXTRA_TEXT));

            click(R.id.txt_upload);   // only the games above the highest one stored come now
            load = dialog();
            Spinner games = load.findViewById(R.id.spinload);
            assertEquals("502-fair-number-Size 9", items(games).get(3));
            games.setSelection(3);
            answer(load, DialogInterface.BUTTON_POSITIVE);
            // Loading over a game in progress asks for confirmation first.
            assertEquals("Game in Progress, Load selected game ?", shadowOf(dialog()).getMessage().toString());
            answer(dialog(), DialogInterface.BUTTON_POSITIVE);
            assertEquals("502", saved("isolution"));
            RecyclerView grid = page.findViewById(R.id.rvNumbers);
            // The grid holds 81 cells, nine by nine.
            assertEquals(81, grid.getAdapter().getItemCount());
            // compnumids holds comma-separated cell indexes; the cell at the first of them must
            // show the solution digit at that index.
            int given = Integer.parseInt(saved("compnumids").split(",")[0]);
            assertEquals(solution[given], ((TextView) grid.findViewHolderForAdapterPosition(given).itemView
                    .findViewById(R.id.info_text)).getText().toString());

            click(R.id.txt_upload);   // the loaded game uploads with all its rows
            load = dialog();
            ((CheckBox) load.findViewById(R.id.chk_upload)).setChecked(true);
            answer(load, DialogInterface.BUTTON_POSITIVE);
            // The upload leaves no issue text, and the share offer carries the next number, 503.
            assertEquals("", text(R.id.txt_issue));
            answer(dialog(), DialogInterface.BUTTON_POSITIVE);
            share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Please try Sudoku Game No. 503-fair-number", share.getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            System.setProperty("units.endpoint", endpoint);
            service.stop();
        }
    }

    @Test
    public void sourcesThatFailAreReported() {
        // A preparation delay of -1 makes the shadow player never finish preparing e4.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TONES + "e4"), new ShadowMediaPlayer.MediaInfo(60000, -1));
        openPage("conect_duration", "5");
        play(3);   // g4: the player can't open it
        tick(1000);
        assertEquals("Error! can't open " + TONES + "g4", text(R.id.txt_try));
        play(2);   // e4 never connects: reported after the connect time
        // At 4 s after pressing play e4 is still connecting; the timeout text appears by 5 s, the
        // conect_duration stored above.
        tick(4000);
        assertEquals("Connecting Tone E4 329.63 Hz", text(R.id.txt_try));
        tick(1000);
        assertEquals("Timeout!! connect failure.. select new station or increase connect time via settings, try again", text(R.id.txt_try));
    }

    @Test
    public void sourcesThatFailAreSkippedWithContinuousPlay() {
        // a4 never prepares, c4 prepares after 2 s and fails 1 s into play, and e4 lasts 3 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TONES + "a4"), new ShadowMediaPlayer.MediaInfo(60000, -1));
        ShadowMediaPlayer.MediaInfo failing = new ShadowMediaPlayer.MediaInfo(60000, 2000);
        failing.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TONES + "c4"), failing);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TONES + "e4"), new ShadowMediaPlayer.MediaInfo(3000, 2000));
        openPage("conect_duration", "5", "contplay", "1");
        // Starting at g4, which fails to open, continuous play moves on to a4.
        play(3);
        tick(1000);
        assertEquals("Connecting Tone A4 440 Hz", text(R.id.txt_try));
        // a4 times out at 5 s and the page moves straight on to connecting c4.
        tick(4000);
        assertEquals("Timeout!! connect failure..next station . connecting Connecting Tone C4 261.63 Hz", text(R.id.txt_try));
        tick(2000);
        assertEquals("Playing Tone C4 261.63 Hz", text(R.id.txt_try));
        tick(1000);   // c4 fails while playing: skipped too
        // After c4's failure at 1 s, e4's 2 s preparation completes within this tick.
        tick(2000);
        assertEquals("Playing Tone E4 329.63 Hz", text(R.id.txt_try));
        tick(3000);   // e4 ends, g4 can't be opened: on to a4
        assertEquals("Connecting Tone A4 440 Hz", text(R.id.txt_try));
    }

    @Test
    public void filtersAndConnectTimeComeFromTheSettings() {
        // Country filter 2 limits the list to a4, which the settings dialog names Favorites.
        openPage("usr_fil_country", "2", "conect_duration", "5");
        assertEquals(Arrays.asList("Tone A4 440 Hz|" + TONES + "a4"), stations());   // the favourites
        click(R.id.btn_settings);
        AlertDialog settings = dialog();
        assertEquals("5 Favorites All", ((Spinner) settings.findViewById(R.id.spn_duration)).getSelectedItem() + " "
                + ((Spinner) settings.findViewById(R.id.spn_country)).getSelectedItem() + " "
                + ((Spinner) settings.findViewById(R.id.spn_category)).getSelectedItem());
        select(settings.findViewById(R.id.spn_country), "Australia");
        answer(settings, DialogInterface.BUTTON_POSITIVE);
        // Australia has no stations, so the page reports no data and keeps the list it showed.
        assertEquals("<No Data>", text(R.id.txt_issue));
        assertEquals(1, stations().size());   // the list shown stays
    }

    @Test
    public void syncNeedsTheNetworkAndTheService() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        // The active network is saved before being cleared so it can be put back for the second
        // click.
        shadowOf(manager).setActiveNetworkInfo(null);
        openPage();
        click(R.id.txt_upload);
        assertEquals("No Network found", text(R.id.txt_issue));
        shadowOf(manager).setActiveNetworkInfo(network);
        click(R.id.txt_upload);   // the service's port is closed: nothing to list
        assertEquals("No Uploaded Game Exists", text(R.id.txt_issue));
    }

    @Test
    public void refusedStoragePermissionIsReported() {
        openPage();
        click(R.id.btn_get_allfiles);
        // The request code is taken from the shadow so the result reaches the same request the
        // import button made.
        int request = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(request, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("Permission denied, can't search for music files!", text(R.id.txt_issue));
    }
}
