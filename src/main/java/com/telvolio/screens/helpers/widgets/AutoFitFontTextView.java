/*
 * A text view from the autofit library whose typeface is chosen by the fontType attribute of the
 * FontTextView styleable and loaded through FontCache.
 */
package com.telvolio.screens.helpers.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.FontCache;
import com.telvolio.screens.helpers.FontType;

import me.grantland.widget.AutofitTextView;

public class AutoFitFontTextView extends AutofitTextView {

  public AutoFitFontTextView(Context context) {
    super(context);
  }

  /**
   * The attribute's integer (0 by default) indexes FontType.values() to pick a font name, and the
   * TypedArray is recycled right after reading. In the layout editor, or when the name is empty,
   * the default typeface stays. The context-only constructor applies no font.
   */
  private void applyFontAttributes(Context context, AttributeSet attrs) {
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
    String fontName = FontType.values()[array.getInt(R.styleable.FontTextView_fontType, 0)].getFontName();
    array.recycle();

    if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
      setTypeface(FontCache.loadTypeface(getContext(), fontName));
    }
  }

  public AutoFitFontTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyFontAttributes(context, attrs);
  }

  public AutoFitFontTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyFontAttributes(context, attrs);
  }
}
