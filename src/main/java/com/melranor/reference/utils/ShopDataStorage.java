package com.melranor.reference.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.melranor.cabinet_api.models.response.CabinetProfileResponse;
import com.melranor.new_api.models.Region;

/**
 * The chosen region and the cabinet profile, kept in the app's own preferences. init must run
 * (in the Application) before getInstance.
 */
public class ShopDataStorage {
    private static final String PREFERENCES = "shop_data";
    private static final String KEY_REGION = "region";
    private static final String KEY_PROFILE = "profile";

    /**
     * Null until init runs. Until then getInstance returns null and getRegionId throws
     * NullPointerException.
     */
    private static ShopDataStorage instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private Region currentRegion;
    private CabinetProfileResponse profileInfo;

    private ShopDataStorage(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // A missing key gives null, so there is no region. Only the region is read back;
        // profileInfo starts null on every launch.
        currentRegion = gson.fromJson(preferences.getString(KEY_REGION, null), Region.class);
    }

    public static void init(Context context) {
        // The application context is kept, so the singleton holds no Activity.
        instance = new ShopDataStorage(context.getApplicationContext());
    }

    public static ShopDataStorage getInstance() {
        return instance;
    }

    /**
     * The chosen region's id, or null while none is chosen.
     */
    public static String getRegionId() {
        return getInstance().getCurrentRegion().map(Region::getId).orElse(null);
    }

    public Optional<Region> getCurrentRegion() {
        return Optional.ofNullable(currentRegion);
    }

    /**
     * Keeps the region at once.
     */
    public void setCurrentRegion(Region region) {
        currentRegion = region;
        trySave();
    }

    public void setProfileInfo(CabinetProfileResponse profileInfo) {
        // Kept in memory only; it is written at the next trySave, for example through
        // setCurrentRegion.
        this.profileInfo = profileInfo;
    }

    /**
     * Writes the region and profile in the background.
     */
    public void trySave() {
        // A null value removes its key. apply returns at once and later reads see the new values.
        preferences.edit()
                .putString(KEY_REGION, currentRegion == null ? null : gson.toJson(currentRegion))
                .putString(KEY_PROFILE, profileInfo == null ? null : gson.toJson(profileInfo))
                .apply();
    }
}
