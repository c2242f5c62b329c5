/*
 * Supplies a ShoppingCart by handing the Application from applicationProvider to
 * ShopModule.provideCart. The @Singleton on that module method is not applied by this class: every
 * get() calls the module and builds a new cart.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.client.models.ShoppingCart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopModule_ProvideCartFactory implements Factory<ShoppingCart> {
    private final ShopModule module;
    private final Provider<Application> applicationProvider;

    public ShopModule_ProvideCartFactory(ShopModule module, Provider<Application> applicationProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public ShoppingCart get() {
        // A null cart from the module throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideCart(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShoppingCart> create(ShopModule module, Provider<Application> applicationProvider) {
        return new ShopModule_ProvideCartFactory(module, applicationProvider);
    }
}
