/*
 * Binds ShopCache and ShoppingCart for injection; @Singleton means a component of that scope calls
 * each method at most once and reuses the object. ShopCache receives both the old ShopApiExecutor
 * and the new Api.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopCache;
import com.melranor.client.models.ShoppingCart;
import com.melranor.new_api.Api;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ShopModule {

    @Provides
    @Singleton
    ShopCache providesCache(ShopApiExecutor executor, Api api) {
        return new ShopCache(executor, api);
    }

    @Provides
    @Singleton
    ShoppingCart provideCart(Application application) {
        return new ShoppingCart(application);
    }
}
