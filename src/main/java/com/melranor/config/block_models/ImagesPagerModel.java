package com.melranor.config.block_models;

/**
 * A pager of banners.
 */
public class ImagesPagerModel extends BlockModel {
}
