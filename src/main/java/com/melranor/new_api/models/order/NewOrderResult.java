/*
 * Server reply to a new order. fields is declared LinkedHashMap so Gson builds that type and keeps
 * the JSON key order that IOrder.getFields promises.
 */
package com.melranor.new_api.models.order;

import java.util.LinkedHashMap;
import java.util.Map;

public class NewOrderResult implements IOrder {
    private String orderId;
    private String messageToUser;
    private LinkedHashMap<String, String> fields;

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getMessageToUser() {
        return messageToUser;
    }

    @Override
    public Map<String, String> getFields() {
        return fields;
    }
}
