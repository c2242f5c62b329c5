package com.melranor.config.common;

/**
 * A view that shows what one call of its Provider returns.
 */
public interface LoadableView<T> {
    /**
     * Implementations must call provider.get() off the main thread.
     */
    void load(Provider<T> provider);
}
