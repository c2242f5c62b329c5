package com.melranor.config.common;

/**
 * Called off the main thread.
 */
public interface Provider<T> {
    /**
     * May block; failures arrive as DataExchangeException.
     */
    T get() throws DataExchangeException;
}
