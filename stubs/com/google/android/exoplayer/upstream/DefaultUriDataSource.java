// Stand-in for ExoPlayer r1's DefaultUriDataSource (ExoPlayer r1 is not served; only ExoPlayer
// 2): keeps the Context that the platform MediaPlayer behind the stand-in reads the Uri with.
package com.google.android.exoplayer.upstream;

import android.content.Context;

public final class DefaultUriDataSource {
    public final Context context;

    public DefaultUriDataSource(Context context, TransferListener listener, String userAgent) {
        this.context = context;
    }
}
