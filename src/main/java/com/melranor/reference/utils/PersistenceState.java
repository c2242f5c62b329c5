package com.melranor.reference.utils;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Ids made on first use and kept in the app's own preferences: one for this installation and
 * one the backend knows the device by.
 */
public class PersistenceState {
    private static final String PREFERENCES = "persistence_state";
    private static final String KEY_INSTALLATION_ID = "installation_id";
    private static final String KEY_DEVICE_ID = "device_id";

    private final SharedPreferences preferences;

    public PersistenceState(Application application) {
        preferences = application.getSharedPreferences(PREFERENCES, Application.MODE_PRIVATE);
    }

    public String getInstallationId() {
        return id(KEY_INSTALLATION_ID);
    }

    public String getDeviceId() {
        return id(KEY_DEVICE_ID);
    }

    /**
     * Synchronized so that two first calls on one instance can't make two different ids for the
     * same key.
     */
    private synchronized String id(String key) {
        String id = preferences.getString(key, null);
        // An id is made only while the key is absent. After that, the same id comes back until the
        // app's data is cleared.
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(key, id).apply();
        }
        return id;
    }
}
