package com.bumptech.glide.request.i;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;

/**
 * Receives a loaded resource together with drawable, size and request callbacks.
 *
 * @param <R> The type of resource that will be delivered to this target.
 */
public interface e_2<R> extends LifecycleListener {
  void a(Drawable placeholder);

  void a(Request request);

  void a(d_2 cb);

  /**
   * Delivers the loaded resource; the transition is handed over with it.
   */
  void a(R resource, com.bumptech.glide.request.transition.Transition<? super R> transition);

  void b(Drawable errorDrawable);

  /**
   * c_2 answers this at once, and its a(d_2) is empty.
   */
  void b(d_2 cb);

  void c(Drawable placeholder);

  /**
   * Returns the request last given to this target.
   */
  Request d();
}
