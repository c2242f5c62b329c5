package com.melranor.config.prototype_models;

import com.melranor.config.prototype.ScreensModel;

import java.util.Map;

/**
 * The whole of res/raw/config.json.
 */
public class ConfigurationModel {
    /**
     * Gson fills these by field name, and a section missing from the JSON leaves its field null.
     */
    public ApplicationDataModel applicationData;
    public StaticDataModel staticData;
    /** Colour name to "#RRGGBB" or "#AARRGGBB". */
    public Map<String, String> colors;
    /** Text key to a string resource name or plain text. */
    public Map<String, String> strings;
    public NavigationBarModel navigationBar;
    public LeftMenuModel leftMenu;
    public ScreensModel screens;
}
