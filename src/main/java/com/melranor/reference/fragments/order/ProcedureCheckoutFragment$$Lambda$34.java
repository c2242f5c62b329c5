/*
 * Stateless Predicate that tests each Boolean through the static isInvalid, for filtering a stream
 * of results.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Predicate;


final class ProcedureCheckoutFragment$$Lambda$34 implements Predicate {
    private static final ProcedureCheckoutFragment$$Lambda$34 instance = new ProcedureCheckoutFragment$$Lambda$34();

    private ProcedureCheckoutFragment$$Lambda$34() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        // An item that is not a Boolean throws ClassCastException at this cast.
        return ProcedureCheckoutFragment.isInvalid((Boolean) obj);
    }
}
