/*
 * Predicate that checks each OrderPayment with the static hasPaymentId against the id string fixed
 * at construction. Each id gets its own instance from lambdaFactory$.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Predicate;
import com.melranor.new_api.models.order.OrderPayment;


final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$44 implements Predicate {
    private final String arg$1;

    private ProcedureCheckoutFragment$$Lambda$44(String str) {
        this.arg$1 = str;
    }

    public static Predicate lambdaFactory$(String str) {
        return new ProcedureCheckoutFragment$$Lambda$44(str);
    }

    public boolean test(Object obj) {
        return ProcedureCheckoutFragment.hasPaymentId(this.arg$1, (OrderPayment) obj);
    }
}
