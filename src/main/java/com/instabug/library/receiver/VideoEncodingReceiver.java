/*
 * Relays a broadcast about a finished video encoding to a listener, passing the video's location
 * and whether encoding succeeded.
 */
package com.instabug.library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.instabug.library.util.InstabugSDKLogger;

public class VideoEncodingReceiver extends BroadcastReceiver {

    private EncodingStatusListener listener;


    public interface EncodingStatusListener {
        void onEncodingStatus(String videoLocation, boolean encodingStatus);
    }

    public VideoEncodingReceiver(EncodingStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        InstabugSDKLogger.e(this, "Inside BR");
        // A missing "video.uri" extra yields null, and a missing status defaults to false; both
        // are passed on unchanged.
        String videoLocation = intent.getExtras().getString("video.uri");
        boolean encodingStatus = intent.getExtras().getBoolean("encoding.status", false);

        // The listener may be null, in which case the broadcast is dropped after logging.
        if (listener != null) {
            listener.onEncodingStatus(videoLocation, encodingStatus);
        }
    }
}
