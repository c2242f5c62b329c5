package com.melranor.client.models.offer_modifications;

import java.util.List;

/** One way an item is offered in variants (e.g. its size); each value links to the variant item. */
public class OfferModification {
    private String title;
    private ModificationStyle style;
    private List<OfferModificationValues> values;

    /**
     * Constant names begin in lowercase; a lookup by name must use exactly this case.
     */
    public enum ModificationStyle {
        imageList, priceList
    }

    public String getTitle() {
        return title;
    }

    public ModificationStyle getStyle() {
        return style;
    }

    public List<OfferModificationValues> getValues() {
        return values;
    }
}
