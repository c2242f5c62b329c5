/*
 * An item described by a URL string and a display name.
 */
package com.melranor.config.models;

public interface ItemWithName {
    String url();

    String name();
}
