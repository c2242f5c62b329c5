/*
 * Functional.Receiver that forwards each received DeliveryMethod to the fragment's
 * chooseDeliveryMethod, so code that only knows the Receiver interface can reach that method.
 */
package com.melranor.reference.fragments.order;

import com.melranor.base.Functional;
import com.melranor.new_api.models.order.DeliveryMethod;


final class ProcedureCheckoutFragment$$Lambda$22 implements Functional.Receiver {
    private final ProcedureCheckoutFragment arg$1;

    private ProcedureCheckoutFragment$$Lambda$22(ProcedureCheckoutFragment procedureCheckoutFragment) {
        this.arg$1 = procedureCheckoutFragment;
    }

    public static Functional.Receiver lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment) {
        return new ProcedureCheckoutFragment$$Lambda$22(procedureCheckoutFragment);
    }

    @Override
    public void onReceive(Object obj) {
        // An object that is not a DeliveryMethod throws ClassCastException at this cast.
        this.arg$1.chooseDeliveryMethod((DeliveryMethod) obj);
    }
}
