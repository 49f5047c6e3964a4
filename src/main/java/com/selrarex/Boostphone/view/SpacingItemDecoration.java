/*
 * Pads every RecyclerView item by one dimension resource on all four sides.
 */
package com.selrarex.Boostphone.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(Context context, int dimenRes) {
        spacing = context.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbours each add their own inset, so with 8 px spacing two adjacent items sit 16 px
        // apart.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
