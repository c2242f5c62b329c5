/*
 * Pairs a product with its count in the cart. Both fields are public and are changed in place.
 */
package com.melranor.client.models;

import java.io.Serializable;

public class CartItem implements Serializable {
    public ShopItem shopItem;
    public int count;

    public CartItem(ShopItem shopItem, int count) {
        this.shopItem = shopItem;
        this.count = count;
    }
}
