package com.bumptech.glide.n;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A key that holds no data and adds nothing to the digest.
 */
public final class a_2 implements Key {
  /**
   * Only instance, as the constructor is private; equals is not overridden, so every comparison is
   * by identity against this one object.
   */
  private static final a_2 b = new a_2();

  private a_2() { }

  public static a_2 a() {
    return b;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
