package com.melranor.config.common;

/**
 * A view that shows the list pages its UpdatesProvider returns.
 */
public interface UpdatableLoadableView<T> {
    /**
     * Takes a provider the view may call many times, once per page.
     */
    void load(UpdatesProvider<T> provider);
}
