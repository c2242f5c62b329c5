/*
 * Fills a ProcedureCheckoutFragment's cartPresenter and cartModel fields from two Dagger
 * providers. The providers are stored once through create or the constructor. injectMembers calls
 * get() on each provider at every call, so whether fragments share instances depends on how the
 * providers are bound. The static injectCartPresenter and injectCartModel methods each set a
 * single field from a provider passed in.
 */
package com.melranor.reference.fragments.order;

import com.melranor.reference.models.ICartModel;
import com.melranor.reference.presenter.ICartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcedureCheckoutFragment_MembersInjector
        implements MembersInjector<ProcedureCheckoutFragment> {
  private final Provider<ICartPresenter> cartPresenterProvider;

  private final Provider<ICartModel> cartModelProvider;

  public ProcedureCheckoutFragment_MembersInjector(
      Provider<ICartPresenter> cartPresenterProvider, Provider<ICartModel> cartModelProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is kept
    // and fails later at get().
    assert cartPresenterProvider != null;
    this.cartPresenterProvider = cartPresenterProvider;
    assert cartModelProvider != null;
    this.cartModelProvider = cartModelProvider;
  }

  public static MembersInjector<ProcedureCheckoutFragment> create(
      Provider<ICartPresenter> cartPresenterProvider, Provider<ICartModel> cartModelProvider) {
    return new ProcedureCheckoutFragment_MembersInjector(cartPresenterProvider, cartModelProvider);
  }

  @Override
  public void injectMembers(ProcedureCheckoutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cartPresenter = cartPresenterProvider.get();
    instance.cartModel = cartModelProvider.get();
  }

  public static void injectCartPresenter(
      ProcedureCheckoutFragment instance, Provider<ICartPresenter> cartPresenterProvider) {
    instance.cartPresenter = cartPresenterProvider.get();
  }

  public static void injectCartModel(
      ProcedureCheckoutFragment instance, Provider<ICartModel> cartModelProvider) {
    instance.cartModel = cartModelProvider.get();
  }
}
