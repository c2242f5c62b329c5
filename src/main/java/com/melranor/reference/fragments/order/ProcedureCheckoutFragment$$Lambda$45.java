/*
 * Function that looks up a value in a given Map for the Field captured at creation, by way of the
 * static savedMethodValue. Each Field gets its own instance.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Function;
import com.melranor.new_api.models.order.Field;

import java.util.Map;

final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$45 implements Function {
    private final Field arg$1;

    private ProcedureCheckoutFragment$$Lambda$45(Field field) {
        this.arg$1 = field;
    }

    public static Function lambdaFactory$(Field field) {
        return new ProcedureCheckoutFragment$$Lambda$45(field);
    }

    public Object apply(Object obj) {
        return ProcedureCheckoutFragment.savedMethodValue(this.arg$1, (Map) obj);
    }
}
