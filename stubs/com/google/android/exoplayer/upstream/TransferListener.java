// Stand-in for ExoPlayer r1's TransferListener (ExoPlayer r1 is not served; only ExoPlayer 2):
// the parameter type of DefaultUriDataSource; the stand-in reports no transfers.
package com.google.android.exoplayer.upstream;

public interface TransferListener {
}
