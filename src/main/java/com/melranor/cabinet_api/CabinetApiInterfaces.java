/*
 * Declares the Retrofit service that CabinetApi turns into a proxy. Each method maps to one HTTP
 * verb whose whole path is supplied by the caller and returns an RxJava Observable that performs
 * the request when subscribed. Requests for a signed-in user take the token as an Authorization
 * header.
 */
package com.melranor.cabinet_api;

import com.melranor.cabinet_api.models.request.CabinetAuthRequest;
import com.melranor.cabinet_api.models.response.CabinetEmptyResponse;
import com.melranor.cabinet_api.models.response.CabinetProfileResponse;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.cabinet_api.models.response.CabinetTokenResponse;
import com.melranor.cabinet_api.models.response.OrdersResponse;
import com.melranor.cabinet_api.models.response.RegistrationResponse;
import com.melranor.cabinet_api.models.response.SignUpFieldsResponse;

import java.util.HashMap;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

interface CabinetApiInterfaces {
    /**
     * encode = false inserts the url value unescaped, so a value such as "api/auth/login" keeps
     * its slashes and becomes "/api/auth/login" after the base endpoint.
     */
    @POST("/{url}")
    Observable<CabinetResponse<CabinetTokenResponse>> authorizationMethod(
            @Path(value = "url", encode = false) String url, @Body CabinetAuthRequest param);

    /**
     * The map is serialized by the adapter's converter as a flat JSON object of string fields and
     * sent as the request body.
     */
    @POST("/{url}")
    Observable<CabinetResponse<RegistrationResponse>> registrationMethod(
            @Path(value = "url", encode = false) String url, @Body HashMap<String, String> fieldsData);

    @GET("/{url}")
    Observable<CabinetResponse<SignUpFieldsResponse>> getRegistrationFields(
            @Path(value = "url", encode = false) String url);


    /**
     * The header value is sent exactly as given by the caller; no scheme prefix is added here.
     */
    @DELETE("/{url}")
    Observable<CabinetResponse<CabinetEmptyResponse>> logOut(@Header("Authorization") String accessToken,
                                                             @Path(value = "url", encode = false) String url);

    @GET("/{url}")
    Observable<CabinetResponse<OrdersResponse>> getOrders(@Header("Authorization") String accessToken,
                                                          @Path(value = "url", encode = false) String url);

    @GET("/{url}")
    Observable<CabinetResponse<CabinetProfileResponse>> getProfile(@Header("Authorization") String accessToken,
                                                                   @Path(value = "url", encode = false) String url);
}
