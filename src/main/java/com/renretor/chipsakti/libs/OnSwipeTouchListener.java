/*
 * Turns touch events into four swipe callbacks. onTouch forwards each event to a GestureDetector,
 * whose inner listener classifies a fling by its dominant axis and calls onSwipeRight, Left,
 * Bottom or Top. These callbacks are empty, so a subclass overrides the ones it needs.
 */
package com.renretor.chipsakti.libs;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning the detector's result consumes the events it handles, including every down
        // event, which can stop the view's own click handling.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_THRESHOLD = 50;
        private static final int SWIPE_VELOCITY_THRESHOLD = 50;

        /**
         * Returning true from onDown is what lets GestureDetector follow the gesture and later
         * report onFling.
         */
        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean handled = false;
            // Any exception during classification, such as from a null start event, is printed and
            // the fling counts as unhandled.
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger displacement picks the axis; dx 120 and dy -40 is horizontal, and
                // ties go to the vertical branch.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Both distance over 50 px and velocity over 50 px per second must hold; a
                    // short or slow move returns false and fires nothing.
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0.0f) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        handled = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    // Screen y grows downward, so a positive diffY is a downward swipe.
                    if (diffY > 0.0f) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    handled = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return handled;
        }
    }
}
