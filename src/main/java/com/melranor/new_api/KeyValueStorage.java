/*
 * Keeps one string map per KeyType as a JSON string in the private preferences file
 * key_value_storage, keyed by the enum constant's name, so renaming a constant strands its stored
 * value. getMap parses the JSON back and is empty when nothing was stored; putMap replaces the
 * whole map.
 */
package com.melranor.new_api;

import android.content.Context;
import android.content.SharedPreferences;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/** Small string maps kept in the app's SharedPreferences, one JSON value per KeyType. */
public class KeyValueStorage {
    private static final Type MAP_TYPE = new TypeToken<Map<String, String>>() {}.getType();
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private KeyValueStorage(Context context) {
        preferences = context.getSharedPreferences("key_value_storage", Context.MODE_PRIVATE);
    }

    public static KeyValueStorage getInstance(Context context) {
        // Every call returns a new object, but all of them share one preferences file; the
        // application context keeps an Activity from being held.
        return new KeyValueStorage(context.getApplicationContext());
    }

    public Optional<Map<String, String>> getMap(KeyType key) {
        return Optional.ofNullable(preferences.getString(key.name(), null))
                .map(json -> gson.<Map<String, String>>fromJson(json, MAP_TYPE));
    }

    public void putMap(KeyType key, Map<String, String> map) {
        preferences.edit().putString(key.name(), gson.toJson(map)).apply();
    }
}
