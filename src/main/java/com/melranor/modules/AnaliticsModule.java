/*
 * Dagger module providing the app's uncaught-exception handler as a singleton.
 */
package com.melranor.modules;

import android.app.Application;
import android.util.Log;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AnaliticsModule {

    @Provides
    @Singleton
    Thread.UncaughtExceptionHandler uncaughtExceptionHandler(Application application) {
        // Read when this method runs. The returned handler logs each throwable and then passes it
        // on to the handler captured here, if there was one.
        final Thread.UncaughtExceptionHandler platformHandler = Thread.getDefaultUncaughtExceptionHandler();
        return (thread, throwable) -> {
            Log.e("Analitics", "Uncaught exception in " + thread.getName(), throwable);
            if (platformHandler != null) {
                platformHandler.uncaughtException(thread, throwable);
            }
        };
    }
}
