// Stand-in for ExoPlayer r1's player (not served; only ExoPlayer 2 is): plays the Uri of the first
// renderer's ExtractorSampleSource with the platform MediaPlayer and reports PREPARING, READY,
// ENDED and errors to the listeners through a Handler on the calling thread's looper.
package com.google.android.exoplayer;

import android.media.MediaPlayer;
import android.os.Handler;

import com.google.android.exoplayer.extractor.ExtractorSampleSource;

import java.util.concurrent.CopyOnWriteArrayList;

final class ExoPlayerImpl implements ExoPlayer {
    private final Handler handler = new Handler();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean playWhenReady;
    private boolean prepared;

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void prepare(TrackRenderer... renderers) {
        // Only the first renderer is used, and it must be a MediaCodecAudioTrackRenderer;
        // ExoPlayer r1 prepares every renderer it is given.
        ExtractorSampleSource source = ((MediaCodecAudioTrackRenderer) renderers[0]).source;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) mp.start();
            notifyState(STATE_READY);
        });
        mediaPlayer.setOnCompletionListener(mp -> notifyState(STATE_ENDED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            notifyError(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra));
            return true;
        });
        notifyState(STATE_PREPARING);
        try {
            mediaPlayer.setDataSource(source.dataSource.context, source.uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            notifyError(new ExoPlaybackException(e));
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // Listeners never get onPlayWhenReadyCommitted here, unlike ExoPlayer r1, which calls it
        // once the change takes effect.
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady) mediaPlayer.start();
            else mediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        // Unlike ExoPlayer r1, stop tells no listener of a return to STATE_IDLE.
        prepared = false;
        mediaPlayer.reset();
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    private void notifyState(int state) {
        handler.post(() -> {
            for (Listener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
        });
    }

    private void notifyError(ExoPlaybackException error) {
        handler.post(() -> {
            for (Listener listener : listeners) listener.onPlayerError(error);
        });
    }
}
