/*
 * Builds an Action1 that forwards each emitted NewOrderResult to onOrderSent on the captured
 * fragment, together with a string and an Order fixed at creation.
 */
package com.melranor.reference.fragments.order;

import com.melranor.new_api.methodParameters.Order;
import com.melranor.new_api.models.order.NewOrderResult;


import rx.functions.Action1;

final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$36 implements Action1 {
    private final ProcedureCheckoutFragment arg$1;
    private final String arg$2;
    private final Order arg$3;

    /**
     * The string and order are stored once, so every later emission reuses this same pair rather
     * than reading current fragment state.
     */
    private ProcedureCheckoutFragment$$Lambda$36(ProcedureCheckoutFragment procedureCheckoutFragment, String str, Order order) {
        this.arg$1 = procedureCheckoutFragment;
        this.arg$2 = str;
        this.arg$3 = order;
    }

    public static Action1 lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment, String str, Order order) {
        return new ProcedureCheckoutFragment$$Lambda$36(procedureCheckoutFragment, str, order);
    }

    public void call(Object obj) {
        this.arg$1.onOrderSent(this.arg$2, this.arg$3, (NewOrderResult) obj);
    }
}
