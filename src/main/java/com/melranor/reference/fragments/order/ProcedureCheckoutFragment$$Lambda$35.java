/*
 * Adapts an RxJava Action1 to the checkout fragment: each emitted value is cast to Long and handed
 * to showOrderProgress on the fragment captured when lambdaFactory$ built this instance.
 */
package com.melranor.reference.fragments.order;


import rx.functions.Action1;

final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$35 implements Action1 {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$35(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Action1 lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$35(procedureCheckoutFragment);
    }

    public void call(Object obj) {
        // A value that is not a Long fails here with ClassCastException before it reaches the
        // fragment.
        this.arg$1.showOrderProgress((Long) obj);
    }
}
