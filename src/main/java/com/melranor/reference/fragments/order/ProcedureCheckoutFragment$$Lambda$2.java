/*
 * Stateless Func1 that maps a List through the static selectedRegions method.
 */
package com.melranor.reference.fragments.order;

import java.util.List;

import rx.functions.Func1;

final class ProcedureCheckoutFragment$$Lambda$2 implements Func1 {
    /**
     * With no captured fields, a single instance is built once and shared by every lambdaFactory$
     * call.
     */
    private static final ProcedureCheckoutFragment$$Lambda$2 instance = new ProcedureCheckoutFragment$$Lambda$2();

    private ProcedureCheckoutFragment$$Lambda$2() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return ProcedureCheckoutFragment.selectedRegions((List) obj);
    }
}
