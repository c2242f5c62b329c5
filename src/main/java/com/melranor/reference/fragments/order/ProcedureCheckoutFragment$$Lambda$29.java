/*
 * Function that maps each Field through the static withSavedMethodValue, combining it with an
 * Optional captured at creation.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;
import com.melranor.new_api.models.order.Field;


final class ProcedureCheckoutFragment$$Lambda$29 implements Function {
    /**
     * Every Field passed in is paired with this same Optional, whether it is present or empty.
     */
    private final Optional arg$1;

    private ProcedureCheckoutFragment$$Lambda$29(Optional optional) {
        this.arg$1 = optional;
    }

    public static Function lambdaFactory$(Optional optional) {
        return new ProcedureCheckoutFragment$$Lambda$29(optional);
    }

    @Override
    public Object apply(Object obj) {
        return ProcedureCheckoutFragment.withSavedMethodValue(this.arg$1, (Field) obj);
    }
}
