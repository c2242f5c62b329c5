/*
 * Dagger factory that asks the module for the default SharedPreferences on each get and fails with
 * an exception if the module returns null.
 */
package com.melranor.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDefauldSharedPreferenceFactory implements Factory<SharedPreferences> {
    private final AppModule module;

    public AppModule_ProvidesDefauldSharedPreferenceFactory(AppModule module) {
        // Checked only when assertions are enabled; otherwise a null module is kept and fails on
        // the first get.
        assert module != null;
        this.module = module;
    }

    public SharedPreferences get() {
        return Preconditions.checkNotNull(module.providesDefauldSharedPreference(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(AppModule module) {
        return new AppModule_ProvidesDefauldSharedPreferenceFactory(module);
    }
}
