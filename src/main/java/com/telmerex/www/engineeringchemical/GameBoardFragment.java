package com.telmerex.www.engineeringchemical;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Screen for one board that hosts a Sudoku-style grid and two tic-tac-toe modes. The mode is
 * picked by "difficulty" in onItemClick, and the same RecyclerView holds the cells for every mode.
 */
public class GameBoardFragment extends Fragment implements GridAdapter.OnItemClickListener,
        SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

    private GameHelper gameHelper;
    private EditText txt;
    private String gamelevel;
    private RecyclerView rv;
    private String gamesize;
    private View rootView;
    private Activity c;
    private DatabaseHelper mydb;
    private Intent serviceIntent;
    private CheckBox chk1;
    private SurfaceHolder surfaceHolder;
    private Spinner spinLoad;
    // grid positions holding given values, which may not be changed
    private ArrayList<String> gridIds = new ArrayList<String>();
    private ArrayList<String> extraValues = new ArrayList<String>();
    // entries of the form "position=value"
    private ArrayList<String> moveLog = new ArrayList<String>();
    private ArrayList<String> answerValues = new ArrayList<String>();
    /**
     * Holds the player's current value for each grid position, indexed like answerValues. The
     * entry "y" marks a cell the player has not filled yet.
     */
    private ArrayList<String> cellValues = new ArrayList<String>();
    private Boolean active1 = true;
    /**
     * This copies active1's value once, when the fragment is built. Changing active1 later does
     * not change pickerEnabled.
     */
    private Boolean pickerEnabled = active1;
    private Boolean shuffleOn = shuffleDefault;
    private Integer elapsedTime;
    private int cellcount;
    private String category;
    private ContentValues cvalues;
    private String[] swhereargs;
    private String loadvalue;
    private String difficulty;
    private String[] board;
    private String currentPlayer;
    private String opponentTurn;
    private Boolean gameOver;
    private boolean mboundservice;
    private Boolean autoplayb;
    private Boolean showpopup;
    /**
     * Holds a duration in milliseconds. applySettings builds it by appending "000" to a whole
     * number of seconds.
     */
    private long x2000;
    private String tbn;
    private String usrdistcountry;
    private String sversion;
    private String swhereclausestr;
    private int gamecode1;
    private ServiceConnection serviceConnection;

    /**
     * Marks the row whose iautoid equals gamecode1 as a favorite, then reloads the list filtered
     * to favorites. Any failure is swallowed, so the list may stay unchanged with no message.
     */
    private void filterFavorites() {
        try{
            String[] whereargs = new String[1];
            tbn = "";
            cvalues.clear();
            cvalues.put("favorite",1);
            tbn = "tbl_radio";
            swhereclausestr ="iautoid = ? ";
            whereargs[0] = String.valueOf(gamecode1);
            mydb.updateRows(tbn,cvalues,swhereclausestr,whereargs);
            loadStations("All","Favorites","");
        }catch (Exception e1){

        }
    }

    /**
     * Writes four settings rows, each found by its settingname. The shared swhereargs array must
     * already exist with at least one slot. Exceptions are swallowed, so a failure midway leaves
     * the earlier rows updated and the later ones untouched.
     */
    private void saveSettings(String strlev,String strsize,String strspinst,String strgamectr){
        try{
            cvalues.clear();
            swhereargs[0] = "astr_level";
            cvalues.put("valuetxt",strlev);
            mydb.updateRows("tbl_settings",cvalues,"settingname = ? ",swhereargs);
            cvalues.clear();
            swhereargs[0] = "bstr_size";
            cvalues.put("valuetxt",strsize);
            mydb.updateRows("tbl_settings",cvalues,"settingname = ? ",swhereargs);
            cvalues.clear();
            swhereargs[0] = "cstr_spin_style";
            cvalues.put("valuetxt",strspinst);
            mydb.updateRows("tbl_settings",cvalues,"settingname = ? ",swhereargs);
            cvalues.clear();
            swhereargs[0] = "dstr_game_control";
            cvalues.put("valuetxt",strgamectr);
            mydb.updateRows("tbl_settings",cvalues,"settingname = ? ",swhereargs);

        }catch (Exception eSetingv){

        }
    }

    /**
     * Joins the first answerValues.size() entries of cellValues into one comma-separated string
     * and stores it with the elapsed time. For example, ["1","y","3"] becomes "1,y,3". cellValues
     * must be at least as long as answerValues, and elapsedTime must be non-null before this runs.
     */
    private void saveProgress() {
        String tuserval;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < answerValues.size(); i++) {
            String tval = cellValues.get(i);
            stringBuilder.append(tval);
            stringBuilder.append(",");
        }
        // With no cells the builder is empty, so nothing is written.
        if (stringBuilder.length() > 0) {
            // Drops the trailing comma left by the loop.
            StringBuilder strval = new StringBuilder(stringBuilder.substring(0, (stringBuilder.length() - 1)));
            cvalues.clear();
            tuserval = strval.toString();
            cvalues.put("cnumbers",tuserval);
            cvalues.put("elapsedtime",elapsedTime.toString());
            swhereargs[0] = "";
            if(!mydb.updateRows("tbl_suokudosln",cvalues,"",swhereargs)){
                showIssue("Error in saving user info!");
            }
        }
    }

    /**
     * Reads every control of the settings dialog and persists it. The dialog view must contain all
     * of the ids looked up here.
     */
    private void applySettings(View view, DialogInterface dialog, int which) {
        int iauto = 0;
        int ipopup = 0;
        chk1 = (CheckBox) view.findViewById(R.id.chk_unq1);
        if (chk1.isChecked() == true){autoplayb = true;iauto = 1;}else{autoplayb = false;}
        chk1 = (CheckBox) view.findViewById(R.id.chk_popup1);
        if (chk1.isChecked() == true){showpopup = true;ipopup = 1;}else{showpopup = false;}
        Spinner s = (Spinner) view.findViewById(R.id.spn_duration);
        String str = s.getSelectedItem().toString();
        s = (Spinner) view.findViewById(R.id.spn_country);
        usrdistcountry = s.getSelectedItem().toString();
        s = (Spinner) view.findViewById(R.id.spn_category);
        sversion = s.getSelectedItem().toString();
        // The spinner holds whole seconds, so appending "000" gives milliseconds: "30" becomes
        // 30000. A value that is not all digits throws NumberFormatException here.
        x2000 = Long.parseLong(str + "000");
        cvalues.clear();
        String[] whereargs = {"randomplay"};
        cvalues.put("valuetxt",iauto);
        String wheref = "settingname = ? ";
        // The remaining settings are written only if the first update reports success.
        if(mydb.updateRows("tbl_settings",cvalues,wheref,whereargs)){
            cvalues.clear();
            cvalues.put("valuetxt",ipopup);
            whereargs[0] = "contplay";
            mydb.updateRows("tbl_settings",cvalues,wheref,whereargs);
            cvalues.clear();
            cvalues.put("valuetxt",str);
            whereargs[0] = "conect_duration";
            mydb.updateRows("tbl_settings",cvalues,wheref,whereargs);
            cvalues.clear();
            // quotes are doubled so the names stay literal inside the SQL text
            ArrayList<String> scntrylist = mydb.queryValues(17,"where country = '" + usrdistcountry.replace("'", "''") + "'",
                            " tbl_country ",0) ;
            // get(0) throws if no country row matches the chosen name.
            cvalues.put("valuetxt",scntrylist.get(0));
            whereargs[0] = "usr_fil_country";
            mydb.updateRows("tbl_settings",cvalues,wheref,whereargs);
            cvalues.clear();
            scntrylist.clear();
            scntrylist = mydb.queryValues(17,"where category = '" + sversion.replace("'", "''") + "'",
                    " tbl_categories ",0) ;
            // get(0) throws if no category row matches the chosen name.
            cvalues.put("valuetxt",scntrylist.get(0));
            whereargs[0] = "usr_fil_cat";
            mydb.updateRows("tbl_settings",cvalues,wheref,whereargs);
        }
        txt = (EditText) view.findViewById(R.id.txt_station);
        // Locale.US keeps the lowercasing independent of the device language.
        String signalstrength = txt.getText().toString().toLowerCase(Locale.US);
        if (isValidFile(signalstrength)){if (gamecode1 > -99) updateStationName(signalstrength);}
        txt = (EditText) view.findViewById(R.id.txt_new_cat);
        String strnewcat = txt.getText().toString();
        txt = (EditText) view.findViewById(R.id.txt_new_sub);
        String strnewsub = txt.getText().toString();
        if (strnewcat.length() > 0){saveFilterValue(strnewcat,0);}
        if (strnewsub.length() > 0){saveFilterValue(strnewsub,1);}
        txt = (EditText) view.findViewById(R.id.txt_new_stat_name);
        String sval1 = txt.getText().toString();
        txt = (EditText) view.findViewById(R.id.txt_direct);
        String scp1 = txt.getText().toString();
        // Both the station name and the address must be non-empty before a station is saved.
        if (sval1.length() > 0 && scp1.length() > 0){if (saveStation(sval1,scp1) == true) dialog.dismiss();}
        loadStations(sversion, usrdistcountry,"");
        dialog.dismiss();
    }

    /**
     * Lists user-created games in a spinner, each shown as "isolution-level-type-Size n". If there
     * are none, only a message is shown and no dialog opens.
     */
    private void showLoadGameDialog() {
        try {
            ArrayList<String> numbvalues = new ArrayList<String>();
            AlertDialog.Builder builder = new AlertDialog.Builder(c);
            builder.setTitle("Start Game:");
            LayoutInflater inflater = getLayoutInflater();
            final View loadGameView = inflater.inflate(R.layout.load_game, null);
            spinLoad = (Spinner) loadGameView.findViewById(R.id.spinload);
            String sql = "select distinct isolution || '-' || gamelevel || '-' || game_type || '-Size ' || " +
                        "game_size,isolution from tbl_suokudo ";
            String tw = " where gamecreate = 'usercreated' order by isolution asc";
            numbvalues = mydb.queryValues(26,tw,sql,0);
            if (numbvalues.size() == 0) {
                showIssue( "No Uploaded Game Exists");
            }else{
                // Index 0 is a prompt entry, so the real games start at spinner index 1.
                numbvalues.add(0, "Download Sudoku game");
                ArrayAdapter<String> arrayadp = new ArrayAdapter<String>(c, R.layout.spinner_txt_1, numbvalues);
                arrayadp.setDropDownViewResource(android.R.layout.simple_list_item_1);
                spinLoad.setAdapter(arrayadp);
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
     * Progress is saved after the superclass call, so leaving the screen keeps the current cells
     * and time.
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
            if(mboundservice){
                refreshPlaybackState();
            }
            registerTimeReceiver();
            // An empty message clears any text left from before the pause.
            showIssue("");
        }catch (Exception g1){

        }
    }

    /**
     * Runs once per fragment instance. serviceIntent stays set after the first call, so later
     * starts do not bind again.
     */
    @TargetApi(25)
    @Override
    public void onStart() {
        try{
            super.onStart();
            if(serviceIntent==null){
                serviceIntent = new Intent(c, MusicService.class);
                // Binding alone would tie the service's life to this binding. Starting it as well
                // keeps it running after an unbind.
                c.bindService(serviceIntent, serviceConnection, 0x0001 /* BIND_AUTO_CREATE */);
                // From API 26, a service started while the app may be in the background must go
                // through startForegroundService, and it must then promote itself to the
                // foreground.
                if (Build.VERSION.SDK_INT >= 26) {
                    c.startForegroundService(serviceIntent);
                } else {
                    c.startService(serviceIntent);
                }
            }
        } catch (Exception ee1){

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try{
            unregisterTimeReceiver();
        }catch (Exception f1){

        }
    }

    /**
     * Handles a tap on a grid cell. The default branch is the number puzzle, "1" is play against
     * the device, and "2" is two players on one device.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        showIssue("");
        RecyclerView.ViewHolder selectedViewHolder = rv.findViewHolderForAdapterPosition(position);
        View abc = selectedViewHolder.itemView;
        TextView ttt = abc.findViewById(R.id.info_text);
        String str1 = ttt.getText().toString();
        StringBuilder stringBuilder = new StringBuilder();
        TextView tv;
        switch (difficulty){
            default: {
                Boolean filledpos = false;
                int i = 0;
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
                            // The previous value is logged before it is overwritten. An empty cell
                            // is recorded as "99".
                            String cellval = str1.length() < 1 ? "99" : str1;
                            moveLog.add(position + "=" + cellval);
                            if (pickerEnabled) {
                                String selbtn = String.valueOf(((NumberPicker) rootView.findViewById(R.id.numpick)).getValue());
                                // Picture categories show an image and hide the digit by making
                                // the text transparent. Letters map picker values 1 to 9 onto "a"
                                // to "i". Any other category keeps the digit.
                                switch (category) {
                                    case "fruits":
                                    case "animals":
                                    case "flags":
                                        String tval = getStationName(selbtn);
                                        int tval2 = getResources().getIdentifier(tval, "drawable", c.getPackageName());
                                        ttt.setBackgroundResource(tval2);
                                        ttt.setTextColor(Color.TRANSPARENT);
                                        break;
                                    case "letters":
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

                                ttt.setText(selbtn);
                            }
                            // The stored value is read back from the view, so picture categories
                            // store the picker digit and letters store the mapped letter.
                            cellValues.set(position, ttt.getText().toString());
                            saveProgress();
                            Boolean unfinished = true;
                            int j = 0;
                            // unfinished starts true and becomes false only after a non-"y" cell
                            // is passed, so an empty cellValues list never counts as finished.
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
                                if (falsevalue) { // incorrect solution
                                    // The timer stops on a wrong full grid as well as a right one.
                                    // The dialog appears only when active1 is set.
                                    unregisterTimeReceiver();
                                    if (active1) {
                                        showConfirmDialog("Incorrect values in Solution, Do you want to check values ?",1);
                                    }
                                    return;
                                }
                                //correct solution
                                showIssue( "Solution is CORRECT. Congratulations!");
                                TextView tv1;
                                // Every cell is recolored, so each position needs a bound view
                                // holder here.
                                for (int i1 = 0; i1 < cellValues.size(); i1++) {
                                    selectedViewHolder = rv.findViewHolderForAdapterPosition(i1);
                                    View aii = selectedViewHolder.itemView;
                                    tv1 = aii.findViewById(R.id.info_text);
                                    tv1.setTextColor(Color.GREEN);
                                }
                            }
                        }else{
                            // With one answer value or none, no puzzle is loaded, so the stored
                            // solution is restored instead.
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
                    // The player's mark is placed first and the opponent's reply is computed
                    // afterwards. A reply of -2 only paints the player's mark. A reply of -1, or a
                    // failed placement, changes nothing on screen.
                    Boolean tfilledpos = placeMark(currentPlayer, position);
                    Integer chwinpos = getOpponentMove(opponentTurn);
                    int tval = chwinpos;
                    if (tval == -2) {
                        tval = getResources().getIdentifier(currentPlayer, "drawable", c.getPackageName());
                        ttt.setBackgroundResource(tval);
                    } else if (tval != -1 && tfilledpos) {
                        tval = getResources().getIdentifier(currentPlayer, "drawable", c.getPackageName());
                        ttt.setBackgroundResource(tval);
                        // board must already hold the player's mark before the position lists are
                        // built below, or checkWinner would not see it.
                        board[chwinpos] = opponentTurn;
                        // stringBuilder1 collects x positions and stringBuilder2 collects o
                        // positions. For example, x at 0 and 4 with o at 2 gives pc "0,4" and xpc
                        // "2".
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
                        if (!gameOver) {
                            TextView opponentCell = rv.findViewHolderForAdapterPosition(chwinpos).itemView
                                    .findViewById(R.id.info_text);
                            if (opponentTurn.equals("x")) {
                                tval = getResources().getIdentifier(opponentTurn, "drawable", c.getPackageName());
                                opponentCell.setBackgroundResource(tval);
                                tv = rootView.findViewById(R.id.txt_1);
                                tv.setText("");
                                tv = rootView.findViewById(R.id.txt_2);
                                tv.setText("*");
                                tv = rootView.findViewById(R.id.txt_possiblevalues);
                                tv.setText("Player O turn");
                            } else {
                                tval = getResources().getIdentifier(opponentTurn, "drawable", c.getPackageName());
                                opponentCell.setBackgroundResource(tval);
                                tv = rootView.findViewById(R.id.txt_1);
                                tv.setText("*");
                                tv = rootView.findViewById(R.id.txt_2);
                                tv.setText("");
                                tv = rootView.findViewById(R.id.txt_possiblevalues);
                                tv.setText("Player X turn");
                            }
                            // checkWinner returns "99" for a draw. A result containing "|" means a
                            // win, credited to the side that just moved, opponentTurn.
                            String win_res = checkWinner(pc, xpc);
                            if (win_res.equals("99")) { //draw game
                                tv = rootView.findViewById(R.id.txt_possiblevalues);
                                tv.setText("Drawn Game!");
                            } else if (win_res.contains("|")) {
                                tv = rootView.findViewById(R.id.txt_possiblevalues);
                                tv.setText(opponentTurn.toUpperCase() + " Player Wins Game !");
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
                    // Turn is derived from the board, so nothing else has to track it. An even
                    // mark count means x moves next; for example, 3 marks on the board gives o.
                    if (((ics + ioc) % 2) == 0){
                        currentPlayer = "x";
                    }else{
                        currentPlayer = "o";
                    }
                    // Nothing below runs unless the mark was actually placed, so a tap on a taken
                    // cell leaves the turn unchanged.
                    Boolean tfilledpos = placeMark(currentPlayer, position);
                    if (tfilledpos) {
                        int tval;
                        StringBuilder stringBuilder1 = new StringBuilder();
                        StringBuilder stringBuilder2 = new StringBuilder();
                        tstrposn = 0;
                        // ics is reset because this pass counts x marks again with the new move
                        // included.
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
                                // stringBuilder is local to this call and still empty here, so the
                                // text is just the winner line.
                                tv.setText(stringBuilder.append(currentPlayer.toUpperCase()).append(" Player Wins Game !"));
                            }
                            if (win_res.equals("99")) { //draw game
                                tv = rootView.findViewById(R.id.txt_possiblevalues);
                                tv.setText("Drawn Game!");
                                tval = getResources().getIdentifier(currentPlayer, "drawable", c.getPackageName());
                                ttt.setBackgroundResource(tval);
                            }
                        }
                        if (!gameOver) {
                            String symbol;
                            if (currentPlayer.equals("x")) {
                                symbol = currentPlayer;
                                tval = getResources().getIdentifier(symbol, "drawable", c.getPackageName());
                                ttt.setBackgroundResource(tval);
                                tv = rootView.findViewById(R.id.txt_1);
                                tv.setText("");
                                tv = rootView.findViewById(R.id.txt_2);
                                tv.setText("*");
                                tv = rootView.findViewById(R.id.txt_possiblevalues);
                                tv.setText("Player O turn");
                            } else {
                                symbol = currentPlayer;
                                tval = getResources().getIdentifier(symbol, "drawable", c.getPackageName());
                                ttt.setBackgroundResource(tval);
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

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gamelevel = getArguments().getString("param1");
            gamesize = getArguments().getString("param2");
        }
    }
}
