/*
 * Builds a Retrofit client over the given OkHttp client and exposes the old shop API's two GET
 * calls through thin wrappers. A request interceptor adds the four headers to each request as it
 * is built. In debug builds, full request and response logging is on.
 */
package com.melranor.client.api;

import com.melranor.cabinet_api.CabinetApi;
import com.squareup.okhttp.OkHttpClient;

import java.util.HashMap;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The old shop API over Retrofit; every request carries the app's version, build, platform and id
 * as headers. Methods block and throw RetrofitError on failure.
 */
public class ShopApiInterface {

    /**
     * Retrofit builds the implementation at runtime from these annotations and joins each path to
     * the endpoint given as apiUrl.
     */
    interface Methods {
        @GET("/old/items")
        Response items(@Query("category") String categoryId, @Query("region") String regionId);

        @GET("/old/shop")
        Response shopInfo();
    }

    private final Methods methods;

    public ShopApiInterface(boolean isDebug, String apiUrl, HashMap<String, String> customURLs,
                            String appVersion, String buildId, String platformName, String appId,
                            OkHttpClient client, CabinetApi cabinetApi) {
        methods = new RestAdapter.Builder()
                .setClient(new OkClient(client))
                .setLogLevel(isDebug ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
                .setEndpoint(apiUrl)
                .setRequestInterceptor(request -> {
                    // The header values are captured once, when this object is built, so every
                    // request carries the same four values.
                    request.addHeader("X-App-Version", appVersion);
                    request.addHeader("X-Build-Id", buildId);
                    request.addHeader("X-Platform", platformName);
                    request.addHeader("X-App-Id", appId);
                })
                .build()
                .create(Methods.class);
    }

    public Response items(String categoryId, String regionId) {
        return methods.items(categoryId, regionId);
    }

    public Response shopInfo() {
        return methods.shopInfo();
    }
}
