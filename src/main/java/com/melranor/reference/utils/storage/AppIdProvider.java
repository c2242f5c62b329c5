package com.melranor.reference.utils.storage;

import android.content.Context;
import android.provider.Settings;

import com.annimon.stream.Optional;

/**
 * The device's Android id, which the app sends as its id; empty where the system has none.
 */
public class AppIdProvider {

    public static Optional<String> getAppId(Context context) {
        // The value is read from Settings on every call, not cached.
        return Optional.ofNullable(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
