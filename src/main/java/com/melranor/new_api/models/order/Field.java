package com.melranor.new_api.models.order;

/** An order form field (the static ones and a delivery method's own). */
public class Field {
    private String id;
    private String title;
    private boolean required;
    /**
     * A type value not in the enum reads as null.
     */
    private Type type;

    public enum Type {
        text, phone, email
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRequired() {
        return required;
    }

    public Type getType() {
        return type;
    }
}
