/*
 * Data of the orders answer: the user's orders under the "items" key, or null when that key is
 * missing.
 */
package com.melranor.cabinet_api.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrdersResponse extends CabinetResponseData {
    @SerializedName("items")
    private List<Order> items;

    public List<Order> getItems() {
        return items;
    }
}
