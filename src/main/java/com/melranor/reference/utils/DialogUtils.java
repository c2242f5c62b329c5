package com.melranor.reference.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.melranor.reference.R;

public class DialogUtils {
    private final Context context;

    public DialogUtils(Context context) {
        this.context = context;
    }

    /**
     * Tells that the form was not sent; the caller shows it and acts on its dismissal.
     */
    public Dialog confirmSendForm() {
        // OK has no listener and only closes the dialog, so any follow-up belongs in the caller's
        // dismiss listener.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(R.string.feedback_send_failed)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
