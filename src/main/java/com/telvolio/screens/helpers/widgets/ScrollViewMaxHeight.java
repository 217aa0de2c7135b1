/*
 * Scroll view whose measured height never exceeds a maxHeight attribute. The limit is read once at
 * construction and forced into every height measure spec, so content under the limit wraps and
 * taller content scrolls.
 */
package com.telvolio.screens.helpers.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.alianza.passenger.R;

public class ScrollViewMaxHeight extends ScrollView {


	/**
	 * Height limit in pixels; it stays 0 unless readAttributes runs with non-null attrs.
	 */
	private int maxHeight;

	public ScrollViewMaxHeight(Context context) {
		super(context);
	}

	public ScrollViewMaxHeight(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (isInEditMode()){
			return;
		}
		readAttributes(context, attrs);
	}

	public ScrollViewMaxHeight(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (isInEditMode()) {
			return;
		}
		readAttributes(context, attrs);

	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ScrollViewMaxHeight(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		if (isInEditMode()) {
			return;
		}
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
			// Falls back to 200 pixels when attrs exist but set no maxHeight.
			maxHeight = ta.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 200);
			ta.recycle();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Replaces the parent's height spec. With maxHeight 200 and 500 px of content the view
		// measures 200 and scrolls; with 120 px of content it measures 120.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
