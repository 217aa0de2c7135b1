/*
 * Edit text that takes its typeface from the fontType attribute. The attribute's integer picks a
 * FontType constant by ordinal, and that constant's file name is loaded through FontCache.
 */
package com.telvolio.screens.helpers.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.FontCache;
import com.telvolio.screens.helpers.FontType;

public class FontEditText extends AppCompatEditText {

    /**
     * Built from code without attributes, the field keeps the platform typeface.
     */
    public FontEditText(Context context) {
        super(context);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        // A missing attribute falls back to ordinal 0, the first FontType; an index outside the
        // enum throws ArrayIndexOutOfBoundsException.
        String f = FontType.values()[a.getInt(R.styleable.FontTextView_fontType, 0)].getFileName();
        a.recycle();
        // An empty file name leaves the current typeface in place, and the editor preview skips
        // loading.
        if (!isInEditMode() && !TextUtils.isEmpty(f)) {
            Typeface customFont = FontCache.loadTypeface(getContext(), f);
            setTypeface(customFont);
        }
    }
}
