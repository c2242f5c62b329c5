/*
 * Data of a cabinet answer carrying an access token under the "accessToken" key, beside the
 * inherited error.
 */
package com.melranor.cabinet_api.models.response;

import com.google.gson.annotations.SerializedName;

public class CabinetTokenResponse extends CabinetResponseData {
    @SerializedName("accessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
