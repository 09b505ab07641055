/*
 * Draws a divider below each item of a vertical list. The same rule decides both the space
 * reserved under an item and where a line is painted, so the two always match.
 */
package com.ralveno.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表的分割线：画在每项下方，左右可缩进
 */
public class SpacesItemLinearDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used only to resolve the color resource in setParam.
     */
    private final Context mContext;
    /**
     * 开头不画分割线的项数
     */
    private final int mHeaderCount;
    /**
     * Black by default, and mHeight is 0, until setParam is called. Until then, no space is
     * reserved and nothing visible is drawn.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mHeight;
    private int mLeft;
    private int mRight;
    /**
     * 末尾不画分割线的项数，-1 表示每项都画
     */
    private int mFooterNoShowCount = -1;

    public SpacesItemLinearDecoration(Context context) {
        this(context, 0);
    }

    public SpacesItemLinearDecoration(Context context, int headerCount) {
        mContext = context;
        mHeaderCount = headerCount;
    }

    public SpacesItemLinearDecoration setParam(@ColorRes int color, int height) {
        return setParam(color, height, 0, 0);
    }

    /**
     * left and right are extra insets in pixels added inside the RecyclerView's own padding.
     */
    public SpacesItemLinearDecoration setParam(@ColorRes int color, int height, int left, int right) {
        mPaint.setColor(ContextCompat.getColor(mContext, color));
        mHeight = height;
        mLeft = left;
        mRight = right;
        return this;
    }

    /**
     * 最后一项及其后 footerCount 个 footer 不画分割线
     */
    public SpacesItemLinearDecoration setFooterNoShowDivider(int footerCount) {
        // One is added so the last real item is also skipped. For example, footerCount 2 with 10
        // items gives 3, so only positions below 7 get a divider.
        mFooterNoShowCount = footerCount + 1;
        return this;
    }

    private boolean hasDivider(int position, int itemCount) {
        // The explicit NO_POSITION check matters when mHeaderCount is 0, because -1 would
        // otherwise pass the header test.
        if (position == RecyclerView.NO_POSITION || position < mHeaderCount) {
            return false;
        }
        return mFooterNoShowCount < 0 || position < itemCount - mFooterNoShowCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view), state.getItemCount())) {
            // Overwrites all four sides, reserving only mHeight below the item for onDraw to fill.
            outRect.set(0, 0, 0, mHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent.getChildAdapterPosition(child), state.getItemCount())) {
                // Starts the line below the child's bottom margin, which is where the reserved
                // offset begins.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                c.drawRect(left, top, right, top + mHeight, mPaint);
            }
        }
    }
}
