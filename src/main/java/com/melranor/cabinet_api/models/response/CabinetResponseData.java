package com.melranor.cabinet_api.models.response;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Base of every cabinet answer's data; a data body may carry a general error message.
 */
public abstract class CabinetResponseData {
    /**
     * This "error" sits inside "data", apart from the top-level "error" of CabinetResponse.
     */
    @Nullable
    @SerializedName("error")
    private String error;

    @Nullable
    public String getError() {
        return error;
    }
}
