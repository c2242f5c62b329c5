/*
 * Creates ShopCache by resolving a ShopApiExecutor and an Api, in that order, and passing both to
 * ShopModule.providesCache. This class holds only providers, so the single-instance promise of
 * @Singleton is not enforced here; each get() builds a new cache.
 */
package com.melranor.modules;

import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopCache;
import com.melranor.new_api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopModule_ProvidesCacheFactory implements Factory<ShopCache> {
    private final ShopModule module;
    private final Provider<ShopApiExecutor> executorProvider;
    private final Provider<Api> apiProvider;

    public ShopModule_ProvidesCacheFactory(ShopModule module, Provider<ShopApiExecutor> executorProvider, Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public ShopCache get() {
        // The executor is resolved before the Api; a null ShopCache from the module throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.providesCache(executorProvider.get(), apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShopCache> create(ShopModule module, Provider<ShopApiExecutor> executorProvider, Provider<Api> apiProvider) {
        return new ShopModule_ProvidesCacheFactory(module, executorProvider, apiProvider);
    }
}
