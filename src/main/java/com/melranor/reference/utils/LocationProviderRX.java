/*
 * Contract for an Observable source of location results, bounded by a timeout given in
 * milliseconds.
 */
package com.melranor.reference.utils;

import rx.Observable;

public interface LocationProviderRX {
    Observable<LocationResponseRx> requestLocation(int timeoutMs);
}
