/*
 * An item shown as a picture at a URL that reacts to taps.
 */
package com.melranor.config.models;

public interface ImageItem {
    String getImageUrl();

    void onClick();
}
