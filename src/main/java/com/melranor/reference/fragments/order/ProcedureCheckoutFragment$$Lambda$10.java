/*
 * Wraps the fragment's isShown as an RxJava Func1 over a List and returns whatever that method
 * yields for each item.
 */
package com.melranor.reference.fragments.order;

import java.util.List;

import rx.functions.Func1;

final class ProcedureCheckoutFragment$$Lambda$10 implements Func1 {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$10(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Func1 lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$10(procedureCheckoutFragment);
    }

    @Override
    public Object call(Object obj) {
        // The raw List cast carries no element type, so this line checks nothing about the
        // elements.
        return this.arg$1.isShown((List) obj);
    }
}
