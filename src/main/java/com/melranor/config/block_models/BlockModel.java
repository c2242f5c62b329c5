package com.melranor.config.block_models;

/**
 * One block of a screen; BlockConverter picks the subclass from the block's "type" key.
 */
public abstract class BlockModel {
}
