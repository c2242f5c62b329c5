/*
 * Editor-action listener that forwards each action to the fragment's onBonusesEntered, together
 * with a View fixed when the listener was built.
 */
package com.melranor.reference.fragments.order;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;


final class ProcedureCheckoutFragment$$Lambda$15 implements TextView.OnEditorActionListener {
    private final ProcedureCheckoutFragment arg$1;
    /**
     * This view is passed as the first argument on every action, whichever TextView fired it.
     */
    private final View arg$2;

    private ProcedureCheckoutFragment$$Lambda$15(ProcedureCheckoutFragment procedureCheckoutFragment, View view) {
        this.arg$1 = procedureCheckoutFragment;
        this.arg$2 = view;
    }

    public static TextView.OnEditorActionListener lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment, View view) {
        return new ProcedureCheckoutFragment$$Lambda$15(procedureCheckoutFragment, view);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The boolean goes back to TextView: true marks the action as handled, and false lets
        // default handling go on.
        return this.arg$1.onBonusesEntered(this.arg$2, textView, i, keyEvent);
    }
}
