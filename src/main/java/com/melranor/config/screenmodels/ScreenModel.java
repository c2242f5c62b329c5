package com.melranor.config.screenmodels;

import com.melranor.config.block_models.BlockModel;

import java.util.List;

/**
 * Gson fills these by field name; keys missing from the JSON leave them null.
 */
public class ScreenModel {
    public String title;
    public String viewType;
    public List<BlockModel> blocks;
}
