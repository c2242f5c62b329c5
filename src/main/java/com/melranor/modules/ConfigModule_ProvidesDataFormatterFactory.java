/*
 * Dagger factory that returns the module's DataFormatter on each get. The module builds a new one
 * per call, so two gets give two distinct formatters.
 */
package com.melranor.modules;

import com.melranor.reference.models.DataFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvidesDataFormatterFactory implements Factory<DataFormatter> {
    private final ConfigModule module;

    public ConfigModule_ProvidesDataFormatterFactory(ConfigModule module) {
        assert module != null;
        this.module = module;
    }

    public DataFormatter get() {
        // The null check never fires, since the module always returns a newly built object.
        return Preconditions.checkNotNull(module.providesDataFormatter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataFormatter> create(ConfigModule module) {
        return new ConfigModule_ProvidesDataFormatterFactory(module);
    }
}
