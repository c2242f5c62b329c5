/*
 * Creates the old ShopApiInterface from four dependencies: the Application, ApplicationInfo,
 * IConfiguration and OkHttpClient. Each get() resolves them through their providers in that order
 * and hands all four to NetModule.provideOldApiInterface. Nothing is cached here, so every get()
 * also re-resolves all four providers. A null interface from the module is refused with
 * NullPointerException rather than injected.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.client.api.ApplicationInfo;
import com.melranor.client.api.ShopApiInterface;
import com.melranor.config.prototype.IConfiguration;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideOldApiInterfaceFactory implements Factory<ShopApiInterface> {
    private final NetModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<ApplicationInfo> infoProvider;
    private final Provider<IConfiguration> configProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Every provider must be non-null; the asserts check this only when Java assertions are on.
     */
    public NetModule_ProvideOldApiInterfaceFactory(NetModule module, Provider<Application> applicationProvider, Provider<ApplicationInfo> infoProvider, Provider<IConfiguration> configProvider, Provider<OkHttpClient> okHttpClientProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert infoProvider != null;
        this.infoProvider = infoProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public ShopApiInterface get() {
        // Argument order matters only for the order in which providers run: Application, info,
        // configuration, then client, all before the module method is entered.
        return Preconditions.checkNotNull(module.provideOldApiInterface(applicationProvider.get(), infoProvider.get(), configProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShopApiInterface> create(NetModule module, Provider<Application> applicationProvider, Provider<ApplicationInfo> infoProvider, Provider<IConfiguration> configProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new NetModule_ProvideOldApiInterfaceFactory(module, applicationProvider, infoProvider, configProvider, okHttpClientProvider);
    }
}
