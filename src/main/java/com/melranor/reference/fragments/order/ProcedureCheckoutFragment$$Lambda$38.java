/*
 * Stateless Function that maps a Map.Entry through the fragment's static entryInput. Since it
 * captures nothing, every lambdaFactory$ call returns the one shared instance.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Function;

import java.util.Map;

final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$38 implements Function {
    private static final ProcedureCheckoutFragment$$Lambda$38 instance = new ProcedureCheckoutFragment$$Lambda$38();

    private ProcedureCheckoutFragment$$Lambda$38() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return ProcedureCheckoutFragment.entryInput((Map.Entry) obj);
    }
}
