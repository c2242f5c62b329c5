/*
 * Click listener that calls the fragment's askPayment with the clicked view and a List captured
 * when the listener was built.
 */
package com.melranor.reference.fragments.order;

import android.view.View;

import java.util.List;

final class ProcedureCheckoutFragment$$Lambda$32 implements View.OnClickListener {
    private final ProcedureCheckoutFragment arg$1;
    /**
     * The list is held by reference, so a click sees the list's contents at click time rather than
     * at creation.
     */
    private final List arg$2;

    private ProcedureCheckoutFragment$$Lambda$32(ProcedureCheckoutFragment procedureCheckoutFragment, List list) {
        this.arg$1 = procedureCheckoutFragment;
        this.arg$2 = list;
    }

    public static View.OnClickListener lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment, List list) {
        return new ProcedureCheckoutFragment$$Lambda$32(procedureCheckoutFragment, list);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.askPayment(this.arg$2, view);
    }
}
