/*
 * Robolectric tests of the signed-in user's order list. signUp registers a fresh account and waits
 * for the profile. order places orders straight through Api with the signed-in token. row then
 * scopes checks to the row of one order number. The second test also revokes the account's tokens
 * in the shop server's store, to check how the list handles a refused request.
 */
package com.melranor.reference;

import static com.melranor.reference.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;

import com.melranor.new_api.Api;
import com.melranor.new_api.methodParameters.Order;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.ProfileFragment;
import com.melranor.reference.fragments.UserOrdersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class UserOrdersTest {
    private MainDashboardActivity activity;
    private View root;

    /**
     * Signs up with a unique e-mail and waits until the profile shows the name. The e-mail is
     * returned so that a test can find this account's tokens later.
     */
    private String signUp() {
        activity = start();
        root = activity.getWindow().getDecorView();
        String email = uniqueEmail("buyer");
        CabinetTest.signUp(activity, "Buyer", email, "5550101", "pw1");
        waitForTop(activity, ProfileFragment.class);
        waitForText(root, "Buyer");
        return email;
    }

    /** Places an order for courier delivery in region 1 as checkout does, with the signed-in token. */
    private static String order(Order.Item... items) {
        Map<String, String> fields = new HashMap<>();
        fields.put("name", "Buyer");
        fields.put("phone", "5550101");
        fields.put("email", "buyer@example.com");
        fields.put("address", "2 Leaf Road");
        Order order = new Order(Arrays.asList(items), fields, "courier", "cash", null, 0, "1");
        // The status is shown in the list as "Status: new".
        order.status = "new";
        // Blocks until the first reply and returns its order id, which the list shows as "Order
        // No." and that id.
        return Api.getInstance().newOrder(order).toBlocking().first().getOrderId();
    }

    private View row(String number) {
        waitForText(root, "Order No. " + number);
        // The parent of the "Order No." text is taken as that order's row, so later checks see
        // only its items.
        return (View) withText(root, "Order No. " + number).get(0).getParent();
    }

    @Test
    public void listShowsBothOrdersWithTheirItemsAndTotals() {
        signUp();
        // 2 × 250 gives a total of 500. The second order is 1 × 200 + 3 × 150 = 650.
        String first = order(new Order.Item("101", "Green tea", 250, 2));
        String second = order(new Order.Item("102", "Black tea", 200, 1), new Order.Item("201", "Blue cup", 150, 3));
        activity.findViewById(R.id.cabinet_show_orders_btn).performClick();
        waitForTop(activity, UserOrdersFragment.class);

        View one = row(first);
        waitForText(one, "Green tea");
        assertTrue(shows(one, "× 2"));
        assertTrue(shows(one, "Status: new"));
        assertTrue(shows(one, "Delivery: Courier"));
        assertTrue(shows(one, "Total: " + money(500)));
        // Each row lists only its own order's items.
        assertFalse(shows(one, "Blue cup"));

        View two = row(second);
        waitForText(two, "Blue cup");
        assertTrue(shows(two, "Black tea"));
        assertTrue(shows(two, "× 3"));
        assertTrue(shows(two, "Total: " + money(650)));
        assertFalse(shows(two, "Green tea"));
        assertFalse(shows(root, activity.getString(R.string.empty_orders)));
    }

    @Test
    public void newAccountSeesEmptyTextAndFailedRequestClosesList() {
        String email = signUp();
        activity.findViewById(R.id.cabinet_show_orders_btn).performClick();
        waitForTop(activity, UserOrdersFragment.class);
        waitForText(root, activity.getString(R.string.empty_orders));

        activity.onBackPressed();
        waitForTop(activity, ProfileFragment.class);
        waitForText(root, "Buyer");
        // Removing every token mapped to this e-mail makes the app's saved token unknown. The next
        // orders request is then refused with "Please sign in again", and OK on that dialog closes
        // the list.
        server().<String>store("tokens").values().removeIf(email::equals);
        activity.findViewById(R.id.cabinet_show_orders_btn).performClick();
        waitForTop(activity, UserOrdersFragment.class);
        waitForDialog("Please sign in again").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("list closes", () -> !(top(activity) instanceof UserOrdersFragment));
    }
}
