/*
 * Forwards each call to ShopApiInterface and reads the raw response body into a string. The body
 * is always decoded as UTF-8, whatever charset the response declares.
 */
package com.melranor.client.api.networking;

import com.melranor.client.api.ShopApiInterface;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import retrofit.client.Response;

/**
 * Runs old-API requests and hands back their bodies as text. RetrofitError passes through.
 */
public class ApiExecutor {
    private final ShopApiInterface api;

    public ApiExecutor(ShopApiInterface api) {
        this.api = api;
    }

    public String items(String categoryId, String regionId) throws IOException {
        return body(api.items(categoryId, regionId));
    }

    public String shopInfo() throws IOException {
        return body(api.shopInfo());
    }

    private static String body(Response response) throws IOException {
        StringBuilder text = new StringBuilder();
        // Try-with-resources closes the reader, and with it the body stream, even when reading
        // throws.
        try (Reader reader = new InputStreamReader(response.getBody().in(), StandardCharsets.UTF_8)) {
            char[] buffer = new char[4096];
            // Reads in chunks of up to 4096 chars until read returns -1. n is the number of chars
            // actually read, which can be fewer than the buffer holds.
            for (int n; (n = reader.read(buffer)) != -1; ) {
                text.append(buffer, 0, n);
            }
        }
        return text.toString();
    }
}
