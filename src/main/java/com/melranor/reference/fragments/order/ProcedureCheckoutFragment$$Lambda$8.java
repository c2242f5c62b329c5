/*
 * Stateless Func1 that passes a List to the static firstSelectedRegion and emits its result. One
 * static instance serves every caller.
 */
package com.melranor.reference.fragments.order;

import java.util.List;

import rx.functions.Func1;

final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$8 implements Func1 {
    private static final ProcedureCheckoutFragment$$Lambda$8 instance = new ProcedureCheckoutFragment$$Lambda$8();

    private ProcedureCheckoutFragment$$Lambda$8() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return ProcedureCheckoutFragment.firstSelectedRegion((List) obj);
    }
}
