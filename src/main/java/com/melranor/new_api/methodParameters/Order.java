/*
 * A checkout order in the shape Gson posts to the orders endpoint: every field but status is fixed
 * at construction, and Item holds the lines. The fields map and lists are stored as given, not
 * copied.
 */
package com.melranor.new_api.methodParameters;

import java.util.List;
import java.util.Map;

/** The checkout order sent to the new-order call; status is set when it is sent. */
public class Order {
    public final List<Item> items;
    public final Map<String, String> fields;
    public final String deliveryMethodId;
    public final String paymentTypeId;
    public final String shopPointId;
    /**
     * Passed through unchanged; no range or balance is checked here.
     */
    public final int bonuses;
    public final String regionId;
    /**
     * Left null by the constructor; Gson omits null fields by default, so the JSON has no status
     * until one is assigned.
     */
    public String status;

    public Order(List<Item> items, Map<String, String> fields, String deliveryMethodId, String paymentTypeId,
                 String shopPointId, int bonuses, String regionId) {
        this.items = items;
        this.fields = fields;
        this.deliveryMethodId = deliveryMethodId;
        this.paymentTypeId = paymentTypeId;
        this.shopPointId = shopPointId;
        this.bonuses = bonuses;
        this.regionId = regionId;
    }

    /**
     * One order line with id, title, price and count; no line total is stored, so price times
     * count is left to the reader.
     */
    public static class Item {
        public final String id;
        public final String title;
        public final double price;
        public final int count;

        public Item(String id, String title, double price, int count) {
            this.id = id;
            this.title = title;
            this.price = price;
            this.count = count;
        }
    }
}
