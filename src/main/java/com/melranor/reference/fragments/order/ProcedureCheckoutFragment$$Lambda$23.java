/*
 * Click listener bound to one AlertDialog. Each click calls the static dismissDialog with that
 * dialog and the clicked view.
 */
package com.melranor.reference.fragments.order;

import android.support.v7.app.AlertDialog;
import android.view.View;


final class ProcedureCheckoutFragment$$Lambda$23 implements View.OnClickListener {
    /**
     * Only the dialog is captured, not the fragment, because the target method is static.
     */
    private final AlertDialog arg$1;

    private ProcedureCheckoutFragment$$Lambda$23(AlertDialog alertDialog) {
        this.arg$1 = alertDialog;
    }

    public static View.OnClickListener lambdaFactory$(AlertDialog alertDialog) {
        return new ProcedureCheckoutFragment$$Lambda$23(alertDialog);
    }

    @Override
    public void onClick(View view) {
        ProcedureCheckoutFragment.dismissDialog(this.arg$1, view);
    }
}
