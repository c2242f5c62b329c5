/*
 * Holds a collection block's argument list and a nested set of colour names for text, card
 * background and old price. BlockViewFactory builds a CollectionView from it, and the fields are
 * read only through getters.
 */
package com.melranor.config.block_models;

import java.util.List;

/**
 * A horizontal list of item cards.
 */
public class CollectionViewModel extends BlockModel {

    private List<String> methodArg;
    private Colors colors;

    public List<String> getMethodArg() {
        return methodArg;
    }

    public Colors getColors() {
        return colors;
    }

    /**
     * Names of colours in the config's colour table.
     */
    public static class Colors {
        private String textColor;
        private String cardBackground;
        private String oldPriceColor;

        public String getTextColor() {
            return textColor;
        }

        public String getCardBackground() {
            return cardBackground;
        }

        public String getOldPriceColor() {
            return oldPriceColor;
        }
    }
}
