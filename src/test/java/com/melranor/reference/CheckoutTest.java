/*
 * Walks checkout from the cart to the order success screen and checks the order that the test
 * server keeps in its "orders" store. addToCart puts goods in the application cart, openCheckout
 * goes through the cart's purchase button, dialog and chooseInList pick a delivery method, point
 * or payment, and input finds a field by its label. The helpers are static so that PaymentTest can
 * reuse them. storedOrder matches orders by e-mail, so each test makes its own address with
 * uniqueEmail and does not match orders left by others in the shared store.
 */
package com.melranor.reference;

import static com.melranor.reference.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melranor.client.models.Price;
import com.melranor.client.models.ShopItem;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.order.OrderSuccessFragment;
import com.melranor.reference.fragments.order.ProcedureCheckoutFragment;
import com.melranor.reference.view.CartViewImpl;
import com.melranor6466.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Adds count units in one call; colour picks the image file name used as the item's icon.
     */
    static void addToCart(String id, String title, double price, String colour, int count) {
        ReferenceApplication.getInstance().cart.addItem(new ShopItem(id, title,
                "http://127.0.0.1:18466/img/" + colour + ".png", new Price(price), null, 0, null), count);
    }

    /** The cart action, then the cart's purchase button; returns the checkout screen. */
    static View openCheckout(MainDashboardActivity activity) {
        activity.findViewById(R.id.navigation_bar_cart).performClick();
        // Idle after each click lets the fragment transaction finish before waitForTop looks for
        // the screen.
        idle();
        View cart = waitForTop(activity, CartViewImpl.class).getView();
        cart.findViewById(R.id.fragment_cart_purchase).performClick();
        idle();
        return waitForTop(activity, ProcedureCheckoutFragment.class).getView();
    }

    /**
     * Waits until the latest dialog is showing and contains the text, then returns its decor view
     * so a click can be searched inside it.
     */
    static View dialog(String shown) {
        waitFor("dialog with " + shown, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Picks a row of the latest list dialog (regions, points, payments). */
    static void chooseInList(String shown, int position) {
        dialog(shown);
        // The cast expects a support AlertDialog with a list; the row is clicked by position with
        // no row view.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(null, position, position);
        idle();
    }

    static EditText input(View root, String title) {
        waitForText(root, title);
        // The label and its input share a parent, so the field is found next to the first view
        // showing the label.
        return (EditText) ((View) withText(root, title).get(0).getParent()).findViewById(R.id.checkout_field_input);
    }

    static void fill(View root, String name, String phone, String email) {
        input(root, "Name *").setText(name);
        input(root, "Phone *").setText(phone);
        input(root, "E-mail *").setText(email);
    }

    /**
     * Scans every stored order and returns the first whose fields hold this e-mail, or null when
     * there is none.
     */
    static JsonObject storedOrder(String email) {
        for (JsonObject order : server().<JsonObject>store("orders").values()) {
            if (email.equals(order.getAsJsonObject("fields").get("email").getAsString())) {
                return order;
            }
        }
        return null;
    }

    @Test
    public void courierCashOrderIsStoredShownAndFillsTheNextCheckout() {
        MainDashboardActivity activity = start();
        addToCart("101", "Green tea", 250, "2e7d32", 2);
        addToCart("201", "Blue cup", 150, "1565c0", 1);
        View root = openCheckout(activity);
        // The delivery method dialog opens with the checkout screen; Courier asks for an address.
        click(dialog("Courier"), "Courier");
        String email = uniqueEmail("buyer");
        fill(root, "Ann", "+71112223344", email);
        input(root, "Address *").setText("7 Green Street");
        // Cash to the courier is the payment shown for a courier order before the order is placed.
        waitForText(root, "Cash to the courier");
        click(root, "Place the order");

        View success = waitForTop(activity, OrderSuccessFragment.class).getView();
        JsonObject order = storedOrder(email);
        StringBuilder items = new StringBuilder();
        // Builds "id x count" pairs in stored order, here 101x2 and 201x1.
        order.getAsJsonArray("items").forEach(i -> items.append(i.getAsJsonObject().get("id").getAsString())
                .append('x').append(i.getAsJsonObject().get("count").getAsInt()).append(' '));
        assertEquals("101x2 201x1 ", items.toString());
        // Compared as a JSON string, so field order and the absent comment both matter.
        assertEquals("{\"name\":\"Ann\",\"phone\":\"+71112223344\",\"email\":\"" + email
                + "\",\"address\":\"7 Green Street\"}", order.getAsJsonObject("fields").toString());
        // 2 × 250 + 1 × 150 = 650, the same sum that appears in the success text.
        assertEquals(650, order.get("total").getAsDouble(), 0);
        assertEquals("courier", order.get("deliveryMethodId").getAsString());
        assertEquals("cash", order.get("paymentTypeId").getAsString());
        waitForText(success, "Thank you! Your order No. " + order.get("id").getAsString()
                + " for 650 is accepted. We will contact you to confirm it.");
        // A successful order empties the cart.
        assertEquals(0, ReferenceApplication.getInstance().cart.getItemsCount());

        addToCart("102", "Black tea", 200, "4e342e", 1);
        root = openCheckout(activity);
        click(dialog("Courier"), "Courier");
        // The second checkout fills phone and e-mail from the previous order.
        assertEquals("+71112223344", input(root, "Phone *").getText().toString());
        assertEquals(email, input(root, "E-mail *").getText().toString());
    }

    @Test
    public void emptyRequiredFieldsAreFlaggedAndNothingIsSent() {
        MainDashboardActivity activity = start();
        addToCart("101", "Green tea", 250, "2e7d32", 1);
        View root = openCheckout(activity);
        click(dialog("Courier"), "Courier");
        String email = uniqueEmail("buyer");
        fill(root, "Bob", "", email);
        View buy = root.findViewById(R.id.fragment_order_buy);
        buy.performClick();
        // Read right after the click and before idle; the test takes a still enabled button as a
        // sign that no order was sent.
        boolean notSent = buy.isEnabled();
        idle();
        assertTrue("an order was sent", notSent);

        String required = activity.getString(R.string.checkout_field_required);
        assertEquals(required, input(root, "Phone *").getError());
        assertEquals(required, input(root, "Address *").getError());
        // Name was filled and Comment is optional, so neither is flagged.
        assertNull(input(root, "Name *").getError());
        assertNull(input(root, "Comment").getError());
        idle();
        // Idle first, so a late request would have reached the store before the check.
        assertNull(storedOrder(email));
        assertTrue(top(activity) instanceof ProcedureCheckoutFragment);

        input(root, "Phone *").setText("+75556667788");
        input(root, "Address *").setText("3 Cup Lane");
        click(root, "Place the order");
        waitForTop(activity, OrderSuccessFragment.class);
        // Once the fields are filled, the same screen sends the order with the corrected phone.
        assertEquals("+75556667788", storedOrder(email).getAsJsonObject("fields").get("phone").getAsString());
    }

    @Test
    public void pickupOrderGoesToTheChosenPoint() {
        MainDashboardActivity activity = start();
        addToCart("201", "Blue cup", 150, "1565c0", 3);
        View root = openCheckout(activity);
        click(dialog("Pickup"), "Pickup");
        // Pickup preselects the first point and hides the Address field.
        waitForText(root, "Pickup point: 1 Tea Street");
        assertTrue(withText(root, "Address *").isEmpty());
        // Opens the list of points; position 1 is the second point.
        root.findViewById(R.id.fragment_checkout_shop_items).performClick();
        idle();
        chooseInList("5 Cup Lane", 1);
        waitForText(root, "Pickup point: 5 Cup Lane");
        String email = uniqueEmail("buyer");
        fill(root, "Cid", "+70001112233", email);
        click(root, "Place the order");

        waitForTop(activity, OrderSuccessFragment.class);
        JsonObject order = storedOrder(email);
        assertEquals("5 Cup Lane", order.get("shopPoint").getAsString());
        assertEquals("Cash at the point", order.get("payment").getAsString());
        // Three cups at 150 make 450, paid in cash at the point.
        assertEquals(450, order.get("total").getAsDouble(), 0);
    }
}
