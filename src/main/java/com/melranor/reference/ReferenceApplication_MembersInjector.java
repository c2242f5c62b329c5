/*
 * Fills the package-visible @Inject fields of ReferenceApplication from nine Providers, one per
 * field. The constructor or create() stores the providers. injectMembers then calls get() on each
 * provider and assigns the result, so whether a field receives a shared or a fresh object is
 * decided by the provider, not here. The static injectX methods each set one field from a given
 * provider, for callers that need a single field. This works only because those fields are not
 * private and this class is in the same package.
 */
package com.melranor.reference;

import com.google.gson.Gson;
import com.melranor.client.api.ApplicationInfo;
import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopApiInterface;
import com.melranor.client.api.ShopCache;
import com.melranor.client.models.ShoppingCart;
import com.melranor.config.prototype.IConfiguration;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferenceApplication_MembersInjector
        implements MembersInjector<ReferenceApplication> {
  /**
   * Each provider holds the same type as the ReferenceApplication field it fills, and the field
   * names match one to one.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IConfiguration> configProvider;

  private final Provider<ShopApiInterface> shopApiInterfaceProvider;

  private final Provider<ShopApiExecutor> executorProvider;

  private final Provider<ShopCache> shopCacheProvider;

  private final Provider<ShoppingCart> cartProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  public ReferenceApplication_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<IConfiguration> configProvider,
      Provider<ShopApiInterface> shopApiInterfaceProvider,
      Provider<ShopApiExecutor> executorProvider,
      Provider<ShopCache> shopCacheProvider,
      Provider<ShoppingCart> cartProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider) {
    // Providers must be non-null. The asserts check this only when the runtime has assertions
    // enabled; otherwise a null shows up later as a NullPointerException at get().
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert shopApiInterfaceProvider != null;
    this.shopApiInterfaceProvider = shopApiInterfaceProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert shopCacheProvider != null;
    this.shopCacheProvider = shopCacheProvider;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
    assert applicationInfoProvider != null;
    this.applicationInfoProvider = applicationInfoProvider;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
  }

  /**
   * Same as calling the constructor. Every parameter has a distinct type, so arguments passed in
   * the wrong order fail to compile.
   */
  public static MembersInjector<ReferenceApplication> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<IConfiguration> configProvider,
      Provider<ShopApiInterface> shopApiInterfaceProvider,
      Provider<ShopApiExecutor> executorProvider,
      Provider<ShopCache> shopCacheProvider,
      Provider<ShoppingCart> cartProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider) {
    return new ReferenceApplication_MembersInjector(
        okHttpClientProvider,
        gsonProvider,
        configProvider,
        shopApiInterfaceProvider,
        executorProvider,
        shopCacheProvider,
        cartProvider,
        applicationInfoProvider,
        uncaughtExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(ReferenceApplication instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order. If a provider throws, the fields before it keep
    // their new values and the fields after it stay unchanged.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.gson = gsonProvider.get();
    instance.config = configProvider.get();
    instance.shopApiInterface = shopApiInterfaceProvider.get();
    instance.executor = executorProvider.get();
    instance.shopCache = shopCacheProvider.get();
    instance.cart = cartProvider.get();
    instance.applicationInfo = applicationInfoProvider.get();
    // The crash handler is filled last. ReferenceApplication installs it only after this method
    // returns.
    instance.uncaughtExceptionHandler = uncaughtExceptionHandlerProvider.get();
  }

  /**
   * Sets a single field. Unlike injectMembers it does not check instance for null, so a null
   * instance throws at the assignment after get() has already run.
   */
  public static void injectOkHttpClient(
      ReferenceApplication instance, Provider<OkHttpClient> okHttpClientProvider) {
    instance.okHttpClient = okHttpClientProvider.get();
  }

  public static void injectGson(ReferenceApplication instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectConfig(
      ReferenceApplication instance, Provider<IConfiguration> configProvider) {
    instance.config = configProvider.get();
  }

  public static void injectShopApiInterface(
      ReferenceApplication instance, Provider<ShopApiInterface> shopApiInterfaceProvider) {
    instance.shopApiInterface = shopApiInterfaceProvider.get();
  }

  public static void injectExecutor(
      ReferenceApplication instance, Provider<ShopApiExecutor> executorProvider) {
    instance.executor = executorProvider.get();
  }

  public static void injectShopCache(
      ReferenceApplication instance, Provider<ShopCache> shopCacheProvider) {
    instance.shopCache = shopCacheProvider.get();
  }

  public static void injectCart(
      ReferenceApplication instance, Provider<ShoppingCart> cartProvider) {
    instance.cart = cartProvider.get();
  }

  public static void injectApplicationInfo(
      ReferenceApplication instance, Provider<ApplicationInfo> applicationInfoProvider) {
    instance.applicationInfo = applicationInfoProvider.get();
  }

  /**
   * Setting only this field and leaving config unset would make ReferenceApplication.onCreate fail
   * when it reads config.
   */
  public static void injectUncaughtExceptionHandler(
      ReferenceApplication instance,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider) {
    instance.uncaughtExceptionHandler = uncaughtExceptionHandlerProvider.get();
  }
}
