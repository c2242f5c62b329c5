/*
 * Supplier whose every get call builds a brand-new Region, so callers never share one result. The
 * Supplier itself is a single shared instance.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Supplier;
import com.melranor.new_api.models.Region;


final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$52 implements Supplier {
    private static final ProcedureCheckoutFragment$$Lambda$52 instance = new ProcedureCheckoutFragment$$Lambda$52();

    private ProcedureCheckoutFragment$$Lambda$52() {
    }

    public static Supplier lambdaFactory$() {
        return instance;
    }

    public Object get() {
        return new Region();
    }
}
