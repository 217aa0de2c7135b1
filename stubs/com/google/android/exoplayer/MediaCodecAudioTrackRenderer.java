// Stand-in for ExoPlayer r1's MediaCodecAudioTrackRenderer (ExoPlayer r1 is not served; only
// ExoPlayer 2): names the source whose Uri the stand-in player hands to MediaPlayer.
package com.google.android.exoplayer;

import com.google.android.exoplayer.extractor.ExtractorSampleSource;

public class MediaCodecAudioTrackRenderer extends TrackRenderer {
    final ExtractorSampleSource source;

    public MediaCodecAudioTrackRenderer(ExtractorSampleSource source) {
        this.source = source;
    }
}
