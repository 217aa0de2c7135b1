// Stand-in for ExoPlayer r1's TrackRenderer (ExoPlayer r1 is not served; only ExoPlayer 2).
package com.google.android.exoplayer;

public abstract class TrackRenderer {
}
