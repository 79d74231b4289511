/*
 * Robolectric tests check the document viewer page, where a spinner chooses one of three drawables
 * and NewZoomableImageView shows it. The view fits the image, zooms with two-finger pinches
 * between limits and pans with one finger, and the tests read all of this back from its image
 * matrix. touch builds one multi-pointer MotionEvent and hands it straight to onTouchEvent. pinch
 * composes a full down, pointer-down, moves, pointer-up, up gesture from it. The first test works
 * through the real page; the second builds the view alone with a 400 by 100 bitmap in a 400 by 200
 * layout to check how a drag is clamped for an image wider than the view.
 */
package com.telmerex.www.engineeringchemical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telmerex.www.engineeringchemicalfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocViewerTest {

    /**
     * Copies out the nine matrix entries; the Matrix.MSCALE_X, MTRANS_X and MTRANS_Y constants
     * index into them.
     */
    private static float[] values(NewZoomableImageView view) {
        float[] v = new float[9];
        view.getImageMatrix().getValues(v);
        return v;
    }

    /** Sends one touch event; xs are the x positions of the fingers down, all at height y. */
    private static void touch(View view, int action, float y, float... xs) {
        // Pointer ids are 0, 1 and so on, in order, so each pointer's index in the action mask
        // matches its id.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
        }
        // Down time, event time, meta state, button state, device, edge flags, source and flags
        // are all zero, and precision is 1; only the action, the pointer count and the coordinates
        // vary.
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static void pinch(View view, float... spans) {
        // The fingers sit symmetric about the view's centre, so a span change alters the zoom
        // without moving the midpoint; y stays fixed, so only x distances count.
        float c = view.getWidth() / 2f, y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, y, c - spans[0] / 2);
        // Shifting 1 by ACTION_POINTER_INDEX_SHIFT marks pointer index 1 as the finger going down;
        // it starts at the first span, so the first move brings no change.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, c - spans[0] / 2, c + spans[0] / 2);
        // Each span becomes one move event, so the view sees the span change step by step and not
        // in one jump.
        for (float s : spans) touch(view, MotionEvent.ACTION_MOVE, y, c - s / 2, c + s / 2);
        // Both fingers lift at the last span, the second first, so the gesture ends without a
        // stray move.
        touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, c - spans[spans.length - 1] / 2, c + spans[spans.length - 1] / 2);
        touch(view, MotionEvent.ACTION_UP, y, c - spans[spans.length - 1] / 2);
    }

    @Test
    public void chosenDocumentFitsZoomsWithinLimitsAndPans() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof DocViewerFragment) page = f.getView();
        Spinner docs = page.findViewById(R.id.spn_spendataselect);
        NewZoomableImageView image = page.findViewById(R.id.zoom_image);

        // Three documents are listed with the periodic table first; index 2 is the water phase
        // diagram.
        assertEquals(3, docs.getAdapter().getCount());
        assertEquals("Periodic table of the elements", docs.getAdapter().getItem(0));
        docs.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Phase diagram of water", docs.getSelectedItem());
        assertEquals(R.drawable.water_phase, shadowOf(image.getDrawable()).getCreatedFromResId());

        // fitted to the width of the (portrait) view, centred
        float fit = values(image)[Matrix.MSCALE_X];
        // The drawable's intrinsic size is taken as 200 by 150: its width times fit equals the
        // view width, and the leftover height is split evenly above and below.
        assertEquals(image.getWidth(), 200 * fit, 0.5f);
        assertEquals((image.getHeight() - 150 * fit) / 2, values(image)[Matrix.MTRANS_Y], 0.5f);

        // steps that would reach 4x or 0.5x are dropped whole
        pinch(image, 400, 500, 750, 1500, 3000);
        assertEquals(3f, values(image)[Matrix.MSCALE_X] / fit, 0.001f);
        float x = values(image)[Matrix.MTRANS_X];
        float y = image.getHeight() / 2f;
        // While the image stays within bounds, a one-finger drag of 10 px moves it by the same 10
        // px.
        touch(image, MotionEvent.ACTION_DOWN, y, 100);
        touch(image, MotionEvent.ACTION_MOVE, y, 110);
        assertEquals(x + 10, values(image)[Matrix.MTRANS_X], 0.01f);
        touch(image, MotionEvent.ACTION_MOVE, y, 2000);
        // A drag far to the right stops where the image's left edge meets the view's left edge, at
        // translation 0.
        assertEquals(0f, values(image)[Matrix.MTRANS_X], 0.01f);
        touch(image, MotionEvent.ACTION_UP, y, 2000);

        // Two pinches that end far narrower than they start must leave the scale at 0.6 of the
        // fit, still above the floor.
        pinch(image, 2000, 2100, 420);
        pinch(image, 1000, 1100, 440);
        assertEquals(0.6f, values(image)[Matrix.MSCALE_X] / fit, 0.001f);
        // a drag at 0.6x, then another pick: shown fitted again
        touch(image, MotionEvent.ACTION_DOWN, y, 100);
        touch(image, MotionEvent.ACTION_MOVE, y, 400);
        touch(image, MotionEvent.ACTION_UP, y, 400);
        // Choosing a document again resets the matrix, dropping both the earlier zoom and the
        // drag.
        docs.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fit, values(image)[Matrix.MSCALE_X], 0.001f);
        assertEquals(0f, values(image)[Matrix.MTRANS_X], 0.5f);
        assertEquals((image.getHeight() - 150 * fit) / 2, values(image)[Matrix.MTRANS_Y], 0.5f);
    }

    @Test
    public void dragBeforeAnyPinchKeepsAnOverflowingImageWhereItIs() {
        // The activity is not set up; it serves only as a Context, and the view is measured and
        // laid out by hand.
        NewZoomableImageView image = new NewZoomableImageView(
                Robolectric.buildActivity(MainActivity.class).get(), null);
        image.setImageDrawable(new BitmapDrawable(image.getResources(),
                Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
        image.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 400, 200);
        // a wide view fits by height: 800 x 200, centred, 400 px past the view
        assertEquals(-200f, values(image)[Matrix.MTRANS_X], 0.01f);
        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        touch(image, MotionEvent.ACTION_MOVE, 100, 150);
        // A 50 px drag moves the translation from -200 to -150, so before any pinch the drag still
        // works from the fitted image's real width.
        assertEquals(-150f, values(image)[Matrix.MTRANS_X], 0.01f);
        touch(image, MotionEvent.ACTION_MOVE, 100, -500);
        // Dragging 650 px to the left stops at -400, where the image's right edge (800 - 400)
        // meets the view's right edge.
        assertEquals(-400f, values(image)[Matrix.MTRANS_X], 0.01f);
    }
}
