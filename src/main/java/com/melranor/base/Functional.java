/*
 * Holds two one-method callback interfaces that each hand a single value to a listener.
 */
package com.melranor.base;

public final class Functional {

    private Functional() {
    }

    public interface Receiver<T> {
        void onReceive(T value);
    }

    public interface ChangeListener<T> {
        void onChange(T value);
    }
}
