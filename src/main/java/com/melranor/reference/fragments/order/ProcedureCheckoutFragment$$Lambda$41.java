/*
 * Function mapping a String through enteredText on the captured fragment. lambdaFactory$ builds a
 * fresh instance per call because the fragment reference lives in arg$1.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Function;


final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$41 implements Function {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$41(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Function lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$41(procedureCheckoutFragment);
    }

    public Object apply(Object obj) {
        return this.arg$1.enteredText((String) obj);
    }
}
