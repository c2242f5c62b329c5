/*
 * Holds the app's version, id, build id and platform name as public final fields, set once in the
 * constructor.
 */
package com.melranor.client.api;

/**
 * What the app tells the shop backend about itself.
 */
public class ApplicationInfo {
    public final String appVersion;
    public final String appId;
    public final String buildId;
    public final String platformName;

    /**
     * Every argument but debug is a String, so swapping two of them still compiles but stores the
     * wrong values.
     */
    public ApplicationInfo(String appVersion, String appId, String buildId, String codeRevision,
                           String platformName, String apiVersion, String apiConfigurationId,
                           String installationId, String deviceId, boolean debug) {
        this.appVersion = appVersion;
        this.appId = appId;
        this.buildId = buildId;
        this.platformName = platformName;
    }
}
