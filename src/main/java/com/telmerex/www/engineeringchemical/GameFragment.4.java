package com.telmerex.www.engineeringchemical;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;
import java.util.Locale;

// Game screen: setup dialog, playback and connection status, the station and animation pickers,
// and the time-tick receiver.
public class GameFragment extends Fragment implements StationAdapter.SelectionCallback, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {



    private Activity activity;
    private View rootView;



    private ImageView bannerImage;

    private ArrayList<String> countryList;
    private ArrayList<String> queue;
    private MusicService musicService;
    private boolean serviceBound;

    //Filters
    private String countryFilter;
    private String categoryFilter;

    //Spinners
    private Spinner stationSpinner;

    private Button playButton;
    private AnimationDrawable animation;
    private TextView issueText;
    private BroadcastReceiver receiver;
    /**
     * Minutes counted from time-tick broadcasts; it must be non-null before the receiver fires, or
     * the increment throws and is swallowed.
     */
    private Integer elapsedTime;

    private DatabaseHelper database;

    private final ActivityResultLauncher<String> permissionLauncher;
    private String artist, album;

    private Spinner loadSpinner;
    private Spinner categorySpinner;

    private int matchIndex;
    private String[] animationNames;
    private boolean animateSelectionReady;
    private int gameCode;
    private String animateName;
    private SurfaceHolder surfaceHolder;
    private void showGameSetupDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity);
        dialogBuilder.setTitle("Start Game:");
        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.start_layout, null);
        loadSpinner = ((Spinner) dialogView.findViewById(R.id.spingame));
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.game_types, R.layout.spinner_txt_1);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loadSpinner.setAdapter(adapter);
        //Changes level list and visible options based on game selection
        loadSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
               switch (position)
               {
                   // Case 0 shows level, size and style. Case 1 swaps in the tic-tac level list
                   // and hides size and style. Cases 2 and 3 hide all three; other positions
                   // change nothing.
                   case 0:
                      categorySpinner = ((Spinner) dialogView.findViewById(R.id.spindecs));
                       categorySpinner.setVisibility(View.VISIBLE);
                       ArrayAdapter<CharSequence> adcat = ArrayAdapter.createFromResource(activity, R.array.game_levels, android.R.layout.simple_spinner_item);
                       adcat.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                       categorySpinner.setAdapter(adcat);
                       // categorySpinner is reassigned on each lookup and ends up referring to the
                       // style spinner.
                       categorySpinner = ((Spinner) dialogView.findViewById(R.id.spinsize));
                       categorySpinner.setVisibility(View.VISIBLE);
                       categorySpinner = ((Spinner) dialogView.findViewById(R.id.spinstyle));
                       categorySpinner.setVisibility(View.VISIBLE);
                       TextView txtSize = (dialogView.findViewById(R.id.txt_size));
                       txtSize.setVisibility(View.VISIBLE);
                       TextView txtLevel = (dialogView.findViewById(R.id.txt_level));
                       txtLevel.setVisibility(View.VISIBLE);
                       TextView txtStyle = (dialogView.findViewById(R.id.txt_style));
                       txtStyle.setVisibility(View.VISIBLE);
                       break;
                   case 1:
                       categorySpinner = ((Spinner) dialogView.findViewById(R.id.spindecs));
                       categorySpinner.setVisibility(View.VISIBLE);
                       ArrayAdapter<CharSequence> adcat2 = ArrayAdapter.createFromResource(activity, R.array.game_ti_tac_levels, android.R.layout.simple_spinner_item);
                       adcat2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                       categorySpinner.setAdapter(adcat2);
                       categorySpinner = ((Spinner) dialogView.findViewById(R.id.spinsize));
                       categorySpinner.setVisibility(View.GONE);
                       categorySpinner = ((Spinner) dialogView.findViewById(R.id.spinstyle));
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
                       categorySpinner = ((Spinner) dialogView.findViewById(R.id.spindecs));
                       categorySpinner.setVisibility(View.GONE);
                       categorySpinner = ((Spinner) dialogView.findViewById(R.id.spinsize));
                       categorySpinner.setVisibility(View.GONE);
                       categorySpinner = ((Spinner) dialogView.findViewById(R.id.spinstyle));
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

        // loadSpinner is reused for each spinner, so afterwards the field refers to the style
        // spinner, not the game-type one.
        loadSpinner = ((Spinner) dialogView.findViewById(R.id.spindecs));
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(activity, R.array.game_levels, R.layout.spinner_txt_1);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loadSpinner.setAdapter(adapter2);
        loadSpinner = ((Spinner) dialogView.findViewById(R.id.spinsize));
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(activity, R.array.size_values, R.layout.spinner_txt_2);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loadSpinner.setAdapter(adapter3);
        loadSpinner = ((Spinner) dialogView.findViewById(R.id.spinstyle));
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(activity, R.array.style_values, R.layout.spinner_txt_3);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loadSpinner.setAdapter(adapter4);
        dialogBuilder.setView(dialogView).setPositiveButton("Select Game:", (dialog, id) ->
                saveGameSettings(dialogView, dialog, id))
                .setNegativeButton("Cancel", (dialog, id) ->
                        onNewGameConfirmed(dialog, id));

        AlertDialog debugDialog = dialogBuilder.create();
        debugDialog.show();
    }


    private void parseGameStatus(){
        try {
            String response = musicService.getTrackInfo();
            // split takes a regex, so the pipe is escaped; a bare "|" would split between every
            // character.
            String[] parts = response.split("\\|");
            if (parts.length > 2){
                gameCode = Integer.parseInt( parts[0]);
                artist = parts[1];
                // The guard only checks for three fields, but field 8 is read as well; a
                // non-numeric field 0 throws before anything is assigned, and the swallowed
                // exception keeps the earlier values.
                album = parts[8];
            }
        }
        catch (Exception e){
        }
    }

    private void syncPlayButton(Boolean reset) {
        try {
            if (serviceBound) {
                // When idle but not prepared, the button keeps its current icon.
                if (musicService.isIdle()) {
                    if (musicService.isPrepared()) {
                        playButton = rootView.findViewById(R.id.btn_play);
                        playButton.setBackgroundResource(this.getResources().getIdentifier("start_play", "drawable", activity.getPackageName()));
                    }
                } else {
                    playButton = rootView.findViewById(R.id.btn_play);
                    playButton.setBackgroundResource(this.getResources().getIdentifier("pause1", "drawable", activity.getPackageName()));
                    // While playing, the selection is reapplied at matchIndex.
                    onTrackSelected(0, 0, matchIndex, false);
                }
            }
        } catch (Exception e) {
        }
    }

    private void showIssue(String issue){
        // The view is looked up once and cached, so rootView must already be inflated.
        if (issueText == null){
            issueText = rootView.findViewById(R.id.txt_issue);
        }
        issueText.setText(issue);
    }


          private void onStartClicked(View view){
              skipStation(true);
    }

    private void registerTimeReceiver(){
        try {

            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    //Counts elapsed minutes on each time tick
                    if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                        try {

                            // ACTION_TIME_TICK arrives once a minute, so this counts minutes since
                            // registration.
                            elapsedTime += 1;
                            updateTimer(elapsedTime);
                        } catch (Exception e) {
                        }
                    }
                }
            };
            // Time-tick broadcasts can only be received by a receiver registered at runtime.
            activity.registerReceiver(receiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        }
        catch (Exception ex){
        }
    }

    private void checkStoragePermission() {
        try {
            int readResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            // When permission is missing, only the request is launched; importMedia runs here only
            // if permission is already granted.
            if (readResult != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if (!this.importMedia()) {
                showIssue("Error! Searching files!");
            }
        }
        catch (Exception e){
        }
    }

    private void refreshPlaybackState() {
        try {
            setStatusText(musicService.getStatusText());

            // State codes reported by the music service
            int state = musicService.getState();
            // Codes outside 0 to 5 leave the screen unchanged. Only code 1 shows the pause icon,
            // and codes 0 and 1 stop the buffering animation that code 4 starts.
            switch (state) {

                case 0:
                    // getIdentifier resolves the drawable by name at run time and returns 0 if the
                    // name is missing, which clears the background.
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
                // A Spinner reports its initial selection once laid out, so with the flag false
                // animateBackground also runs at setup, not only on user choice.
                if (!animateSelectionReady) {
                    animateBackground();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    private void onStopClicked(View view){
        skipStation(false);
    }

    private void unregisterTimeReceiver(){
        try {
            if (receiver != null) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. The field is not cleared, so a repeated call lands in the catch.
                activity.unregisterReceiver(receiver);
            }
        }
        catch(IllegalArgumentException ex){

        }
    }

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
            String condition = " where country = (Select iautoid from tbl_country where country = '"+safeCountry+"') and category = (Select iautoid from tbl_categories where category = '"+safeCategory+"') order by location asc ";
            if (category.toLowerCase(Locale.US).equals("all")){
                isCat = false;
                condition = " where country = (Select iautoid from tbl_country where country = '"+safeCountry+"') order by location asc ";
            }
            // These two checks run after the category check, so "all" for country drops the
            // country clause and keeps only the category clause, if there is one.
            if (countryFilter.toLowerCase(Locale.US).equals("all") && (isCat==false)){
                condition = " order by location asc ";
            }
            if (countryFilter.toLowerCase(Locale.US).equals("all") && (isCat==true)){
                condition =  " where category = (Select iautoid from tbl_categories where category = '"+safeCategory+"') order by location asc ";
            }
            // A non-empty query replaces the whole built condition, including its ordering, unless
            // the country is "favorites".
            if (query.length() > 0){
                condition = query;
            }
            // For "favorites" the country clause and any query are dropped; only the category
            // clause applies, and rows come from the favorites view.
            if (countryFilter.toLowerCase(Locale.US).equals("favorites")){
                if (isCat==true){
                    condition = " where category = (Select iautoid from tbl_categories where category = '"+safeCategory+"') order by location asc ";
                }
                else{
                    condition = " order by location asc ";
                }
                countryList = database.getRecords(16, condition," vw_station_fav ",0);
            }
            else {
                countryList = database.getRecords(16, condition, " vw_station ", 0);
            }
            // With no rows, the placeholder goes only into countryList; the spinner and queue keep
            // their previous contents.
            if (countryList.size()==0){
                //show no stations
                countryList.add("<No Data>");
                showIssue("<No Data>");
            }
            else{
                // queue is rebuilt in the same order as the spinner entries, so position i in the
                // spinner matches queue.get(i).
                queue.clear();
                for (int i = 0; i <= countryList.size() -1; i++){
                    // Each record is pipe-delimited and must have at least five fields; field 0 is
                    // shown and field 4 is queued. A spinner entry reads "name|field4".
                    animationNames = countryList.get(i).split("\\|");
                    stations.add(animationNames[0].trim() + "|" + animationNames[4].trim());
                    queue.add(animationNames[4].trim());
                }
                // animationNames is reused here: the last record's fields are replaced by the
                // array that backs the station spinner.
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


}
