/*
 * Func1 that turns a Boolean into the result of chosenOrAskedRegion on the captured fragment, so
 * an Rx chain can continue from that flag through fragment code.
 */
package com.melranor.reference.fragments.order;


import rx.functions.Func1;

final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$4 implements Func1 {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$4(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Func1 lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$4(procedureCheckoutFragment);
    }

    public Object call(Object obj) {
        return this.arg$1.chosenOrAskedRegion((Boolean) obj);
    }
}
