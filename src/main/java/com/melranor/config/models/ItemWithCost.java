package com.melranor.config.models;

import com.annimon.stream.Optional;

/**
 * Providers implement the get methods; the card binder reads the plain accessors built on them.
 */
public interface ItemWithCost {
    String getItemId();

    String getImageUrl();

    Optional<String> getName();

    Optional<String> getCost();

    Optional<String> getPreviousCost();

    void onClick();

    void onButtonClick();

    default String cost() {
        // An absent cost reads as an empty string, not null.
        return getCost().orElse("");
    }

    default String iconUrl() {
        // Same URL as getImageUrl, under the name the binder uses.
        return getImageUrl();
    }

    default String name() {
        return getName().orElse("");
    }

    /**
     * Null when the item has no previous price.
     */
    default String oldCost() {
        return getPreviousCost().orElse(null);
    }
}
