/*
 * Reacts to state changes of the player started by an AudioClickListener and updates that
 * listener's chat row. Readiness starts the progress loop and shows the track length. End of
 * playback and errors release the shared player and put the row back to its play icon. The player,
 * playing flag and current holder it reads and clears all live on the ChatAdapter reached through
 * the click listener.
 */
package com.telvolio.screens.helpers.adapters;

import android.view.View;

import com.telvolio.common.AppUtils;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;

/**
 * @file AudioPlayerListener.java
 * @brief This file is used to set audio player listener.
 */
class AudioPlayerListener implements ExoPlayer.Listener {
    /**
     * Gives access to the row holder, handler, progress runnable and the adapter whose shared
     * player fields are cleared here.
     */
    final AudioClickListener audioClickListener;

    /**
     * @param audioClickListener This is used to set audio click listener.
     * @Constructor This is used as defined constructor.
     */
    AudioPlayerListener(final AudioClickListener audioClickListener) {
        this.audioClickListener = audioClickListener;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // STATE_READY starts the 100 ms progress loop, restores the button and fills in the length
        // and seek bar range. STATE_ENDED releases the player. Other states are ignored.
        if (playbackState == ExoPlayer.STATE_READY) {
            audioClickListener.handler.postDelayed(audioClickListener.progressRunnable, 100);
            audioClickListener.chatAdapter.updatePlayIcon(audioClickListener.holder.voiceText, true);
            // getDuration is in milliseconds, so dividing by 1000 gives whole seconds; for
            // example, 7450 ms is logged and shown as 7.
            AppUtils.logMessage("AUDIO FILE LENGTH: ", (audioClickListener.chatAdapter.player.getDuration() / 1000) + " / " + (audioClickListener.chatAdapter.player.getDuration() / 1000));
            audioClickListener.chatAdapter.currentHolder.loader.setVisibility(View.GONE);
            audioClickListener.chatAdapter.currentHolder.voiceText.setVisibility(View.VISIBLE);
            audioClickListener.holder.audioLength.setVisibility(View.VISIBLE);
            audioClickListener.holder.audioLength.setText((audioClickListener.chatAdapter.player.getDuration() / 1000) + " sec");
            // The seek bar range is the duration in milliseconds, the same unit ProgressUpdater
            // writes as progress, so a position of 3725 in a 7450 ms track fills half the bar.
            audioClickListener.holder.seekBar.setMax((int) audioClickListener.chatAdapter.player.getDuration());
        } else if (playbackState == ExoPlayer.STATE_ENDED) {
            // The player may already be null if a tap or stopPlayback cleared it, and in that case
            // the teardown is skipped.
            if (audioClickListener.chatAdapter.player != null) {
                audioClickListener.holder.seekBar.setProgress(0);
                audioClickListener.chatAdapter.player.stop();
                audioClickListener.chatAdapter.player.release();
                audioClickListener.chatAdapter.player = null;
                // Clearing the flag ends the progress loop, because ProgressUpdater only
                // reschedules itself while playing is true.
                audioClickListener.chatAdapter.playing = false;
                audioClickListener.chatAdapter.currentHolder.loader.setVisibility(View.GONE);
                audioClickListener.chatAdapter.currentHolder.voiceText.setVisibility(View.VISIBLE);
                audioClickListener.chatAdapter.updatePlayIcon(audioClickListener.holder.voiceText, false);
            }
        }
    }

    /**
     * Nothing needs to happen when a play-when-ready change is committed.
     */
    @Override
    public void onPlayWhenReadyCommitted() {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

        // Same teardown as the ended state, so a failed load puts the row back to its play icon
        // instead of leaving the loader visible.
        if (audioClickListener.chatAdapter.player != null) {
            audioClickListener.holder.seekBar.setProgress(0);
            audioClickListener.chatAdapter.player.stop();
            audioClickListener.chatAdapter.player.release();
            audioClickListener.chatAdapter.player = null;
            audioClickListener.chatAdapter.playing = false;
            audioClickListener.chatAdapter.currentHolder.loader.setVisibility(View.GONE);
            audioClickListener.chatAdapter.currentHolder.voiceText.setVisibility(View.VISIBLE);
            audioClickListener.chatAdapter.updatePlayIcon(audioClickListener.holder.voiceText, false);
        }
    }
}
