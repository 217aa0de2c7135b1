package com.bumptech.glide.request.i;

import com.bumptech.glide.util.Util;

/**
 * Target with a fixed width and height given in the constructor.
 */
public abstract class c_2<Z> extends a_2<Z> {
  private final int b;
  private final int c;

  /**
   * Uses {@link Integer#MIN_VALUE} for both width and height.
   */
  public c_2() {
    this(Integer.MIN_VALUE, Integer.MIN_VALUE);
  }

  /**
   * Width and height in pixels.
   */
  public c_2(int width, int height) {
    this.b = width;
    this.c = height;
  }

  @Override
  public final void b(d_2 cb) {
    // Checked on every size request rather than in the constructor, so the no-argument constructor
    // always builds; a failing pair throws here and cb is never called.
    if (!Util.isValidDimensions(b, c)) {
      throw new IllegalArgumentException("Width and height must both be > 0"
          + " or Target#SIZE_ORIGINAL, but given"
          + " width: " + b + " and height: " + c
          + ", either provide dimensions in the constructor"
          + " or call override()");
    }

    // The size is reported synchronously, before this method returns.
    cb.onSizeReady(b, c);
  }

  /**
   * Size is fixed and reported at once, so there is no pending callback to remove.
   */
  @Override
  public void a(d_2 cb) {
    // Do nothing.
  }
}
