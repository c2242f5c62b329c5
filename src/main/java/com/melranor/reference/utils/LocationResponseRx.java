/*
 * Immutable pair: a flag saying whether a location was found, plus the Location object itself.
 */
package com.melranor.reference.utils;

import android.location.Location;

public class LocationResponseRx {
    public final boolean found;
    public final Location location;

    public LocationResponseRx(boolean found, Location location) {
        this.found = found;
        this.location = location;
    }
}
