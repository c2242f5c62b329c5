package com.melranor.reference.utils;

import android.os.Bundle;

/**
 * Keeps one argument per type in a Bundle, under the type's name.
 */
public class BundleUtils {
    public static Bundle toBundle(Bundle bundle, String value) {
        // The key is the class name, so a second String put replaces the first.
        bundle.putString(String.class.getName(), value);
        return bundle;
    }

    public static <T> T fromBundle(Bundle bundle, Class<T> type) {
        // An absent key gives null; a value of another type throws ClassCastException.
        return type.cast(bundle.get(type.getName()));
    }
}
