/*
 * Loads typefaces from the app's fonts asset folder and keeps up to 13 in a shared LRU cache keyed
 * by file name, so repeated requests return the same Typeface.
 */
package com.telvolio.screens.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

public class FontCache {
    private static LruCache<String, Typeface> typefaceCache = new LruCache<>(13);

    public static Typeface loadTypeface(Context context, String fullFontName) {
        Typeface tf = typefaceCache.get(fullFontName);
        if (tf == null) {
            String assetName = "fonts/" + fullFontName;
            tf = Typeface.createFromAsset(context.getAssets(), assetName);
            typefaceCache.put(fullFontName, tf);
        }
        return tf;
    }
}
