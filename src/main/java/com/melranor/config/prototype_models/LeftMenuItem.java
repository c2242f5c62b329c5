package com.melranor.config.prototype_models;

/**
 * One entry of the left menu; LeftMenuItemConverter picks Cell or Header from "type".
 */
public abstract class LeftMenuItem {

    /**
     * Set from the same type key the converter reads. A value outside the enum leaves it null.
     */
    public Type type;

    public enum Type {
        cell, header
    }

    public static class Cell extends LeftMenuItem {
        public String title;
        public String actionType;
        public String image;
        public String actionData;
    }

    public static class Header extends LeftMenuItem {
        public String title;
    }
}
