/*
 * Consumer that passes each Pair to the fragment's addStaticField, for use with forEach over a
 * stream of pairs.
 */
package com.melranor.reference.fragments.order;

import android.util.Pair;

import com.annimon.stream.function.Consumer;


final class ProcedureCheckoutFragment$$Lambda$25 implements Consumer {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$25(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Consumer lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$25(procedureCheckoutFragment);
    }

    @Override
    public void accept(Object obj) {
        // The raw Pair cast checks none of its component types, so they reach addStaticField
        // unchecked.
        this.arg$1.addStaticField((Pair) obj);
    }
}
