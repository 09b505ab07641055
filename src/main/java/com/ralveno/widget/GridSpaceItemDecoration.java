/*
 * Gives grid items equal spacing by reading the column count from the attached GridLayoutManager
 * and passing the work to SpacesItemDecoration.setGridOffsets.
 */
package com.ralveno.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格等间距，列数取自 GridLayoutManager
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int vertical;
    private final boolean includeEdge;

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this(spacing, spacing, includeEdge);
    }

    /**
     * Package-private so GridItemDecoration can set a row gap that differs from the column
     * spacing.
     */
    GridSpaceItemDecoration(int spacing, int vertical, boolean includeEdge) {
        this.spacing = spacing;
        this.vertical = vertical;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager is treated as a single column, so each item gets the full
        // spacing pattern of column 0.
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        SpacesItemDecoration.setGridOffsets(outRect, parent.getChildAdapterPosition(view), spanCount, spacing, vertical, includeEdge);
    }
}
