package com.bumptech.glide.request.i;

/**
 * Receives the width and height once they are known.
 */
public interface d_2 {
  /**
   * c_2 calls this from inside b(d_2) with the width and height given to its constructor.
   */
  void onSizeReady(int width, int height);
}
