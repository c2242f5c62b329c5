/*
 * Wraps Android's LocationManager in an RxJava Observable that reports whether a location fix was
 * obtained. Subscribing registers this object as listener on every enabled network or GPS
 * provider. It then answers at once from a cached fix, or parks the subscriber until
 * onLocationChanged delivers a fix or a delayed timeout reports failure. The cached location and
 * the pending subscriber are shared between the subscription code and the listener callbacks.
 */
package com.melranor.reference.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;

public class LocationProviderImp implements LocationListener, LocationProviderRX {

    private Context context;
    @NonNull
    private final LocationManager locationManager;
    /**
     * Cached fix, kept across requests; once set, later subscriptions emit it straight away
     * instead of waiting.
     */
    private Location currentLocation;
    /**
     * The single subscriber still waiting for a fix; it is cleared after a fix or a timeout is
     * delivered, and a newer subscription replaces it.
     */
    private Subscriber<? super LocationResponseRx> receiverRx;

    public LocationProviderImp(@NonNull Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.context = context.getApplicationContext();
    }

    /**
     * Yields an empty Optional instead of an empty set when neither provider is enabled, so the
     * caller only needs to check isPresent.
     */
    private Optional<Set<String>> activeProviders() {
        Set<String> availableProviders = new HashSet<>();

        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            availableProviders.add(LocationManager.NETWORK_PROVIDER);
        }

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            availableProviders.add(LocationManager.GPS_PROVIDER);
        }

        if (availableProviders.size() <= 0) {
            availableProviders = null;
        }

        return Optional.ofNullable(availableProviders);
    }

    private void requestLocation(String locationProvider, int locationTimeoutMilliseconds){
        // Both fine and coarse permission must be granted, otherwise nothing is registered and the
        // request waits for its timeout.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager.requestLocationUpdates(locationProvider, 0, 0, this);
        // The network last-known fix only seeds the cache when nothing is cached, so a newer fix
        // is never overwritten here.
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (currentLocation == null && location != null) {
            currentLocation = location;
        }
    }

    @Override
    public Observable<LocationResponseRx> requestLocation(int locationTimeoutMilliseconds) {
        // Everything below runs on each subscription, not when this method is called.
        return Observable.create(subscriber -> {
            final Optional<Set<String>> activeProviders = activeProviders();
            if (activeProviders.isPresent()) {
                Stream.of(activeProviders.get())
                        .forEach(provider -> requestLocation(provider, locationTimeoutMilliseconds));

                if (currentLocation != null) {
                    subscriber.onNext(new LocationResponseRx(true, currentLocation));
                    removeListener();
                } else {
                    // Report failure if no location update arrives before the timeout
                    Handler h = new Handler();
                    // The Handler binds to the subscribing thread's Looper; with a 5000 ms timeout
                    // the check fires after 5000 * 2 + 100 = 10100 ms.
                    h.postDelayed(() -> {
                        // Only while this request is the pending one; a later request keeps its own.
                        if (receiverRx == subscriber) {
                            subscriber.onNext(new LocationResponseRx(false, null));
                            removeListener();
                            receiverRx = null;
                        }
                    }, locationTimeoutMilliseconds * 2 + 100);

                    // Storing the subscriber lets onLocationChanged answer it and lets the timeout
                    // recognise it by identity.
                    receiverRx = subscriber;
                }
            } else {
                // With no enabled provider, failure is emitted immediately and no updates are
                // registered.
                subscriber.onNext(new LocationResponseRx(false, null));
            }
        });
    }

    private void removeListener() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // The cache is updated even when no subscriber is waiting, so the next request can answer
        // at once.
        currentLocation = location;
        if (receiverRx != null) {
            receiverRx.onNext(new LocationResponseRx(true, location));
            receiverRx.onCompleted();
            receiverRx = null;
        }
        // Updates stop after the first fix and are registered again only by a new request or an
        // enabled provider.
        removeListener();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        // Registers updates for the newly enabled provider, passing a timeout of zero.
        requestLocation(provider, 0);
    }

    @Override
    public void onProviderDisabled(String provider) {
        // removeUpdates drops this listener from every provider, not just the disabled one.
        removeListener();
    }
}
