/*
 * Functional.ChangeListener that forwards each reported value, cast to ShopPoint, to onPointChosen
 * on the captured fragment.
 */
package com.melranor.reference.fragments.order;

import com.melranor.base.Functional;
import com.melranor.new_api.models.ShopPoint;


final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$48 implements Functional.ChangeListener {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$48(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Functional.ChangeListener lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$48(procedureCheckoutFragment);
    }

    /**
     * A reported value of another type fails with ClassCastException before reaching the fragment.
     */
    public void onChange(Object obj) {
        this.arg$1.onPointChosen((ShopPoint) obj);
    }
}
