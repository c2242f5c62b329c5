/*
 * Supplies LocationProviderRX by calling LocationModule.provideRxProvider with the Application
 * taken from contextProvider. It keeps only the module and the provider, so every get() asks the
 * module again and caches nothing.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.reference.utils.LocationProviderRX;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideRxProviderFactory implements Factory<LocationProviderRX> {
    private final LocationModule module;
    private final Provider<Application> contextProvider;

    public LocationModule_ProvideRxProviderFactory(LocationModule module, Provider<Application> contextProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument goes
        // unnoticed until get() dereferences it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * The Application is resolved before the module is called; a null result throws
     * NullPointerException with the message below instead of being injected.
     */
    public LocationProviderRX get() {
        return Preconditions.checkNotNull(module.provideRxProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationProviderRX> create(LocationModule module, Provider<Application> contextProvider) {
        return new LocationModule_ProvideRxProviderFactory(module, contextProvider);
    }
}
