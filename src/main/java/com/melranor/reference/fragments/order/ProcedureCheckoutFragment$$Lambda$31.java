/*
 * Consumer that passes an OrderPayment to the fragment's onPaymentFound, so it fits any Consumer
 * slot such as an Optional's ifPresent or a stream's forEach.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Consumer;
import com.melranor.new_api.models.order.OrderPayment;


final class ProcedureCheckoutFragment$$Lambda$31 implements Consumer {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$31(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Consumer lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$31(procedureCheckoutFragment);
    }

    @Override
    public void accept(Object obj) {
        // An object that is not an OrderPayment throws ClassCastException here, before the
        // fragment is reached.
        this.arg$1.onPaymentFound((OrderPayment) obj);
    }
}
