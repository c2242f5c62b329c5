/*
 * One delivery method of a region, with its own order fields, accepted payments and pickup points.
 * The getters return the parsed objects themselves, so a change made by a caller is visible to all
 * holders.
 */
package com.melranor.new_api.models.order;

import com.melranor.new_api.models.ShopPoint;

import java.util.List;

public class DeliveryMethod {
    private String id;
    private String title;
    /**
     * The order Field of this package, not the feedback one.
     */
    private List<Field> fields;
    private List<OrderPayment> payments;
    private ShopPoint[] points;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Field> getFields() {
        return fields;
    }

    public List<OrderPayment> getPayments() {
        return payments;
    }

    /** The pickup points in the region; empty for other methods. */
    public ShopPoint[] getPoints() {
        return points;
    }
}
