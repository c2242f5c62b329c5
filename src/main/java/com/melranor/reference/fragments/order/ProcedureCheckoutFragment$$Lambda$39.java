/*
 * Stateless Function that maps a Map.Entry through the fragment's static entryKey. With nothing
 * captured, lambdaFactory$ always hands back the single static instance.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Function;

import java.util.Map;

final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$39 implements Function {
    private static final ProcedureCheckoutFragment$$Lambda$39 instance = new ProcedureCheckoutFragment$$Lambda$39();

    private ProcedureCheckoutFragment$$Lambda$39() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        return ProcedureCheckoutFragment.entryKey((Map.Entry) obj);
    }
}
