/*
 * Raw left-menu settings as parsed: the region-change icon name and texts, the search hint, and
 * the menu entries, each a Cell or a Header.
 */
package com.melranor.config.prototype_models;

import java.util.List;

public class LeftMenuModel {
    public String changeRegionIcon;
    public String changeRegionEmpty;
    public String changeRegionTitleLoading;
    public String changeRegionDialogTitle;
    public String changeRegionDialogMessage;
    public String changeRegionDialogOk;
    public String changeRegionDialogCancel;
    public String searchHintText;
    public List<LeftMenuItem> menuItems;
}
