/*
 * Spaces items in a vertical grid so that every column gap equals the offset. It derives each
 * item's column from its adapter position modulo spanCount and splits the offset between
 * neighbouring columns.
 */
package com.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecorationVertical extends RecyclerView.ItemDecoration {
    private int mOffset;
    private int spanCount;
    private boolean includeEdge;


    public GridItemDecorationVertical(int offset, int spanCount, boolean includeEdge) {
        this.mOffset = offset;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    public GridItemDecorationVertical(Context context, int offsetId, int spanCount, boolean includeEdge) {
        this(context.getResources().getDimensionPixelSize(offsetId), spanCount, includeEdge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Assumes each item takes exactly one span and items fill rows left to right.
        int column = position % spanCount;
        // With offset 30 and 3 columns, the left and right insets are 30/10, 20/20 and 10/30.
        // Every inner gap sums to 30, and both outer edges get 30.
        if (includeEdge) {
            //间距减去按列比例算出的部分
            outRect.left = mOffset - column * mOffset / spanCount;
            //按下一列比例算出的部分
            outRect.right = (column + 1) * mOffset / spanCount;
            // Only the first row gets a top inset, while every item gets a bottom inset, so rows
            // are one offset apart with an offset above and below the grid.
            if (position < spanCount) {
                outRect.top = mOffset;
            }
            outRect.bottom = mOffset;
        } else {
            //按列比例算出的部分
            outRect.left = column * mOffset / spanCount;
            //间距减去按下一列比例算出的部分
            outRect.right = mOffset - (column + 1) * mOffset / spanCount;
            // Without edges, the insets become 0/20, 10/10 and 20/0, so inner gaps still sum to
            // 30. Only rows after the first get top space, leaving none above or below the grid.
            if (position >= spanCount) {
                outRect.top = mOffset;
            }
        }
    }
}
