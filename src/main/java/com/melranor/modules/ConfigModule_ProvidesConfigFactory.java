/*
 * Dagger factory for the configuration. Each get pulls the Application and Gson from their
 * providers, passes both to the module and returns the module's result, refusing null with an
 * exception.
 */
package com.melranor.modules;

import android.app.Application;

import com.google.gson.Gson;
import com.melranor.config.prototype.IConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvidesConfigFactory implements Factory<IConfiguration> {
    private final ConfigModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<Gson> gsonProvider;

    public ConfigModule_ProvidesConfigFactory(ConfigModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
        // These asserts guard the constructor arguments only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public IConfiguration get() {
        // Both providers are asked on every call, so a second get runs the module method, and
        // through it Config.init, a second time.
        return Preconditions.checkNotNull(module.providesConfig(applicationProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IConfiguration> create(ConfigModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
        return new ConfigModule_ProvidesConfigFactory(module, applicationProvider, gsonProvider);
    }
}
