package com.melranor.new_api.models.order;

import com.melranor.new_api.models.ShopPoint;

import java.util.List;

public class DeliveryMethod {
    private String id;
    private String title;
    private Type type;
    private List<Field> fields;
    private List<OrderPayment> payments;
    private ShopPoint[] points;

    public enum Type {
        courier, pickup
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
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
