/*
 * Lets a subclass choose per position the four insets and how to paint them. The same Decoration
 * drives both the reserved space and the drawing, and a null result leaves that item undecorated.
 */
package com.ralveno.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 每个位置单独给出四边间距及其颜色
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One paint is shared by all items, so each Decoration must set its own color before drawing.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Called twice per child on each layout and draw pass, once for offsets and once in onDraw, so
     * it should return consistent values for a given position.
     */
    public abstract Decoration getItemOffsets(int position);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Decoration decoration = getItemOffsets(position);
        if (decoration != null) {
            // Values are used directly as pixel insets.
            outRect.set(decoration.left, decoration.top, decoration.right, decoration.bottom);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Decoration decoration = getItemOffsets(position);
            if (decoration != null) {
                // Passes the child's bounds, so Decoration draws only in the strips outside them.
                decoration.drawItemOffsets(mPaint, c, child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            }
        }
    }

    public static abstract class Decoration {
        /**
         * Inset sizes in pixels on each side of the item.
         */
        public int left, top, right, bottom;

        /**
         * 在子项 (l, t, r, b) 四周的间距内绘制
         */
        public abstract void drawItemOffsets(Paint paint, Canvas c, int l, int t, int r, int b);
    }

    public static class ColorDecoration extends Decoration {
        /**
         * A color value, not a resource id.
         */
        public int decorationColor;

        @Override
        public void drawItemOffsets(Paint paint, Canvas c, int l, int t, int r, int b) {
            paint.setColor(decorationColor);
            // The left and right strips extend across the top and bottom insets, so they cover the
            // corners. The top and bottom strips span only the item's width. For example, left 10
            // and top 5 give a left strip from l−10 to l, running from t−5 to b+bottom.
            if (left > 0) c.drawRect(l - left, t - top, l, b + bottom, paint);
            if (top > 0) c.drawRect(l, t - top, r, t, paint);
            if (right > 0) c.drawRect(r, t - top, r + right, b + bottom, paint);
            if (bottom > 0) c.drawRect(l, b, r, b + bottom, paint);
        }
    }
}
