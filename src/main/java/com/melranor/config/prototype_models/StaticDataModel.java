/*
 * Static app settings parsed into private fields and returned unchanged through IStaticData: the
 * API key, URL and protocol, a build id, the project id, the app name and a map of custom URLs.
 */
package com.melranor.config.prototype_models;

import com.melranor.config.prototype.IStaticData;

import java.util.HashMap;

public class StaticDataModel implements IStaticData {

    private String melranorApiKey;
    private String melranorApiUrl;
    private String melranorApiProtocol;
    private String melranorBuildId;
    /**
     * Stays 0 when the parsed data has no project id.
     */
    private int projectId;
    private String appName;
    private HashMap<String, String> customURLs;

    @Override
    public String melranorApiKey() {
        return melranorApiKey;
    }

    @Override
    public String melranorApiUrl() {
        return melranorApiUrl;
    }

    @Override
    public String melranorApiProtocol() {
        return melranorApiProtocol;
    }

    @Override
    public String melranorBuildId() {
        return melranorBuildId;
    }

    @Override
    public int projectId() {
        return projectId;
    }

    @Override
    public String appName() {
        return appName;
    }

    @Override
    public HashMap<String, String> customURLs() {
        // The held map itself is returned, so any change a caller makes to it is seen by every
        // later reader.
        return customURLs;
    }
}
