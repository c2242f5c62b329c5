/*
 * Holds one order and its lines as Gson reads them from the orders answer. Fields have getters and
 * no setters.
 */
package com.melranor.cabinet_api.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One of the signed-in user's orders.
 */
public class Order {
    @SerializedName("number")
    private String number;

    @SerializedName("status")
    private String status;

    @SerializedName("delivery")
    private String delivery;

    /**
     * A missing total reads as 0.0, because Gson leaves an absent primitive field at its default.
     */
    @SerializedName("total")
    private double total;

    /**
     * Null when the answer has no items key.
     */
    @SerializedName("items")
    private List<Item> items;

    public String getNumber() {
        return number;
    }

    public String getStatus() {
        return status;
    }

    public String getDelivery() {
        return delivery;
    }

    public double getTotal() {
        return total;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * One ordered product with its count. An absent count reads as 0 and an absent price as 0.0.
     */
    public static class Item {
        @SerializedName("title")
        private String title;

        @SerializedName("price")
        private double price;

        @SerializedName("image")
        private String image;

        @SerializedName("count")
        private int count;

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }

        public int getCount() {
            return count;
        }
    }
}
