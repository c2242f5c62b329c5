/*
 * Exercises the data layer without the UI: item loading by category and region, items by id,
 * banners, the cabinet account flow, error wrapping in ExecutingException, the shop info cache,
 * cart persistence and token persistence. Requests go to the test server that server() provides.
 * all and one subscribe to Rx observables and run the main looper until a result or an error
 * arrives. Several checks build a fresh ShoppingCart or AccessTokenHolder on the same application
 * to prove the data is kept in storage and not just in memory.
 */
package com.melranor.reference;

import static com.melranor.reference.AppTestSupport.*;
import static org.junit.Assert.*;

import com.annimon.stream.Stream;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.melranor.base.utils.ExecutingException;
import com.melranor.cabinet_api.AccessTokenHolder;
import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.client.api.ApplicationInfo;
import com.melranor.client.api.ShopApiExecutor;
import com.melranor.client.api.ShopApiInterface;
import com.melranor.client.api.networking.ApiExecutor;
import com.melranor.client.models.ShopCategory;
import com.melranor.client.models.Price;
import com.melranor.client.models.ShopItem;
import com.melranor.client.models.ShoppingCart;
import com.melranor.new_api.Api;
import com.melranor.new_api.methodParameters.GetItemsByIdsParam;
import com.melranor.new_api.methodParameters.RegionModelParam;
import com.melranor.new_api.models.Banner;
import com.melranor6466.app.R;
import com.squareup.okhttp.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Singleton shared by every test, so its token holder carries state from one call to the next.
     */
    private static final CabinetApi cabinet = CabinetApi.getInstance();

    /**
     * Makes sure the test server is up and that the Robolectric application is the same object as
     * the app singleton the clients use.
     */
    private static ReferenceApplication app() {
        server();
        assertSame(RuntimeEnvironment.getApplication(), ReferenceApplication.getInstance());
        return ReferenceApplication.getInstance();
    }

    /** Every value the observable emits until it completes, waiting on the main looper. */
    private static <T> List<T> all(Observable<T> observable) {
        AtomicReference<List<T>> values = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // toList turns completion into one list; an observable that completes without values gives
        // an empty list.
        observable.toList().subscribe(values::set, error::set);
        waitFor("answer", () -> values.get() != null || error.get() != null);
        if (error.get() != null) {
            // Rethrows a failed request as an AssertionError that carries the original cause.
            throw new AssertionError(error.get());
        }
        return values.get();
    }

    private static <T> T one(Observable<T> observable) {
        // Takes the first value and throws IndexOutOfBoundsException if nothing was emitted.
        return all(observable).get(0);
    }

    private static List<String> ids(ShopItem[] items) {
        return Stream.of(items).map(i -> i.id).toList();
    }

    @Test
    public void clientsAnswerFromTheShop() throws Exception {
        ShopApiExecutor executor = app().getExecutor();
        ShopCategory tea = new ShopCategory("10", "Tea", null);
        // The same category gives different items in regions 3 and 2.
        assertEquals(Arrays.asList("101", "103"), ids(executor.loadItems(tea, "3")));
        assertEquals(Arrays.asList("101", "102"), ids(executor.loadItems(tea, "2")));

        List<String> found = Stream.of(one(Api.getInstance().getItemsByIds(
                new GetItemsByIdsParam(Arrays.asList("102", "999", "104")), new RegionModelParam(region("1")))).items)
                .map(i -> i.id).toList();
        // Unknown id 999 is left out and the other ids keep their request order.
        assertEquals(Arrays.asList("102", "104"), found);
        List<Banner> banners = Api.getInstance().getBanners().result.banners;
        assertEquals(3, banners.size());
        assertEquals("http://127.0.0.1:18466/img/6a1b9a.png", banners.get(1).picture);

        String email = uniqueEmail("data");
        HashMap<String, String> fields = new HashMap<>();
        fields.put("name", "Ann");
        fields.put("email", email);
        fields.put("password", "secret");
        // The order of calls matters: register, log in, store the token, read the profile, log
        // out.
        assertEquals(CabinetResponse.ResponseStatus.OK, one(cabinet.registerInCabinet(fields, null, "1", null, null)).getType());
        assertEquals("Ann", server().<JsonObject>store("accounts").get(email).get("name").getAsString());
        String token = one(cabinet.logInCabinet(email, "secret", null, "1", null, null)).getData().getAccessToken();
        cabinet.getAccessTokenHolder().setAccessToken(token);
        assertEquals(email, one(cabinet.getUserProfile()).getData().getEmail());
        assertEquals(CabinetResponse.ResponseStatus.OK, one(cabinet.logOut()).getType());
        // After logout the profile call answers NEED_AUTH, so logout made the token unusable.
        assertEquals(CabinetResponse.ResponseStatus.NEED_AUTH, one(cabinet.getUserProfile()).getType());
    }

    @Test
    public void failedRequestsTellTheUserWhetherToRetry() {
        ReferenceApplication app = app();
        try {
            // An unknown category fails with the application's generic error text and is not
            // offered for retry.
            app.getExecutor().loadItems(new ShopCategory("nope", "", null), "1");
            fail();
        } catch (ExecutingException e) {
            assertEquals(app.getString(R.string.error), e.getUserMessage());
            assertFalse(e.isCanRepeat());
        }
        ApplicationInfo info = app.applicationInfo;
        // An executor pointed at an unreachable local port; a connection failure uses the
        // executor's own message and can be retried.
        ShopApiExecutor offline = new ShopApiExecutor("error", "offline", new ApiExecutor(new ShopApiInterface(false,
                "http://127.0.0.1:1", new HashMap<>(), info.appVersion, info.buildId, info.platformName, info.appId,
                new OkHttpClient(), cabinet)), app.gson);
        try {
            offline.loadItems(new ShopCategory("10", "", null), "1");
            fail();
        } catch (ExecutingException e) {
            assertEquals("offline", e.getUserMessage());
            assertTrue(e.isCanRepeat());
        }
    }

    @Test
    public void shopCacheReadsTheShopInfoOnceItSucceeds() {
        ReferenceApplication app = app();
        JsonObject shop = server().data.getAsJsonObject("shop");
        try {
            // A non-numeric minimum makes getShopInfo emit nothing, so nothing is cached yet.
            shop.add("min_order_cost", new JsonPrimitive("none"));
            assertTrue(all(app.shopCache.getShopInfo()).isEmpty());
            shop.addProperty("min_order_cost", 500);
            assertEquals(500.0, one(app.shopCache.getShopInfo()).minOrderCost, 0);
            shop.addProperty("min_order_cost", 999);
            // The cache already holds 500, so the server's new 999 is not read.
            assertEquals(500.0, one(app.shopCache.getShopInfo()).minOrderCost, 0);
        } finally {
            // Restores the shared server data for other tests.
            shop.addProperty("min_order_cost", 500);
        }
    }

    @Test
    public void cartKeepsItemsAcrossRestart() {
        ReferenceApplication app = app();
        ShopItem tea = new ShopItem("101", "Green tea", null, new Price(120), null, 0, "10");
        ShopItem cup = new ShopItem("201", "Blue cup", null, new Price(200), null, 0, "20");
        List<Integer> stored = new ArrayList<>();
        // Each pair is (0 for tea, 1 for cup, change): +3 tea gives 3 units, +1 cup gives 4, −1
        // tea gives 3, read each time from a fresh cart.
        for (int[] change : new int[][]{{0, 3}, {1, 1}, {0, -1}}) {
            app.cart.addItem(change[0] == 0 ? tea : cup, change[1]);
            stored.add(new ShoppingCart(app).getItemsCount());
        }
        assertEquals(Arrays.asList(3, 4, 3), stored);

        ShoppingCart restarted = new ShoppingCart(app);
        assertEquals(Arrays.asList("101", "201"), Stream.of(restarted.getItemList()).map(i -> i.shopItem.id).toList());
        assertEquals(2, restarted.getItem("101").get().count);
        // 2 × 120 + 1 × 200 = 440.
        assertEquals(440, restarted.getItemsCost(), 0.001);
        restarted.addItem(cup, -1);
        // Taking away the only cup removes its entry from storage.
        assertFalse(new ShoppingCart(app).getItem("201").isPresent());
    }

    @Test
    public void tokenIsKeptAcrossRestarts() {
        ReferenceApplication app = app();
        new AccessTokenHolder(app).setAccessToken("kept");
        // A token written through a new holder is read through the cabinet's holder, so both use
        // the same storage.
        assertEquals("kept", cabinet.getAccessTokenHolder().getAccessToken());
        cabinet.getAccessTokenHolder().clearAccessToken();
        assertFalse(new AccessTokenHolder(app).checkAccessToken());
    }
}
