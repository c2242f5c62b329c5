/*
 * Declares the read-only settings an implementation supplies for reaching the remote API and
 * identifying the app, plus a URL map that may be null.
 */
package com.melranor.config.prototype;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;

public interface IStaticData {
    @NonNull String melranorApiKey();
    @NonNull String melranorApiUrl();
    @NonNull String melranorApiProtocol();
    @NonNull String melranorBuildId();
    @NonNull int projectId();
    @NonNull String appName();
    @Nullable HashMap<String, String> customURLs();
}
