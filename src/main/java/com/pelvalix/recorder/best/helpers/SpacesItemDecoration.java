/*
 * Item decoration that puts a full gap above each RecyclerView item and splits the side gaps by
 * whether the item's position is even or odd.
 */
package com.pelvalix.recorder.best.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // With space 10, position 0 gets left 5 and right 10, and position 1 gets left 10 and
        // right 5. Both get top 10 and bottom 0.
        outRect.bottom = 0;
        outRect.top = space;

        // even positions get the half gap on the left, odd positions on the right
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.right = space;
            outRect.left = space / 2;
        } else {
            outRect.right = space / 2;
            outRect.left = space;
        }
    }
}
