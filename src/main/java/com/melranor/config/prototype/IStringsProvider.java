package com.melranor.config.prototype;

import android.content.Context;

/**
 * A single method, so ConfigurationImplementation supplies it as a lambda.
 */
public interface IStringsProvider {
    /**
     * The config's text for key, or def when the config has none.
     */
    String getOptString(String key, Context context, String def);
}
