package com.telmerex.www.engineeringchemical;
import android.app.Activity;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.telmerex.www.engineeringchemicalfree.R;

/**
 * Game screen with a grid of up to nine tiles, txt_1 to txt_9, and a number picker whose values
 * match the tiles. The grid size and the image set are chosen separately.
 */
public class GameFragment extends Fragment implements StationAdapter.SelectionCallback,
        SurfaceHolder.Callback,
        SeekBar.OnSeekBarChangeListener {

    private SurfaceHolder surfaceHolder;

    /**
     * All tile and picker lookups go through this view, so it must be inflated and assigned before
     * setupCategory is called.
     */
    private View rootView;
    /**
     * This is the image set ("fruits", "animals", "number", "flags", "letters", "cross").
     * setupCategory takes a parameter of the same name that holds the grid size instead, so inside
     * that method this field must be read as this.category.
     */
    private String category;
    /**
     * This is the context for every drawable lookup. It must be non-null before setupCategory
     * runs, or the first getDrawable call fails.
     */
    private Activity activity;
    /**
     * This is scratch space reused for each tile in turn. After setupCategory it points at
     * whichever tile was touched last, not at any selected tile.
     */
    private TextView currentTextView;

    private Handler handler;


    // Shows as many tiles as the given grid size asks for and fills them with the
    // images of the current category; the picker gets one value per tile.
    private void setupCategory(String category) {
        // The picker value is a tile number starting at 1. For example, with size "6" and
        // "letters", value 3 means txt_3, shown as "c".
        NumberPicker picker = rootView.findViewById(R.id.numpick);
        // Clear the old labels before the range changes. NumberPicker needs at least max - min + 1
        // labels. A four-label array left from a size "2" call would be too short for the 1 to 9
        // range set for size "9".
        picker.setDisplayedValues(null);

        // The outer switch uses the parameter, which is the grid size. The inner switches use the
        // field, which is the image set. With an unknown size nothing below runs, so the picker
        // keeps its previous range, now without labels, and the tiles stay as they were.
        switch (category) {
            case "2":

                // txt_1 and txt_2 are never shown or hidden here. Every size relies on the layout
                // keeping them visible. Only txt_3 to txt_9 are switched per size.
                currentTextView = rootView.findViewById(R.id.txt_3);
                currentTextView.setVisibility(View.VISIBLE);
                currentTextView = rootView.findViewById(R.id.txt_4);
                currentTextView.setVisibility(View.VISIBLE);
                // Tiles set to GONE keep whatever background an earlier call gave them. They are
                // hidden but not cleared, so a later switch back to a larger size must set their
                // images again.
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

                // Each image-set case fills exactly as many tiles as this size makes visible, in
                // order from txt_1.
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

                        // The range is set before the labels, so the four-entry array is checked
                        // against the new range of 1 to 4. The code then returns so the shared
                        // range setup after the switch is skipped.
                        picker.setMaxValue(4);
                        picker.setMinValue(1);
                        picker.setValue(1);
                        picker.setDisplayedValues(new String[]{"a", "b", "c", "d"});
                        return;
                    // With an unknown image set, the method returns before any range is set. The
                    // picker keeps its old range with its labels already cleared, and the tiles
                    // keep their earlier images.
                    default:
                        return;
                }

                // All sets other than "letters" reach this point and show plain numbers 1 to 4,
                // one per visible tile. The value goes back to 1 so the first tile is selected
                // after each change.
                picker.setMaxValue(4);
                picker.setMinValue(1);
                picker.setValue(1);
                break;
            case "6":

                // Six tiles: txt_1 to txt_6 are visible and txt_7 to txt_9 are hidden.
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

                // These are the same sets as for size "2", with the first four images in the same
                // order plus two more. A given tile number therefore shows the same image across
                // sizes.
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

                        // The range comes before the labels so that six labels fit a range of 1 to
                        // 6. The code returns to skip the shared range below.
                        picker.setMaxValue(6);
                        picker.setMinValue(1);
                        picker.setValue(1);
                        picker.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f"});
                        return;
                    default:
                        return;
                }

                // Numbered labels 1 to 6 for the non-letter sets.
                picker.setMaxValue(6);
                picker.setMinValue(1);
                picker.setValue(1);
                break;
            case "9":

                // Nine tiles: every tile from txt_3 to txt_9 is made visible. Together with txt_1
                // and txt_2 from the layout, that gives the full grid.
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

                // Each set here extends its six-tile list with three more images for txt_7 to
                // txt_9.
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

                        // Nine labels for a range of 1 to 9. Because the labels were cleared at
                        // the top, raising the maximum from a smaller earlier range does not run
                        // into old, shorter labels.
                        picker.setMaxValue(9);
                        picker.setMinValue(1);
                        picker.setValue(1);
                        picker.setDisplayedValues(new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i"});
                        return;
                    default:
                        return;
                }

                // Numbered labels 1 to 9 for the non-letter sets.
                picker.setMaxValue(9);
                picker.setMinValue(1);
                picker.setValue(1);
                break;

            // Size "10" shows only two tiles: txt_3 to txt_9 are hidden and only txt_1 and txt_2
            // remain. The picker range is 1 to 2, one value per remaining tile.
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

                // "cross" is handled only under this size. Under sizes "2", "6" and "9" it falls
                // to the default and returns without setting a range.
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

                    // The two tiles get the x and o images. The picker then offers values 1 and 2
                    // for them.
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

                // Plain numbers 1 and 2 for the two-tile sets. As in the other sizes, the value
                // resets to the first tile.
                picker.setMaxValue(2);
                picker.setMinValue(1);
                picker.setValue(1);
                break;


        }

    }

}
