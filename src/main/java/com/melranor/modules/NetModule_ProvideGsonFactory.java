/*
 * Hands out NetModule.provideGson() on each get(), with no caching here, and turns a null return
 * into a NullPointerException rather than injecting it.
 */
package com.melranor.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
    private final NetModule module;

    public NetModule_ProvideGsonFactory(NetModule module) {
        assert module != null;
        this.module = module;
    }

    public Gson get() {
        return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(NetModule module) {
        return new NetModule_ProvideGsonFactory(module);
    }
}
