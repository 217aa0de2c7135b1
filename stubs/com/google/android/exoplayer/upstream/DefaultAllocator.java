// Stand-in for ExoPlayer r1's DefaultAllocator (ExoPlayer r1 is not served; only ExoPlayer 2):
// the platform MediaPlayer behind the stand-in allocates its own buffers.
package com.google.android.exoplayer.upstream;

public final class DefaultAllocator {
    public DefaultAllocator(int individualAllocationSize) {
    }
}
