/*
 * Stateless Function that maps one CartItem through the static toOrderItem method, for use as a
 * stream mapper over CartItem elements.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Function;
import com.melranor.client.models.CartItem;


final class ProcedureCheckoutFragment$$Lambda$12 implements Function {
    /**
     * Nothing is captured, so one shared instance serves every caller.
     */
    private static final ProcedureCheckoutFragment$$Lambda$12 instance = new ProcedureCheckoutFragment$$Lambda$12();

    private ProcedureCheckoutFragment$$Lambda$12() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ProcedureCheckoutFragment.toOrderItem((CartItem) obj);
    }
}
