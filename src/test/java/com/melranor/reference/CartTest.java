/*
 * Drives the cart screen of the dashboard under Robolectric and checks row totals, the footer
 * count and sum, delete confirmations, the minimum order notice and what the cart saves. Each test
 * starts the activity, seeds the shared cart model with put, opens the cart from the navigation
 * bar, then clicks steppers, types counts or answers dialogs. Results reach the list
 * asynchronously, so the helpers wait (waitFor, waitForText, idle) before reading views. Items
 * must be in the model before openCart, because openCart only returns once the list has at least
 * one row.
 */
package com.melranor.reference;

import static com.melranor.reference.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.melranor.client.models.CartItem;
import com.melranor.client.models.Price;
import com.melranor.client.models.ShopItem;
import com.melranor.client.models.ShoppingCart;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.view.CartViewImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Icon URL given to every item that put seeds; the region test adds an item with a null icon
     * to check that a refresh replaces it.
     */
    private static final String IMG = "http://127.0.0.1:18466/img/2e7d32.png";

    @Test
    public void plusRaisesRowTotalAndFooter() {
        MainDashboardActivity activity = start();
        put("101", "Green tea", 250, 1);
        put("102", "Black tea", 200, 1);
        View cart = openCart(activity);
        waitForText(cart, "Items: 2");
        // Footer sum before any change: 250 + 200 = 450.
        assertTrue(shows(cart, money(450)));

        // Plus on Green tea gives 2 × 250 = 500 for the row and 500 + 200 = 700 for the footer,
        // with three units counted.
        row(cart, "Green tea").findViewById(R.id.stepper_plus).performClick();
        idle();
        // The row is looked up again after idle because the list may have rebound its views.
        assertEquals(money(500), text(row(cart, "Green tea"), R.id.fragment_cart_item_total_cost));
        assertEquals(money(200), text(row(cart, "Black tea"), R.id.fragment_cart_item_total_cost));
        assertEquals("Items: 3", text(cart, R.id.fragment_cart_count));
        assertEquals(money(700), text(cart, R.id.fragment_cart_total_cost));

        // − on two units takes one away without asking
        row(cart, "Green tea").findViewById(R.id.stepper_minus).performClick();
        idle();
        // No dialog was shown, so taking a unit from a row with two needs no confirmation.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Items: 2", text(cart, R.id.fragment_cart_count));
        assertEquals(money(250), text(row(cart, "Green tea"), R.id.fragment_cart_item_total_cost));
    }

    @Test
    public void lastUnitOrTypedZeroAsksBeforeDeleting() {
        MainDashboardActivity activity = start();
        put("101", "Green tea", 250, 2);
        put("102", "Black tea", 200, 1);
        View cart = openCart(activity);

        // typed 0 on two units asks; No keeps the row and puts its amount back
        EditText counter = row(cart, "Green tea").findViewById(R.id.stepper_counter);
        counter.setText("0");
        counter.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Waits for the dialog with this exact question, then presses No.
        answer("Delete Green tea from the cart?", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("2", text(row(cart, "Green tea"), R.id.stepper_counter));
        // The model still holds both units, so No restores the stored count as well as the counter
        // text.
        assertEquals(2, cartModel().quantity("101"));
        assertEquals("Items: 3", text(cart, R.id.fragment_cart_count));

        // − on a single unit asks; Yes removes the row and updates the footer
        row(cart, "Black tea").findViewById(R.id.stepper_minus).performClick();
        answer("Delete Black tea from the cart?", DialogInterface.BUTTON_POSITIVE);
        // Removal reaches the list asynchronously, so the test waits; the footer then holds only
        // Green tea at 2 × 250 = 500.
        waitFor("row removed", () -> !shows(cart, "Black tea"));
        assertEquals("Items: 2", text(cart, R.id.fragment_cart_count));
        assertEquals(money(500), text(cart, R.id.fragment_cart_total_cost));

        // the delete button on the last row empties the cart
        row(cart, "Green tea").findViewById(R.id.fragment_cart_delete_button).performClick();
        answer("Delete Green tea from the cart?", DialogInterface.BUTTON_POSITIVE);
        waitForText(cart, "The cart is empty");
        assertFalse(shows(cart, "Green tea"));
        // Deleting the last row leaves the model with no units at all.
        assertEquals(0, cartModel().totalQuantity());
    }

    @Test
    public void itemsTheServerNoLongerHasAreDroppedAndOthersRefreshed() {
        // Starts in region 3, where the server has no item "no-such-item" and does not sell item
        // 102, so both rows must be dropped.
        MainDashboardActivity activity = start("3");
        put("no-such-item", "Gone tea", 100, 1);
        put("102", "Black tea", 200, 1);   // not sold in region 3
        // A stale copy of item 101 with a wrong title, no icon and price 1; adding it twice gives
        // two units.
        ShopItem withoutIcon = new ShopItem("101", "Old green tea", null, new Price(1), null, 0, null);
        cartModel().addItem(withoutIcon);
        cartModel().addItem(withoutIcon);
        View cart = openCart(activity);
        waitForText(cart, "Green tea");
        waitFor("dropped items", () -> !shows(cart, "Gone tea") && !shows(cart, "Black tea"));
        assertFalse(shows(cart, "Old green tea"));
        // After refresh the price is the server's 250, and the row total is 2 × 250 = 500.
        assertEquals(money(250), text(row(cart, "Green tea"), R.id.fragment_cart_item_cost));
        assertEquals(money(500), text(row(cart, "Green tea"), R.id.fragment_cart_item_total_cost));
        assertEquals("Items: 2", text(cart, R.id.fragment_cart_count));

        // A fresh ShoppingCart reads stored state, so this proves the refresh and the removals
        // were saved, not only shown.
        List<CartItem> saved = new ShoppingCart(RuntimeEnvironment.getApplication()).getItemList();
        assertEquals(1, saved.size());
        assertEquals("Green tea", saved.get(0).shopItem.name);
        assertEquals(250, saved.get(0).shopItem.cost, 0);
    }

    @Test
    public void totalUnderMinimumShowsSumStillNeeded() {
        MainDashboardActivity activity = start();
        // One unit at 200 against a minimum of 500 leaves 300 to add.
        put("102", "Black tea", 200, 1);
        View cart = openCart(activity);
        TextView notice = cart.findViewById(R.id.min_order_price_view);
        waitFor("notice", () -> notice.getVisibility() == View.VISIBLE);
        assertEquals("The minimum order is " + money(500) + ". Add goods for " + money(300) + " more.",
                notice.getText().toString());

        // Plus makes 2 × 200 = 400, so 100 is still missing.
        row(cart, "Black tea").findViewById(R.id.stepper_plus).performClick();
        waitForText(cart, "The minimum order is " + money(500) + ". Add goods for " + money(100) + " more.");

        EditText counter = row(cart, "Black tea").findViewById(R.id.stepper_counter);
        // Typing 3 gives 600, which meets the minimum and hides the notice.
        counter.setText("3");
        counter.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("notice hidden", () -> notice.getVisibility() == View.GONE);
        assertEquals(money(600), text(cart, R.id.fragment_cart_total_cost));
    }

    /**
     * Adds the same item one unit at a time, count times, so the cart keeps one entry for the id
     * with that quantity.
     */
    private static void put(String id, String title, double price, int count) {
        ShopItem item = new ShopItem(id, title, IMG, new Price(price), null, 0, null);
        for (int i = 0; i < count; i++) {
            cartModel().addItem(item);
        }
    }

    /**
     * Opens the cart from the navigation bar and returns its view once the list shows at least one
     * row.
     */
    private static View openCart(MainDashboardActivity activity) {
        activity.findViewById(R.id.navigation_bar_cart).performClick();
        View cart = waitForTop(activity, CartViewImpl.class).getView();
        waitFor("cart rows", () -> ((RecyclerView) cart.findViewById(R.id.fragment_cart_view_items)).getChildCount() > 0);
        return cart;
    }

    /**
     * Finds the row that shows the title among the rows currently attached to the list, and throws
     * an AssertionError if none shows it.
     */
    private static View row(View cart, String title) {
        waitForText(cart, title);
        RecyclerView items = cart.findViewById(R.id.fragment_cart_view_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (shows(items.getChildAt(i), title)) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Waits for the dialog with the question, presses the given button and lets the looper run its
     * effects.
     */
    private static void answer(String question, int button) {
        waitForDialog(question).getButton(button).performClick();
        idle();
    }
}
