/*
 * Click listener that sends each click to the fragment's onMessageClick and passes the clicked
 * view along.
 */
package com.melranor.reference.fragments.order;

import android.view.View;


final class ProcedureCheckoutFragment$$Lambda$16 implements View.OnClickListener {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$16(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static View.OnClickListener lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$16(procedureCheckoutFragment);
    }

    @Override
    public void onClick(View view) {
        // Each factory call creates a new listener, bound to the fragment given at that call.
        this.arg$1.onMessageClick(view);
    }
}
