package com.melranor.config.block_models;

import java.util.List;

/**
 * Rows of buttons, each row shown side by side.
 */
public class Menu extends BlockModel {

    /**
     * Outer list top to bottom, each inner list one row; BlockViewFactory builds a row view per
     * inner list.
     */
    public List<List<Button>> rows;

    public static class Button {
        public String textId;
        public String titleColor;
        public String backgroundColor;
        public String image;
        public String actionType;
        public String actionData;
    }
}
