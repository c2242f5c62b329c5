/*
 * Action1 that casts each received value to Throwable and passes it to showOrderError on the
 * captured fragment.
 */
package com.melranor.reference.fragments.order;


import rx.functions.Action1;

final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$37 implements Action1 {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$37(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    /**
     * A fresh instance is made on each call because each one holds its own fragment reference.
     */
    public static Action1 lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$37(procedureCheckoutFragment);
    }

    public void call(Object obj) {
        this.arg$1.showOrderError((Throwable) obj);
    }
}
