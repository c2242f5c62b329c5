package com.melranor.config.common;

import java.util.List;

/**
 * Called off the main thread.
 */
public interface UpdatesProvider<T> {
    /**
     * Called once per page with that page's limit and offset.
     */
    List<T> get(int limit, int offset) throws DataExchangeException;
}
