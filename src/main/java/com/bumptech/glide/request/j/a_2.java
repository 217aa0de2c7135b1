package com.bumptech.glide.request.j;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Shared instance handed out by a single shared factory.
 *
 * @param <R> The type of resource that will be transitioned in.
 */
public class a_2<R> implements Transition<R> {
  /**
   * One instance serves every R; the unchecked casts in a() and a_3.build hold because this class has
   * no instance fields that depend on R.
   */
  static final a_2<?> a = new a_2<>();

  private static final TransitionFactory<?> b = new a_3<>();

  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> a() {
    return (TransitionFactory<R>) b;
  }

  /** Runs no animation, so the target always sets the resource itself. */
  @Override
  public boolean transition(R current, ViewAdapter adapter) {
    return false;
  }

  public static class a_3<R> implements TransitionFactory<R> {
    @SuppressWarnings("unchecked")
    @Override
    public Transition<R> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
      return (Transition<R>) a_2.a;
    }
  }
}
