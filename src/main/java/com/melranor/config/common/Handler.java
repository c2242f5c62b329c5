/*
 * A callback that receives one value of type T per call.
 */
package com.melranor.config.common;

public interface Handler<T> {
    void onData(T data);
}
