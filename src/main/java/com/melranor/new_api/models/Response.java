package com.melranor.new_api.models;

/** A result or, when the call failed on the server, an error. */
public class Response<T> {
    public T result;
    private Error error;

    /**
     * True whenever error is absent, even if result is null as well.
     */
    public boolean success() {
        return error == null;
    }

    public Error error() {
        return error;
    }

    public static class Error {
        public String description;
        /**
         * Holds whatever the server sent; nothing here retries.
         */
        public boolean mayRetry;
    }
}
