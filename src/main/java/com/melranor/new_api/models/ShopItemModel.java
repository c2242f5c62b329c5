package com.melranor.new_api.models;

import com.annimon.stream.Optional;
import com.melranor.client.models.offer_modifications.OfferModification;

import java.util.List;

/** An item as the new API sends it; a modification value's item comes without modifications. */
public class ShopItemModel {
    public String id;
    public String title;
    public String url;
    public Icon icon;
    public List<OfferModification> modifications;
    /**
     * A primitive, so a missing price reads as 0. oldPrice stays null when absent and comes out as
     * an empty Optional.
     */
    private double price;
    private Double oldPrice;

    public double getPrice() {
        return price;
    }

    public Optional<Double> getOldPrice() {
        return Optional.ofNullable(oldPrice);
    }

    public static class Icon {
        public String defaultIcon;
    }
}
