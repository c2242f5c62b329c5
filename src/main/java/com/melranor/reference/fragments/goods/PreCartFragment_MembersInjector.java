/*
 * Dagger members injector for PreCartFragment. It sets the package-visible cartModel field from a
 * provider, which is why that field is not private. Each injection calls the provider once, so the
 * provider's scope decides whether fragments share one cart model.
 */
package com.melranor.reference.fragments.goods;

import com.melranor.reference.models.ICartModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreCartFragment_MembersInjector implements MembersInjector<PreCartFragment> {
  private final Provider<ICartModel> cartModelProvider;

  public PreCartFragment_MembersInjector(Provider<ICartModel> cartModelProvider) {
    assert cartModelProvider != null;
    this.cartModelProvider = cartModelProvider;
  }

  public static MembersInjector<PreCartFragment> create(Provider<ICartModel> cartModelProvider) {
    return new PreCartFragment_MembersInjector(cartModelProvider);
  }

  @Override
  public void injectMembers(PreCartFragment instance) {
    // Null is refused with a NullPointerException. The static injectCartModel below has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cartModel = cartModelProvider.get();
  }

  public static void injectCartModel(
      PreCartFragment instance, Provider<ICartModel> cartModelProvider) {
    instance.cartModel = cartModelProvider.get();
  }
}
