/*
 * On each broadcast, the receiver injects its SharedPreferences through the application's
 * injector, then stores the intent's referrer extra under that same key.
 */
package com.melranor.reference.push_logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melranor.reference.ReferenceApplication;

import javax.inject.Inject;

/**
 * Keeps the install referrer that the store broadcasts after an install.
 */
public class CampaignReceiver extends BroadcastReceiver {
    public static final String REFERRER = "referrer";

    @Inject
    SharedPreferences preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must run first, because nothing else in this class sets preferences before it
        // is used.
        ReferenceApplication.getInstance().getInjector().inject(this);
        preferences.edit().putString(REFERRER, intent.getStringExtra(REFERRER)).apply();
    }
}
