/*
 * Function that applies the static savedForMethod to a Map, using the DeliveryMethod fixed when
 * the function was created.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Function;
import com.melranor.new_api.models.order.DeliveryMethod;

import java.util.Map;

final class ProcedureCheckoutFragment$$Lambda$27 implements Function {
    /**
     * The method is bound per factory call, so mapping with two delivery methods needs two
     * instances.
     */
    private final DeliveryMethod arg$1;

    private ProcedureCheckoutFragment$$Lambda$27(DeliveryMethod deliveryMethod) {
        this.arg$1 = deliveryMethod;
    }

    public static Function lambdaFactory$(DeliveryMethod deliveryMethod) {
        return new ProcedureCheckoutFragment$$Lambda$27(deliveryMethod);
    }

    @Override
    public Object apply(Object obj) {
        return ProcedureCheckoutFragment.savedForMethod(this.arg$1, (Map) obj);
    }
}
