/*
 * Adapts parsed configuration models into the UI-facing interfaces by returning anonymous
 * implementations that read the captured models and ConstantBuilder on every call instead of
 * copying values up front. The navigation bar combines a NavigationBarModel with the cart flag
 * from IApplicationData. The left menu turns each LeftMenuItem into a cell or header view model,
 * and the screens interface wraps the main ScreenModel. Colours come from fixed app resources,
 * while strings and drawables are resolved through the builder with a Context given per call, so
 * results can differ with the context passed.
 */
package com.melranor.config.prototype;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.config.Util;
import com.melranor.config.prototype_models.LeftMenuItem;
import com.melranor.config.prototype_models.LeftMenuModel;
import com.melranor.config.prototype_models.NavigationBarModel;
import com.melranor.config.screenmodels.ScreenModel;
import com.melranor6466.app.R;

import java.util.List;

class InterfaceModelBuilder {

    /**
     * The application data and model are captured rather than read once, so any later change to
     * their fields shows up in the next getter call.
     */
    public static INavigationBar build(final IApplicationData applicationDataModel, final NavigationBarModel model, final ConstantBuilder builder) {
        return new INavigationBar() {
            @Override
            public boolean uiCartEnabled() {
                return applicationDataModel.isCartInActionBar();
            }

            @Override
            public boolean uiFilterEnabled() {
                // Filtering is never offered in the navigation bar, whatever the model holds.
                return false;
            }
            @NonNull @Override
            public Gravity getGravity() {
                // Text, icon_text and icon modes always lay out to the left, and only other modes
                // consult model.uiGravity; for example, uiMode text gives left even when uiGravity
                // names a different gravity.
                Mode mode = getMode();
                if (mode.equals(Mode.text) ||
                        mode.equals(Mode.icon_text) ||
                        mode.equals(Mode.icon)) {
                    return Gravity.left;
                } else {
                    // Gravity.left is passed as the default value for this lookup of uiGravity.
                    return Util.findEnum(Gravity.class, model.uiGravity, Gravity.left);
                }
            }
            @NonNull @Override
            public Mode getMode() {
                // Mode.text is passed as the default, and because text forces left in getGravity,
                // falling back to it also pins the gravity to left.
                return Util.findEnum(Mode.class, model.uiMode, Mode.text);
            }

            @Override
            public int getColorBackground(Context context) {
                return ActivityCompat.getColor(context,
                        R.color.navigation_bar_color_background);
            }

            @Override
            public int getColorText(Context context) {
                return ActivityCompat.getColor(context,
                        R.color.navigation_bar_color_text);
            }

            @Nullable
            @Override
            public Integer getIconRes(Context context) {
                // Resolves the drawable named by uiIcon, handing app_logo to the builder as the
                // default resource, although the declared return type still allows null.
                return builder.getDrawableRes(model.uiIcon, context, R.drawable.app_logo);
            }
        };
    }

    public static ILeftMenu build(final LeftMenuModel model, final ConstantBuilder builder) {
        return new ILeftMenu() {
            @Override
            public int getBackgroundColor(Context context) {
                return ActivityCompat.getColor(context,
                        R.color.menu_background_color);
            }

            @Nullable
            @Override
            public Integer getBackgroundImageRes(Context context) {
                // Looks the image up by the fixed name from getLeftMenuBackgroundName rather than
                // by a model field; the result is declared nullable.
                return builder.getNullableDrawableRes(getLeftMenuBackgroundName(context), context);
            }

            @Override
            public String getLeftMenuBackgroundName(Context context) {
                // The background name is a constant and is not read from the menu model.
                return "left_menu_background";
            }

            @Override
            public int getTextPrimaryColor(Context context) {
                return ActivityCompat.getColor(
                        context, R.color.menu_text_primary_color);
            }

            @Override
            public int getTextSecondaryColor(Context context) {
                return ActivityCompat.getColor(
                        context, R.color.menu_text_secondary_color);
            }

            @Override
            public Integer getRegionIconRes(Context context) {
                // ui_location_black is given as the default icon for the region entry.
                return builder.getDrawableRes(model.changeRegionIcon, context, R.drawable.ui_location_black);
            }

            @Override
            public String getRegionEmpty(Context context) {
                // Each region and search string is looked up through the builder from the matching
                // model key at call time, using the context passed in.
                return builder.getString(model.changeRegionEmpty, context);
            }

            @Override
            public String getRegionLoading(Context context) {
                return builder.getString(model.changeRegionTitleLoading, context);
            }

            @Override
            public String getRegionDialogTitle(Context context) {
                return builder.getString(model.changeRegionDialogTitle, context);
            }

            @Override
            public String getRegionDialogMessage(Context context) {
                return builder.getString(model.changeRegionDialogMessage, context);
            }

            @Override
            public String getRegionDialogOk(Context context) {
                return builder.getString(model.changeRegionDialogOk, context);
            }

            @Override
            public String getRegionDialogCancel(Context context) {
                return builder.getString(model.changeRegionDialogCancel, context);
            }

            @Override
            public String searchHintText(Context context) {
                return builder.getString(model.searchHintText, context);
            }

            @Override
            public List<ILeftMenuItem> getItems(final Context context) {
                // Builds a new list on each call, with one view model per menu item in model
                // order; each holds the context passed here for its later string and icon lookups.
                return Stream.of(model.menuItems).map(value -> build(value, builder, context)).collect(Collectors.<ILeftMenuItem>toList());
            }
        };
    }

    /**
     * Picks the wrapper from item.type, so the type must agree with the item's runtime class: cell
     * items must be LeftMenuItem.Cell, and every other type is cast to LeftMenuItem.Header, which
     * throws ClassCastException on a mismatch. A null type throws NullPointerException at the
     * switch.
     */
    private static ILeftMenuItem build(final LeftMenuItem item, final ConstantBuilder builder, final Context context) {
        switch (item.type) {
            case cell:
                final LeftMenuItem.Cell cell = (LeftMenuItem.Cell) item;
                return new ILeftMenuItem.Cell() {
                    @Override
                    public String title() {
                        return builder.getString(cell.title, context);
                    }

                    @Override
                    public String actionType() {
                        return cell.actionType;
                    }

                    @Nullable
                    @Override
                    public Integer getIconRes() {
                        return builder.getNullableDrawableRes(cell.image, context);
                    }

                    @Nullable
                    @Override
                    public String actionData() {
                        return cell.actionData;
                    }

                    @Override
                    public LeftMenuItem.Type type() {
                        // Returns the constant, which matches the item because this branch is
                        // reached only for the cell type.
                        return LeftMenuItem.Type.cell;
                    }
                };
            default:
                final LeftMenuItem.Header header = (LeftMenuItem.Header) item;
                return new ILeftMenuItem.Header() {
                    @Override
                    public String title() {
                        return builder.getString(header.title, context);
                    }

                    @Override
                    public LeftMenuItem.Type type() {
                        return LeftMenuItem.Type.header;
                    }
                };
        }
    }

    public static IiScreens build(final IApplicationData applicationDataModel,
                                  final ScreensModel model,
                                  final ConstantBuilder builder) {
        // Each call on the returned lambda fetches the main screen from the model again and wraps
        // it in a new IScreen.
        return () -> InterfaceModelBuilder.build(applicationDataModel, model.getMainScreen(), builder);
    }


    /**
     * Only the screen's title key and view type are exposed; the title is resolved on each call
     * with the context given.
     */
    private static IScreen build(final IApplicationData applicationDataModel,
                                 final ScreenModel model,
                                 final ConstantBuilder builder) {
        return new IScreen() {
            @Override
            public String title(Context context) {
                return builder.getString(model.title, context);
            }

            @Override
            public String viewType() {
                return model.viewType;
            }
        };
    }
}
