/*
 * Function that maps a String to the static findPayment result, passing the List captured at
 * creation as the first argument.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Function;

import java.util.List;

final class ProcedureCheckoutFragment$$Lambda$30 implements Function {
    /**
     * The list reference is held as given, so later changes to that list are seen by each apply.
     */
    private final List arg$1;

    private ProcedureCheckoutFragment$$Lambda$30(List list) {
        this.arg$1 = list;
    }

    public static Function lambdaFactory$(List list) {
        return new ProcedureCheckoutFragment$$Lambda$30(list);
    }

    @Override
    public Object apply(Object obj) {
        return ProcedureCheckoutFragment.findPayment(this.arg$1, (String) obj);
    }
}
