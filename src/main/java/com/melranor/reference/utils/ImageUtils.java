/*
 * Converts a dp size to pixels for the given context by delegating to BaseView.convertDpToPx.
 */
package com.melranor.reference.utils;

import android.content.Context;

import com.melranor.config.block_views.BaseView;

public class ImageUtils {
    public static int convertToPx(Context context, int dp) {
        return BaseView.convertDpToPx(context, dp);
    }
}
