/*
 * The whole app configuration as separate parts: application and static data, colour and string
 * lookups, navigation bar, left menu, screens and main-screen blocks.
 */
package com.melranor.config.prototype;

import com.melranor.config.block_models.BlockModel;

import java.util.List;

public interface IConfiguration {
    IApplicationData getApplicationData();

    IStaticData getStaticData();

    IColors getColors();

    IStringsProvider provider();

    INavigationBar getNavigationBar();

    ILeftMenu getLeftMenu();

    IiScreens getScreens();

    List<BlockModel> getMainScreenBlocks();
}
