/*
 * Stateless Func1 passing a Region to the static loadDeliveryMethods and emitting its result.
 * lambdaFactory$ always returns the one shared instance.
 */
package com.melranor.reference.fragments.order;

import com.melranor.new_api.models.Region;


import rx.functions.Func1;

final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$7 implements Func1 {
    private static final ProcedureCheckoutFragment$$Lambda$7 instance = new ProcedureCheckoutFragment$$Lambda$7();

    private ProcedureCheckoutFragment$$Lambda$7() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return ProcedureCheckoutFragment.loadDeliveryMethods((Region) obj);
    }
}
