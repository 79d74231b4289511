package com.telmerex.www.engineeringchemical;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerex.www.engineeringchemicalfree.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Game screen. It acts as the click listener for its own grid adapter and also takes surface and
 * seek bar callbacks.
 */
public class GameFragment extends Fragment implements GridAdapter.OnItemClickListener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

    private AnimationDrawable animation;

    /**
     * Non-empty while a game is in progress. startNewGame checks this list and resetGame clears
     * it.
     */
    private ArrayList<String> countryNames = new ArrayList<>();
    private ArrayList<String> categoryNames = new ArrayList<>();
    private ArrayList<String> answerValues = new ArrayList<>();
    private ArrayList<String> cellValues = new ArrayList<>();

    private View rootView;
    private GridAdapter adapter;
    private Activity activity;
    private ImageView bannerImage;
    private MediaController mediaController;
    private String[] fileNames;

    private RecyclerView recyclerView;
    private MusicService musicService;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;

    private int puzzleNumber;
    private boolean isLandscape;
    private String category;
    /**
     * Kept as text and matched as "2", "6" or "9" in buildCountText. setupGrid also parses it as
     * an int.
     */
    private String columnCount;
    private String album;
    private String difficulty;
    private boolean serviceBound;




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
     * Returns true for any non-empty string of at least three characters. A shorter non-empty
     * string makes substring throw, and null makes toLowerCase throw; both are caught and give
     * false. For example, "a.mp3" gives true and "ab" gives false.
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

    private void setupMediaController() {
        // Any failure here is swallowed, so mediaController may be only partly set up.
        // musicService is passed as the player, so its type must implement
        // MediaController.MediaPlayerControl.
        try {
            mediaController = new MediaController(activity);
            mediaController.setAnchorView(surfaceView);
            mediaController.setMediaPlayer(musicService);
            mediaController.setEnabled(true);
            // The previous and next buttons are routed to onStartClicked and onStopClicked.
            mediaController.setPrevNextListeners(view -> onStartClicked(view), view -> onStopClicked(view));
            mediaController.show();
        } catch (Exception e) {
            
        }
    }


    /**
     * Returns the fragment to the no-game state that startNewGame checks for. The lists are
     * emptied, fileNames becomes an empty array rather than null, the timer receiver is
     * unregistered and the timer label shows its default text again.
     */
    private void resetGame() {
        resetBoard();
        countryNames.clear();
        fileNames = new String[0];
        cellValues.clear();
        categoryNames.clear();
        answerValues.clear();
        unregisterTimeReceiver();
        ((TextView) rootView.findViewById(R.id.txt_timer)).setText(R.string.lb_timer);

    }

    private void startBufferAnimation() {
        // buffer1 must exist as an animation drawable, or the cast below fails. If the name is
        // missing, getIdentifier returns 0, the background is cleared and getBackground gives
        // null.
        bannerImage.setBackgroundResource(getResources().getIdentifier("buffer1", "drawable", activity.getPackageName()));
        animation = (AnimationDrawable) bannerImage.getBackground();
        animation.start();
    }

    private void setupGrid(String[] countries, String[] gridViewStrings, String difficulty, String puzzleNumber) {
        // refresh on new game
        if (adapter != null) {
            recyclerView.removeAllViewsInLayout();
            ((RecyclerView) recyclerView).setAdapter(null);
            this.adapter.clearItems();
        }

        // Only difficulty "0" starts the timer and registers its receiver. "1" and "2" use a fixed
        // 3-column grid with no timer. Any other value sets no layout manager or adapter, yet
        // resizeControls still runs.
        switch (difficulty) {

            case "0":
                int gridColumns = Integer.parseInt(columnCount);
                // A column count of 2 is drawn as 4 grid columns. Every other value is used as
                // parsed, so "6" gives 6 columns and "9" gives 9. A non-numeric columnCount throws
                // NumberFormatException here.
                switch (gridColumns) {
                    case 2:
                        gridColumns = 4;
                        break;
                }

                recyclerView.setLayoutManager(new GridLayoutManager(activity, gridColumns, RecyclerView.VERTICAL, false));
                adapter = new GridAdapter(activity, countries, gridViewStrings, category, columnCount, answerValues, this.puzzleNumber, this.isLandscape);
                adapter.setOnItemClickListener(this);
                recyclerView.setAdapter(adapter);
                // The timer is driven by the puzzleNumber argument, while the adapter above gets
                // the int field of the same name. Nothing here ties the two together.
                updateTimer(Integer.parseInt(puzzleNumber));
                registerTimeReceiver();
                break;
            case "1":
            case "2":
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false));
                adapter = new GridAdapter(activity, countries, gridViewStrings, category, columnCount, answerValues, this.puzzleNumber, this.isLandscape);
                adapter.setOnItemClickListener(this);
                recyclerView.setAdapter(adapter);
                break;
        }

        resizeControls(false);


    }

    private void shareGame(String puzzleNumber, DialogInterface dialog, int id) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sudoku Game No. " + puzzleNumber + " . " + getResources().getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Please try Sudoku Game No. " + puzzleNumber);
        // If no app can take the share intent, showIssue displays a message instead of the
        // exception propagating.
        try {
            startActivity(Intent.createChooser(sendIntent, "Please wait, Sending mail.."));
        } // Try Sending eMail
        catch (ActivityNotFoundException ex) {
            showIssue("There are no email clients installed.");
        }
    }

    private void startNewGame(View view) {

        // Delete if any earlier game
        if (countryNames.size() > 0) {
            // Show warning
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage("Game in Progress, Delete Game to Proceed ?");
            builder.setPositiveButton("Yes", (dialog, which) -> onResetConfirmed(dialog, which));
            builder.setNegativeButton("Cancel", (dialog, which) -> {
            });

            // Create the AlertDialog
            AlertDialog dialog = builder.create();

            dialog.show();

        } else {

            // Difficulties "1" and "2" clear leftover state before setup; "0" goes straight to the
            // setup dialog. A null difficulty throws NullPointerException at this switch.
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


    private String buildCountText() {
        Integer a1 = 0;
        Integer a2 = 0;
        Integer a3 = 0;
        Integer a4 = 0;
        Integer a5 = 0;
        Integer a6 = 0;
        Integer a7 = 0;
        Integer a8 = 0;
        Integer a9 = 0;
        StringBuilder str = new StringBuilder();

        for (int i = 0; i < cellValues.size(); i++) {
            // A digit and its letter share one count, so "1" and "a" both add to the first symbol.
            // For cells ["1","a","3","x"] the first three counts are 2, 0 and 1, and "x" is
            // skipped. Entries must be non-null, because a switch on a null String throws
            // NullPointerException.
            switch (cellValues.get(i)) {
                case "1":
                case "a":
                    a1++;
                    break;
                case "2":
                case "b":
                    a2++;
                    break;
                case "3":
                case "c":
                    a3++;
                    break;
                case "4":
                case "d":
                    a4++;
                    break;
                case "5":
                case "e":
                    a5++;
                    break;
                case "6":
                case "f":
                    a6++;
                    break;
                case "7":
                case "g":
                    a7++;
                    break;

                case "8":
                case "h":
                    a8++;
                    break;

                case "9":
                case "i":
                    a9++;
                    break;
            }


        }

        String s1 = String.valueOf(a1);
        String s2 = String.valueOf(a2);
        String s3 = String.valueOf(a3);
        String s4 = String.valueOf(a4);
        String s5 = String.valueOf(a5);
        String s6 = String.valueOf(a6);
        String s7 = String.valueOf(a7);
        String s8 = String.valueOf(a8);
        String s9 = String.valueOf(a9);

        // Only the first 4, 6 or 9 counts are shown, for column counts "2", "6" and "9". Any other
        // column count or category returns an empty string. The "2" case lists four symbols, which
        // matches setupGrid laying that setting out as four columns.
        switch (columnCount) {
            case "2":
                switch (category) {
                    case "flags":
                        str.append("Australia("
                                + s1
                                + "),"
                                + "Canada("
                                + s2
                                + "), "
                                + "Brazil("
                                + s3
                                + "), "
                                + "Beliguim("
                                + s4
                                + ")"
                        );
                        break;
                    case "letters":
                        str.append("a("
                                + s1
                                + "), "
                                + "b("
                                + s2
                                + "), "
                                + "c("
                                + s3
                                + "), "
                                + "d("
                                + s4
                                + ")"
                        );
                        break;
                    case "animals":
                        str.append("cheeta("
                                + s1
                                + "), "
                                + "cow("
                                + s2
                                + "), "
                                + "dog("
                                + s3
                                + "), "
                                + "frog("
                                + s4
                                + ")"
                        );
                        break;
                    case "fruits":
                        str.append("watermelon("
                                + s1
                                + "),"
                                + "cherry("
                                + s2
                                + "),"
                                + "orange("
                                + s3
                                + "), "
                                + "plum("
                                + s4
                                + ")"
                        );
                        break;
                    case "number":
                        str.append("1("
                                + s1
                                + "), "
                                + "2("
                                + s2
                                + "), "
                                + "3("
                                + s3
                                + "), "
                                + "4("
                                + s4
                                + ")"
                        );
                        break;
                }
                break;
            case "6":
                switch (category) {
                    case "flags":
                        str.append("Australia("
                                + s1
                                + "),"
                                + "Canada("
                                + s2
                                + "),"
                                + "Brazil("
                                + s3
                                + "), "
                                + "Beliguim("
                                + s4
                                + "),"
                                + "Italy("
                                + s5
                                + "),"
                                + "UK("
                                + s6
                                + ")"
                        );
                        break;
                    case "letters":
                        str.append("a("
                                + s1
                                + "),"
                                + "b("
                                + s2
                                + "),"
                                + "c("
                                + s3
                                + "), "
                                + "d("
                                + s4
                                + "), "
                                + "e("
                                + s5
                                + "), "
                                + "f("
                                + s6
                                + "), "
                        );
                        break;
                    case "animals":
                        str.append("cheeta("
                                + s1
                                + "),"
                                + "cow("
                                + s2
                                + "),"
                                + "dog("
                                + s3
                                + "), "
                                + "frog("
                                + s4
                                + "), "
                                + "horse("
                                + s5
                                + "), "
                                + "lion("
                                + s6
                                + "), "
                        );
                        break;
                    case "fruits":
                        str.append("watermelon("
                                + s1
                                + "),"
                                + "cherry("
                                + s2
                                + "), "
                                + "orange("
                                + s3 + "), "
                                + "plum("
                                + s4 + "), " +
                                "peach("
                                + s5
                                + "),"
                                + "kiwi("
                                + s6
                                + ")"
                        );
                        break;
                    case "number":
                        str.append("1("
                                + s1
                                + "),"
                                + "2("
                                + s2
                                + "),"
                                + "3("
                                + s3
                                + "), "
                                + "4("
                                + s4
                                + "), " +
                                "5("
                                + s5
                                + "), "
                                + "6("
                                + s6
                                + "), "
                        );
                        break;     }
                break;
            case "9":
                   switch (category) {
                       case "flags":
                           str.append("Australia("
                                   + s1
                                   + "),"
                                   + "Canada("
                                   + s2
                                   + "),"
                                   + "Brazil("
                                   + s3
                                   + "), "
                                   + "Beliguim("
                                   + s4
                                   + "),"
                                   + "Italy("
                                   + s5
                                   + "), "
                                   + "UK("
                                   + s6
                                   + "), "
                                   +"Germany("
                                   + s7
                                   + "),"
                                   + "Japan("
                                   + s8
                                   + "), "
                                   + "USA("
                                   + s9
                                   + "),"
                           );
                           break;
                       case "letters":
                           str.append("a("
                                   + s1
                                   + "), "
                                   + "b("
                                   + s2
                                   + "), "
                                   + "c("
                                   + s3 + "), "
                                   + "d("
                                   + s4 + "), "
                                   + "e("
                                   + s5 + "), "
                                   + "f("
                                   + s6 + "), "
                                   + "g("
                                   + s7 + "), "
                                   + "h("
                                   + s8 + "), "
                                   + "i("
                                   + s9 + ")"
                           );
                           break;
                       case "animals":
                           str.append("cheeta("
                                   + s1
                                   + "),"
                                   + "cow("
                                   + s2
                                   + "),"
                                   + "dog("
                                   + s3 + "), "
                                   + "frog("
                                   + s4 + ")," +
                                   "horse("
                                   + s5 + "), "
                                   + "lion("
                                   + s6 + "), " +
                                   "monkey("
                                   + s7 + "),"
                                   + "snake("
                                   + s8 + "),"
                                   + "tiger("
                                   + s9 + ")"
                           );
                           break;
                       case "fruits":
                           str.append("watermelon("
                                   + s1
                                   + "),"
                                   + "cherry("
                                   + s2
                                   + "), "
                                   + "orange("
                                   + s3
                                   + "), "
                                   + "plum("
                                   + s4
                                   + "),"
                                   + "peach("
                                   + s5
                                   + "), "
                                   + "kiwi("
                                   + s6
                                   + "), "
                                   + "apple("
                                   + s7
                                   + "),"
                                   + "pineapple("
                                   + s8
                                   + "), "
                                   + "bananas("
                                   + s9
                                   + "),"
                           );
                           break;
                       case "number":
                           str.append("1("
                                   + s1
                                   + "),"
                                   + "2("
                                   + s2
                                   + "),"
                                   + "3("
                                   + s3
                                   + "),"
                                   + "4("
                                   + s4
                                   + "),"
                                   + "5("
                                   + s5
                                   + "), "
                                   + "6("
                                   + s6
                                   + "), "
                                   + "7("
                                   + s7
                                   + "),"
                                   + "8("
                                   + s8
                                   + "), 9("
                                   + s9
                                   + ")"
                           );
                           break;
                   }
                break;
        }
        return str.toString();
    }

 

}
