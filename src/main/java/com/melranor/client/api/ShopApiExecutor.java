/*
 * Fetches the old API's item list and shop info as text through ApiExecutor and parses that text
 * with Gson into models. A failure in the request, in reading the body or in parsing goes through
 * one helper. That helper picks the user text and whether a repeat may help.
 */
package com.melranor.client.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melranor.base.utils.ExecutingException;
import com.melranor.client.api.networking.ApiExecutor;
import com.melranor.client.models.ShopCategory;
import com.melranor.client.models.ShopItem;

import java.io.IOException;

import retrofit.RetrofitError;

/**
 * Old-API calls that answer models. They block, so call them off the main thread. Failures come
 * out as ExecutingException with the text to show: the network one (worth repeating) or the
 * general one.
 */
public class ShopApiExecutor {
    private final String errorText;
    private final String networkErrorText;
    private final ApiExecutor executor;
    private final Gson gson;

    public ShopApiExecutor(String errorText, String networkErrorText, ApiExecutor executor, Gson gson) {
        this.errorText = errorText;
        this.networkErrorText = networkErrorText;
        this.executor = executor;
        this.gson = gson;
    }

    public ShopItem[] loadItems(ShopCategory category, String regionId) throws ExecutingException {
        try {
            // Sends the category's id. A body holding a JSON array of items becomes the array, and
            // an empty body or JSON null gives null.
            return gson.fromJson(executor.items(category.id, regionId), ShopItem[].class);
        } catch (RetrofitError | IOException | JsonParseException e) {
            throw failure(e);
        }
    }

    public ShopInfo loadShopInfo() throws ExecutingException {
        try {
            return gson.fromJson(executor.shopInfo(), ShopInfo.class);
        } catch (RetrofitError | IOException | JsonParseException e) {
            throw failure(e);
        }
    }

    private ExecutingException failure(Exception e) {
        // Only I/O failures and Retrofit's NETWORK kind count as network trouble. An HTTP error
        // status, a Retrofit conversion error or a JsonParseException gets the general text with
        // no repeat.
        boolean network = e instanceof IOException
                || e instanceof RetrofitError && ((RetrofitError) e).getKind() == RetrofitError.Kind.NETWORK;
        ExecutingException failure = new ExecutingException(network ? networkErrorText : errorText, network);
        // Keeps the original exception as the cause. initCause is allowed here because the
        // constructor set no cause.
        failure.initCause(e);
        return failure;
    }
}
