/*
 * Wires the checkout fragment to its layout. bind looks up each required view by id, stores it in
 * the target's fields (cast where the field type needs it), and attaches debounced click listeners
 * to the call and checkout buttons. unbind clears the same eleven fields. bind must run before the
 * fragment touches those fields, and after unbind they are null again.
 */
package com.melranor.reference.fragments.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melranor.reference.R;

public class ProcedureCheckoutFragment$$ViewBinder<T extends ProcedureCheckoutFragment> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the id is absent from source, and the quoted description names
        // the field in the error. A layout missing any of these ids therefore fails at bind time
        // rather than later.
        View view = finder.findRequiredView(source, R.id.et_bonuses_input, "field 'bonusesInput'");
        target.bonusesInput = finder.castView(view, R.id.et_bonuses_input, "field 'bonusesInput'");
        // progressView, shopPointsView, callBtn and bonusesView are stored as plain View, so no
        // cast step is applied to them.
        view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
        target.progressView = view;
        view = finder.findRequiredView(source, R.id.message_to_user_text_, "field 'messageToUser'");
        target.messageToUser = finder.castView(view, R.id.message_to_user_text_, "field 'messageToUser'");
        view = finder.findRequiredView(source, R.id.payment_place_, "field 'paymentPlace'");
        target.paymentPlace = finder.castView(view, R.id.payment_place_, "field 'paymentPlace'");
        view = finder.findRequiredView(source, R.id.fragment_checkout_shop_items, "field 'shopPointsView'");
        target.shopPointsView = view;
        view = finder.findRequiredView(source, R.id.tv_bonuses_suffix, "field 'bonusesSuffixView'");
        target.bonusesSuffixView = finder.castView(view, R.id.tv_bonuses_suffix, "field 'bonusesSuffixView'");
        view = finder.findRequiredView(source, R.id.fragment_order_callToShop, "field 'callBtn' and method 'doCall'");
        target.callBtn = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
        // doCall twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.doCall();
            }
        });
        view = finder.findRequiredView(source, R.id.fields_place, "field 'methodFieldsLayout'");
        target.methodFieldsLayout = finder.castView(view, R.id.fields_place, "field 'methodFieldsLayout'");
        view = finder.findRequiredView(source, R.id.static_fields, "field 'staticFieldsLayout'");
        target.staticFieldsLayout = finder.castView(view, R.id.static_fields, "field 'staticFieldsLayout'");
        view = finder.findRequiredView(source, R.id.fragment_order_buy, "field 'checkoutBtn' and method 'onCheckOutButtonClick'");
        target.checkoutBtn = view;
        // The same debouncing guards checkout, so a double tap does not run onCheckOutButtonClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onCheckOutButtonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.bonuses_view, "field 'bonusesView'");
        target.bonusesView = view;
    }

    /**
     * Nulls every field that bind assigned, so the fragment stops holding views after its layout
     * is gone. The click listeners stay attached to the views themselves.
     */
    public void unbind(T target) {
        target.bonusesInput = null;
        target.progressView = null;
        target.messageToUser = null;
        target.paymentPlace = null;
        target.shopPointsView = null;
        target.bonusesSuffixView = null;
        target.callBtn = null;
        target.methodFieldsLayout = null;
        target.staticFieldsLayout = null;
        target.checkoutBtn = null;
        target.bonusesView = null;
    }
}
