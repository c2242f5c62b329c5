/*
 * Stateless Function returning the value of a Map.Entry. It calls getValue directly rather than
 * going through a fragment helper, and one shared instance serves every caller.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Function;

import java.util.Map;

final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$40 implements Function {
    private static final ProcedureCheckoutFragment$$Lambda$40 instance = new ProcedureCheckoutFragment$$Lambda$40();

    private ProcedureCheckoutFragment$$Lambda$40() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}
