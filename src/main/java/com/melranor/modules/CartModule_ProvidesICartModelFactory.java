/*
 * Produces the cart model by fetching the shopping cart and shop cache from their providers and
 * handing them to CartModule.providesICartModel. DaggerInjector wraps this factory in a
 * ScopedProvider to match the module's @Singleton, so the module method runs once and later get()
 * calls reuse that model.
 */
package com.melranor.modules;

import com.melranor.client.api.ShopCache;
import com.melranor.client.models.ShoppingCart;
import com.melranor.reference.models.ICartModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_ProvidesICartModelFactory implements Factory<ICartModel> {
    private final CartModule module;
    private final Provider<ShoppingCart> cartProvider;
    private final Provider<ShopCache> shopCacheProvider;

    public CartModule_ProvidesICartModelFactory(CartModule module, Provider<ShoppingCart> cartProvider, Provider<ShopCache> shopCacheProvider) {
        assert module != null;
        this.module = module;
        assert cartProvider != null;
        this.cartProvider = cartProvider;
        assert shopCacheProvider != null;
        this.shopCacheProvider = shopCacheProvider;
    }

    /**
     * The cart and cache providers are asked only when a model is first needed. A null result from
     * the module method throws here.
     */
    public ICartModel get() {
        return Preconditions.checkNotNull(module.providesICartModel(cartProvider.get(), shopCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ICartModel> create(CartModule module, Provider<ShoppingCart> cartProvider, Provider<ShopCache> shopCacheProvider) {
        return new CartModule_ProvidesICartModelFactory(module, cartProvider, shopCacheProvider);
    }
}
