/*
 * Wraps the fragment's noRegionsError as an RxJava Func1 over a List, so a chain can turn the list
 * into that method's result.
 */
package com.melranor.reference.fragments.order;

import java.util.List;

import rx.functions.Func1;

final class ProcedureCheckoutFragment$$Lambda$11 implements Func1 {
    /**
     * Holds the fragment the chain was built for, and keeps it reachable for as long as the chain
     * holds this function.
     */
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$11(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Func1 lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$11(procedureCheckoutFragment);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1.noRegionsError((List) obj);
    }
}
