/*
 * Draws one dashed line through the middle of the view, horizontal or vertical. Dash length, gap,
 * thickness and colour are read from DividerView attributes once, at construction, into a single
 * Paint that onDraw reuses.
 */
package com.telvolio.screens.helpers.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alianza.passenger.R;

public class DashedLine extends View {

	private Paint paint;
	/**
	 * Orientation value for a horizontal line; any other integer in the orientation attribute
	 * draws a vertical line.
	 */
	private int ORIENTATION_HORIZONTAL = 0;
	private int orientation;

	public DashedLine(Context context) {
		this(context, null);
	}

	public DashedLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.DividerView, 0, 0);
		int dashInterval;
		int dashWidth;
		int dashThickness;
		int color;
		try {
			// Defaults are raw pixels, so without attributes the pattern is a 5 px dash, a 5 px
			// gap and a 3 px opaque black stroke.
			dashInterval = a.getDimensionPixelSize(R.styleable.DividerView_dashGap, 5);
			dashWidth = a.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5);
			dashThickness = a.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3);
			color = a.getColor(R.styleable.DividerView_color, 0xFF000000);
			orientation = a.getInt(R.styleable.DividerView_orientation, ORIENTATION_HORIZONTAL);
		} finally {
			a.recycle();
		}

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(dashThickness);
		// The interval array alternates on and off lengths, so {dashWidth, dashInterval} draws a
		// dash, then a gap, starting at phase 0.
		paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashInterval}, 0));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float y;
		// Centres the stroke across the view: a 600x10 horizontal view draws from (0,5) to
		// (600,5).
		if (orientation == ORIENTATION_HORIZONTAL) {
			y = getHeight() * 0.5f;
			canvas.drawLine(0, y, getWidth(), y, paint);
		} else {
			y = getWidth() * 0.5f;
			canvas.drawLine(y, 0, y, getHeight(), paint);
		}
	}
}
