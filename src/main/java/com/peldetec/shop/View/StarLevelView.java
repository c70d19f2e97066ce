package com.peldetec.shop.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars in a row, the first `level` of them filled: the rating of a review.
 */
public class StarLevelView extends View {

    private static final int STAR_COUNT = 5;

    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int level;

    public StarLevelView(Context context) {
        this(context, null);
    }

    public StarLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPaint.setColor(Color.parseColor("#F93B01"));
        offPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    /**
     * Level 0..5; values outside are clamped.
     */
    public void setLevel(int level) {
        this.level = Math.max(0, Math.min(STAR_COUNT, level));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        int gap = size / 3;
        int width = resolveSize(STAR_COUNT * size + (STAR_COUNT - 1) * gap, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() * 3f / (STAR_COUNT * 3 + STAR_COUNT - 1));
        float gap = size / 3;
        float radius = size / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = i * (size + gap) + radius;
            buildStar(cx, getHeight() / 2f, radius);
            canvas.drawPath(star, i < level ? onPaint : offPaint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        star.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
