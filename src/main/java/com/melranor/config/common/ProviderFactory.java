package com.melranor.config.common;

import android.support.v4.app.FragmentActivity;

/**
 * Gives a view its data source; null when the factory has none for that view.
 */
public interface ProviderFactory {
    <T> Provider<T> get(FragmentActivity activity, LoadableView<T> view);

    <T> UpdatesProvider<T> get(FragmentActivity activity, UpdatableLoadableView<T> view);
}
