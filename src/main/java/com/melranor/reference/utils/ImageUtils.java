package com.melranor.reference.utils;

import android.content.Context;
import android.util.TypedValue;

public class ImageUtils {
    public static int convertToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
