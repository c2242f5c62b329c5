/*
 * Action0 that calls the fragment's onRegionsDone with no arguments, in the shape of a completion
 * or termination callback in an RxJava chain.
 */
package com.melranor.reference.fragments.order;


import rx.functions.Action0;

final class ProcedureCheckoutFragment$$Lambda$19 implements Action0 {
    /**
     * The only state held is the fragment to call.
     */
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$19(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Action0 lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$19(procedureCheckoutFragment);
    }

    @Override
    public void call() {
        this.arg$1.onRegionsDone();
    }
}
