/*
 * Action1 that takes a Throwable and passes it to the fragment's showRegionsError, in the shape
 * RxJava 1 expects for an onError callback in subscribe.
 */
package com.melranor.reference.fragments.order;


import rx.functions.Action1;

final class ProcedureCheckoutFragment$$Lambda$21 implements Action1 {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$21(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Action1 lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$21(procedureCheckoutFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast is to Throwable, so only error objects can flow through this action.
        this.arg$1.showRegionsError((Throwable) obj);
    }
}
