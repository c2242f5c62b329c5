/*
 * Covers online payment at checkout, reusing the CheckoutTest helpers. payOnline places a courier
 * order with the online payment type, startedPayment checks the intent for the payment screen, and
 * answer runs that screen and feeds its result back to the dashboard. A rejected payment shows a
 * dialog: its positive button starts payment again and its negative button cancels. An order
 * reaches the server store only after a paid result.
 */
package com.melranor.reference;

import static com.melranor.reference.AppTestSupport.*;
import static com.melranor.reference.CheckoutTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonObject;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.order.OrderSuccessFragment;
import com.melranor6466.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import ru.yandex.money.android.PaymentActivity;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @After
    public void answerUnpaid() {
        PaymentActivity.setAnswerPaid(false);
    }

    /** Checkout with the online payment type up to the started payment screen. */
    private static ShadowActivity.IntentForResult payOnline(MainDashboardActivity activity, String email) {
        addToCart("101", "Green tea", 250, "2e7d32", 1);
        View root = openCheckout(activity);
        click(dialog("Courier"), "Courier");
        fill(root, "Dan", "+79990001122", email);
        input(root, "Address *").setText("9 Wallet Road");
        // Opens the payment type list; position 1 is online payment.
        root.findViewById(R.id.payment_place_).performClick();
        idle();
        chooseInList("Online payment (online)", 1);
        waitForText(root, "Online payment (online)");
        click(root, "Place the order");
        return startedPayment(activity);
    }

    @SuppressWarnings("unchecked")
    private static ShadowActivity.IntentForResult startedPayment(MainDashboardActivity activity) {
        // Takes the next started-for-result intent off the queue, so each call sees a new payment
        // start.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(9, started.requestCode);
        Map<String, String> params = (Map<String, String>) started.intent.getSerializableExtra(PaymentActivity.EXTRA_PARAMS);
        // One Green tea at 250, sent as a double in text form.
        assertEquals("250.0", params.get("amount"));
        assertEquals("410011112222333", params.get("to"));
        assertEquals("stand-in-client-id", started.intent.getStringExtra(PaymentActivity.EXTRA_CLIENT_ID));
        return started;
    }

    /** Runs the stand-in payment screen and hands its answer back to the dashboard as the system does. */
    private static void answer(MainDashboardActivity activity, ShadowActivity.IntentForResult started) {
        // setup runs the payment activity through its start, so it has set its result code and
        // intent.
        ShadowActivity payment = shadowOf(Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get());
        // Delivers that result to the dashboard as if the payment screen had finished.
        shadowOf(activity).receiveResult(started.intent, payment.getResultCode(), payment.getResultIntent());
        idle();
    }

    private static AlertDialog rejectedDialog() {
        // The rejection dialog is a framework AlertDialog, not the support one, so
        // ShadowAlertDialog finds it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no payment dialog", dialog);
        assertEquals("Payment rejected", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void rejectedPaymentIsRetriedAndThePaidOrderIsStored() {
        MainDashboardActivity activity = start();
        String email = uniqueEmail("buyer");
        ShadowActivity.IntentForResult started = payOnline(activity, email);
        answer(activity, started);
        // The positive button starts payment again; nothing has been stored yet.
        rejectedDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(storedOrder(email));

        // Picks up the payment start made by the retry.
        started = startedPayment(activity);
        PaymentActivity.setAnswerPaid(true);
        answer(activity, started);
        waitForTop(activity, OrderSuccessFragment.class);
        JsonObject order = storedOrder(email);
        // The stored order carries the status value and the wallet payment type.
        assertEquals("оплачено", order.get("status").getAsString());
        assertEquals("wallet", order.get("paymentTypeId").getAsString());
        assertEquals(250, order.get("total").getAsDouble(), 0);
    }

    @Test
    public void cancelledPaymentSendsNothing() {
        MainDashboardActivity activity = start();
        String email = uniqueEmail("buyer");
        answer(activity, payOnline(activity, email));
        AlertDialog dialog = rejectedDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancelling starts no new payment and stores no order.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(storedOrder(email));
    }
}
