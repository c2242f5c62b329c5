package com.melranor.new_api.models.order;

import java.io.Serializable;
import java.util.Map;

/** A placed order as the success screen shows it. */
public interface IOrder extends Serializable {
    /**
     * As this extends Serializable, every field of an implementation must also be serializable for
     * the order to be written out.
     */
    String getOrderId();

    String getMessageToUser();

    /** The order's fields, title to value, in order. */
    Map<String, String> getFields();
}
