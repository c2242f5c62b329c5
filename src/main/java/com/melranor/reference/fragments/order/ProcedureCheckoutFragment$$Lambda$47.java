/*
 * Stateless Function mapping a ShopPoint to its getAddress result. With no captured state, one
 * static instance is shared by all callers.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Function;
import com.melranor.new_api.models.ShopPoint;


final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$47 implements Function {
    private static final ProcedureCheckoutFragment$$Lambda$47 instance = new ProcedureCheckoutFragment$$Lambda$47();

    private ProcedureCheckoutFragment$$Lambda$47() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return ((ShopPoint) obj).getAddress();
    }
}
