/*
 * Starts the app once per process. onCreate records the instance in a static field, prepares
 * ShopDataStorage, builds the Dagger Injector from AppModule and fills this object's @Inject
 * fields. It then configures CabinetApi from the injected HTTP client and configuration and
 * installs the injected crash handler. Other classes reach the injector and executor through
 * getInstance(), which returns null until onCreate has assigned it.
 */
package com.melranor.reference;

import android.app.Application;

import com.google.gson.Gson;
import com.melranor.cabinet_api.AccessTokenHolder;
import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.CabinetUrlsHolder;
import com.melranor.client.api.ApplicationInfo;
import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopApiInterface;
import com.melranor.client.api.ShopCache;
import com.melranor.client.models.ShoppingCart;
import com.melranor.client.models.SuccessOrderData;
import com.melranor.config.prototype.IConfiguration;
import com.melranor.modules.AppModule;
import com.melranor.modules.DaggerInjector;
import com.melranor.modules.Injector;
import com.melranor.reference.utils.ShopDataStorage;
import com.melranor.reference.utils.storage.AppIdProvider;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Inject;

public class ReferenceApplication extends Application {
    /**
     * Assigned only in onCreate; any static access before the Application is created returns null.
     */
    private static ReferenceApplication instance;

    @Inject
    OkHttpClient okHttpClient;
    @Inject
    Gson gson;
    @Inject
    IConfiguration config;
    @Inject
    ShopApiInterface shopApiInterface;
    @Inject
    ShopApiExecutor executor;
    @Inject
    ShopCache shopCache;
    @Inject
    ShoppingCart cart;
    @Inject
    ApplicationInfo applicationInfo;
    @Inject
    Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    /**
     * Built once in onCreate; activities call getInjector().inject(this) with it, so it must exist
     * before any activity is created.
     */
    private Injector injector;

    public static ReferenceApplication getInstance() {
        return instance;
    }

    /**
     * Injecting the config runs Config.init, so Config.get() is ready once inject returns.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so getInstance() is non-null for all the steps below.
        instance = this;
        // Storage is set up before injection and before any activity runs, since the dashboard
        // reads ShopDataStorage.getInstance() from its first onCreate.
        ShopDataStorage.init(this);
        injector = DaggerInjector.builder().appModule(new AppModule(this)).build();
        // Must come before the CabinetApi call, which reads okHttpClient and config; both are
        // still null until this returns.
        injector.inject(this);
        // A missing app id is passed as null. The locale and profile API address come from the
        // injected configuration, and get() expects the profile API value to be present.
        CabinetApi.init(okHttpClient, AppIdProvider.getAppId(this).orElse(null), "android",
                config.getApplicationData().getLocale(), false,
                new AccessTokenHolder(this),
                new CabinetUrlsHolder(config.getApplicationData().getProfileApi().get()));
        // Installed last because the handler itself is an injected field.
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
    }

    public Injector getInjector() {
        return injector;
    }

    public ShopApiExecutor getExecutor() {
        return executor;
    }

    /**
     * The order is placed, so the cart is emptied.
     */
    public void onSuccessOrder(SuccessOrderData orderData) {
        cart.clear();
    }
}
