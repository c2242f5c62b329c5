/*
 * Robolectric tests of how the app settles the shop region, which ShopDataStorage keeps as an id.
 * With a location fix, DeterminedRegionMapFragment asks "Is your region X?": Yes stores X, and No
 * opens ChooseRegionFragment's list. With no provider, or with the permission refused, the list
 * comes at once. The left menu's region line offers a change later. grantLocation and at feed
 * fixes through Robolectric's location shadow. start(null) is used where the question must come
 * up, and start("1") where region 1, Moscow, is already stored.
 */
package com.melranor.reference;

import static com.melranor.reference.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.ChooseRegionFragment;
import com.melranor.reference.fragments.DeterminedRegionMapFragment;
import com.melranor.reference.fragments.goods.ProductsNavigationFragment;
import com.melranor.reference.utils.ShopDataStorage;
import com.melranor6466.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RegionTest {
    /**
     * Grants both location permissions to the application and returns the LocationManager's
     * shadow, so that a test can send fixes, set a last known location or turn providers off.
     */
    private static ShadowLocationManager grantLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * Builds a GPS fix at the given coordinates, stamped with the current time.
     */
    private static Location at(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** A tap on a text reaches the clickable view that holds it. */
    private static void tapRegion(MainDashboardActivity activity, String title) {
        ListView list = (ListView) waitForTop(activity, ChooseRegionFragment.class).getView().findViewById(R.id.regionPickerList);
        // Scans the list by item text. For each match, performItemClick with a fresh adapter view
        // fires the list's item-click listener as a tap would; with no match nothing is clicked.
        for (int i = 0; i < list.getCount(); i++) {
            if (title.equals(list.getItemAtPosition(i).toString())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        idle();
    }

    /**
     * Reads the title cell of the left menu's region entry, which names the stored region.
     */
    private static String regionLine(MainDashboardActivity activity) {
        return ((TextView) activity.findViewById(R.id.left_menu_region).findViewById(R.id.left_menu_cell_title)).getText().toString();
    }

    @Test
    public void fixNearRegionIsOfferedAndYesStoresItForItemRequests() {
        ShadowLocationManager locations = grantLocation();
        MainDashboardActivity activity = start(null);
        View root = activity.getWindow().getDecorView();
        // A fix arriving after start is answered with the question for Kazan.
        locations.simulateLocation(at(55.8, 49.1));
        waitForTop(activity, DeterminedRegionMapFragment.class);
        waitForText(root, "Is your region Kazan?");
        // Back does not skip the question: the map fragment stays on top.
        activity.onBackPressed();
        idle();
        assertTrue(top(activity) instanceof DeterminedRegionMapFragment);

        tap(root, "Yes");
        waitFor("main screen", () -> top(activity) == null);
        assertEquals("3", ShopDataStorage.getRegionId());
        assertEquals("Kazan", regionLine(activity));
        // Reading ShopDataStorage again from the application still gives "3", so Yes stored the
        // region, not just a value in memory.
        ShopDataStorage.init(RuntimeEnvironment.getApplication());
        assertEquals("3", ShopDataStorage.getRegionId());

        tap(root, "Tea");
        ProductsNavigationFragment products = waitForTop(activity, ProductsNavigationFragment.class);
        List<String> names = new ArrayList<>();
        // With region 3 stored, Tea lists only Green and White tea; Black tea, the third card in
        // the other tests, is missing. This shows that item requests carry the region.
        for (int i = 0; i < products.getPagesSource().count(); i++) {
            names.add(products.getPagesSource().itemForPage(i).name);
        }
        assertEquals(Arrays.asList("Green tea", "White tea"), names);
    }

    @Test
    public void appOpenedAgainWhileAFixIsAwaitedGetsTheFix() {
        ShadowLocationManager locations = grantLocation();
        start(null);
        // The first start is left waiting 3 s for a fix before the app is opened again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MainDashboardActivity again = start(null);
        // past the first request's time-out, before the second's
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // The fix comes 7 s after the first start and must still reach the second activity's
        // question.
        locations.simulateLocation(at(55.8, 49.1));
        waitForTop(again, DeterminedRegionMapFragment.class);
    }

    @Test
    public void noShowsTheListWhichKeepsBackAndStoresTheTappedRegion() {
        ShadowLocationManager locations = grantLocation();
        // A stored network location gives the question without any new fix.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, at(55.7, 37.6));
        MainDashboardActivity activity = start(null);
        View root = activity.getWindow().getDecorView();
        waitForText(root, "Is your region Moscow?");
        tap(root, "No");

        waitForTop(activity, ChooseRegionFragment.class);
        waitForText(root, "Kazan");
        // The menu icon is INVISIBLE while a region is being chosen; it is VISIBLE again once one
        // is stored.
        assertEquals(View.INVISIBLE, activity.getIActionBar().getMenuIcon().getVisibility());
        activity.onBackPressed();
        idle();
        // Back does not leave the list while no region is chosen.
        assertTrue(top(activity) instanceof ChooseRegionFragment);

        tapRegion(activity, "Saint Petersburg");
        waitFor("main screen", () -> top(activity) == null);
        assertEquals("2", ShopDataStorage.getRegionId());
        assertEquals("Saint Petersburg", regionLine(activity));
        assertEquals(View.VISIBLE, activity.getIActionBar().getMenuIcon().getVisibility());
    }

    @Test
    public void withoutLocationTheListComesAtOnce() {
        ShadowLocationManager locations = grantLocation();
        // With both providers off, no fix can come, and the list must open without a question.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainDashboardActivity activity = start(null);
        waitForTop(activity, ChooseRegionFragment.class);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainDashboardActivity refused = start(null);
        // With the fine-location permission denied, nothing opens until the permission request is
        // answered.
        assertNull(top(refused));
        ShadowActivity.PermissionsRequest asked = shadowOf(refused).getLastRequestedPermission();
        // The request is answered as denied for both permissions, which must lead to the list.
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitForTop(refused, ChooseRegionFragment.class);
    }

    @Test
    public void regionLineOffersToChangeTheStoredRegion() {
        MainDashboardActivity activity = start("1");
        assertEquals("Moscow", regionLine(activity));
        activity.findViewById(R.id.left_menu_region).performClick();
        idle();
        // A click on the region line opens an AlertDialog. Its negative button leads to the region
        // list, where Kazan replaces the stored Moscow.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        tapRegion(activity, "Kazan");
        waitFor("main screen", () -> top(activity) == null);
        assertEquals("3", ShopDataStorage.getRegionId());
        assertEquals("Kazan", regionLine(activity));
    }
}
