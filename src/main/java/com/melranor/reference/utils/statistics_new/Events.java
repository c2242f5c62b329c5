/*
 * Events.get captures the activity's simple class name and returns a new Events on every call, so
 * callers share nothing. Navigation and OrderEvents are returned by navigation() and order(). They
 * prefix each log line with that name under the tag "Events".
 */
package com.melranor.reference.utils.statistics_new;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.melranor.client.models.CartItem;
import com.melranor.new_api.models.order.IOrder;

/**
 * Statistics events. No analytics service is connected: every event is only written to the log.
 */
public class Events {
    private static final String TAG = "Events";
    private final String screen;

    private Events(FragmentActivity activity) {
        // Only the class name is kept, not the activity, so these objects hold no reference to it.
        this.screen = activity.getClass().getSimpleName();
    }

    public static Events get(FragmentActivity activity) {
        return new Events(activity);
    }

    public Navigation navigation() {
        return new Navigation();
    }

    public OrderEvents order() {
        return new OrderEvents();
    }

    public class Navigation {
        public void onPageOpen(String page) {
            Log.i(TAG, screen + ": page opened " + page);
        }
    }

    public class OrderEvents {
        public void onMakeOrder(IOrder order, CartItem... items) {
            // items is a varargs array, so a call with no items logs a count of 0. The order is
            // printed through its toString.
            Log.i(TAG, screen + ": order made " + order + " with " + items.length + " cart items");
        }
    }
}
