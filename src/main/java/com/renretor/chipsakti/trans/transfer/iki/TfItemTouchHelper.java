/*
 * A RecyclerView swipe callback for rows of TfHistoryAdapter. It passes each completed swipe to a
 * listener together with the row's adapter position. During drag and swipe it moves only the row's
 * foreground layout, so the background layout is uncovered behind it. The foreground turns grey
 * while a row is held and returns to white when the gesture ends. Every method casts the holder to
 * TfHistoryAdapter.AdapterView, so it works only with that adapter's view holders.
 */
package com.renretor.chipsakti.trans.transfer.iki;

import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class TfItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    private RecyclerItemTouchHelperListener listener;

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    public TfItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        // Returning true reports every move as accepted, although no item is reordered here.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is no longer bound to
        // adapter data.
        listener.onSwiped(holder, direction, holder.getAdapterPosition());
        Log.d("TAGRZ","SWIPE");
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags,layoutDirection);

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        // ItemTouchHelper passes null when the gesture ends, so this branch handles only the start
        // of a drag or swipe.
        if (holder != null) {
            final View foregroundView = ((TfHistoryAdapter.AdapterView) holder).view_foreground;
            // The grey set here is reset to white in clearView.
            foregroundView.setBackgroundColor(Color.parseColor("#e5e5e5"));
            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final View foregroundView = ((TfHistoryAdapter.AdapterView) holder).view_foreground;
        // Drawing over the list also applies only to the foreground, so the background is never
        // moved.
        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {

        final TfHistoryAdapter.AdapterView viewHolder = (TfHistoryAdapter.AdapterView) holder;
        final View foregroundView = viewHolder.view_foreground;
        foregroundView.setBackgroundColor(Color.parseColor("#ffffff"));
        // Clears the translation left on the foreground, so a recycled row starts in its resting
        // position.
        getDefaultUIUtil().clearView(foregroundView);
        RelativeLayout backgroundView = viewHolder.view_background;

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        final View foregroundView = ((TfHistoryAdapter.AdapterView) holder).view_foreground;
        // Only the foreground is moved by dX, which uncovers the background as the row is swiped.
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);

    }

}
