/*
 * Wraps one non-null object as a cache key: the digest gets the bytes of its toString in
 * Key.CHARSET, while equals and hashCode defer to the wrapped object's own, so two keys match
 * exactly when their objects are equal.
 */
package com.bumptech.glide.n;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A key that wraps an arbitrary object and digests its string form.
 */
public final class b_2 implements Key {
  private final Object b;

  public b_2(Object object) {
    com.bumptech.glide.util.Preconditions.checkNotNull(object);
    b = object;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(b.toString().getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof b_2) {
      b_2 other = (b_2) o;
      return b.equals(other.b);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return b.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{object=" + b + '}';
  }
}
