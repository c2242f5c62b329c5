/*
 * Dagger factory that, on each get, takes the Application from its provider and returns the
 * module's uncaught-exception handler. It caches nothing itself.
 */
package com.melranor.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnaliticsModule_UncaughtExceptionHandlerFactory implements Factory<Thread.UncaughtExceptionHandler> {
    private final AnaliticsModule module;
    private final Provider<Application> applicationProvider;

    public AnaliticsModule_UncaughtExceptionHandlerFactory(AnaliticsModule module, Provider<Application> applicationProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored as given.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public Thread.UncaughtExceptionHandler get() {
        // A null from the module ends in an exception carrying this message instead of being
        // returned.
        return Preconditions.checkNotNull(module.uncaughtExceptionHandler(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Thread.UncaughtExceptionHandler> create(AnaliticsModule module, Provider<Application> applicationProvider) {
        return new AnaliticsModule_UncaughtExceptionHandlerFactory(module, applicationProvider);
    }
}
