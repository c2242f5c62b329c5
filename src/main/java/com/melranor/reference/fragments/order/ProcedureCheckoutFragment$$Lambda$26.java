/*
 * Function that maps each Field through the static withSavedStaticValue, combining it with an
 * Optional captured at creation.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;
import com.melranor.new_api.models.order.Field;


final class ProcedureCheckoutFragment$$Lambda$26 implements Function {
    /**
     * The same Optional is used for every Field this function is applied to, so all fields in one
     * pass see it present or all see it empty.
     */
    private final Optional arg$1;

    private ProcedureCheckoutFragment$$Lambda$26(Optional optional) {
        this.arg$1 = optional;
    }

    public static Function lambdaFactory$(Optional optional) {
        return new ProcedureCheckoutFragment$$Lambda$26(optional);
    }

    @Override
    public Object apply(Object obj) {
        return ProcedureCheckoutFragment.withSavedStaticValue(this.arg$1, (Field) obj);
    }
}
