package com.melranor.client.models;

import com.melranor.new_api.models.order.IOrder;
import com.melranor.new_api.models.order.NewOrderResult;

import java.util.List;
import java.util.Map;

/**
 * A placed order: the server's answer to the new-order call, with the status it was sent with and
 * the items that were ordered.
 */
public class SuccessOrderData implements IOrder {
    private final String orderId;
    private final String messageToUser;
    private final Map<String, String> fields;
    private final String status;
    private final List<CartItem> items;

    /**
     * The three IOrder values are read from result once here; status and items are kept alongside
     * them but are not part of IOrder.
     */
    public SuccessOrderData(NewOrderResult result, String status, List<CartItem> items) {
        this.orderId = result.getOrderId();
        this.messageToUser = result.getMessageToUser();
        this.fields = result.getFields();
        this.status = status;
        this.items = items;
    }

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
