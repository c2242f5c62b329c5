/*
 * Functional.ChangeListener that forwards each reported value, cast to OrderPayment, to
 * onPaymentChosen on the captured fragment.
 */
package com.melranor.reference.fragments.order;

import com.melranor.base.Functional;
import com.melranor.new_api.models.order.OrderPayment;


final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$43 implements Functional.ChangeListener {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$43(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Functional.ChangeListener lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$43(procedureCheckoutFragment);
    }

    /**
     * A value of any other type fails with ClassCastException, so this listener belongs only where
     * OrderPayment objects are reported.
     */
    public void onChange(Object obj) {
        this.arg$1.onPaymentChosen((OrderPayment) obj);
    }
}
