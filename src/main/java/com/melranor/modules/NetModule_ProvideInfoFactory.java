/*
 * Produces ApplicationInfo by giving NetModule.provideInfo the Application and the IConfiguration
 * taken from its providers. Only references are held, so each get() repeats the module call, and a
 * null result throws NullPointerException.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.client.api.ApplicationInfo;
import com.melranor.config.prototype.IConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideInfoFactory implements Factory<ApplicationInfo> {
    private final NetModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<IConfiguration> configProvider;

    public NetModule_ProvideInfoFactory(NetModule module, Provider<Application> applicationProvider, Provider<IConfiguration> configProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public ApplicationInfo get() {
        // Providers are resolved left to right, Application first, then the configuration;
        // whatever work or caching they do happens here, before provideInfo runs.
        return Preconditions.checkNotNull(module.provideInfo(applicationProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApplicationInfo> create(NetModule module, Provider<Application> applicationProvider, Provider<IConfiguration> configProvider) {
        return new NetModule_ProvideInfoFactory(module, applicationProvider, configProvider);
    }
}
