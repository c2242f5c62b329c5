/*
 * Wires the object graph. The Builder collects module instances and supplies defaults for every
 * module except AppModule. The constructor runs initialize once, creating one provider or members
 * injector per binding; every provider except the cart presenter's is wrapped in ScopedProvider,
 * so each of those objects is built lazily on first get() and then reused. The inject overloads
 * hand an object to the members injector for its type, which fills its @Inject fields from these
 * providers, and cartModel exposes the shared cart model directly.
 */
package com.melranor.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melranor.client.api.ApplicationInfo;
import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopApiInterface;
import com.melranor.client.api.ShopCache;
import com.melranor.client.models.ShoppingCart;
import com.melranor.config.BlockViewFactory;
import com.melranor.config.BlockViewFactory_MembersInjector;
import com.melranor.config.common.ImageUtil;
import com.melranor.config.commonviews.BannerView;
import com.melranor.config.commonviews.BannerView_MembersInjector;
import com.melranor.config.prototype.IConfiguration;
import com.melranor.new_api.Api;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.ReferenceApplication_MembersInjector;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.activity.MainDashboardActivity_MembersInjector;
import com.melranor.reference.fragments.goods.PreCartFragment;
import com.melranor.reference.fragments.goods.PreCartFragment_MembersInjector;
import com.melranor.reference.fragments.order.ProcedureCheckoutFragment;
import com.melranor.reference.fragments.order.ProcedureCheckoutFragment_MembersInjector;
import com.melranor.reference.models.DataFormatter;
import com.melranor.reference.models.ICartModel;
import com.melranor.reference.presenter.ICartPresenter;
import com.melranor.reference.push_logic.CampaignReceiver;
import com.melranor.reference.push_logic.CampaignReceiver_MembersInjector;
import com.melranor.reference.utils.LocationProviderRX;
import com.melranor.reference.utils.ShopDataStorage;
import com.melranor.reference.view.CartViewImpl;
import com.melranor.reference.view.CartViewImpl_MembersInjector;
import com.melranor.reference.views.WebImageView;
import com.melranor.reference.views.WebImageView_MembersInjector;
import com.melranor.reference.views.adapters.PhotoGalleryAdapter;
import com.melranor.reference.views.adapters.PhotoGalleryAdapter_MembersInjector;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerInjector implements Injector {
    /**
     * The provider and injector fields are assigned only in initialize. After construction they
     * are never reassigned, and they are read by later initialize steps or by the inject methods.
     */
    private Provider<LocationProviderRX> provideRxProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<ImageUtil> provideImageUtilProvider;
    private MembersInjector<BannerView> bannerViewMembersInjector;
    private MembersInjector<MainDashboardActivity> mainDashboardActivityMembersInjector;
    private MembersInjector<WebImageView> webImageViewMembersInjector;
    private MembersInjector<BlockViewFactory> blockViewFactoryMembersInjector;
    private MembersInjector<PhotoGalleryAdapter> photoGalleryAdapterMembersInjector;
    private Provider<SharedPreferences> providesDefauldSharedPreferenceProvider;
    private MembersInjector<CampaignReceiver> campaignReceiverMembersInjector;
    private Provider<IConfiguration> providesConfigProvider;
    private Provider<ICartModel> providesICartModelProvider;
    private Provider<ShopDataStorage> providesShopDataStorageProvider;
    /**
     * Unlike the other providers this one is not scoped, so every injection that asks for a
     * presenter builds a new one.
     */
    private Provider<ICartPresenter> provideCartPresenterProvider;
    private Provider<DataFormatter> providesDataFormatterProvider;
    private MembersInjector<CartViewImpl> cartViewImplMembersInjector;
    private MembersInjector<PreCartFragment> preCartFragmentMembersInjector;
    private MembersInjector<ProcedureCheckoutFragment> procedureCheckoutFragmentMembersInjector;
    private Provider<Gson> provideGsonProvider;
    private Provider<ApplicationInfo> provideInfoProvider;
    private Provider<Application> providesApplicationProvider;
    private Provider<ShopApiInterface> provideOldApiInterfaceProvider;
    private Provider<ShopApiExecutor> providesOldApiExecutorProvider;
    private Provider<Api> providesAPIProvider;
    private Provider<ShopCache> providesCacheProvider;
    private Provider<ShoppingCart> provideCartProvider;
    private Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
    private MembersInjector<ReferenceApplication> referenceApplicationMembersInjector;

    /**
     * Private so instances come only from Builder.build, which has already filled in default
     * modules or thrown on a missing AppModule.
     */
    private DaggerInjector(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each call returns an independent Builder with no modules set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each factory captures the provider objects passed to it at creation, so a
     * provider field must be assigned before the line that passes it. Passing a field that is
     * still null would store a null dependency that surfaces only when get() runs.
     */
    private void initialize(final Builder builder) {
        // ScopedProvider keeps the first get() result, so OkHttpClient and Gson are each built
        // once and shared by every consumer below.
        this.provideOkHttpClientProvider = ScopedProvider.create(NetModule_ProvideOkHttpClientFactory.create(builder.netModule));
        this.provideGsonProvider = ScopedProvider.create(NetModule_ProvideGsonFactory.create(builder.netModule));
        // The Application provider comes early because config, info, the old API, the cart, the
        // image util, location and analytics all take it.
        this.providesApplicationProvider = ScopedProvider.create(AppModule_ProvidesApplicationFactory.create(builder.appModule));
        // Config needs both the application and Gson, so it follows them. The info provider on the
        // next line in turn needs config.
        this.providesConfigProvider = ScopedProvider.create(ConfigModule_ProvidesConfigFactory.create(builder.configModule, providesApplicationProvider, provideGsonProvider));
        this.provideInfoProvider = ScopedProvider.create(NetModule_ProvideInfoFactory.create(builder.netModule, providesApplicationProvider, providesConfigProvider));
        // The old API interface depends on the application, info, config and the HTTP client, all
        // of which are assigned above.
        this.provideOldApiInterfaceProvider = ScopedProvider.create(NetModule_ProvideOldApiInterfaceFactory.create(builder.netModule, providesApplicationProvider, provideInfoProvider, providesConfigProvider, provideOkHttpClientProvider));
        this.providesOldApiExecutorProvider = ScopedProvider.create(NetModule_ProvidesOldApiExecutorFactory.create(builder.netModule, providesApplicationProvider, provideOldApiInterfaceProvider, provideGsonProvider));
        // The new Api provider takes no inputs, but it must exist before the cache and the cart
        // presenter that consume it.
        this.providesAPIProvider = ScopedProvider.create(NetModule_ProvidesAPIFactory.create(builder.netModule));
        // The cache combines the old executor with the new Api, and later feeds the cart model
        // provider.
        this.providesCacheProvider = ScopedProvider.create(ShopModule_ProvidesCacheFactory.create(builder.shopModule, providesOldApiExecutorProvider, providesAPIProvider));
        this.provideCartProvider = ScopedProvider.create(ShopModule_ProvideCartFactory.create(builder.shopModule, providesApplicationProvider));
        this.uncaughtExceptionHandlerProvider = ScopedProvider.create(AnaliticsModule_UncaughtExceptionHandlerFactory.create(builder.analiticsModule, providesApplicationProvider));
        // The application injector takes nine providers, so it is created only after all nine have
        // been assigned.
        this.referenceApplicationMembersInjector = ReferenceApplication_MembersInjector.create(provideOkHttpClientProvider, provideGsonProvider, providesConfigProvider, provideOldApiInterfaceProvider, providesOldApiExecutorProvider, providesCacheProvider, provideCartProvider, provideInfoProvider, uncaughtExceptionHandlerProvider);
        // This image util provider is shared by the five members injectors that follow, so all
        // those views see one ImageUtil.
        this.provideImageUtilProvider = ScopedProvider.create(NetModule_ProvideImageUtilFactory.create(builder.netModule, providesApplicationProvider, provideOkHttpClientProvider));
        this.bannerViewMembersInjector = BannerView_MembersInjector.create(provideImageUtilProvider);
        this.provideRxProvider = ScopedProvider.create(LocationModule_ProvideRxProviderFactory.create(builder.locationModule, providesApplicationProvider));
        this.mainDashboardActivityMembersInjector = MainDashboardActivity_MembersInjector.create(provideImageUtilProvider, provideRxProvider);
        this.webImageViewMembersInjector = WebImageView_MembersInjector.create(provideImageUtilProvider);
        this.blockViewFactoryMembersInjector = BlockViewFactory_MembersInjector.create(provideImageUtilProvider);
        this.photoGalleryAdapterMembersInjector = PhotoGalleryAdapter_MembersInjector.create(provideImageUtilProvider);
        // The shared preferences come from the AppModule alone, and only the campaign receiver's
        // injector uses them.
        this.providesDefauldSharedPreferenceProvider = ScopedProvider.create(AppModule_ProvidesDefauldSharedPreferenceFactory.create(builder.appModule));
        this.campaignReceiverMembersInjector = CampaignReceiver_MembersInjector.create(providesDefauldSharedPreferenceProvider);
        // Scoped to match the @Singleton on providesICartModel, so the presenter, PreCartFragment,
        // ProcedureCheckoutFragment and cartModel() all get one instance.
        this.providesICartModelProvider = ScopedProvider.create(CartModule_ProvidesICartModelFactory.create(builder.cartModule, provideCartProvider, providesCacheProvider));
        this.providesShopDataStorageProvider = ScopedProvider.create(AppModule_ProvidesShopDataStorageFactory.create(builder.appModule));
        // Each get() calls the module again, producing a new CartPresenterImp backed by the shared
        // model, Api and storage.
        this.provideCartPresenterProvider = CartModule_ProvideCartPresenterFactory.create(builder.cartModule, providesICartModelProvider, providesAPIProvider, providesShopDataStorageProvider);
        this.providesDataFormatterProvider = ScopedProvider.create(ConfigModule_ProvidesDataFormatterFactory.create(builder.configModule));
        this.cartViewImplMembersInjector = CartViewImpl_MembersInjector.create(provideCartPresenterProvider, providesDataFormatterProvider);
        this.preCartFragmentMembersInjector = PreCartFragment_MembersInjector.create(providesICartModelProvider);
        // The checkout fragment receives a presenter and the model; the presenter is new, but its
        // model is the same object injected alongside it.
        this.procedureCheckoutFragmentMembersInjector = ProcedureCheckoutFragment_MembersInjector.create(provideCartPresenterProvider, providesICartModelProvider);
    }

    /**
     * Overload resolution uses the argument's static type, so the members injector for that
     * declared type is the one applied.
     */
    public void inject(ReferenceApplication application) {
        referenceApplicationMembersInjector.injectMembers(application);
    }

    public void inject(BannerView view) {
        bannerViewMembersInjector.injectMembers(view);
    }

    public void inject(MainDashboardActivity activity) {
        mainDashboardActivityMembersInjector.injectMembers(activity);
    }

    public void inject(WebImageView view) {
        webImageViewMembersInjector.injectMembers(view);
    }

    public void inject(BlockViewFactory factory) {
        blockViewFactoryMembersInjector.injectMembers(factory);
    }

    public void inject(PhotoGalleryAdapter adapter) {
        photoGalleryAdapterMembersInjector.injectMembers(adapter);
    }

    public void inject(CampaignReceiver receiver) {
        campaignReceiverMembersInjector.injectMembers(receiver);
    }

    public void inject(CartViewImpl cartView) {
        cartViewImplMembersInjector.injectMembers(cartView);
    }

    public void inject(PreCartFragment preCartFragment) {
        preCartFragmentMembersInjector.injectMembers(preCartFragment);
    }

    public void inject(ProcedureCheckoutFragment procedureCheckoutFragment) {
        procedureCheckoutFragmentMembersInjector.injectMembers(procedureCheckoutFragment);
    }

    /**
     * Returns the scoped cart model, so any call gives the same instance for the life of this
     * component.
     */
    public ICartModel cartModel() {
        return providesICartModelProvider.get();
    }

    /**
     * Each setter rejects null immediately through checkNotNull, so a module field is either unset
     * or holds a caller-supplied instance when build() runs.
     */
    public static final class Builder {
        private LocationModule locationModule;
        private AppModule appModule;
        private ShopModule shopModule;
        private CartModule cartModule;
        private AnaliticsModule analiticsModule;
        private ConfigModule configModule;
        private NetModule netModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder netModule(NetModule netModule) {
            this.netModule = Preconditions.checkNotNull(netModule);
            return this;
        }

        public Builder configModule(ConfigModule configModule) {
            this.configModule = Preconditions.checkNotNull(configModule);
            return this;
        }

        public Builder shopModule(ShopModule shopModule) {
            this.shopModule = Preconditions.checkNotNull(shopModule);
            return this;
        }

        public Builder analiticsModule(AnaliticsModule analiticsModule) {
            this.analiticsModule = Preconditions.checkNotNull(analiticsModule);
            return this;
        }

        public Builder locationModule(LocationModule locationModule) {
            this.locationModule = Preconditions.checkNotNull(locationModule);
            return this;
        }

        public Builder cartModule(CartModule cartModule) {
            this.cartModule = Preconditions.checkNotNull(cartModule);
            return this;
        }

        /**
         * Every module except AppModule gets a no-arg default when unset. Because the factories
         * capture module references during construction, setter calls after build() do not affect
         * an injector that was already built.
         */
        public Injector build() {
            if (netModule == null) {
                this.netModule = new NetModule();
            }
            // AppModule has no default, so a missing appModule(...) fails here with an
            // IllegalStateException naming the class, rather than at first injection.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (configModule == null) {
                this.configModule = new ConfigModule();
            }
            if (shopModule == null) {
                this.shopModule = new ShopModule();
            }
            if (analiticsModule == null) {
                this.analiticsModule = new AnaliticsModule();
            }
            if (locationModule == null) {
                this.locationModule = new LocationModule();
            }
            if (cartModule == null) {
                this.cartModule = new CartModule();
            }
            // Calling build again on the same Builder creates a separate graph whose scoped
            // providers hold their own singletons, although the module objects are shared.
            return new DaggerInjector(this);
        }
    }
}
