/*
 * Builds an ICartPresenter on every get() call. It pulls the model, API and shop data storage from
 * their providers and passes them to CartModule.provideCartPresenter. The component does not wrap
 * this factory in a ScopedProvider, so each call yields a fresh presenter, even though the
 * providers it reads may return shared instances.
 */
package com.melranor.modules;

import com.melranor.new_api.Api;
import com.melranor.reference.models.ICartModel;
import com.melranor.reference.presenter.ICartPresenter;
import com.melranor.reference.utils.ShopDataStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_ProvideCartPresenterFactory implements Factory<ICartPresenter> {
    private final CartModule module;
    private final Provider<ICartModel> modelProvider;
    private final Provider<Api> apiProvider;
    private final Provider<ShopDataStorage> shopDataStorageProvider;

    /**
     * The asserts run only when the JVM has assertions enabled. Otherwise a null argument is
     * stored silently and shows up later as a NullPointerException in get().
     */
    public CartModule_ProvideCartPresenterFactory(CartModule module, Provider<ICartModel> modelProvider, Provider<Api> apiProvider, Provider<ShopDataStorage> shopDataStorageProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert shopDataStorageProvider != null;
        this.shopDataStorageProvider = shopDataStorageProvider;
    }

    /**
     * Dependencies are resolved at call time in argument order (model, API, storage). A scoped
     * upstream provider therefore builds its object on the first presenter request, not when this
     * factory is constructed.
     */
    public ICartPresenter get() {
        return Preconditions.checkNotNull(module.provideCartPresenter(modelProvider.get(), apiProvider.get(), shopDataStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used by DaggerInjector; it holds the given providers by reference without
     * calling them.
     */
    public static Factory<ICartPresenter> create(CartModule module, Provider<ICartModel> modelProvider, Provider<Api> apiProvider, Provider<ShopDataStorage> shopDataStorageProvider) {
        return new CartModule_ProvideCartPresenterFactory(module, modelProvider, apiProvider, shopDataStorageProvider);
    }
}
