/*
 * Loads the app configuration once from the raw JSON resource into a shared static IConfiguration.
 * Every other reader reaches it through get().
 */
package com.melranor.config.common;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.melranor.config.prototype.ConfigurationImplementation;
import com.melranor.config.prototype.IConfiguration;
import com.melranor.config.prototype_models.ConfigurationModel;
import com.melranor6466.app.R;

import java.io.IOException;
import java.io.InputStreamReader;

public class Config {
    private static IConfiguration configuration;

    /**
     * Only the first call parses; later calls keep the existing configuration even when given a
     * different Gson.
     */
    public static void init(Context context, Gson gson) {
        if (configuration == null) {
            try (JsonReader reader = new JsonReader(
                    new InputStreamReader(context.getResources().openRawResource(R.raw.config))
            )) {
                ConfigurationModel model = gson.fromJson(reader, ConfigurationModel.class);
                configuration = new ConfigurationImplementation(model);
            } catch (IOException e) {
                // A read or close failure becomes an unchecked error, so a broken resource stops
                // startup instead of leaving the configuration null.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Returns null until init has run.
     */
    public static IConfiguration get() {
        return configuration;
    }
}
