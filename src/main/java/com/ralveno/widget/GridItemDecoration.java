/*
 * Grid spacing with separate column and row gaps and no spacing around the outer edges.
 */
package com.ralveno.widget;

/**
 * 网格列间距 horizontal、行间距 vertical，四周不留
 */
public class GridItemDecoration extends GridSpaceItemDecoration {

    public GridItemDecoration(int horizontal, int vertical) {
        super(horizontal, vertical, false);
    }
}
