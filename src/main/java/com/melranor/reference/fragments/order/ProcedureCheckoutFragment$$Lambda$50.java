/*
 * Dialog click listener that holds an Rx Subscriber and a List. On each click it passes both, with
 * the dialog and the clicked index, to the static onRegionChosen.
 */
package com.melranor.reference.fragments.order;

import android.content.DialogInterface;

import java.util.List;

import rx.Subscriber;

final /* synthetic */ class ProcedureCheckoutFragment$$Lambda$50 implements DialogInterface.OnClickListener {
    private final Subscriber arg$1;
    private final List arg$2;

    private ProcedureCheckoutFragment$$Lambda$50(Subscriber subscriber, List list) {
        this.arg$1 = subscriber;
        this.arg$2 = list;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber, List list) {
        return new ProcedureCheckoutFragment$$Lambda$50(subscriber, list);
    }

    /**
     * Android reports i as the item position for list dialogs, or as a negative button constant
     * for button clicks.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        ProcedureCheckoutFragment.onRegionChosen(this.arg$1, this.arg$2, dialogInterface, i);
    }
}
