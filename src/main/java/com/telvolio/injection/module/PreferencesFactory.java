/*
 * Adapts AppModule.providePreferences to Dagger's Factory interface, taking its Context from an
 * injected provider rather than a fixed value. Each get() asks that provider for a context and
 * hands it to the module. A null result is then rejected through Preconditions.checkNotNull.
 */
package com.telvolio.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
    private final AppModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public PreferencesFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PreferencesFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
        return new PreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences proxyProvidePreferences(AppModule instance, Context context) {
        SharedPreferences preferences = instance.providePreferences(context);
        dagger.internal.Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(module, contextProvider);
    }

    public static SharedPreferences providePreferences(AppModule instance, javax.inject.Provider<Context> contextProvider) {
        // The context is fetched on every call. In PreferencesComponent the provider is wrapped in
        // DoubleCheck, so the same Context comes back each time.
        return proxyProvidePreferences(instance, contextProvider.get());
    }
}
