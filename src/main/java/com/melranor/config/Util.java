/*
 * Static helpers that look up a drawable resource by its name and an enum constant by its name.
 */
package com.melranor.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

public class Util {

    @Nullable
    public static Drawable drawableByName(String name, Context context) {
        // getIdentifier returns 0 when the app package has no drawable of that name, and that 0 is
        // turned into null.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    /**
     * Returns def when value is null or names no constant of the enum.
     */
    public static <E extends Enum<E>> E findEnum(Class<E> type, String value, E def) {
        if (value == null) {
            return def;
        }
        try {
            // Matching is exact and case-sensitive: "OK" finds a constant named OK, but "ok"
            // returns def.
            return Enum.valueOf(type, value);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }
}
