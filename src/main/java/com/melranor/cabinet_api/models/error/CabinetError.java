/*
 * Holds the status and message of a failed cabinet answer, which CabinetResponse's error
 * constructor turns into a response with no data.
 */
package com.melranor.cabinet_api.models.error;

import com.google.gson.annotations.SerializedName;
import com.melranor.cabinet_api.models.response.CabinetResponse;

/**
 * A failed cabinet answer: {"status": "ERROR" or "NEED_AUTH", "error": message}.
 */
public class CabinetError {
    /**
     * Reuses CabinetResponse's status enum, so both classes parse the same status names.
     */
    @SerializedName("status")
    private CabinetResponse.ResponseStatus status;

    @SerializedName("error")
    private String message;

    public CabinetError(CabinetResponse.ResponseStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public CabinetResponse.ResponseStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
