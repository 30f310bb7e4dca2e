/*
 * Handles swipe gestures on history rows: onSwiped passes the row and its adapter position to
 * RecyclerItemTouchHelperListener, and the draw callbacks move only the row's foreground view,
 * leaving the background under it visible. Every ViewHolder is cast to HistoryAdapter.AdapterView,
 * so the helper only fits that adapter's rows. onSelectedChanged tints the foreground grey when a
 * row is picked up, and clearView restores fgcolor once the gesture ends.
 */
package com.renretor.chipsakti.trans.global;

import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PlItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    private RecyclerItemTouchHelperListener listener;
    /**
     * Hex colour without the leading '#', since clearView adds it; it must therefore parse as
     * "#"+value, for example "eff2f1" becomes "#eff2f1".
     */
    private String fgcolor  = "eff2f1";

    public PlItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView rcvwRecycle, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Reports every move as accepted without reordering anything; whether drags happen at all
        // depends on the dragDirs given to the constructor.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The position is read at swipe time, so the listener gets the row's current index in the
        // adapter.
        listener.onSwiped(viewHolder, i, viewHolder.getAdapterPosition());

        Log.d("TAGRZ","SWIPE");
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    public interface RecyclerItemTouchHelperListener{
        void onSwiped(RecyclerView.ViewHolder viewHolder, int i, int position);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // A null holder comes when the gesture ends; clearView resets the colour in that case
        // instead.
        if (viewHolder != null) {
            HistoryAdapter.AdapterView viewHolder1 = (HistoryAdapter.AdapterView) viewHolder;
            View view_foreground  = viewHolder1.view_foreground;
            view_foreground.setBackgroundColor(Color.parseColor("#e5e5e5"));
            // Passes the foreground view, not the whole row, to the default helper so only that
            // view reacts to the drag.
            getDefaultUIUtil().onSelected(view_foreground);
        }
    }

    public void setFgcolor(String fg) {
        fgcolor = fg;
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        HistoryAdapter.AdapterView viewHolder1 = (HistoryAdapter.AdapterView) viewHolder;
        final View view_foreground  = viewHolder1.view_foreground;

        getDefaultUIUtil().onDrawOver(c, recyclerView, view_foreground, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        HistoryAdapter.AdapterView viewHolder1 = (HistoryAdapter.AdapterView) viewHolder;
        final View view_foreground  = viewHolder1.view_foreground;
        final RelativeLayout view_background  = viewHolder1.view_background;

        // Undoes the grey tint from onSelectedChanged; view_background is fetched but not changed.
        view_foreground.setBackgroundColor(Color.parseColor("#"+fgcolor));
        getDefaultUIUtil().clearView(view_foreground);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        HistoryAdapter.AdapterView viewHolder1 = (HistoryAdapter.AdapterView)viewHolder;
        RelativeLayout view_foreground  = viewHolder1.view_foreground;
        // Translates the foreground by dX as the finger moves, which uncovers the background view
        // under it.
        getDefaultUIUtil().onDraw(c, recyclerView, view_foreground, dX, dY, actionState, isCurrentlyActive);
    }
}
