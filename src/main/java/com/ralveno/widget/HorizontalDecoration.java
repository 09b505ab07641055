/*
 * Adds horizontal-list offsets: an edge before the first item, a fixed gap before every later
 * item, and an end edge after the last item.
 */
package com.ralveno.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表：首项左边距 edge，项间距 space，末项右边距 endEdge
 */
public class HorizontalDecoration extends RecyclerView.ItemDecoration {

    private final int edge;
    private final int space;
    private final int endEdge;

    public HorizontalDecoration(int edge, int space) {
        this(edge, space, 0);
    }

    public HorizontalDecoration(int edge, int space, int endEdge) {
        this.edge = edge;
        this.space = space;
        this.endEdge = endEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Each item after the first carries the gap on its left, so no item needs to know about
        // its neighbours.
        outRect.left = position == 0 ? edge : space;
        // The last position is taken from state.getItemCount(). The right inset stays at zero for
        // all other items because RecyclerView resets outRect before each decoration.
        if (position == state.getItemCount() - 1) {
            outRect.right = endEdge;
        }
    }
}
