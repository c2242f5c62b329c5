/*
 * Builds the old ShopApiExecutor by resolving the Application, the ShopApiInterface and Gson, in
 * that order, and passing them to NetModule.providesOldApiExecutor. Every get() repeats those
 * provider calls and the module call, since nothing is stored. A null executor throws
 * NullPointerException instead of being injected.
 */
package com.melranor.modules;

import android.app.Application;

import com.google.gson.Gson;
import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidesOldApiExecutorFactory implements Factory<ShopApiExecutor> {
    private final NetModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<ShopApiInterface> shopApiInterfaceProvider;
    private final Provider<Gson> gsonProvider;

    public NetModule_ProvidesOldApiExecutorFactory(NetModule module, Provider<Application> applicationProvider, Provider<ShopApiInterface> shopApiInterfaceProvider, Provider<Gson> gsonProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert shopApiInterfaceProvider != null;
        this.shopApiInterfaceProvider = shopApiInterfaceProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public ShopApiExecutor get() {
        // The interface provider may itself build a ShopApiInterface through its own chain of
        // dependencies, so calling get() here can do more work than this one line shows.
        return Preconditions.checkNotNull(module.providesOldApiExecutor(applicationProvider.get(), shopApiInterfaceProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShopApiExecutor> create(NetModule module, Provider<Application> applicationProvider, Provider<ShopApiInterface> shopApiInterfaceProvider, Provider<Gson> gsonProvider) {
        return new NetModule_ProvidesOldApiExecutorFactory(module, applicationProvider, shopApiInterfaceProvider, gsonProvider);
    }
}
