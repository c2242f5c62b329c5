package com.melranor.client.models.offer_modifications;

import com.melranor.new_api.models.ShopItemModel;

/** A modification value; it is not enabled when it is the value of the item it was sent with. */
public class OfferModificationValues {
    private String value;
    private boolean enabled;
    private ShopItemModel item;

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ShopItemModel getItem() {
        return item;
    }
}
