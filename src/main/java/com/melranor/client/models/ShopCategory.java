package com.melranor.client.models;

public class ShopCategory {
    public final String id;
    public final String title;
    public final String icon;

    public ShopCategory(String id, String title, String icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
