/*
 * Checks the main dashboard: the navigation bar shows title, logo and cart, and the banner pager
 * gets as many pages as the server has banners. A second test clicks each left menu cell in turn
 * and expects its screen on top, or a dial or view intent for the phone and website cells.
 */
package com.melranor.reference;

import static com.melranor.reference.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melranor.config.views.ImagesPagerView;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.ChooseRegionFragment;
import com.melranor.reference.fragments.FeedBackFormFragment;
import com.melranor.reference.fragments.GalleryFragment;
import com.melranor.reference.fragments.LoginFragment;
import com.melranor.reference.fragments.goods.ProductsNavigationFragment;
import com.melranor.reference.view.CartViewImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void startShowsConfiguredMainScreen() {
        MainDashboardActivity activity = start();
        View root = activity.getWindow().getDecorView();
        waitForText(root, "Green tea");
        waitForText(root, "Write to us");
        TextView title = title(activity);
        assertEquals("Shop", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation_bar_logo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation_bar_cart).getVisibility());
        ViewGroup blocks = (ViewGroup) activity.findViewById(R.id.main_screen_blocks);
        // The second child of the blocks container is taken to be the banner pager; the cast fails
        // otherwise.
        ImagesPagerView banners = (ImagesPagerView) blocks.getChildAt(1);
        // The expected count is read from the server data, so the test follows the fixture.
        int count = server().data.getAsJsonArray("banners").size();
        waitFor("banners", () -> banners.getAdapter().getCount() == count);
    }

    @Test
    public void leftMenuCellsOpenTheirScreens() {
        MainDashboardActivity activity = start();
        cell(activity, "Tea");
        waitForText(waitForTop(activity, ProductsNavigationFragment.class).getView(), "Green tea");
        cell(activity, "Cart");
        waitForTop(activity, CartViewImpl.class);
        cell(activity, "My account");
        waitForTop(activity, LoginFragment.class);
        cell(activity, "Write to us");
        waitForTop(activity, FeedBackFormFragment.class);
        // The title changes after the form's transaction, so the test waits for it.
        waitFor("form title", () -> "Feedback".contentEquals(title(activity).getText()));
        cell(activity, "Gallery");
        waitForTop(activity, GalleryFragment.class);
        cell(activity, "Region");
        waitForTop(activity, ChooseRegionFragment.class);
        cell(activity, "Call the shop");
        // getNextStartedActivity takes the intent off the queue, so the next call sees the website
        // intent.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+70000000000", call.getDataString());
        cell(activity, "Website");
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com", link.getDataString());
    }

    private static TextView title(MainDashboardActivity activity) {
        return (TextView) activity.findViewById(R.id.navigation_bar_title);
    }
}
