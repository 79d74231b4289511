/*
 * Draws its drawable through a single Matrix so the image can be pinched and dragged. onMeasure
 * fits and centres the image, records its fitted size and how far it overflows the view, and
 * resets the zoom to 1, so each new layout pass discards earlier zoom and panning. onTouchEvent
 * passes every event to a ScaleGestureDetector, whose ScaleListener scales the matrix within the
 * zoom limits and updates the overflow. It then pans by the finger's movement, clamped with that
 * overflow. A touch that moves less than 3 pixels on both axes triggers performClick.
 */
package com.telmerex.www.engineeringchemical;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class NewZoomableImageView  extends AppCompatImageView {
    /**
     * 0 = no finger down or a second finger lifted, 1 = one finger dragging, 2 = second pointer
     * down or a pinch in progress.
     */
    private int touchMode = 0;

        // Variables for zooming
    private Matrix matrix = new Matrix();
    private PointF lastTouch = new PointF();
    private PointF startTouch = new PointF();
    private ScaleGestureDetector scaleDetector;
    private float minZoom = 0.5f;
    private float maxZoom = 4f;
    /**
     * Zoom relative to the fitted size from onMeasure, so 1 means fitted; onScale only accepts
     * values strictly between minZoom and maxZoom.
     */
    private float currentZoom = 1.0f;


    private float[] matrixValues;
    private float marginX;
    private float marginY;
    /**
     * Image size in pixels at zoom 1, after the fit in onMeasure.
     */
    private float fittedWidth;
    private float fittedHeight;
    /**
     * How far the zoomed image extends past the view, negative while it is smaller. onMeasure
     * sets them for the fitted image and onScale updates them on every pinch step.
     */
    private float overflowX;

    private float overflowY;

    public NewZoomableImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        /**
         * Returns 0 with no drawable; drawables without an intrinsic size report -1.
         */
        private int getBmHeight() {
            int bmHeight = 0;
            Drawable d = getDrawable();
            if (d != null) {
                bmHeight = d.getIntrinsicHeight();
            }
            return bmHeight;
        }

        private int getBmWidth() {
            int bmWidth = 0;
            Drawable d = getDrawable();
            if (d != null) {
                bmWidth = d.getIntrinsicWidth();
            }
            return bmWidth;
        }


        /**
         * The MATRIX scale type makes the view draw with matrix instead of its own scaling;
         * setClickable lets a tap reach performClick.
         */
        private void init(Context context) {
            super.setClickable(true);
            scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
            matrixValues = new float[9];
            setImageMatrix(matrix);
            setScaleType(ImageView.ScaleType.MATRIX);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int bmWidth = getBmWidth();
            int bmHeight = getBmHeight();
            float measureWidth = getMeasuredWidth();
            float measureHeight = getMeasuredHeight();

            //Fit to screen.
            float scale;
            float scaleX = measureWidth / bmWidth;
            float scaleY = measureHeight / bmHeight;
            // Example: a 400×300 image in a 1000×600 view gets scale 600/300 = 2, so it becomes
            // 800×600 with a 200 px margin and moves 100 px right. In the same view a 1000×300
            // image also gets scale 2, becomes 2000 wide, overflows by 1000 and moves 500 px left.
            if (measureWidth > measureHeight)
                scale = scaleY;
            else
                scale = scaleX;

            // Fit to the height in a wide view, to the width otherwise.
            matrix.setScale(scale, scale);
            currentZoom = 1;
            // Center the image
            fittedWidth = bmWidth * scale;
            fittedHeight = bmHeight * scale;
            marginY = measureHeight - fittedHeight;
            marginX = measureWidth - fittedWidth;
            overflowX = -marginX;
            overflowY = -marginY;
            matrix.postTranslate(marginX / 2, marginY / 2);
            setImageMatrix(matrix);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            // Current translation, giving where the image's top-left corner lies in the view.
            matrix.getValues(matrixValues);
            float x = matrixValues[Matrix.MTRANS_X];
            float y = matrixValues[Matrix.MTRANS_Y];
            PointF currentTouch = new PointF(event.getX(), event.getY());

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(event.getX(), event.getY());
                    startTouch.set(lastTouch);
                    touchMode = 1;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (touchMode == 2 || (touchMode == 1 && currentZoom > minZoom)) {
                        float deltaX = currentTouch.x - lastTouch.x;
                        float deltaY = currentTouch.y - lastTouch.y;
                        float scaleWidth = Math.round(fittedWidth * currentZoom);
                        float scaleHeight = Math.round(fittedHeight * currentZoom);

                        boolean limitX = false;
                        boolean limitY = false;

                        // While the whole zoomed image fits, panning is free; otherwise an axis
                        // where it fits is locked and each axis where it overflows is clamped.
                        if (scaleWidth < getWidth() && scaleHeight < getHeight()) {
                            // nothing
                        } else if (scaleWidth < getWidth()) {
                            deltaX = 0;
                            limitY = true;
                        } else if (scaleHeight < getHeight()) {
                            deltaY = 0;
                            limitX = true;
                        } else {
                            limitX = true;
                            limitY = true;
                        }

                        if (limitY) {
                            // Keeps y between -overflowY and 0. Example: overflowY 200, y -150 and
                            // deltaY -80 would reach -230, so deltaY becomes -50 and the edge
                            // stops at -200.
                            if ((y + deltaY) > 0) {
                                deltaY = -y;
                            } else if ((y + deltaY) < -overflowY) {
                                deltaY = -(overflowY + y);
                            }
                        }

                        if (limitX) {
                            if ((x + deltaX) > 0) {
                                deltaX = -x;
                            } else if ((x + deltaX) < -overflowX) {
                                deltaX = -(overflowX + x);
                            }
                        }

                        matrix.postTranslate(deltaX, deltaY);
                        // The reference point moves only when a pan is applied, so each move is
                        // measured from the last applied position.
                        lastTouch.set(currentTouch.x, currentTouch.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    touchMode = 0;
                    int xDiff = (int) Math.abs(currentTouch.x - startTouch.x);
                    int yDiff = (int) Math.abs(currentTouch.y - startTouch.y);
                    // A touch that ends within 3 px of where it started on both axes counts as a
                    // tap.
                    if (xDiff < 3 && yDiff < 3)
                        performClick();
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    lastTouch.set(event.getX(), event.getY());
                    startTouch.set(lastTouch);
                    touchMode = 2;
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // The finger left on screen stops panning until the next ACTION_DOWN, because
                    // a move needs touchMode 1 or 2.
                    touchMode = 0;
                    break;
            }

            setImageMatrix(matrix);
            invalidate();
            // Returning true keeps the view receiving the rest of the gesture's events.
            return true; // indicate event was handled
        }

        /**
         * Changes only the bound that later pinches are checked against; a zoom already past the
         * new bound stays as it is.
         */
        public void setMaxZoom(float x){
            maxZoom = x;
        }
        private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Pinch mode lets move events pan while the pinch goes on.
                touchMode = 2;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float newZoom = currentZoom * factor;
                // Scale only while the new zoom stays strictly inside the limits
                if (newZoom < maxZoom && newZoom > minZoom) {
                    currentZoom = newZoom;

                    float width=getWidth();
                    float height=getHeight();

                    overflowX = (fittedWidth * currentZoom) - width;
                    overflowY = (fittedHeight * currentZoom) - height;

                    boolean fitsWidth = (fittedWidth * currentZoom) <= width;
                    boolean fitsHeight = (fittedHeight * currentZoom) <= height;

                    // While the image fits on either axis it scales about the view centre, keeping
                    // it centred; once it is larger on both axes it scales about the fingers'
                    // focal point.
                    if (fitsWidth || fitsHeight)
                        matrix.postScale(factor, factor, width / 2, height / 2);
                    else
                        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                }

                return true;
            }
        }
    }
