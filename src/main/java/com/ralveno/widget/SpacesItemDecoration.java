/*
 * Equal grid spacing for a fixed column count. setGridOffsets is shared with
 * GridSpaceItemDecoration and assumes every item spans one column.
 */
package com.ralveno.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格等间距，includeEdge 时四周也留间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public SpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        setGridOffsets(outRect, parent.getChildAdapterPosition(view), spanCount, spacing, spacing, includeEdge);
    }

    /**
     * Columns share the horizontal spacing; rows are vertical apart. includeEdge also spaces the outer edges.
     */
    static void setGridOffsets(Rect outRect, int position, int spanCount, int spacing, int vertical, boolean includeEdge) {
        // Example with spacing 12 and 3 columns. With includeEdge, the left/right pairs are 12/4,
        // 8/8 and 4/12, so every gap, including the outer edges, is 12. Without it, the pairs are
        // 0/8, 4/4 and 8/0.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // With edges, only the first row gets a top inset and every row gets a bottom inset,
            // so the gaps between rows are not doubled.
            if (position < spanCount) {
                outRect.top = vertical;
            }
            outRect.bottom = vertical;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Without edges, every row except the first gets the gap on top, which leaves the
            // outer top and bottom bare.
            if (position >= spanCount) {
                outRect.top = vertical;
            }
        }
    }
}
