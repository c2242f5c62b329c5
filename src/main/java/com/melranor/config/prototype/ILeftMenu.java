/*
 * The look and content of the left menu, each part resolved against a Context. It covers the
 * background colour and image, the text colours, the region picker's icon and dialog texts, the
 * search hint and the list of menu items. The image and icon getters return a boxed Integer, so
 * their type admits null.
 */
package com.melranor.config.prototype;

import android.content.Context;

import java.util.List;

public interface ILeftMenu {
    int getBackgroundColor(Context context);

    Integer getBackgroundImageRes(Context context);

    String getLeftMenuBackgroundName(Context context);

    int getTextPrimaryColor(Context context);

    int getTextSecondaryColor(Context context);

    Integer getRegionIconRes(Context context);

    String getRegionEmpty(Context context);

    String getRegionLoading(Context context);

    String getRegionDialogTitle(Context context);

    String getRegionDialogMessage(Context context);

    String getRegionDialogOk(Context context);

    String getRegionDialogCancel(Context context);

    String searchHintText(Context context);

    List<ILeftMenuItem> getItems(Context context);
}
