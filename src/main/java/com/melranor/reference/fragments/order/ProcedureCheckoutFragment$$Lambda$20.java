/*
 * Action1 that delivers each DeliveryMethods value from an observable to the fragment's
 * onDeliveryMethods.
 */
package com.melranor.reference.fragments.order;

import com.melranor.new_api.models.order.DeliveryMethods;


import rx.functions.Action1;

final class ProcedureCheckoutFragment$$Lambda$20 implements Action1 {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$20(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Action1 lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$20(procedureCheckoutFragment);
    }

    @Override
    public void call(Object obj) {
        // A value of another type throws ClassCastException here, before it reaches the fragment.
        this.arg$1.onDeliveryMethods((DeliveryMethods) obj);
    }
}
