/*
 * Holds off taking over a touch gesture until the tracked finger has moved past the touch slop
 * along an axis the layout manager can scroll, and more along that axis than across it. Until then
 * it returns false, so child views keep receiving the events. On down and pointer-down it records
 * a start point, and on each move it measures the distance from that point against mTouchSlop.
 * mTouchSlop follows any change made through setScrollingTouchSlop, so the check uses the same
 * threshold as the superclass.
 */
package com.ralveno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套滚动 RecyclerView, NestScrollRecyclerView
 */

public class NestScrollRecyclerView extends RecyclerView {
    /**
     * Threshold in pixels. It is set from the density-scaled default in init and replaced by
     * setScrollingTouchSlop.
     */
    private int mTouchSlop;//移动距离大于这个值才滚动
    /**
     * The pointer whose movement is measured. Every down or pointer-down replaces it, so the most
     * recent finger to land drives the check.
     */
    private int mScrollPointerId; //活跃的 pointer
    /**
     * Start coordinates, rounded to the nearest pixel by adding 0.5 before the int cast.
     */
    private int mInitialTouchX;
    private int mInitialTouchY;

    public NestScrollRecyclerView(Context context) {
        super(context);
        init();
    }

    public NestScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NestScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the slop is set before the first touch arrives.
     */
    private void init() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Mirrors the superclass's choice of slop. Unknown constants leave mTouchSlop as it was,
        // but the superclass still receives the value.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = vc.getScaledPagingTouchSlop();
                break;
            default:
                break;
        }
        super.setScrollingTouchSlop(slopConstant);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
        final boolean canScrollVertically = getLayoutManager().canScrollVertically();
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // A new gesture resets the origin. The superclass still sees the event so that its
                // own tracking starts too.
                mScrollPointerId = e.getPointerId(0);
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The new finger becomes the tracked one, read at actionIndex rather than at index
                // 0.
                mScrollPointerId = e.getPointerId(actionIndex);
                mInitialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                mInitialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            }
            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(mScrollPointerId);
                // The tracked pointer is not in this event, so the gesture is not intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // Once the view is already dragging, it keeps delegating so that it goes on
                // holding the gesture.
                if (getScrollState() == SCROLL_STATE_DRAGGING) {
                    return super.onInterceptTouchEvent(e);
                }
                final int dx = x - mInitialTouchX;
                final int dy = y - mInitialTouchY;
                boolean startScroll = false;
                // Example with a slop of 8 on a horizontal layout: dx 12 and dy 5 pass, since 12 >
                // 8 and 12 > 5. A move where |dx| equals |dy| passes neither check.
                if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startScroll = true;
                }
                if (canScrollVertically && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    startScroll = true;
                }
                if (startScroll) {
                    return super.onInterceptTouchEvent(e);
                }
                // Below the slop or off-axis, the move is not intercepted and the superclass is
                // not consulted.
                return false;
            }
        }


        // Up, cancel, pointer-up and other actions go straight to the superclass.
        return super.onInterceptTouchEvent(e);
    }
}
