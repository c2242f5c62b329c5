/*
 * Checks, under Robolectric, the configuration the app ships with and the views built from it. The
 * first test reads the left menu, the main screen and its blocks from Config.get(). The second
 * builds those same blocks into views and clicks the menu buttons to see which actions they
 * report. The third feeds unknown or missing settings to the model builders and expects defaults,
 * and the last checks how prices are formatted.
 */
package com.melranor.config.prototype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melranor.client.models.Action;
import com.melranor.config.BlockViewFactory;
import com.melranor.config.block_models.CollectionViewModel;
import com.melranor.config.block_models.ImagesPagerModel;
import com.melranor.config.block_models.Menu;
import com.melranor.config.block_views.CollectionView;
import com.melranor.config.common.Config;
import com.melranor.config.common.ConfigUtils;
import com.melranor.config.common.LoadableView;
import com.melranor.config.common.Provider;
import com.melranor.config.common.ProviderFactory;
import com.melranor.config.common.UpdatableLoadableView;
import com.melranor.config.common.UpdatesProvider;
import com.melranor.config.prototype_models.LeftMenuItem;
import com.melranor.config.prototype_models.LeftMenuModel;
import com.melranor.config.prototype_models.NavigationBarModel;
import com.melranor.config.views.ImagesPagerView;
import com.melranor.reference.AppTestSupport;
import com.melranor.reference.ReferenceApplication;
import com.melranor.reference.utils.text.MoneyFormatter;
import com.melranor6466.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    /**
     * The application context is what resource-based lookups such as getItems, title and
     * getIconRes need.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void shippedConfigGivesLeftMenuAndMainScreen() {
        // Config.get() returns the bundled configuration, so the expected values below change
        // whenever that configuration does.
        IConfiguration config = Config.get();
        List<String> items = new ArrayList<>();
        for (ILeftMenuItem item : config.getLeftMenu().getItems(app)) {
            // Cells become "title:actionType:actionData" and any other item becomes "#title". Null
            // action data is joined as the text "null", as in "Cart:cart:null".
            items.add(item.type() == LeftMenuItem.Type.cell
                    ? item.title() + ":" + ((ILeftMenuItem.Cell) item).actionType() + ":" + ((ILeftMenuItem.Cell) item).actionData()
                    : "#" + item.title());
        }
        assertEquals(Arrays.asList("#Shop", "Tea:category:10", "Cart:cart:null", "My account:cabinet:null",
                "Write to us:feedback:1", "Gallery:gallery:null", "Region:region:null", "Call the shop:call:null",
                "Website:link:https://example.com"), items);
        // Counting from the "#Shop" header at 0, index 6 is the Region cell, which has a location
        // icon. Index 1, the Tea cell, has no icon and gives null.
        assertEquals(Integer.valueOf(R.drawable.ui_location_black),
                ((ILeftMenuItem.Cell) config.getLeftMenu().getItems(app).get(6)).getIconRes());
        assertNull(((ILeftMenuItem.Cell) config.getLeftMenu().getItems(app).get(1)).getIconRes());
        assertEquals("Shop", config.getScreens().getMainScreen().title(app));
        assertEquals("blocks", config.getScreens().getMainScreen().viewType());
        // The blocks come in the order menu, image pager, collection. The second test relies on
        // the built views following the same order.
        assertEquals(Arrays.asList(Menu.class, ImagesPagerModel.class, CollectionViewModel.class),
                Arrays.asList(config.getMainScreenBlocks().get(0).getClass(), config.getMainScreenBlocks().get(1).getClass(),
                        config.getMainScreenBlocks().get(2).getClass()));
        // The collection block asks for category "10", the same data the Tea menu cell carries.
        assertEquals(Collections.singletonList("10"), ((CollectionViewModel) config.getMainScreenBlocks().get(2)).getMethodArg());
        assertEquals("http://127.0.0.1:18466", config.getStaticData().melranorApiUrl());
    }

    @Test
    public void blockViewsReportButtonActions() {
        FragmentActivity activity = AppTestSupport.start();
        BlockViewFactory factory = new BlockViewFactory();
        ReferenceApplication.getInstance().getInjector().inject(factory);
        List<Action> actions = new ArrayList<>();
        // Both provider lookups answer null, so the views get no data source. The test looks only
        // at the menu's layout and at the actions its buttons report.
        List<View> views = factory.build(activity, Config.get().getMainScreenBlocks(), new ProviderFactory() {
            @Override
            public <T> Provider<T> get(FragmentActivity a, LoadableView<T> view) {
                return null;
            }

            @Override
            public <T> UpdatesProvider<T> get(FragmentActivity a, UpdatableLoadableView<T> view) {
                return null;
            }
        }, actions::add);
        assertTrue(views.get(1) instanceof ImagesPagerView);
        assertTrue(views.get(2) instanceof CollectionView);
        // The menu view holds rows: the first row has two buttons and the second has a single one.
        ViewGroup menu = (ViewGroup) views.get(0);
        ViewGroup first = (ViewGroup) menu.getChildAt(0);
        View single = ((ViewGroup) menu.getChildAt(1)).getChildAt(0);
        first.getChildAt(0).performClick();
        first.getChildAt(1).performClick();
        single.performClick();
        List<String> got = new ArrayList<>();
        for (Action action : actions) {
            got.add(action.getType() + ":" + action.getData() + ":" + action.getText());
        }
        // Each action is written "type:data:text"; the three match the Tea, Cart and Write to us
        // cells of the left menu.
        assertEquals(Arrays.asList("category:10:Tea", "cart:null:Cart", "feedback:1:Write to us"), got);
        // A zero width inside a LinearLayout leaves the size to the layout weight, so the two
        // buttons of the first row share the row. The lone button fills its own row.
        assertEquals(0, ((LinearLayout.LayoutParams) first.getChildAt(0).getLayoutParams()).width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, single.getLayoutParams().width);
        // The single button's title must be white on the blue read from its ColorDrawable
        // background.
        TextView text = (TextView) single.findViewById(R.id.main_screen_button_title);
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals(Color.parseColor("#1565C0"), ((ColorDrawable) single.getBackground()).getColor());
    }

    @Test
    public void unknownOrMissingSettingsFallBack() {
        ConstantBuilder builder = new ConstantBuilder();
        NavigationBarModel bar = new NavigationBarModel();
        // "bogus" is not a known mode, so the mode falls back to text. In text mode the "center"
        // gravity is not honoured and left is reported, and the unknown icon name gives the app
        // logo.
        bar.uiMode = "bogus";
        bar.uiGravity = "center";
        bar.uiIcon = "no_such_drawable";
        INavigationBar navigation = InterfaceModelBuilder.build(Config.get().getApplicationData(), bar, builder);
        assertEquals(INavigationBar.Mode.text, navigation.getMode());
        assertEquals(INavigationBar.Gravity.left, navigation.getGravity());
        assertEquals(Integer.valueOf(R.drawable.app_logo), navigation.getIconRes(app));
        // The model is changed after build and the result follows it, so the built navigation bar
        // must read the model on each call. In logo mode center is kept, and an unknown gravity
        // again falls back to left.
        bar.uiMode = "logo";
        assertEquals(INavigationBar.Gravity.center, navigation.getGravity());
        bar.uiGravity = "bogus";
        assertEquals(INavigationBar.Gravity.left, navigation.getGravity());
        // A left menu model with nothing set still gives the location icon for the region cell.
        assertEquals(Integer.valueOf(R.drawable.ui_location_black),
                InterfaceModelBuilder.build(new LeftMenuModel(), builder).getRegionIconRes(app));
    }

    @Test
    public void pricesAreFormatted() {
        // The amount is grouped by thousands and uses a comma for decimals, so 1250.5 becomes "1
        // 250,5".
        assertEquals("1 250,5", MoneyFormatter.formatRubles(1250.5));
        // The ruble symbol is fetched from Currency at run time, so the expected text does not
        // hard-code it.
        assertEquals("250 " + Currency.getInstance("RUB").getSymbol(), ConfigUtils.formatCurrency(250));
    }
}
