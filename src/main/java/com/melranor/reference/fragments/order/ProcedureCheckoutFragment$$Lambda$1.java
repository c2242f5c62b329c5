/*
 * Wraps the fragment's markSelectedRegions as an RxJava Func1, so an observable chain can call it
 * on one fragment instance.
 */
package com.melranor.reference.fragments.order;

import com.melranor.new_api.models.Region;


import rx.functions.Func1;

final class ProcedureCheckoutFragment$$Lambda$1 implements Func1 {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$1(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Func1 lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$1(procedureCheckoutFragment);
    }

    @Override
    public Object call(Object obj) {
        // The untyped item is cast to Region.RegionsList. Any other type throws ClassCastException
        // here, before the fragment is reached.
        return this.arg$1.markSelectedRegions((Region.RegionsList) obj);
    }
}
