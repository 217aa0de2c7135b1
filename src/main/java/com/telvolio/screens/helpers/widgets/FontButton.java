/*
 * Button that reads the fontType attribute like the other Font widgets when inflated from XML, but
 * then always loads one fixed font through FontCache.
 */
package com.telvolio.screens.helpers.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.FontCache;
import com.telvolio.screens.helpers.FontType;

public class FontButton extends AppCompatButton {

    /**
     * The code-only constructor skips applyFont, so the button keeps its default typeface.
     */
    public FontButton(Context context) {
        super(context);
    }

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public FontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        int fontType = a.getInt(R.styleable.FontTextView_fontType, 0);
        // fontType is an ordinal index into FontType.values(), so a value outside the enum's range
        // throws before the fixed font is set.
        String f = FontType.values()[fontType].getFileName();
        a.recycle();

        // Buttons always use this font, whatever the attribute says
        f= "MuseoSans_1.otf";

        // Font loading is skipped in the layout editor preview.
        if (!isInEditMode() && !TextUtils.isEmpty(f)) {
            Typeface customFont = FontCache.loadTypeface(getContext(), f);
            setTypeface(customFont);
        }
    }
}
