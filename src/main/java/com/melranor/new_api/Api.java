/*
 * Puts the shop's Retrofit 1 service behind one process-wide Api object. The service is built
 * lazily on first use, with a Gson able to read OrderPayment and the polymorphic feedback Field.
 * Every public method delegates to it. The form methods wrap their Observable in Call, which
 * delivers to a ResultListener. newOrder looks up the cabinet user's token on each call.
 */
package com.melranor.new_api;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melranor.cabinet_api.AccessTokenHolder;
import com.melranor.cabinet_api.CabinetApi;
import com.melranor.config.common.Config;
import com.melranor.new_api.converters.FieldDeserializer;
import com.melranor.new_api.methodParameters.GetItemsByIdsParam;
import com.melranor.new_api.methodParameters.Order;
import com.melranor.new_api.methodParameters.RegionModelParam;
import com.melranor.new_api.models.AlbumList;
import com.melranor.new_api.models.BannerList;
import com.melranor.new_api.models.Region;
import com.melranor.new_api.models.Response;
import com.melranor.new_api.models.ShopItemsResponse;
import com.melranor.new_api.models.feedback.Field;
import com.melranor.new_api.models.feedback.Form;
import com.melranor.new_api.models.feedback.FormPostResponse;
import com.melranor.new_api.models.order.DeliveryMethods;
import com.melranor.new_api.models.order.NewOrderResult;
import com.melranor.new_api.models.order.OrderPayment;
import com.squareup.okhttp.OkHttpClient;

import java.util.Map;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The shop's new API under "/api" of the static data's API address. Observables are Retrofit's own;
 * callers choose their schedulers.
 */
public class Api {
    /**
     * Created with the class; cheap, because the Retrofit service waits for the first service()
     * call.
     */
    private static final Api INSTANCE = new Api();
    private Service service;

    public static Api getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so threads racing on the first call build one service; the endpoint is read
     * from Config only then, so a later change of address does not reach the built service.
     */
    private synchronized Service service() {
        if (service == null) {
            // The OrderPayment adapter maps the JSON type tag onto a PaymentType subclass, which
            // Gson cannot choose on its own. The Field adapter is registered for Field exactly, so
            // when FieldDeserializer delegates to Choice or Text Gson reads them reflectively
            // instead of recursing.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(OrderPayment.class, new OrderPayment.Deserializer())
                    .registerTypeAdapter(Field.class, FieldDeserializer.getInstance.get())
                    .create();
            service = new RestAdapter.Builder()
                    .setClient(new OkClient(new OkHttpClient()))
                    .setEndpoint(Config.get().getStaticData().melranorApiUrl())
                    .setConverter(new GsonConverter(gson))
                    .build()
                    .create(Service.class);
        }
        return service;
    }

    /** Synchronous; throws RetrofitError when the call fails. */
    public Response<BannerList> getBanners() {
        return service().getBanners();
    }

    /** Answers only the items the server still has (in the region, when one is given). */
    public Observable<ShopItemsResponse> getItemsByIds(GetItemsByIdsParam param, RegionModelParam region) {
        // A RegionModelParam without a region gives a null id, and Retrofit 1 leaves null query
        // values out, so no region parameter is sent; search and getRelatedItems behave the same
        // way.
        return service().getItemsByIds(param, region.getRegionId());
    }

    public Observable<ShopItemsResponse> search(String query, RegionModelParam region) {
        return service().search(query, region.getRegionId());
    }

    public Observable<ShopItemsResponse> getRelatedItems(String itemId, RegionModelParam region) {
        return service().getRelatedItems(itemId, region.getRegionId());
    }

    public Observable<Region.RegionsList> getRegions() {
        return service().getRegions();
    }

    /** The region nearest to the place. */
    public Observable<Region> getRegionByLocation(double lat, double lon) {
        return service().getRegionByLocation(lat, lon);
    }

    public Observable<DeliveryMethods> getDeliveryMethods(String regionId) {
        return service().getDeliveryMethods(regionId);
    }

    /** Sends the order with the signed-in cabinet user's token, if any; a refused order fails with HTTP 400. */
    public Observable<NewOrderResult> newOrder(Order order) {
        AccessTokenHolder holder = CabinetApi.getInstance().getAccessTokenHolder();
        // The token is checked on every call, so signing in or out between orders takes effect;
        // without a valid token null is passed.
        return service().newOrder(holder.checkAccessToken() ? holder.getAccessToken() : null, order);
    }

    public Observable<AlbumList> getAlbums() {
        return service().getAlbums();
    }

    public Call<Form> getForm(String formId) {
        return new Call<>(service().getForm(formId));
    }

    public Call<FormPostResponse> postForm(String formId, Map<String, Object> answers) {
        return new Call<>(service().postForm(formId, answers));
    }

    public interface ResultListener<T> {
        void onResult(@NonNull T result);

        void onError(Throwable error);
    }

    /** A call whose result or error reaches the listener on the main thread. */
    public static class Call<T> {
        private final Observable<T> observable;

        /**
         * Package-private: Calls come from getForm and postForm.
         */
        Call(Observable<T> observable) {
            this.observable = observable;
        }

        /**
         * Each invoke subscribes again, so the request is sent once per invoke. Only delivery
         * moves to the main thread; completion is ignored.
         */
        public void invoke(ResultListener<T> listener) {
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listener::onResult, listener::onError);
        }
    }

    interface Service {
        @GET("/api/banners")
        Response<BannerList> getBanners();

        @POST("/api/items/by-ids")
        Observable<ShopItemsResponse> getItemsByIds(@Body GetItemsByIdsParam param, @Query("region") String regionId);

        @GET("/api/search")
        Observable<ShopItemsResponse> search(@Query("query") String query, @Query("region") String regionId);

        @GET("/api/items/{id}/related")
        Observable<ShopItemsResponse> getRelatedItems(@Path("id") String itemId, @Query("region") String regionId);

        @GET("/api/regions")
        Observable<Region.RegionsList> getRegions();

        @GET("/api/regions/nearest")
        Observable<Region> getRegionByLocation(@Query("lat") double lat, @Query("lon") double lon);

        @GET("/api/regions/{id}/delivery")
        Observable<DeliveryMethods> getDeliveryMethods(@Path("id") String regionId);

        /**
         * Retrofit 1 drops a header whose value is null, so an order without a token goes out with
         * no Authorization header; the token is sent as given, with no scheme added.
         */
        @POST("/api/orders")
        Observable<NewOrderResult> newOrder(@Header("Authorization") String accessToken, @Body Order order);

        @GET("/api/albums")
        Observable<AlbumList> getAlbums();

        @GET("/api/forms/{id}")
        Observable<Form> getForm(@Path("id") String formId);

        @POST("/api/forms/{id}")
        Observable<FormPostResponse> postForm(@Path("id") String formId, @Body Map<String, Object> answers);
    }
}
