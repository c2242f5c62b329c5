/*
 * Dagger members injector that fills MainDashboardActivity's util and providerRx fields from the
 * providers passed to its constructor. util is resolved at once. providerRx gets a DoubleCheckLazy
 * wrapper, so the location provider is obtained only on the first get(), and the same instance is
 * returned after that. The static inject methods each set one field and handle it the same way,
 * eagerly or lazily.
 */
package com.melranor.reference.activity;

import com.melranor.config.common.ImageUtil;
import com.melranor.reference.utils.LocationProviderRX;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class MainDashboardActivity_MembersInjector
        implements MembersInjector<MainDashboardActivity> {
  private final Provider<ImageUtil> utilProvider;

  private final Provider<LocationProviderRX> providerRxProvider;

  public MainDashboardActivity_MembersInjector(
      Provider<ImageUtil> utilProvider, Provider<LocationProviderRX> providerRxProvider) {
    // These null checks run only when Java assertions are enabled.
    assert utilProvider != null;
    this.utilProvider = utilProvider;
    assert providerRxProvider != null;
    this.providerRxProvider = providerRxProvider;
  }

  public static MembersInjector<MainDashboardActivity> create(
      Provider<ImageUtil> utilProvider, Provider<LocationProviderRX> providerRxProvider) {
    return new MainDashboardActivity_MembersInjector(utilProvider, providerRxProvider);
  }

  @Override
  public void injectMembers(MainDashboardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.util = utilProvider.get();
    instance.providerRx = DoubleCheckLazy.create(providerRxProvider);
  }

  public static void injectUtil(
      MainDashboardActivity instance, Provider<ImageUtil> utilProvider) {
    instance.util = utilProvider.get();
  }

  public static void injectProviderRx(
      MainDashboardActivity instance, Provider<LocationProviderRX> providerRxProvider) {
    instance.providerRx = DoubleCheckLazy.create(providerRxProvider);
  }
}
