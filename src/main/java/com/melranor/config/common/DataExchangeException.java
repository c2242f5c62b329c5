/*
 * A checked failure of a data exchange that also records whether the caller may try it again.
 */
package com.melranor.config.common;

public class DataExchangeException extends Exception {

    private final boolean canRetry;

    public DataExchangeException(String message, boolean canRetry) {
        super(message);
        this.canRetry = canRetry;
    }

    public boolean isCanRetry() {
        return canRetry;
    }
}
