package com.bumptech.glide.util.i;

import android.support.v4.util.Pools.Pool;
import android.support.v4.util.Pools.SimplePool;
import android.support.v4.util.Pools.SynchronizedPool;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates pools that build new instances through a factory whenever the pool is empty.
 */
public final class a_2 {
  /**
   * Default resetter; released objects go back to the pool unchanged.
   */
  private static final g_2<Object> a = new g_2<Object>() {
    @Override
    public void a(Object object) {
      // Do nothing.
    }
  };

  /**
   * This and b(int, d_2) differ only in the backing pool class.
   */
  public static <T extends f_2> Pool<T> a(int size, d_2<T> factory) {
    return a(new SimplePool<T>(size), factory);
  }

  public static <T extends f_2> Pool<T> b(int size, d_2<T> factory) {
    return a(new SynchronizedPool<T>(size), factory);
  }

  /**
   * Pool of lists that are cleared when released.
   */
  public static <T> Pool<List<T>> a(int size) {
    // Lists are cleared on release so a reused list always starts empty.
    return a(new SynchronizedPool<List<T>>(size), new d_2<List<T>>() {
      @Override
      public List<T> a() {
        return new ArrayList<>();
      }
    },
        new g_2<List<T>>() {
      @Override
      public void a(List<T> object) {
        object.clear();
      }
    });
  }

  public static <T> Pool<List<T>> b() {
    // Default pool size of 20 lists.
    return a(20);
  }

  private static <T extends f_2> Pool<T> a(Pool<T> pool, d_2<T> factory) {
    return a(pool, factory, a_2.<T>a());
  }

  private static <T> Pool<T> a(Pool<T> pool, d_2<T> factory,
      g_2<T> resetter) {
    return new e_2<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> g_2<T> a() {
    return (g_2<T>) a;
  }

  private static final class e_2<T> implements Pool<T> {
    private final d_2<T> a;
    private final g_2<T> b;
    private final Pool<T> c;

    e_2(Pool<T> pool, d_2<T> factory, g_2<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
      // A null from the backing pool means it had nothing to give; the factory then builds a new
      // instance.
      T result = c.acquire();
      if (result == null) {
        result = a.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Marks the object as not released, so its verifier stops throwing while it is in use.
      if (result instanceof f_2) {
        ((f_2) result).getVerifier().a(false);
      }
      return result;
    }

    @Override
    public boolean release(T resource) {
      // Marked released before the reset and before it goes back, so checks on a stale reference
      // throw until it is acquired again.
      if (resource instanceof f_2) {
        ((f_2) resource).getVerifier().a(true);
      }
      // The reset runs even if the backing pool then declines the object; the result is whatever
      // c.release(resource) returns.
      b.a(resource);
      return c.release(resource);
    }
  }

  /** Prepares an object before it goes back into the pool. */
  public interface g_2<T> {
    void a(T object);
  }

  /** Creates a new instance when the pool is empty. */
  public interface d_2<T> {
    T a();
  }

  /** Pooled objects whose released state is tracked. */
  public interface f_2 {
    b_2 getVerifier();
  }
}
