/*
 * Func1 that hands each List to showRegionsDialog on the captured fragment and emits the return
 * value. Because it holds the fragment, lambdaFactory$ builds a new instance per call.
 */
package com.melranor.reference.fragments.order;

import java.util.List;

import rx.functions.Func1;

final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$6 implements Func1 {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$6(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Func1 lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$6(procedureCheckoutFragment);
    }

    public Object call(Object obj) {
        return this.arg$1.showRegionsDialog((List) obj);
    }
}
