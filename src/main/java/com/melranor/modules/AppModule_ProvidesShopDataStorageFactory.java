/*
 * Supplies ShopDataStorage to the generated component by calling
 * AppModule.providesShopDataStorage. DaggerInjector wraps this factory in a ScopedProvider, so the
 * module method runs once per component and later requests reuse that object.
 */
package com.melranor.modules;

import com.melranor.reference.utils.ShopDataStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesShopDataStorageFactory implements Factory<ShopDataStorage> {
    private final AppModule module;

    public AppModule_ProvidesShopDataStorageFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public ShopDataStorage get() {
        // If the module method returns null, checkNotNull throws a NullPointerException here, so
        // the null never reaches an injected field.
        return Preconditions.checkNotNull(module.providesShopDataStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShopDataStorage> create(AppModule module) {
        return new AppModule_ProvidesShopDataStorageFactory(module);
    }
}
