/*
 * Dagger members injector for WebImageView. injectMembers rejects a null instance and sets util
 * from the provider, while the static injectUtil does the same without the null check. util is
 * package-private, so this class sits in the same package. The constructor's assert runs only when
 * assertions are enabled.
 */
package com.melranor.reference.views;

import com.melranor.config.common.ImageUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebImageView_MembersInjector implements MembersInjector<WebImageView> {
  private final Provider<ImageUtil> utilProvider;

  public WebImageView_MembersInjector(Provider<ImageUtil> utilProvider) {
    assert utilProvider != null;
    this.utilProvider = utilProvider;
  }

  public static MembersInjector<WebImageView> create(Provider<ImageUtil> utilProvider) {
    return new WebImageView_MembersInjector(utilProvider);
  }

  @Override
  public void injectMembers(WebImageView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.util = utilProvider.get();
  }

  public static void injectUtil(WebImageView instance, Provider<ImageUtil> utilProvider) {
    instance.util = utilProvider.get();
  }
}
