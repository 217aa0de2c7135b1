/*
 * A grid layout manager that always lays out items right-to-left, whatever the device's layout
 * direction is.
 */
package com.telvolio.screens.helpers;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class RtlGridLayoutManager extends GridLayoutManager {
    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
    /**
     * Returning true unconditionally makes every span fill from the right edge.
     */
    @Override
    protected boolean isLayoutRTL(){
        return true;
    }

}
