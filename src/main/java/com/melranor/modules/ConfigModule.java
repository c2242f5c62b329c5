/*
 * Dagger module that provides the app configuration and a DataFormatter as singletons.
 */
package com.melranor.modules;

import android.app.Application;

import com.google.gson.Gson;
import com.melranor.config.common.Config;
import com.melranor.config.prototype.IConfiguration;
import com.melranor.reference.models.DataFormatter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ConfigModule {

    @Provides
    @Singleton
    IConfiguration providesConfig(Application application, Gson gson) {
        // Config is first initialised with the application and Gson, and only then asked for the
        // configuration this method returns.
        Config.init(application, gson);
        return Config.get();
    }

    @Provides
    @Singleton
    DataFormatter providesDataFormatter() {
        return new DataFormatter();
    }
}
