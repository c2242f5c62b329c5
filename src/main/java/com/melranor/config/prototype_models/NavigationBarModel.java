/*
 * Raw navigation bar settings held as strings: gravity, mode and icon.
 */
package com.melranor.config.prototype_models;

public class NavigationBarModel {
    public String uiGravity;
    public String uiMode;
    public String uiIcon;
}
