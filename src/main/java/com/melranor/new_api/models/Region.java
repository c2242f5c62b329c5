/*
 * A region read by Gson: id and title come from JSON and have no setters. isSelected also has a
 * setter, so a choice can be marked after parsing.
 */
package com.melranor.new_api.models;

import java.io.Serializable;
import java.util.List;

public class Region implements Serializable {
    private String id;
    private String title;
    private boolean isSelected;

    public Region() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        return title;
    }

    public static class RegionsList implements Serializable {
        public List<Region> regionsList;
    }
}
