/*
 * Declares how the cart layer is assembled: the cart model is built from the shopping cart and
 * shop cache, and the presenter is built from that model plus the API and shop data storage.
 */
package com.melranor.modules;

import com.melranor.client.api.ShopCache;
import com.melranor.client.models.ShoppingCart;
import com.melranor.new_api.Api;
import com.melranor.reference.models.CartModelImpl;
import com.melranor.reference.models.ICartModel;
import com.melranor.reference.presenter.CartPresenterImp;
import com.melranor.reference.presenter.ICartPresenter;
import com.melranor.reference.utils.ShopDataStorage;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class CartModule {



    /**
     * This binding is unscoped, so each request builds a new CartPresenterImp, while the
     * ICartModel it receives is the shared singleton.
     */
    @Provides
    ICartPresenter provideCartPresenter(ICartModel model, Api api, ShopDataStorage shopDataStorage) {
        return new CartPresenterImp(model, api, shopDataStorage);
    }

    @Provides
    @Singleton
    ICartModel providesICartModel(ShoppingCart shoppingCart, ShopCache cache) {
        return new CartModelImpl(shoppingCart, cache);
    }
}
