package com.melranor.cabinet_api.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * One input of the sign-up form; its id is the key its value is sent under.
 */
public class SignUpField {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * Matched by exact constant name; a type that names no constant, or none at all, gives null.
     */
    @SerializedName("type")
    private Type type;

    /**
     * An absent "required" reads as false.
     */
    @SerializedName("required")
    private boolean required;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    public boolean isRequired() {
        return required;
    }

    public enum Type {
        TEXT, PASSWORD, PHONE, EMAIL
    }
}
