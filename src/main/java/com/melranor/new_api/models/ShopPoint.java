package com.melranor.new_api.models;

/** A pickup point of a delivery method. */
public class ShopPoint {
    /**
     * Filled by Gson; missing values stay null.
     */
    private String id;
    private String address;

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }
}
