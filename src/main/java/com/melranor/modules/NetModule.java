/*
 * Provides the networking layer as component singletons: Gson with custom type adapters, an
 * OkHttpClient, an image loader over that client, install metadata, the old shop API and its
 * executor, and the shared Api. Application and IConfiguration feed ApplicationInfo, whose fields
 * then configure ShopApiInterface. The executor wraps that interface together with Gson and the
 * error strings.
 */
package com.melranor.modules;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melranor.cabinet_api.CabinetApi;
import com.melranor.client.api.ApplicationInfo;
import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopApiInterface;
import com.melranor.client.api.networking.ApiExecutor;
import com.melranor.config.block_models.BlockModel;
import com.melranor.config.common.ImageUtil;
import com.melranor.config.converters.BlockConverter;
import com.melranor.config.converters.LeftMenuItemConverter;
import com.melranor.config.prototype.IConfiguration;
import com.melranor.config.prototype_models.LeftMenuItem;
import com.melranor.new_api.Api;
import com.melranor.new_api.converters.FieldDeserializer;
import com.melranor.new_api.models.feedback.Field;
import com.melranor.new_api.models.order.OrderPayment;
import com.melranor.reference.utils.PersistenceState;
import com.melranor.reference.utils.storage.AppIdProvider;
import com.melranor6466.app.R;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@dagger.Module
public class NetModule {

    @Provides
    @Singleton
    Gson provideGson() {
        // Each registered adapter takes over parsing of its exact type wherever that type appears
        // in JSON, including when it is nested inside other models.
        return new GsonBuilder()
                .registerTypeAdapter(BlockModel.class, new BlockConverter())
                .registerTypeAdapter(LeftMenuItem.class, new LeftMenuItemConverter())
                .registerTypeAdapter(OrderPayment.class, new OrderPayment.Deserializer())
                .registerTypeAdapter(Field.class, FieldDeserializer.getInstance.get())
                .create();
    }


    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Only the connect timeout is changed here; read and write timeouts keep OkHttp's
        // defaults.
        okHttpClient.setConnectTimeout(25, TimeUnit.SECONDS);
        return okHttpClient;
    }

    @Provides
    @Singleton
    ImageUtil provideImageUtil(Application application, OkHttpClient httpClient) {
        return new ImageUtil(application, httpClient);
    }

    @Provides
    @Singleton
    ApplicationInfo provideInfo(Application application, IConfiguration config) {
        String packageName = application.getPackageName();
        // These are the values ApplicationInfo receives when the package lookup fails: an empty
        // version name and a code revision of 5.
        String appVersion = "";
        int codeRevision = 5;
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = packageInfo.versionName;
            codeRevision = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // An absent app id is passed on as null rather than stopping construction.
        final String androidId = AppIdProvider.getAppId(application).orElse(null);
        PersistenceState persistenceState = new PersistenceState(application);

        final String melranor6466ApiConfigurationId = "YOUR_API_CONFIGURATION_ID";
        // The arguments are positional, so their order must match the ApplicationInfo constructor;
        // the version code is turned into a string first.
        return new ApplicationInfo(
                appVersion,
                androidId,
                config.getStaticData().melranorBuildId(),
                String.valueOf(codeRevision),
                "android",
                "1.91",
                melranor6466ApiConfigurationId,
                persistenceState.getInstallationId(),
                persistenceState.getDeviceId(),
                false
        );
    }

    @Provides
    @Singleton
    ShopApiInterface provideOldApiInterface(Application application, ApplicationInfo info, IConfiguration config, OkHttpClient okHttpClient) {

        // The base URL and custom URLs come from the static config. Version, build id, platform
        // name and app id are read back from the ApplicationInfo singleton.
        return new ShopApiInterface(false, config.getStaticData().melranorApiUrl(),
                config.getStaticData().customURLs(),
                info.appVersion, info.buildId, info.platformName, info.appId,
                okHttpClient,
                CabinetApi.getInstance());
    }

    @Provides
    @Singleton
    ShopApiExecutor providesOldApiExecutor(Application application, ShopApiInterface shopApiInterface, Gson gson) {
        // The two error messages are resolved from resources once, when the singleton executor is
        // built, and are reused after that.
        return new ShopApiExecutor(application.getString(R.string.error), application.getString(R.string.network_error),
                new ApiExecutor(shopApiInterface), gson);
    }

    @Provides
    @Singleton
    Api providesAPI() {
        return Api.getInstance();
    }
}
