package com.melranor.client.api;

/**
 * What the app tells the shop backend about itself.
 */
public class ApplicationInfo {
    public final String appVersion;
    public final String appId;
    public final String buildId;
    public final String codeRevision;
    public final String platformName;
    public final String apiVersion;
    public final String apiConfigurationId;
    public final String installationId;
    public final String deviceId;
    public final boolean debug;

    public ApplicationInfo(String appVersion, String appId, String buildId, String codeRevision,
                           String platformName, String apiVersion, String apiConfigurationId,
                           String installationId, String deviceId, boolean debug) {
        this.appVersion = appVersion;
        this.appId = appId;
        this.buildId = buildId;
        this.codeRevision = codeRevision;
        this.platformName = platformName;
        this.apiVersion = apiVersion;
        this.apiConfigurationId = apiConfigurationId;
        this.installationId = installationId;
        this.deviceId = deviceId;
        this.debug = debug;
    }
}
