/*
 * A screen's title, resolved with a Context, and its view type name.
 */
package com.melranor.config.prototype;

import android.content.Context;

public interface IScreen {
    String title(Context context);

    String viewType();
}
