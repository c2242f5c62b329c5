/*
 * Stateless Func1 that turns a List into the result of the static mustChooseRegion. One shared
 * instance serves all callers.
 */
package com.melranor.reference.fragments.order;

import java.util.List;

import rx.functions.Func1;

final class ProcedureCheckoutFragment$$Lambda$3 implements Func1 {
    private static final ProcedureCheckoutFragment$$Lambda$3 instance = new ProcedureCheckoutFragment$$Lambda$3();

    private ProcedureCheckoutFragment$$Lambda$3() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return ProcedureCheckoutFragment.mustChooseRegion((List) obj);
    }
}
