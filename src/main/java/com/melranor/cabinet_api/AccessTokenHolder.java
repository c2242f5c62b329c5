package com.melranor.cabinet_api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The cabinet access token, kept in the app's own preferences across restarts.
 */
public class AccessTokenHolder {
    private static final String PREFERENCES = "cabinet";
    private static final String KEY_TOKEN = "access_token";

    private final SharedPreferences preferences;

    public AccessTokenHolder(Context context) {
        // One preferences file, "cabinet", private to this app; renaming it or the key loses the
        // kept token.
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getAccessToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    public void setAccessToken(String accessToken) {
        // apply() writes to disk later, but the in-memory value changes at once, so getAccessToken
        // sees it straight away. A null token removes the key.
        preferences.edit().putString(KEY_TOKEN, accessToken).apply();
    }

    public void clearAccessToken() {
        preferences.edit().remove(KEY_TOKEN).apply();
    }

    /**
     * True when a token is kept; whether the server still accepts it shows in the next answer.
     */
    public boolean checkAccessToken() {
        // An empty string counts as no token, the same as a missing key.
        String token = getAccessToken();
        return token != null && !token.isEmpty();
    }
}
