package com.bumptech.glide.request.i;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;

/**
 * Base target that stores its request and ignores all callbacks.
 */
public abstract class a_2<Z> implements e_2<Z> {
  /**
   * Last request passed to a(Request); null until the first call, and returned as is by d().
   */
  private Request a;

  @Override
  public void a(Request request) {
    a = request;
  }

  @Override
  public Request d() {
    return a;
  }

  /**
   * Lifecycle and drawable callbacks are empty, so subclasses override only the ones they need.
   */
  @Override
  public void onDestroy() {
    // Do nothing.
  }

  @Override
  public void a(Drawable drawable) {
    // Do nothing.
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void b(Drawable drawable) {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void c(Drawable drawable) {
    // Do nothing.
  }
}
