/*
 * Dagger members injector for BannerView that holds a provider of ImageUtil and writes the value
 * that provider returns into the view's imageUtil field.
 */
package com.melranor.config.commonviews;

import com.melranor.config.common.ImageUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerView_MembersInjector
        implements MembersInjector<BannerView> {
  private final Provider<ImageUtil> imageUtilProvider;

  public BannerView_MembersInjector(
      Provider<ImageUtil> imageUtilProvider) {
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<BannerView> create(
      Provider<ImageUtil> imageUtilProvider) {
    return new BannerView_MembersInjector(imageUtilProvider);
  }

  @Override
  public void injectMembers(BannerView instance) {
    // A null view is refused with an exception rather than silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageUtil = imageUtilProvider.get();
  }

  /**
   * A static form that sets the field from any provider given to it and does not check the view
   * for null first.
   */
  public static void injectImageUtil(
      BannerView instance, Provider<ImageUtil> imageUtilProvider) {
    instance.imageUtil = imageUtilProvider.get();
  }
}
