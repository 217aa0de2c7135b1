// Stand-in for ExoPlayer r1 (com.google.android.exoplayer), which no registry serves (only
// ExoPlayer 2): the player plays through the platform MediaPlayer (see ExoPlayerImpl).
package com.google.android.exoplayer;

public interface ExoPlayer {
    int STATE_IDLE = 1;
    int STATE_PREPARING = 2;
    int STATE_BUFFERING = 3;
    int STATE_READY = 4;
    int STATE_ENDED = 5;

    final class Factory {
        public static ExoPlayer newInstance(int rendererCount) {
            return new ExoPlayerImpl();
        }
    }

    interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayWhenReadyCommitted();

        void onPlayerError(ExoPlaybackException error);
    }

    void addListener(Listener listener);

    void prepare(TrackRenderer... renderers);

    void setPlayWhenReady(boolean playWhenReady);

    void stop();

    void release();

    long getDuration();

    long getCurrentPosition();
}
