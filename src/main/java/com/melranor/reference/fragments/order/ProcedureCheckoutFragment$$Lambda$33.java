/*
 * Stateless Function that maps each EditText through the static checkRequired, so a stream of
 * inputs can be checked one by one.
 */
package com.melranor.reference.fragments.order;

import android.widget.EditText;

import com.annimon.stream.function.Function;


final class ProcedureCheckoutFragment$$Lambda$33 implements Function {
    /**
     * One instance is created at class load and returned by every factory call.
     */
    private static final ProcedureCheckoutFragment$$Lambda$33 instance = new ProcedureCheckoutFragment$$Lambda$33();

    private ProcedureCheckoutFragment$$Lambda$33() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ProcedureCheckoutFragment.checkRequired((EditText) obj);
    }
}
