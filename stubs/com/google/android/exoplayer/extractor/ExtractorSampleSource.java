// Stand-in for ExoPlayer r1's ExtractorSampleSource (ExoPlayer r1 is not served; only ExoPlayer
// 2): the Uri and data source that the stand-in player gives to the platform MediaPlayer, which
// does its own buffering.
package com.google.android.exoplayer.extractor;

import android.net.Uri;

import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

public final class ExtractorSampleSource {
    public final Uri uri;
    public final DefaultUriDataSource dataSource;

    public ExtractorSampleSource(Uri uri, DefaultUriDataSource dataSource, DefaultAllocator allocator, int requestedBufferSize) {
        this.uri = uri;
        this.dataSource = dataSource;
    }
}
