package com.telvolio.screens.helpers.adapters;

/**
 * @file ProgressUpdater.java
 * @brief This file is used to update progress.
 */
class ProgressUpdater implements Runnable {
    private final AudioClickListener audioClickListener;

    /**
     * @param audioClickListener This is used to set audio click listener.
     * @Constructor This is used as defined constructor.
     */
    ProgressUpdater(final AudioClickListener audioClickListener) {
        this.audioClickListener = audioClickListener;
    }

    @Override
    public void run() {
        //once playback has stopped, don't queue any timer
        if (audioClickListener.chatAdapter.playing) {
            // Reads player without a null check; this relies on playing being false whenever
            // player is null. The runnable reschedules itself every 100 ms until playback stops.
            audioClickListener.holder.seekBar.setProgress((int) audioClickListener.chatAdapter.player.getCurrentPosition());
            audioClickListener.handler.postDelayed(this, 100);
        }
    }
}
