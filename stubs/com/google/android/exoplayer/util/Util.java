// Stand-in for ExoPlayer r1's Util (ExoPlayer r1 is not served; only ExoPlayer 2).
package com.google.android.exoplayer.util;

import android.content.Context;
import android.os.Build;

public final class Util {

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}
