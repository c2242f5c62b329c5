/*
 * Consumer that passes each Pair to the fragment's addMethodField, for use with forEach over a
 * stream of pairs.
 */
package com.melranor.reference.fragments.order;

import android.util.Pair;

import com.annimon.stream.function.Consumer;


final class ProcedureCheckoutFragment$$Lambda$28 implements Consumer {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$28(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Consumer lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$28(procedureCheckoutFragment);
    }

    @Override
    public void accept(Object obj) {
        // The raw Pair cast checks none of its component types, so they reach addMethodField
        // unchecked.
        this.arg$1.addMethodField((Pair) obj);
    }
}
