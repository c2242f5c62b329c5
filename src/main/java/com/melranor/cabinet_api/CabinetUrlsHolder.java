/*
 * Gives the cabinet's base address and method paths by reading fields of the profile-API strings
 * object passed in. Each getter returns its field at call time rather than a copy taken at
 * construction.
 */
package com.melranor.cabinet_api;

import com.melranor.config.prototype_models.ApplicationDataModel;

/**
 * The cabinet's base address and its method paths, as the config's profile_api names them.
 */
public class CabinetUrlsHolder {
    private final ApplicationDataModel.ProfileApiStrings strings;

    public CabinetUrlsHolder(ApplicationDataModel.ProfileApiStrings strings) {
        this.strings = strings;
    }

    public String getBaseUrl() {
        return strings.baseUrl;
    }

    public String getAuthorizationUrl() {
        return strings.loginUrl;
    }

    public String getRegistrationUrl() {
        return strings.registrationUrl;
    }

    public String getLogOutUrl() {
        return strings.logout;
    }

    public String getProfileUrl() {
        return strings.profileUrl;
    }

    /**
     * The orders and sign-up field paths come from the fields getOrders and getRegistrationFields.
     */
    public String getOrdersUrl() {
        return strings.getOrders;
    }

    public String getRegFieldsUrl() {
        return strings.getRegistrationFields;
    }
}
