/*
 * Toggles playback of a voice message when its play control in a chat row is tapped, keeping one
 * shared player in ChatAdapter's fields. A tap while nothing plays starts this row's message. A
 * tap while something plays tears down the current player, and if the tap came from a different
 * row, starts that row's message. Starting builds a one-renderer ExoPlayer, registers an
 * AudioPlayerListener for ready, ended and error states, and copies this listener's handler and
 * ProgressUpdater onto the adapter so any row or stopPlayback can cancel the progress loop later.
 */
package com.telvolio.screens.helpers.adapters;

import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.telvolio.common.AppUtils;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.Util;

/**
 * @file AudioClickListener.java
 * @brief This file is used to set click listener.
 */
class AudioClickListener implements View.OnClickListener {
    final ChatAdapter chatAdapter;
    final ChatAdapter.MessageViewHolder holder;
    final int position;
    /**
     * Seek bar refresher that reschedules itself on handler every 100 ms while the adapter's
     * playing flag is set.
     */
    final Runnable progressRunnable;
    Handler handler;

    /**
     * @param chatAdapter This is used to set chat adapter.
     * @param holder      This is used to set message holder.
     * @param position    This is used to set adapter position.
     * @Constructor This is used as defined constructor.
     */
    AudioClickListener(final ChatAdapter chatAdapter, ChatAdapter.MessageViewHolder holder, final int position) {
        this.chatAdapter = chatAdapter;
        this.holder = holder;
        this.position = position;
        // The progress loop is both posted and removed through this handler.
        handler = new Handler();
        progressRunnable = new ProgressUpdater(this);
    }

    @Override
    public void onClick(View v) {

        // Only messages whose type is "file", ignoring case, play; a tap on any other type does
        // nothing.
        if (chatAdapter.messages.get(position).getMessageType().equalsIgnoreCase("file")) {

            if (!chatAdapter.playing) {
                startPlayback();
            }
            //remove existing audio
            else if (chatAdapter.player != null && chatAdapter.currentHolder != null) {
                // Removes the running row's progress loop first so no further seek bar updates are
                // queued for it.
                chatAdapter.handler.removeCallbacks(chatAdapter.progressRunnable);
                chatAdapter.currentHolder.seekBar.setProgress(0);
                chatAdapter.player.stop();
                chatAdapter.player.release();
                chatAdapter.player = null;
                chatAdapter.playing = false;
                chatAdapter.currentHolder.loader.setVisibility(View.GONE);
                chatAdapter.currentHolder.voiceText.setVisibility(View.VISIBLE);
                chatAdapter.updatePlayIcon(chatAdapter.currentHolder.voiceText, false);

                //we clicked a different view
                if (chatAdapter.currentHolder != holder) {
                    startPlayback();
                }
            }

        }
    }

    private void startPlayback() {
        // Claims the shared state before the player is built, so a tap that arrives while the file
        // is still loading takes the stop path.
        chatAdapter.playing = true;
        chatAdapter.currentHolder = holder;
        chatAdapter.handler = handler;
        chatAdapter.progressRunnable = progressRunnable;
        chatAdapter.currentHolder.loader.setVisibility(View.VISIBLE);
        chatAdapter.currentHolder.voiceText.setVisibility(View.INVISIBLE);
        chatAdapter.updatePlayIcon(holder.voiceText, true);
        // One renderer slot, matching the single audio renderer passed to prepare below.
        chatAdapter.player = ExoPlayer.Factory.newInstance(1);

        // The message body is turned into a playable location by AppUtils.getFilePath and then
        // parsed as a URI.
        Uri uri = Uri.parse(AppUtils.getFilePath(chatAdapter.messages.get(position).getMessage()));
        DefaultAllocator allocator = new DefaultAllocator(65536);
        String userAgent = Util.getUserAgent(chatAdapter.context, "ExoPlayerDemo");
        DefaultUriDataSource dataSource = new DefaultUriDataSource(chatAdapter.context, null, userAgent);
        // Reads from the URI through the data source, taking 65536-byte (64 KiB) segments from the
        // allocator with a requested buffer of 16777216 bytes (16 MiB).
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator, 16777216);
        MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        chatAdapter.player.prepare(new TrackRenderer[]{audioRenderer});
        chatAdapter.player.setPlayWhenReady(true);
        // Readiness, completion and errors for this message go to AudioPlayerListener, which
        // reaches the row holder and handler through this object.
        chatAdapter.player.addListener(new AudioPlayerListener(this));

    }
}
