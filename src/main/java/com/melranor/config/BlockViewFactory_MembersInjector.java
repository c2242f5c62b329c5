/*
 * Dagger's injector for BlockViewFactory. Each time injectMembers runs it sets the imageUtil
 * field, asking the provider for a value on every call.
 */
package com.melranor.config;

import com.melranor.config.common.ImageUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockViewFactory_MembersInjector
        implements MembersInjector<BlockViewFactory> {
  private final Provider<ImageUtil> imageUtilProvider;

  public BlockViewFactory_MembersInjector(
      Provider<ImageUtil> imageUtilProvider) {
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<BlockViewFactory> create(
      Provider<ImageUtil> imageUtilProvider) {
    return new BlockViewFactory_MembersInjector(imageUtilProvider);
  }

  @Override
  public void injectMembers(BlockViewFactory instance) {
    // A null target fails with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageUtil = imageUtilProvider.get();
  }

  /**
   * Static form that sets the field without the null check on the instance.
   */
  public static void injectImageUtil(
      BlockViewFactory instance, Provider<ImageUtil> imageUtilProvider) {
    instance.imageUtil = imageUtilProvider.get();
  }
}
