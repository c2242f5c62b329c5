/*
 * Binds LocationProviderRX to a LocationProviderImp built from the Application, and keeps one
 * instance per component through @Singleton.
 */
package com.melranor.modules;

import android.app.Application;

import com.melranor.reference.utils.LocationProviderImp;
import com.melranor.reference.utils.LocationProviderRX;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class LocationModule {
    @Provides
    @Singleton
    LocationProviderRX provideRxProvider(Application context) {
        return new LocationProviderImp(context);
    }
}
