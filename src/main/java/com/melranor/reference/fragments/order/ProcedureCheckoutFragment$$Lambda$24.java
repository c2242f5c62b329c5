/*
 * Click listener that calls the fragment's askPoint with the clicked view and a ShopPoint array
 * captured when the listener was made.
 */
package com.melranor.reference.fragments.order;

import android.view.View;

import com.melranor.new_api.models.ShopPoint;


final class ProcedureCheckoutFragment$$Lambda$24 implements View.OnClickListener {
    private final ProcedureCheckoutFragment arg$1;
    /**
     * The array reference is stored, not copied, so the next click sees any later changes made to
     * that array.
     */
    private final ShopPoint[] arg$2;

    private ProcedureCheckoutFragment$$Lambda$24(ProcedureCheckoutFragment procedureCheckoutFragment, ShopPoint[] shopPointArr) {
        this.arg$1 = procedureCheckoutFragment;
        this.arg$2 = shopPointArr;
    }

    public static View.OnClickListener lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment, ShopPoint[] shopPointArr) {
        return new ProcedureCheckoutFragment$$Lambda$24(procedureCheckoutFragment, shopPointArr);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.askPoint(this.arg$2, view);
    }
}
