package com.melranor.new_api.models.order;

import java.util.List;

/** A region's delivery methods and the order fields every method asks for. */
public class DeliveryMethods {
    private List<DeliveryMethod> methods;
    /**
     * Null when the JSON has no "fields" key.
     */
    private List<Field> fields;

    public List<DeliveryMethod> getMethods() {
        return methods;
    }

    public List<Field> getFields() {
        return fields;
    }
}
