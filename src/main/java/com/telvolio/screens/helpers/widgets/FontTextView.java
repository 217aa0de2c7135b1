/*
 * Text view that maps its fontType attribute to a FontType constant by position and loads that
 * constant's font file through FontCache as its typeface.
 */
package com.telvolio.screens.helpers.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.FontCache;
import com.telvolio.screens.helpers.FontType;

public class FontTextView extends AppCompatTextView {
	/**
	 * This constructor does not call applyFont, so views built in code keep the default typeface.
	 */
	public FontTextView(Context context) {
		super(context);
	}

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(context, attrs);
	}

	public FontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(context, attrs);
	}

	private void applyFont(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
		String f = FontType.values()[a.getInt(R.styleable.FontTextView_fontType, 0)].getFileName();
		// The array is recycled as soon as the file name is read, since nothing else in it is
		// needed.
		a.recycle();
		// No typeface is set in the editor preview or when the FontType has an empty file name.
		if (!isInEditMode() && !TextUtils.isEmpty(f)) {
			Typeface customFont = FontCache.loadTypeface(getContext(), f);
			setTypeface(customFont);
		}
	}
}
