package com.melranor.config.prototype;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * Resolves a config value that is either the name of a resource or plain text.
 */
public class ConstantBuilder {

    public int getDrawableRes(String name, Context context, int def) {
        Integer res = getNullableDrawableRes(name, context);
        // def covers both a null name and a name with no drawable resource.
        return res == null ? def : res;
    }

    @Nullable
    public Integer getNullableDrawableRes(String name, Context context) {
        int id = identifier(name, "drawable", context);
        return id == 0 ? null : id;
    }

    /**
     * The string resource of that name if there is one, else the value itself.
     */
    public String getString(String value, Context context) {
        int id = identifier(value, "string", context);
        // For example, "Welcome" with no string resource of that name comes back as "Welcome".
        return id == 0 ? value : context.getString(id);
    }

    private static int identifier(String name, String type, Context context) {
        // A null name gives 0 without a lookup. 0 is never a valid resource id, so it means
        // "none".
        return name == null ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
