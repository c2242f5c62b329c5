/*
 * Dagger module that provides three singletons: the Application it was built with, that
 * application's default SharedPreferences, and the ShopDataStorage instance.
 */
package com.melranor.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melranor.reference.utils.ShopDataStorage;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return application;
    }

    @Provides
    @Singleton
    SharedPreferences providesDefauldSharedPreference() {
        // Uses the application passed to the constructor, so the preferences are the app-wide
        // default file.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    ShopDataStorage providesShopDataStorage() {
        return ShopDataStorage.getInstance();
    }
}
