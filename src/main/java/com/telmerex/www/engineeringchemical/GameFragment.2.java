package com.telmerex.www.engineeringchemical;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.telmerex.www.engineeringchemicalfree.R;
import java.util.Locale;

/**
 * Runs a board game screen. It takes grid cell clicks, surface lifecycle callbacks and seek bar
 * changes, and also drives music playback and saved-game loading.
 */
public class GameFragment extends Fragment implements GridAdapter.OnItemClickListener,
        SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener  {

    private Activity activity;
    private View rootView;
    private MusicService musicService;
    private ImageView animationView;
    private SurfaceHolder surfaceHolder;
    private boolean serviceBound;
    private Spinner loadSpinner;

    private TextView currentTextView;
    private String category;
    /**
     * One entry per cell: "x", "o", or "y" for a free cell. checkWinner reads indexes 0 to 8.
     */
    private String[] board;
    private RecyclerView recyclerView;
    private Handler handler;

    /**
     * Null until checkWinner first sets it; nothing here sets it back to false.
     */
    private Boolean gameOver;

    /**
     * "-99" means no game is selected to load.
     */
    private String loadQuery;

    /**
     * Skips back five seconds and stops at the start, so 12000 ms goes to 7000 and 3200 ms goes to
     * 0. No seek happens while the duration is 0 or less, and any failure, such as musicService
     * still being null, is ignored.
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
     * The storage permission check runs before the dialog is dismissed.
     */
    private void onDialogDismissed(DialogInterface dialog, int which) {
        checkStoragePermission();
        dialog.dismiss();
    }

    /**
     * Looks the drawable up by the name getStationName returns. A name with no matching resource
     * gives id 0, which clears the background. Text color 0 is fully transparent, so the label is
     * hidden and only the image shows.
     */
    private void setCellDrawable(TextView view,String cellValue) {
        try {
            String cellDrawable = getStationName(cellValue);
            view.setBackgroundResource(getResources().getIdentifier(cellDrawable, "drawable", activity.getPackageName()));
            view.setTextColor(0);
        } catch (Exception e) {
            // Keep the current look if the drawable cannot be applied
        }
    }

    /**
     * A negative direction asks whether the view can scroll up, a positive one whether it can
     * scroll down.
     */
    private static boolean canScroll(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    /**
     * The value is a cell index on a 9x9 grid, read as row * 9 + column, so 33 is row 3, column 6.
     * Each 3x3 block gets one of three drawables, and no two blocks in the same band of rows or
     * columns share one. A non-numeric value throws NumberFormatException, and indexes outside 0
     * to 80 leave the background unchanged.
     */
    private void setCellBackground(TextView view,String cellValue) {
        Drawable backDrawable;
        // The three groups are blocks (0,0), (1,2), (2,1); then (0,1), (1,0), (2,2); then (0,2),
        // (1,1), (2,0), given as block row and block column.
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

    private void onCheckClick(View view) {
        String title = "Check entered values ?";
        Integer operation = 1;
        showConfirmDialog(title,operation);
    }

    /**
     * Side effect: currentTextView is left pointing at this cell. In the picture categories the
     * text is made transparent; in all others it is black. This never makes a cell non-clickable.
     * A null category or a null configValues throws.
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
     * Returns true only when every cell is still "y", the free marker, so one placed mark makes it
     * false. An empty board gives true, and so does a null board or a null cell, because the
     * exception is caught.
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
     * countdown is in seconds, so 125 shows "2:05". Locale.US keeps ASCII digits whatever the
     * device locale. A negative countdown shows a minus sign in the seconds, so callers should
     * stop at 0. This leaves currentTextView set to the timer view.
     */
    private void updateTimer(int countdown) {
        currentTextView = rootView.findViewById(R.id.txt_timer);
        int minutes = countdown / 60;
        int seconds = countdown % 60;
        currentTextView.setText(String.format(Locale.US, "%d:%02d", minutes, seconds));
        currentTextView = rootView.findViewById(R.id.txt_timer);
    }

    /**
     * Returns "-99" while play goes on, "a,b,c|x" when x owns a line, "a,b,c|0" when o owns one
     * (the mark is the digit zero), and "99" for a draw. Example: x on cells 2, 4 and 6 gives
     * "2,4,6|x". If anything throws, such as a winning cell whose view holder is not laid out, the
     * result is "-99" and gameOver is not set.
     */
    private String checkWinner(String xoSelection,String compSel) {
        String winVal = "-99";
        try {
            String[] iWinValCombi = "-99".split("\\|");
            // The x lines are tested before any o line, so if both players somehow hold a line, x
            // is reported. Cells are numbered row by row, 0 to 8.
            if (board[0].equals("x") && board[1].equals("x") && board[2].equals("x")) {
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
     * The spinner text up to the first "-" is used as the key, so "12 - Saved" loads "12". Text
     * with no "-" gives the "-99" marker, and then nothing is loaded. Text that starts with "-"
     * gives an empty key, which is still passed to loadGame. The rootView parameter hides the
     * field of the same name.
     */
    private void onUploadConfirm(View rootView,DialogInterface dialog, int which) {
        CheckBox checkBox = rootView.findViewById(R.id.chk_upload);
        loadSpinner = rootView.findViewById(R.id.spinload);
        String spinItemSel = loadSpinner.getSelectedItem().toString();
        if (spinItemSel.contains("-")) {
            String[] spinTokens = spinItemSel.split("\\-");
            loadQuery = spinTokens[0].trim();
        }
        else {
            loadQuery = "-99";
        }
        // Upload the games instead of loading the selected one
        if (checkBox.isChecked()) {
            uploadGames();
        }
        else {
            if (!loadQuery.equals("-99")) {
                loadGame(loadQuery);
            }
        }
    }
}
