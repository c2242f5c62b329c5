/*
 * Stateless Function mapping a Region to its getTitle result. lambdaFactory$ always returns the
 * same static instance because nothing is captured.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Function;
import com.melranor.new_api.models.Region;


final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$49 implements Function {
    private static final ProcedureCheckoutFragment$$Lambda$49 instance = new ProcedureCheckoutFragment$$Lambda$49();

    private ProcedureCheckoutFragment$$Lambda$49() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return ((Region) obj).getTitle();
    }
}
