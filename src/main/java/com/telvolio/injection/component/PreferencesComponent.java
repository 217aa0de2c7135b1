/*
 * Builds a small object graph that hands out one SharedPreferences instance. The builder supplies
 * an AppModule, or a new one if none was set. initialize then wraps the context factory and the
 * preferences factory in DoubleCheck providers, so each value is created on first request and
 * reused after that.
 */
package com.telvolio.injection.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvolio.injection.module.AppModule;
import com.telvolio.injection.module.ContextFactory;
import com.telvolio.injection.module.PreferencesFactory;

public final class PreferencesComponent implements PreferencesProvider {
    private javax.inject.Provider<Context> contextProvider;

    private javax.inject.Provider<SharedPreferences> preferencesProvider;

    private PreferencesComponent(PreferencesComponentBuilder builder) {
        initialize(builder);
    }

    public static PreferencesComponentBuilder builder() {
        return new PreferencesComponentBuilder();
    }

    /**
     * The context provider must be assigned first because the preferences factory captures it;
     * swapping the two assignments would pass a null provider into PreferencesFactory.create.
     */
    private void initialize(final PreferencesComponentBuilder builder) {
        this.contextProvider =
                dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.appModule));

        this.preferencesProvider =
                dagger.internal.DoubleCheck.provider(PreferencesFactory.create(builder.appModule, contextProvider));
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return preferencesProvider.get();
    }

    public static final class PreferencesComponentBuilder {
        private AppModule appModule;

        private PreferencesComponentBuilder() {
        }

        /**
         * Falls back to a fresh AppModule, so build() works without any call to setAppModule.
         */
        public PreferencesProvider build() {
            if (appModule == null) {
                appModule = new AppModule();
            }
            return new PreferencesComponent(this);
        }

        public PreferencesComponentBuilder setAppModule(AppModule appModule) {
            dagger.internal.Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }
    }
}
