/*
 * Stateless Function that converts each Order.Item through the static toCartItem method.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Function;
import com.melranor.new_api.methodParameters.Order;


final class ProcedureCheckoutFragment$$Lambda$13 implements Function {
    private static final ProcedureCheckoutFragment$$Lambda$13 instance = new ProcedureCheckoutFragment$$Lambda$13();

    private ProcedureCheckoutFragment$$Lambda$13() {
    }

    public static Function lambdaFactory$() {
        // Returns the same preallocated instance on each call instead of allocating a new one,
        // which works because the function keeps no state.
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ProcedureCheckoutFragment.toCartItem((Order.Item) obj);
    }
}
