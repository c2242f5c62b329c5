/*
 * Action1 that hands each emitted CabinetResponse to the fragment's showBonuses, in the shape of
 * an onNext callback for a subscription.
 */
package com.melranor.reference.fragments.order;

import com.melranor.cabinet_api.models.response.CabinetResponse;


import rx.functions.Action1;

final class ProcedureCheckoutFragment$$Lambda$14 implements Action1 {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$14(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Action1 lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$14(procedureCheckoutFragment);
    }

    @Override
    public void call(Object obj) {
        // Nothing is returned. An item of another type fails the cast with ClassCastException.
        this.arg$1.showBonuses((CabinetResponse) obj);
    }
}
