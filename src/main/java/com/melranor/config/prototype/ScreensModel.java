/*
 * Holds the main screen's model taken from the parsed configuration.
 */
package com.melranor.config.prototype;

import com.melranor.config.screenmodels.ScreenModel;

public class ScreensModel {

    private ScreenModel mainScreen;

    public ScreenModel getMainScreen() {
        return mainScreen;
    }
}
