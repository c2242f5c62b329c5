/*
 * Provides one process-wide client for a remote cabinet service: log in, register, log out, and
 * fetch the profile, orders and sign-up fields. init stores the HTTP client, app identity, token
 * holder and URL holder, then builds a Retrofit proxy of CabinetApiInterfaces whose endpoint comes
 * from the URL holder. Each public call takes its path from CabinetUrlsHolder, adds the access
 * token where the service needs one, and passes the result through wrapObservable. That method
 * runs the request on an IO thread, delivers on the Android main thread and turns HTTP failures
 * into a CabinetResponse holding a CabinetError. init must run before any request method, because
 * the proxy and holders are only set there.
 */
package com.melranor.cabinet_api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melranor.cabinet_api.models.error.CabinetError;
import com.melranor.cabinet_api.models.request.CabinetAuthRequest;
import com.melranor.cabinet_api.models.response.CabinetEmptyResponse;
import com.melranor.cabinet_api.models.response.CabinetProfileResponse;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.cabinet_api.models.response.CabinetResponseData;
import com.melranor.cabinet_api.models.response.CabinetTokenResponse;
import com.melranor.cabinet_api.models.response.OrdersResponse;
import com.melranor.cabinet_api.models.response.RegistrationResponse;
import com.melranor.cabinet_api.models.response.SignUpFieldsResponse;
import com.squareup.okhttp.OkHttpClient;

import java.util.HashMap;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CabinetApi {
    /**
     * Volatile so that a thread reading a non-null INSTANCE outside the lock also sees the fully
     * constructed object.
     */
    private static volatile CabinetApi INSTANCE;

    private String appId;
    private String platform;
    private String locale;
    private CabinetApiInterfaces apiInterfaces;
    private OkHttpClient client;
    private AccessTokenHolder accessTokenHolder;
    private CabinetUrlsHolder cabinetUrlsHolder;

    /**
     * Can be called again to rebuild the proxy with new settings; each call reuses the same
     * singleton, so references obtained earlier see the new values.
     */
    public static void init(OkHttpClient client, String appId, String platform,
                            String locale, boolean isDebug, AccessTokenHolder accessTokenHolder,
                            CabinetUrlsHolder cabinetUrlsHolder) {
        getInstance().setParams(client, appId, platform, locale, accessTokenHolder, cabinetUrlsHolder, isDebug);
    }

    /**
     * Double-checked locking: once the instance exists, the unlocked read skips synchronization,
     * and the second read inside the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static CabinetApi getInstance() {
        CabinetApi localInstance = INSTANCE;
        if (localInstance == null) {
            synchronized (CabinetApi.class) {
                localInstance = INSTANCE;
                if (localInstance == null) {
                    INSTANCE = localInstance = new CabinetApi();
                }
            }
        }
        return localInstance;
    }

    /**
     * Fields are assigned before buildApi because it reads client and cabinetUrlsHolder; calling
     * it first would make cabinetUrlsHolder.getBaseUrl() throw on the first init.
     */
    private void setParams(OkHttpClient client, String appId, String platform,
                           String locale, AccessTokenHolder accessTokenHolder,
                           CabinetUrlsHolder cabinetUrlsHolder, boolean isDebug) {
        this.client = client;
        this.appId = appId;
        this.platform = platform;
        this.locale = locale;
        this.accessTokenHolder = accessTokenHolder;
        this.cabinetUrlsHolder = cabinetUrlsHolder;
        this.apiInterfaces = buildApi(isDebug);
    }

    /**
     * Only affects requests built afterwards, since appId is read when logInCabinet or
     * registerInCabinet builds its request body.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * FULL logging in debug writes the headers and bodies of requests and responses to the log;
     * the interceptor adds a JSON content-type header to every request sent through the proxy.
     */
    private CabinetApiInterfaces buildApi(boolean isDebug) {
        RestAdapter adapter = new RestAdapter.Builder()
                .setClient(new OkClient(client))
                .setLogLevel(isDebug ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE)
                .setEndpoint(cabinetUrlsHolder.getBaseUrl())
                .setRequestInterceptor(request -> request.addHeader("content-type", "application/json"))
                .build();
        return adapter.create(CabinetApiInterfaces.class);
    }


    public AccessTokenHolder getAccessTokenHolder() {
        return this.accessTokenHolder;
    }

    /**
     * subscribeOn moves the network call to the IO scheduler and observeOn delivers results on the
     * main thread, so subscribers can update views directly. onErrorReturn turns a Retrofit
     * failure into a normal emission, so callers check the response for an error instead of
     * handling onError.
     */
    private <ResponseType extends CabinetResponseData>
    Observable<CabinetResponse<ResponseType>>
    wrapObservable(Observable<CabinetResponse<ResponseType>> response) {
        return response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    CabinetError cabinetError;
                    CabinetResponse<ResponseType> res;
                    RetrofitError error = (RetrofitError) throwable;
                    try {
                        // getBodyAs parses the error body with the adapter's converter; a
                        // RuntimeException from a body that is not a valid CabinetError is treated
                        // like a missing body.
                        cabinetError = (CabinetError) error.getBodyAs(CabinetError.class);
                    } catch (RuntimeException e) {
                        cabinetError = null;
                    }
                    // Null when the error body is absent, as with network failures, or does not
                    // parse as CabinetError; a generic ERROR status with the message "Unexpected
                    // error" is used instead.
                    if (cabinetError == null) {
                        cabinetError = new CabinetError(CabinetResponse.ResponseStatus.ERROR, "Unexpected error");
                        if (error.getKind() == RetrofitError.Kind.UNEXPECTED) {
                            res = new CabinetResponse<>(cabinetError);
                        } else {
                            res = new CabinetResponse<>(cabinetError);
                        }
                    } else res = new CabinetResponse<>(cabinetError);
                    return res;
                });

    }

    /**
     * Nullable arguments go into the CabinetAuthRequest body as they are, alongside the stored
     * appId, platform and locale.
     */
    public Observable<CabinetResponse<CabinetTokenResponse>> logInCabinet(
            @NonNull String login, @NonNull String password, @Nullable String pushToken,
            @Nullable String regionId, @Nullable String savedPhone, @Nullable String savedEmail) {

        CabinetAuthRequest param = new CabinetAuthRequest(login, password, appId, platform, locale,
                pushToken, regionId, savedPhone, savedEmail);
        return wrapObservable(apiInterfaces.authorizationMethod(cabinetUrlsHolder.getAuthorizationUrl(), param));
    }


    /**
     * Adds the stored app fields and the optional values to the caller's map, so the map passed in
     * is modified and any keys with the same names are overwritten; null optional values are
     * stored as null entries.
     */
    public Observable<CabinetResponse<RegistrationResponse>> registerInCabinet(HashMap<String, String> map, @Nullable String pushToken,
                                                                               @Nullable String regionId, @Nullable String savedPhone, @Nullable String savedEmail) {
        map.put("appId", appId);
        map.put("platform", platform);
        map.put("locale", locale);
        map.put("pushToken", pushToken);
        map.put("regionId", regionId);
        map.put("savedPhone", savedPhone);
        map.put("savedEmail", savedEmail);
        return wrapObservable(apiInterfaces.registrationMethod(cabinetUrlsHolder.getRegistrationUrl(), map));
    }

    /**
     * Reads the token from accessTokenHolder at call time, so a token saved after init is used;
     * getUserProfile and getUserOrders do the same.
     */
    public Observable<CabinetResponse<CabinetEmptyResponse>> logOut() {
        return wrapObservable(apiInterfaces
                .logOut(accessTokenHolder.getAccessToken(), cabinetUrlsHolder.getLogOutUrl()));
    }


    public Observable<CabinetResponse<CabinetProfileResponse>> getUserProfile() {
        return wrapObservable(apiInterfaces
                .getProfile(accessTokenHolder.getAccessToken(), cabinetUrlsHolder.getProfileUrl()));
    }

    public Observable<CabinetResponse<OrdersResponse>> getUserOrders() {
        return wrapObservable(apiInterfaces
                .getOrders(accessTokenHolder.getAccessToken(), cabinetUrlsHolder.getOrdersUrl()));
    }

    /**
     * Sends no token, so it can run before the user has logged in.
     */
    public Observable<CabinetResponse<SignUpFieldsResponse>> getRegistrationFields() {
        return wrapObservable(apiInterfaces.getRegistrationFields(cabinetUrlsHolder.getRegFieldsUrl()));
    }
}
