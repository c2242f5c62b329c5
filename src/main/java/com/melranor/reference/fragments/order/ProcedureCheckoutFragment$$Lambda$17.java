/*
 * Observable.OnSubscribe that lets the fragment's askRegion drive an Observable. On subscribe, it
 * hands over the list captured at creation and the new subscriber.
 */
package com.melranor.reference.fragments.order;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class ProcedureCheckoutFragment$$Lambda$17 implements Observable.OnSubscribe {
    private final ProcedureCheckoutFragment arg$1;
    private final List arg$2;

    private ProcedureCheckoutFragment$$Lambda$17(ProcedureCheckoutFragment procedureCheckoutFragment, List list) {
        this.arg$1 = procedureCheckoutFragment;
        this.arg$2 = list;
    }

    public static Observable.OnSubscribe lambdaFactory$(ProcedureCheckoutFragment procedureCheckoutFragment, List list) {
        return new ProcedureCheckoutFragment$$Lambda$17(procedureCheckoutFragment, list);
    }

    @Override
    public void call(Object obj) {
        // Runs once per subscription. Subscribing twice calls askRegion twice, with the same list
        // and different subscribers.
        this.arg$1.askRegion(this.arg$2, (Subscriber) obj);
    }
}
