/*
 * Function that asks the captured fragment for getPaymentTitle of each OrderPayment it receives,
 * mapping payments to their titles.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Function;
import com.melranor.new_api.models.order.OrderPayment;


final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$42 implements Function {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$42(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Function lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$42(procedureCheckoutFragment);
    }

    public Object apply(Object obj) {
        // The fragment is held for as long as this Function lives, so keeping it beyond the
        // fragment keeps the fragment reachable.
        return this.arg$1.getPaymentTitle((OrderPayment) obj);
    }
}
