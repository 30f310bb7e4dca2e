// Stand-in for com.sothree.slidinguppanel (served, but built on pre-AndroidX support libraries): a vertical LinearLayout whose second child is the panel, shown when EXPANDED.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends LinearLayout {

    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private PanelState state = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public PanelState getPanelState() {
        return state;
    }

    /** Moves the panel to the state at once (no drag animation) and tells the listeners. */
    public void setPanelState(PanelState newState) {
        if (newState == null || newState == PanelState.DRAGGING || newState == state) return;
        PanelState previous = state;
        state = newState;
        View panel = panel();
        // COLLAPSED and ANCHORED show the whole panel; the library slides it to its panel height
        // or anchor point.
        if (panel != null) panel.setVisibility(newState == PanelState.HIDDEN ? GONE : VISIBLE);
        float offset = newState == PanelState.EXPANDED ? 1f : newState == PanelState.ANCHORED ? 0.5f : 0f;
        for (PanelSlideListener l : new ArrayList<>(listeners)) {
            // A single slide call per change, without the library's intermediate offsets while
            // animating.
            l.onPanelSlide(panel, offset);
            l.onPanelStateChanged(panel, previous, newState);
        }
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        listeners.remove(listener);
    }
}
