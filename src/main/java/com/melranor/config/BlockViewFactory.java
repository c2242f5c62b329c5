/*
 * Builds one Android view per screen block, choosing how by the block's class. Menus become nested
 * linear layouts of buttons, collections become card rows and banner blocks become a fixed-height
 * image pager. Collection and banner views get their data provider from the ProviderFactory and
 * start loading as soon as they are built. A block of any other class produces no view, so the
 * list returned can be shorter than the block list. The injected ImageUtil is used only when
 * building collections.
 */
package com.melranor.config;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melranor.client.models.Action;
import com.melranor.config.block_models.BlockModel;
import com.melranor.config.block_models.CollectionViewModel;
import com.melranor.config.block_models.ImagesPagerModel;
import com.melranor.config.block_models.Menu;
import com.melranor.config.block_views.BaseView;
import com.melranor.config.block_views.ButtonView;
import com.melranor.config.block_views.CollectionView;
import com.melranor.config.common.Config;
import com.melranor.config.common.Handler;
import com.melranor.config.common.ImageUtil;
import com.melranor.config.common.Provider;
import com.melranor.config.common.ProviderFactory;
import com.melranor.config.common.UpdatesProvider;
import com.melranor.config.commonviews.collection_view_items.ItemWithCostItemSupport;
import com.melranor.config.models.ImageItem;
import com.melranor.config.models.ItemWithCost;
import com.melranor.config.prototype.ConstantBuilder;
import com.melranor.config.views.ImagesPagerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Turns the blocks of a screen into views. Inject it before use.
 */
public class BlockViewFactory {

    /**
     * Banner height in density-independent pixels, converted per device. At density 2.0 it becomes
     * 320 px.
     */
    private static final int BANNER_HEIGHT_DP = 160;

    @Inject
    ImageUtil imageUtil;

    /**
     * One view per block, in the blocks' order. Collections and banners start loading through
     * providerFactory at once; button taps go to actionHandler.
     */
    public List<View> build(FragmentActivity activity, List<BlockModel> blocks,
                            ProviderFactory providerFactory, Handler<Action> actionHandler) {
        List<View> views = new ArrayList<>();
        for (BlockModel block : blocks) {
            if (block instanceof Menu) {
                views.add(buildMenu(activity, (Menu) block, actionHandler));
            } else if (block instanceof CollectionViewModel) {
                views.add(buildCollection(activity, (CollectionViewModel) block, providerFactory));
            } else if (block instanceof ImagesPagerModel) {
                views.add(buildBanners(activity, providerFactory));
            }
        }
        return views;
    }

    private View buildMenu(FragmentActivity activity, Menu menu, Handler<Action> actionHandler) {
        // One builder turns every button's text id in this menu into a string.
        ConstantBuilder constants = new ConstantBuilder();
        LinearLayout menuView = new LinearLayout(activity);
        menuView.setOrientation(LinearLayout.VERTICAL);
        // Each row becomes its own horizontal layout, LinearLayout's default orientation, stacked
        // inside the vertical menu.
        for (List<Menu.Button> row : menu.rows) {
            LinearLayout rowView = new LinearLayout(activity);
            menuView.addView(rowView);
            for (Menu.Button button : row) {
                ButtonView buttonView = new ButtonView(button);
                buttonView.setActionHandler(actionHandler);
                // Text ids go through the constant builder and colour names through the config's
                // colours. The row's button count is passed too, for example 3 for a three-button
                // row.
                buttonView.buildView(activity, rowView,
                        text -> constants.getString(text, activity),
                        color -> Config.get().getColors().getColorForName(activity, color),
                        row.size());
            }
        }
        return menuView;
    }

    private View buildCollection(FragmentActivity activity, CollectionViewModel model, ProviderFactory providerFactory) {
        // The card binder is chosen from the model and gets the Picasso instance from the injected
        // ImageUtil. imageUtil is null here if injection never ran.
        CollectionView<ItemWithCost> view = new CollectionView<>(activity, model, ItemWithCostItemSupport.get(model, imageUtil.getPicasso()));
        UpdatesProvider<ItemWithCost> provider = providerFactory.get(activity, view);
        // With no provider no load starts, so the view keeps the spinner it starts with.
        if (provider != null) {
            view.load(provider);
        }
        return view;
    }

    private View buildBanners(FragmentActivity activity, ProviderFactory providerFactory) {
        ImagesPagerView view = new ImagesPagerView(activity);
        // Width fills the parent and height is fixed at the banner height, whatever images load.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                BaseView.convertDpToPx(activity, BANNER_HEIGHT_DP)));
        Provider<List<ImageItem>> provider = providerFactory.get(activity, view);
        // As with collections, a null provider means no load is started.
        if (provider != null) {
            view.load(provider);
        }
        return view;
    }
}
