/*
 * Robolectric tests of the product card pager and the search field. They cover card prices and old
 * prices, picking a modification from its list, the Buy button turning into a stepper, and typed
 * quantities. Buying, stepping and typing are checked both on screen and in cartModel, whose
 * quantities are keyed by product id, with "101" being Green tea. openTea starts the dashboard and
 * opens the Tea category. buyFirstCard builds on it and returns the Green tea card with quantity
 * 1. type and stepper act on that card's stepper.
 */
package com.melranor.reference;

import static com.melranor.reference.AppTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.goods.ModificationsFragment;
import com.melranor.reference.fragments.goods.PreCartFragment;
import com.melranor.reference.fragments.goods.ProductsNavigationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductCardsTest {
    private MainDashboardActivity activity;

    @Test
    public void categoryOpensOnFirstCardAndPagesToOthers() {
        ProductsNavigationFragment nav = openTea();
        // The Tea category has three cards: Green, Black and White tea.
        assertEquals(3, nav.viewPager.getAdapter().getCount());
        View card = card(nav, 0, "Green tea");
        assertEquals(money(250), text(card, R.id.product_price));
        // An old price is shown only where the card has one; White tea has none, so its old-price
        // view is GONE.
        assertEquals(money(300), text(card, R.id.product_old_price));
        assertEquals(View.VISIBLE, card.findViewById(R.id.product_old_price).getVisibility());
        card(nav, 1, "Black tea");
        card = card(nav, 2, "White tea");
        assertEquals(money(480), text(card, R.id.product_price));
        assertEquals(View.GONE, card.findViewById(R.id.product_old_price).getVisibility());
    }

    @Test
    public void choosingModificationChangesShownPrice() {
        ProductsNavigationFragment nav = openTea();
        View card = card(nav, 0, "Green tea");
        assertTrue(shows(card, "Size"));
        // Tapping the modification shown on the card opens the ModificationsFragment list with the
        // current choice checked.
        tap(card, "100 g");
        ModificationsFragment list = waitForTop(activity, ModificationsFragment.class);
        View root = list.getView();
        waitForText(root, "200 g");
        assertTrue(radio(root, "100 g").isChecked());
        assertFalse(radio(root, "200 g").isChecked());
        assertTrue(shows(root, money(450)));
        // a second tap before the list is laid out again is dropped
        radio(root, "200 g").performClick();
        radio(root, "200 g").performClick();
        // After the pick, the pager is back on top. Card 0 is retitled "Green tea, 200 g" and
        // carries the 450 that the list showed for that option.
        nav = waitForTop(activity, ProductsNavigationFragment.class);
        card = card(nav, 0, "Green tea, 200 g");
        assertEquals(money(450), text(card, R.id.product_price));
        assertTrue(shows(card, "200 g"));
    }

    @Test
    public void buyThenPlusLeavesQuantityTwoAndTypedValuesSetIt() {
        View card = buyFirstCard();
        stepper(card, R.id.stepper_plus).performClick();
        idle();
        // Plus raises Green tea to 2. numberOfProducts still counts one product, since it counts
        // distinct products, not units.
        assertEquals(2, cartModel().quantity("101"));
        assertEquals(1, cartModel().numberOfProducts());
        assertEquals("2", text(card, R.id.stepper_counter));

        type(card, "5");
        assertEquals(5, cartModel().quantity("101"));
        // "five" is not a number. The counter goes back to 5 and the cart keeps 5.
        type(card, "five");
        assertEquals("5", text(card, R.id.stepper_counter));
        assertEquals(5, cartModel().quantity("101"));
        stepper(card, R.id.stepper_minus).performClick();
        // The minus step is asserted without idle, so the cart change is expected to apply at
        // once: 5 − 1 = 4.
        assertEquals(4, cartModel().quantity("101"));
        // Typing 0 removes the product, and the card shows Buy again in place of the stepper.
        type(card, "0");
        assertEquals(0, cartModel().numberOfProducts());
        assertEquals(View.VISIBLE, card.findViewById(R.id.button_buy).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.stepper).getVisibility());
    }

    @Test
    public void searchOpensFoundItemAlone() {
        activity = start();
        EditText field = (EditText) activity.findViewById(R.id.searchField);
        // On start the scan button next to the search field is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.scanImage).getVisibility());
        field.setText("white");
        // The search is sent as the keyboard's Search action. "white" opens a pager holding only
        // the one matching card.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ProductsNavigationFragment nav = waitForTop(activity, ProductsNavigationFragment.class);
        assertEquals(1, nav.viewPager.getAdapter().getCount());
        card(nav, 0, "White tea");

        activity.onBackPressed();
        idle();
        field.setText("coffee");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match gives the "Nothing found" toast and opens no screen, so top stays
        // null.
        waitFor("nothing found", () -> "Nothing found".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(top(activity));
    }

    private ProductsNavigationFragment openTea() {
        activity = start();
        tap(activity.getWindow().getDecorView(), "Tea");
        return waitForTop(activity, ProductsNavigationFragment.class);
    }

    /** Buys the first Tea card: the pre-cart opens; back on the card its stepper shows 1. */
    private View buyFirstCard() {
        // The cart must hold 1 of "101" while the pre-cart is open. After Back, the same card
        // shows the stepper at 1 in place of Buy.
        View card = card(openTea(), 0, "Green tea");
        click(card, "Buy");
        waitForTop(activity, PreCartFragment.class);
        assertEquals(1, cartModel().quantity("101"));
        activity.onBackPressed();
        card = card(waitForTop(activity, ProductsNavigationFragment.class), 0, "Green tea");
        assertEquals(View.GONE, card.findViewById(R.id.button_buy).getVisibility());
        assertEquals("1", text(card, R.id.stepper_counter));
        return card;
    }

    /**
     * Sets the counter text and sends the Done action as the keyboard would, then idles so that
     * the cart change lands before the caller asserts.
     */
    private static void type(View card, String value) {
        EditText counter = (EditText) stepper(card, R.id.stepper_counter);
        counter.setText(value);
        counter.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    /**
     * Looks up the id inside the card's own stepper, so the ids stepper_plus, stepper_minus and
     * stepper_counter resolve there.
     */
    private static View stepper(View card, int id) {
        return card.findViewById(R.id.stepper).findViewById(id);
    }

    /**
     * The radio button sits in the same parent as the option's text, so the first view showing
     * that text leads to its button.
     */
    private static RadioButton radio(View root, String value) {
        return (RadioButton) ((View) withText(root, value).get(0).getParent()).findViewById(R.id.modificationRadioButton);
    }
}
