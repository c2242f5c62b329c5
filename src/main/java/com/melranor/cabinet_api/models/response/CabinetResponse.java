package com.melranor.cabinet_api.models.response;

import com.google.gson.annotations.SerializedName;
import com.melranor.cabinet_api.models.error.CabinetError;

/**
 * Every cabinet answer: {"status": ..., "data": {...}, "error": message or absent}.
 */
public class CabinetResponse<T> {
    /**
     * Null when the status is missing or names no constant; hasError then reports true.
     */
    @SerializedName("status")
    private ResponseStatus type;

    @SerializedName("data")
    private T data;

    @SerializedName("error")
    private String error;

    /**
     * An answer with no data; an error body without a status counts as ERROR.
     */
    public CabinetResponse(CabinetError cabinetError) {
        // Gson does not run this constructor when parsing; it only turns an error body into a
        // response, with data left null.
        type = cabinetError.getStatus() != null ? cabinetError.getStatus() : ResponseStatus.ERROR;
        error = cabinetError.getMessage();
    }

    public ResponseStatus getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    /**
     * True for ERROR, NEED_AUTH and a missing status alike; only OK counts as success.
     */
    public boolean hasError() {
        return type != ResponseStatus.OK;
    }

    public enum ResponseStatus {
        OK, ERROR, NEED_AUTH
    }
}
