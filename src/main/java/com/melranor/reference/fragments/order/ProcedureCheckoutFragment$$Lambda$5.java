/*
 * Stateless Func1 that passes a List to the static hasRegions and emits whatever that returns. The
 * single shared instance comes from lambdaFactory$.
 */
package com.melranor.reference.fragments.order;

import java.util.List;

import rx.functions.Func1;

final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$5 implements Func1 {
    private static final ProcedureCheckoutFragment$$Lambda$5 instance = new ProcedureCheckoutFragment$$Lambda$5();

    private ProcedureCheckoutFragment$$Lambda$5() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return ProcedureCheckoutFragment.hasRegions((List) obj);
    }
}
