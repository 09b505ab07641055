/*
 * Shows a rating as five stars drawn from a single path. A grey star is drawn in each slot, then a
 * clipped orange copy covers the filled part, so fractional ratings show partial stars.
 */
package com.ralveno.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 五角星评分（0~5，可显示半星等小数部分）
 */
public class ViewStar extends View {

    private static final int STAR_COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mRating;

    public ViewStar(Context context) {
        super(context);
    }

    public ViewStar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param score 评分字符串，无法解析时为 0
     */
    public void setRating(String score) {
        float rating;
        try {
            rating = Float.parseFloat(score);
        } catch (Exception e) {
            rating = 0;
        }
        mRating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default star height is 14 dp plus padding. The width allows five stars and four gaps
        // of a quarter star each. For example, at density 2 a 28 px star gives 5×28 + 4×7 = 168 px
        // plus padding.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int star = height - getPaddingTop() - getPaddingBottom();
        int width = resolveSize(star * STAR_COUNT + star / 4 * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Star size comes from the actual height, so an exact height set by the parent scales the
        // stars.
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = size / 4;
        buildStar(size);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            canvas.save();
            canvas.translate(left, getPaddingTop());
            mPaint.setColor(Color.parseColor("#E5E5E5"));
            canvas.drawPath(mStar, mPaint);
            // This star's share of the rating. For example, 3.5 fills stars 0–2 fully, star 3
            // halfway and star 4 not at all.
            float fill = Math.max(0, Math.min(1, mRating - i));
            if (fill > 0) {
                // Clipping to the left part of the star's box draws the orange fill only up to
                // that fraction of its width. restore() then removes both the clip and the
                // translation.
                canvas.clipRect(0, 0, size * fill, size);
                mPaint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(mStar, mPaint);
            }
            canvas.restore();
        }
    }

    /**
     * Builds ten points that alternate between the outer radius and 0.382 of it. The points are
     * 36° apart and start straight up, centred at (r, r), so the star fits a size-by-size square.
     */
    private void buildStar(float size) {
        mStar.reset();
        float r = size / 2;
        float inner = r * 0.382f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = (float) (r + radius * Math.cos(angle));
            float y = (float) (r + radius * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
