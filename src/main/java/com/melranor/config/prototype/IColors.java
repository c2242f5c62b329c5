package com.melranor.config.prototype;

import android.content.Context;

/**
 * Returns Integer rather than int, so null can mean no colour.
 */
public interface IColors {
    /**
     * Null when the name is null or names no colour.
     */
    Integer getColorForName(Context context, String name);
}
