/*
 * Dagger members injector for PhotoGalleryAdapter. create wraps a provider. injectMembers throws
 * NullPointerException for a null adapter and otherwise sets imageUtil from Provider.get. The
 * static injectImageUtil sets the same field with no null check. The assert on the provider in the
 * constructor runs only when assertions are enabled.
 */
package com.melranor.reference.views.adapters;

import com.melranor.config.common.ImageUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoGalleryAdapter_MembersInjector implements MembersInjector<PhotoGalleryAdapter> {
  private final Provider<ImageUtil> imageUtilProvider;

  public PhotoGalleryAdapter_MembersInjector(Provider<ImageUtil> imageUtilProvider) {
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<PhotoGalleryAdapter> create(Provider<ImageUtil> imageUtilProvider) {
    return new PhotoGalleryAdapter_MembersInjector(imageUtilProvider);
  }

  @Override
  public void injectMembers(PhotoGalleryAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageUtil = imageUtilProvider.get();
  }

  public static void injectImageUtil(
      PhotoGalleryAdapter instance, Provider<ImageUtil> imageUtilProvider) {
    instance.imageUtil = imageUtilProvider.get();
  }
}
