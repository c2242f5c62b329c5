/*
 * Robolectric tests of the pre-cart screen that a card's Buy button opens. They check the item
 * count, the per-row and overall totals, the stepper, the related-items block, the empty state and
 * the move on to the cart. Each test starts the dashboard and opens the Tea category. From there,
 * buy adds a card to the cart and returns the pre-cart's view, and row finds one item's row so
 * that its stepper can be pressed.
 */
package com.melranor.reference;

import static com.melranor.reference.AppTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewParent;

import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.goods.PreCartFragment;
import com.melranor.reference.fragments.goods.ProductsNavigationFragment;
import com.melranor.reference.view.CartViewImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreCartTest {
    private MainDashboardActivity activity;

    @Test
    public void twoItemsCountTotalPlusAndCartButton() {
        activity = start();
        tap(activity.getWindow().getDecorView(), "Tea");
        buy(0, "Green tea");
        // Back returns to the Tea pager, so the next buy adds to the same cart and does not start
        // a new one.
        activity.onBackPressed();
        View root = buy(1, "Black tea");
        assertTrue(shows(root, "Green tea"));
        // Green tea at 250 plus Black tea at 200 gives two items and a total of 450.
        assertEquals("Items: 2", text(root, R.id.fragment_cart_count));
        assertEquals(money(450), text(root, R.id.fragment_cart_total_cost));

        View row = row(root, "Green tea");
        row.findViewById(R.id.stepper_plus).performClick();
        // The row is looked up again after idle, so the assertions read the row as it is shown
        // after the change.
        idle();
        row = row(root, "Green tea");
        // Two Green tea at 250 each give 500, and the Black tea row stays at 200. The count
        // becomes 3 and the total 500 + 200 = 700.
        assertEquals(money(500), text(row, R.id.fragment_precart_item_total_cost));
        assertEquals(money(200), text(row(root, "Black tea"), R.id.fragment_precart_item_total_cost));
        assertEquals("Items: 3", text(root, R.id.fragment_cart_count));
        assertEquals(money(700), text(root, R.id.fragment_cart_total_cost));

        // The cart screen must list the same two items and the same 700 total that the pre-cart
        // showed.
        click(root, "Go to cart");
        View cart = waitForTop(activity, CartViewImpl.class).getView();
        waitForText(cart, "Green tea");
        assertTrue(shows(cart, "Black tea"));
        assertTrue(shows(cart, money(700)));
    }

    @Test
    public void relatedBlockAndEmptyCart() {
        activity = start();
        tap(activity.getWindow().getDecorView(), "Tea");
        View root = buy(0, "Green tea");
        // The related-items block is filled in later, so the test waits for its line before it
        // checks the title.
        waitForText(root, "Blue cup — " + money(150));
        assertEquals(View.VISIBLE, root.findViewById(R.id.relatedItemsTitle).getVisibility());

        // Minus on the only item, whose quantity is 1, empties the cart: the empty view replaces
        // cart_wrapper and the total falls to 0.
        row(root, "Green tea").findViewById(R.id.stepper_minus).performClick();
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_cart).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.cart_wrapper).getVisibility());
        assertEquals(money(0), text(root, R.id.fragment_cart_total_cost));

        activity.onBackPressed();
        View white = buy(2, "White tea");
        // The card's visibility only changes once the related-items answer has come, so this polls
        // for GONE instead of asserting at once.
        waitFor("related items answer", () -> white.findViewById(R.id.relatedItemsCard).getVisibility() == View.GONE);
        assertEquals(View.GONE, white.findViewById(R.id.relatedItemsTitle).getVisibility());
    }

    /** Pages the open category to the card, presses Buy and returns the pre-cart's view once it lists the item. */
    private View buy(int page, String title) {
        click(card(waitForTop(activity, ProductsNavigationFragment.class), page, title), "Buy");
        View root = waitForTop(activity, PreCartFragment.class).getView();
        waitForText(root, title);
        return root;
    }

    /**
     * Climbs from the view holding the title through its parents until one contains a
     * stepper_precart, which is that item's row. The title must be shown inside such a row;
     * otherwise the climb reaches a parent that is not a View and the cast throws.
     */
    private static View row(View root, String title) {
        ViewParent parent = withText(root, title).get(0).getParent();
        while (((View) parent).findViewById(R.id.stepper_precart) == null) {
            parent = parent.getParent();
        }
        return (View) parent;
    }
}
