/*
 * Forwards each get() to NetModule.providesAPI() and refuses a null result with
 * NullPointerException; no Api object is stored by this factory.
 */
package com.melranor.modules;

import com.melranor.new_api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds the module only; this binding takes no other dependencies.
 */
public final class NetModule_ProvidesAPIFactory implements Factory<Api> {
    private final NetModule module;

    public NetModule_ProvidesAPIFactory(NetModule module) {
        assert module != null;
        this.module = module;
    }

    public Api get() {
        return Preconditions.checkNotNull(module.providesAPI(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Api> create(NetModule module) {
        return new NetModule_ProvidesAPIFactory(module);
    }
}
