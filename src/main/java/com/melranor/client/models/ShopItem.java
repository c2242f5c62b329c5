/*
 * A product whose fields map to the old API's JSON keys for Gson. The cart stores these same
 * objects by turning its CartItem list into JSON.
 */
package com.melranor.client.models;

import com.annimon.stream.Optional;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product as the old API sends it and as the cart keeps it.
 */
public class ShopItem implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("img")
    public String img;

    @SerializedName("cost")
    public double cost;

    /**
     * Null when there is no earlier price. The constructor copies it from Price.oldValue.
     */
    @SerializedName("old_cost")
    public Double oldCost;

    @SerializedName("currency")
    public String currency = "";

    @SerializedName("url")
    public String url;

    @SerializedName("sorting")
    public int sorting;

    @SerializedName("filtering")
    public String filtering;

    /**
     * Copies the price's value and old value into cost and oldCost. Currency is left at its empty
     * initial text.
     */
    public ShopItem(String id, String title, String icon, Price price, String url, int sorting, String filtering) {
        this.id = id;
        this.name = title;
        this.img = icon;
        this.cost = price.value;
        this.oldCost = price.oldValue;
        this.url = url;
        this.sorting = sorting;
        this.filtering = filtering;
    }

    /**
     * Wraps img so callers test for a missing image instead of checking for null.
     */
    public Optional<String> getIcon() {
        return Optional.ofNullable(img);
    }
}
