/*
 * Stateless Func1 that emits Boolean true when the given List is empty and false otherwise.
 * Boolean.valueOf reuses the cached TRUE and FALSE objects.
 */
package com.melranor.reference.fragments.order;

import java.util.List;

import rx.functions.Func1;

final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$9 implements Func1 {
    private static final ProcedureCheckoutFragment$$Lambda$9 instance = new ProcedureCheckoutFragment$$Lambda$9();

    private ProcedureCheckoutFragment$$Lambda$9() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return Boolean.valueOf(((List) obj).isEmpty());
    }
}
