/*
 * Keeps only the category id, which the item request sends.
 */
package com.melranor.client.models;

public class ShopCategory {
    public final String id;

    public ShopCategory(String id, String title, String icon) {
        this.id = id;
    }
}
