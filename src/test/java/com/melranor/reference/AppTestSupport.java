/*
 * Drives the app under Robolectric the way a user would. It brings up the local shop server, fixes
 * the device id and current region, launches MainDashboardActivity, and then lets tests wait for
 * and act on what the screen shows. Background requests answer on other threads, so waiting means
 * turning the main looper again and again with short real sleeps in between: idle runs for a fixed
 * time, and waitFor runs until a condition holds or 15 seconds pass. Views are found by exact
 * visible text, and most actions end with idle so their effects have been posted.
 */
package com.melranor.reference;

import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melranor.config.common.ConfigUtils;
import com.melranor.new_api.models.Region;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.goods.ProductsNavigationFragment;
import com.melranor.reference.models.ICartModel;
import com.melranor.reference.utils.ShopDataStorage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.shop.ShopServer;

/** Starts the app as a user opens it, against the shop stand-in, and waits for what the screen shows. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static ShopServer server() {
        // Checked exceptions from starting the server are rethrown unchecked, so every helper and
        // test can call this without a throws clause.
        try {
            return ShopServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's region id "1" is stored first (pass null to start with none), then the launcher opens. */
    public static MainDashboardActivity start(String regionId) {
        // The server is brought up before the activity exists so that the activity's first
        // requests find it.
        server();
        // A fixed ANDROID_ID is written before the activity is built, so any read of it during
        // startup sees a known value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        if (regionId != null) {
            // The region is saved before launch so the app opens with it already chosen; a null id
            // leaves the stored region as it was.
            ShopDataStorage.getInstance().setCurrentRegion(region(regionId));
        }
        // setup() takes the activity through create, start and resume, and idle then runs what
        // those steps posted.
        MainDashboardActivity activity = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        idle();
        return activity;
    }

    public static MainDashboardActivity start() {
        return start("1");
    }

    public static Region region(String id) {
        // Each entry of the server's "regions" array is parsed with Gson and compared by id. An id
        // with no match throws IllegalArgumentException carrying that id.
        for (Object r : server().data.getAsJsonArray("regions")) {
            Region region = new Gson().fromJson(r.toString(), Region.class);
            if (region.getId().equals(id)) {
                return region;
            }
        }
        throw new IllegalArgumentException(id);
    }

    public static void idle() {
        // Five rounds of running the main looper, each followed by 20 ms of real time, give about
        // 100 ms in which background threads can post their results.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            sleep(20);
        }
    }

    /** Runs the main looper until the condition holds (background requests answer meanwhile); fails after 15 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is fixed once. The condition is tested after each looper pass and before
        // the time check, so a condition that turns true on the last pass still succeeds.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            sleep(30);
        }
    }

    public static Fragment top(MainDashboardActivity activity) {
        // Null when no fragment is in the placeholder, as after backing out of every screen.
        return activity.getSupportFragmentManager().findFragmentById(com.melranor6466.app.R.id.fragment_placeholder);
    }

    public static <T extends Fragment> T waitForTop(MainDashboardActivity activity, Class<T> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(top(activity)));
        // The class name serves only the timeout message; the cast succeeds because the wait has
        // just seen an instance.
        return type.cast(top(activity));
    }

    /** The shown views whose text is exactly the given one. */
    public static List<TextView> withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    public static boolean shows(View root, String text) {
        return !withText(root, text).isEmpty();
    }

    public static void waitForText(View root, String text) {
        waitFor("\"" + text + "\"", () -> shows(root, text));
    }

    public static void click(View root, String text) {
        waitForText(root, text);
        // The walk is depth-first, so when a text is shown twice the match earlier in the tree is
        // clicked.
        withText(root, text).get(0).performClick();
        idle();
    }

    /** Clicks the nearest clickable view holding the text (a row or button whose title is a plain TextView). */
    public static void tap(View root, String text) {
        waitForText(root, text);
        View view = withText(root, text).get(0);
        // A label is often not clickable itself, so parents are climbed until one is, and that row
        // or button gets the click.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Clicks the left-menu cell with the title (the closed drawer is invisible here, so not through the text). */
    public static void cell(MainDashboardActivity activity, String title) {
        ViewGroup items = (ViewGroup) activity.findViewById(R.id.left_menu_items);
        // Children without a cell title, such as headers, are skipped, and contentEquals compares
        // with the CharSequence directly. If no cell matches, an AssertionError is thrown.
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView text = (TextView) items.getChildAt(i).findViewById(R.id.left_menu_cell_title);
            if (text != null && title.contentEquals(text.getText())) {
                items.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("No left-menu cell " + title);
    }

    /** Pages to the card and waits until it shows the title; returns the card's view. */
    public static View card(ProductsNavigationFragment nav, int page, String title) {
        ViewPager pager = nav.viewPager;
        // Paging and then idling lets the pager create the page's fragment. The adapter is then
        // asked for that fragment, and the wait lasts until its view exists and its product name
        // equals the title.
        pager.setCurrentItem(page);
        idle();
        Fragment card = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        waitFor(title, () -> card.getView() != null && title.equals(text(card.getView(), R.id.product_name)));
        return card.getView();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String money(double sum) {
        return ConfigUtils.formatCurrency(sum);
    }

    public static ICartModel cartModel() {
        return ReferenceApplication.getInstance().getInjector().cartModel();
    }

    public static String uniqueEmail(String name) {
        // The nanoTime suffix keeps addresses distinct between tests, so a sign-up does not meet
        // an account an earlier test left on the server.
        return name + System.nanoTime() + "@example.com";
    }

    /** Waits until the latest dialog is showing with the text, and returns it. */
    public static android.support.v7.app.AlertDialog waitForDialog(String text) {
        waitFor("dialog \"" + text + "\"", () -> {
            // The latest dialog may be an older one; it counts only while it is showing and holds
            // the text.
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), text);
        });
        return (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    private static void collect(View view, String text, List<TextView> found) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so text inside hidden or
        // gone containers is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Matching is on the whole text, so "Cart" does not match "Cart (2)".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
