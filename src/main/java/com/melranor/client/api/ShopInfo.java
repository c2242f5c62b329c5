package com.melranor.client.api;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills it from the shop answer; keys other than min_order_cost are ignored.
 */
public class ShopInfo {
    /**
     * Null when the shop has no minimum order.
     */
    @SerializedName("min_order_cost")
    public Double minOrderCost;
}
