/*
 * Stateless Predicate that accepts a Region exactly when getIsSelected returns true. One static
 * instance is shared.
 */
package com.melranor.reference.fragments.order;

import com.annimon.stream.function.Predicate;
import com.melranor.new_api.models.Region;


final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$51 implements Predicate {
    private static final ProcedureCheckoutFragment$$Lambda$51 instance = new ProcedureCheckoutFragment$$Lambda$51();

    private ProcedureCheckoutFragment$$Lambda$51() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    public boolean test(Object obj) {
        return ((Region) obj).getIsSelected();
    }
}
