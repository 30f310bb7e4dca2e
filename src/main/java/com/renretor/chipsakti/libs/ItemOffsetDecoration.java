package com.renretor.chipsakti.libs;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around every item of a RecyclerView, in pixels: the same on all sides, or left, top,
 * right and bottom.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int left, top, right, bottom;

    public ItemOffsetDecoration(int offset) {
        this(offset, offset, offset, offset);
    }

    public ItemOffsetDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
