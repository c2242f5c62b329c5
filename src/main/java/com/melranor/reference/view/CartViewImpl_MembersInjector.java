/*
 * Dagger members injector that fills CartViewImpl's presenter and dataFormatter fields from their
 * providers. injectMembers sets both fields in one call, taking a value from each Provider.get,
 * and throws NullPointerException for a null target. The static injectPresenter and
 * injectDataFormatter set one field each, without the null check. The fields are package-private
 * on CartViewImpl, so this class sits in the same package.
 */
package com.melranor.reference.view;

import com.melranor.reference.models.DataFormatter;
import com.melranor.reference.presenter.ICartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartViewImpl_MembersInjector implements MembersInjector<CartViewImpl> {
  private final Provider<ICartPresenter> presenterProvider;

  private final Provider<DataFormatter> dataFormatterProvider;

  public CartViewImpl_MembersInjector(
      Provider<ICartPresenter> presenterProvider, Provider<DataFormatter> dataFormatterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataFormatterProvider != null;
    this.dataFormatterProvider = dataFormatterProvider;
  }

  public static MembersInjector<CartViewImpl> create(
      Provider<ICartPresenter> presenterProvider, Provider<DataFormatter> dataFormatterProvider) {
    return new CartViewImpl_MembersInjector(presenterProvider, dataFormatterProvider);
  }

  @Override
  public void injectMembers(CartViewImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.dataFormatter = dataFormatterProvider.get();
  }

  public static void injectPresenter(
      CartViewImpl instance, Provider<ICartPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectDataFormatter(
      CartViewImpl instance, Provider<DataFormatter> dataFormatterProvider) {
    instance.dataFormatter = dataFormatterProvider.get();
  }
}
