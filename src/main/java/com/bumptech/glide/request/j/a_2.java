package com.bumptech.glide.request.j;

/**
 * Shared instance handed out by a single shared factory.
 *
 * @param <R> The type of resource that will be transitioned in.
 */
public class a_2<R> implements b_2<R> {
  /**
   * One instance serves every R; the unchecked casts in a() and a_3.a hold because this class has
   * no instance fields that depend on R.
   */
  static final a_2<?> a = new a_2<>();

  private static final c_2<?> b = new a_3<>();

  @SuppressWarnings("unchecked")
  public static <R> c_2<R> a() {
    return (c_2<R>) b;
  }

  public static class a_3<R> implements c_2<R> {
    @SuppressWarnings("unchecked")
    @Override
    public b_2<R> a(com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
      return (b_2<R>) a_2.a;
    }
  }
}
