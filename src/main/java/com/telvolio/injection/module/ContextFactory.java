/*
 * Adapts AppModule.provideContext to Dagger's Factory interface. get() goes through provideContext
 * and proxyProvideContext, which rejects a null context through Preconditions.checkNotNull with
 * the stated message. Nothing is cached here; PreferencesComponent adds the caching by wrapping
 * this factory in DoubleCheck.
 */
package com.telvolio.injection.module;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context proxyProvideContext(AppModule instance) {
        Context context = instance.provideContext();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static Context provideContext(AppModule instance) {
        return proxyProvideContext(instance);
    }
}
