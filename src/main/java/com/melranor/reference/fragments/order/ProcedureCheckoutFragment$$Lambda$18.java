/*
 * Action1 that passes each emitted Long to the fragment's showRegionsProgress, so a stream of Long
 * values reaches that method.
 */
package com.melranor.reference.fragments.order;


import rx.functions.Action1;

final class ProcedureCheckoutFragment$$Lambda$18 implements Action1 {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$18(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Action1 lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$18(procedureCheckoutFragment);
    }

    @Override
    public void call(Object obj) {
        // An item that is not a Long fails the cast with ClassCastException.
        this.arg$1.showRegionsProgress((Long) obj);
    }
}
