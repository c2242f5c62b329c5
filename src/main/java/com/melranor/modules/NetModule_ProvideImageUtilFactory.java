/*
 * Builds an ImageUtil by passing the Application and OkHttpClient from its two providers to
 * NetModule.provideImageUtil. Only the module and providers are stored, so every get() asks the
 * module anew and no instance is kept here.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.config.common.ImageUtil;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideImageUtilFactory implements Factory<ImageUtil> {
    private final NetModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<OkHttpClient> httpClientProvider;

    public NetModule_ProvideImageUtilFactory(NetModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> httpClientProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
    }

    public ImageUtil get() {
        // Application is resolved before OkHttpClient, and both before the module runs; a null
        // ImageUtil from the module throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideImageUtil(applicationProvider.get(), httpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageUtil> create(NetModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> httpClientProvider) {
        return new NetModule_ProvideImageUtilFactory(module, applicationProvider, httpClientProvider);
    }
}
