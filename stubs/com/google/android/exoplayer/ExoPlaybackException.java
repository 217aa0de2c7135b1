// Stand-in for ExoPlayer r1's ExoPlaybackException (ExoPlayer r1 is not served; only ExoPlayer 2).
package com.google.android.exoplayer;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
