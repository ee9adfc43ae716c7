/*
 * Insets each item of a vertical list by the same amount on the left and right. It splits the
 * vertical spacing in halves, so two neighbours together make one full top offset, while the first
 * and last items keep a full offset at the outer edges.
 */
package com.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationVertical extends RecyclerView.ItemDecoration {
    private int mLeftOffset;
    private int mTopOffset;

    public ItemDecorationVertical(int leftOffset, int topOffset) {
        mLeftOffset = leftOffset;
        mTopOffset = topOffset;
    }

    /**
     * Resource ids are converted to pixel sizes before use.
     */
    public ItemDecorationVertical(Context context, int leftOffsetId, int topOffsetId) {
        this(context.getResources().getDimensionPixelSize(leftOffsetId),
                context.getResources().getDimensionPixelSize(topOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int pos = parent.getChildAdapterPosition(view);
        outRect.left = mLeftOffset;
        outRect.right = mLeftOffset;
        // With topOffset 20, the first item gets 20 top and 10 bottom, middle items get 10 and 10,
        // and the last gets 10 and 20. A single item matches the first branch, so its bottom is
        // only 10.
        if (pos == 0) {
            outRect.top = mTopOffset;
            outRect.bottom = mTopOffset / 2;
        } else if (pos == parent.getAdapter().getItemCount() - 1) {
            outRect.top = mTopOffset / 2;
            outRect.bottom = mTopOffset;
        } else {
            outRect.top = mTopOffset / 2;
            outRect.bottom = mTopOffset / 2;
        }
    }
}
