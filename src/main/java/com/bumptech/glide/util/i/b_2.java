package com.bumptech.glide.util.i;

/**
 * Tracks whether a pooled object has been released.
 */
public abstract class b_2 {
  public static b_2 b() {
    return new b_3();
  }

  /**
   * Private, so only nested classes can extend it; b() is the way to get one.
   */
  private b_2() { }

  abstract void a(boolean isReleased);

  /** Throws if the object was already released. */
  public abstract void a();

  private static class b_3 extends b_2 {
    /**
     * volatile, so a release on one thread is seen by a check on another thread.
     */
    private volatile boolean a;

    b_3() {
      super();
    }

    @Override
    public void a() {
      if (a) {
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public void a(boolean isReleased) {
      this.a = isReleased;
    }
  }
}
