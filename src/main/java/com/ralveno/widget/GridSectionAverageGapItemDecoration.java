/*
 * Spaces a sectioned grid, where each header fills a whole row, so every item in a section takes
 * an equal horizontal share and each section is framed by edge gaps. Sizes are given in dp and
 * turned into pixels on every call.
 */
package com.ralveno.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组网格（BaseSectionQuickAdapter，组头占满一行）：组内各列均分间距，参数单位 dp
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * BaseSectionQuickAdapter 组头的 viewType
     */
    private static final int SECTION_HEADER_VIEW = 0x00000444;

    private final float gapHDp;
    private final float gapVDp;
    private final float sectionEdgeHDp;
    private final float sectionEdgeVDp;

    public GridSectionAverageGapItemDecoration(float gapHDp, float gapVDp, float sectionEdgeHDp, float sectionEdgeVDp) {
        this.gapHDp = gapHDp;
        this.gapVDp = gapVDp;
        this.sectionEdgeHDp = sectionEdgeHDp;
        this.sectionEdgeVDp = sectionEdgeVDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The layout manager check runs before isHeader because isHeader casts to
        // GridLayoutManager. Headers and unattached views keep zero offsets.
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)
                || isHeader(parent, position)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Scans back and forward to the nearest headers to find this item's section, so index and
        // row count from the first item of the section.
        int start = position;
        while (start > 0 && !isHeader(parent, start - 1)) {
            start--;
        }
        int end = position;
        while (end < state.getItemCount() - 1 && !isHeader(parent, end + 1)) {
            end++;
        }
        float density = parent.getResources().getDisplayMetrics().density;
        int gapH = (int) (gapHDp * density);
        int gapV = (int) (gapVDp * density);
        int edgeH = (int) (sectionEdgeHDp * density);
        int edgeV = (int) (sectionEdgeVDp * density);
        int index = position - start;
        int column = index % spanCount;
        int row = index / spanCount;
        // each is the total horizontal inset per item, split as left plus right. With 3 columns,
        // edge 12 and gap 6 px, each is 12. Column 0 gets 12/0, column 1 gets 6/6 and column 2
        // gets 0/12, so each pair of neighbours adds up to 6.
        int each = (2 * edgeH + (spanCount - 1) * gapH) / spanCount;
        outRect.left = edgeH + column * (gapH - each);
        outRect.right = each - outRect.left;
        outRect.top = row == 0 ? edgeV : gapV;
        // Only the section's last row gets the bottom edge. The rows above it are separated by the
        // next row's top gap.
        outRect.bottom = row == (end - start) / spanCount ? edgeV : 0;
    }

    /**
     * An item is a header if its view type equals the header constant, or if it spans the whole
     * row while there is more than one column.
     */
    private static boolean isHeader(RecyclerView parent, int position) {
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter != null && adapter.getItemViewType(position) == SECTION_HEADER_VIEW
                || manager.getSpanCount() > 1 && manager.getSpanSizeLookup().getSpanSize(position) == manager.getSpanCount();
    }
}
