/*
 * Settings of the top bar: whether the cart and filter show, title placement, display mode,
 * colours and an icon resolved against a Context.
 */
package com.melranor.config.prototype;

import android.content.Context;

public interface INavigationBar {

    enum Gravity {
        left, center
    }

    enum Mode {
        text, icon_text, icon, logo
    }

    boolean uiCartEnabled();

    boolean uiFilterEnabled();

    Gravity getGravity();

    Mode getMode();

    int getColorBackground(Context context);

    int getColorText(Context context);

    Integer getIconRes(Context context);
}
