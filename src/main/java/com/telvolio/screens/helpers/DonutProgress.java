/*
 * Draws a two-colour ring whose coloured share follows a stored progress value. Both paints share
 * one stroke width and one bounds rectangle. setProgress and setUnfinishedStrokeColor redraw
 * through invalidate, and onDraw turns the value into two arcs.
 */
package com.telvolio.screens.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress (the call timer): the finished part of a 0..100 ring starts at the top and runs
 * clockwise, the rest is drawn in the unfinished colour. Values above 100 wrap around.
 */
public class DonutProgress extends View {
    private static final float MAX = 100;
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Ten density-independent pixels turned into pixels; at density 2 the stroke is 20 px.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{finishedPaint, unfinishedPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
        }
        finishedPaint.setColor(Color.rgb(66, 145, 241));
        unfinishedPaint.setColor(Color.rgb(204, 204, 204));
    }

    public void setProgress(float progress) {
        // Only values above 100 are wrapped: 150 gives 50, 200 gives 0, and exactly 100 stays a
        // full ring.
        this.progress = progress > MAX ? progress % MAX : progress;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        unfinishedPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke width is inset so the thick line stays inside the view; a 20 px stroke
        // gives an inset of 10.
        float inset = finishedPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Progress 25 gives a sweep of 90 degrees; the grey arc then starts at 0 (three o'clock)
        // and covers the other 270.
        float sweep = progress / MAX * 360f;
        canvas.drawArc(bounds, -90 + sweep, 360 - sweep, false, unfinishedPaint);
        canvas.drawArc(bounds, -90, sweep, false, finishedPaint);
    }
}
