/*
 * Gets one device location through the system location manager, from a singleton built on the
 * application context. initLocation checks permission, then reports the newest last-known fix
 * among enabled providers at once. Otherwise it requests a single update from the network
 * provider, or from GPS when network is off. Fixes and failures both go to the LocationHelper
 * callbacks.
 */
package com.landaren.taltavia.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

/**
 * 说明:设备定位（系统 LocationManager）。Reports the last known fix at once when there is one,
 * otherwise asks the best enabled provider for a single fix.
 */
public class LocationUtils {

    @SuppressLint("StaticFieldLeak")
    private static LocationUtils instance;

    private final Context mContext;
    private final LocationManager mLocationManager;

    private LocationUtils(Context context) {
        // The application context is used so the static instance does not hold on to an activity.
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    /**
     * Calls helper.UpdateLastLocation with a fix, or helper.ErrorLoaction when location is not
     * permitted, no provider is enabled, or the provider gives up. Callbacks run on the main thread.
     */
    @SuppressLint("MissingPermission")
    public void initLocation(final LocationHelper helper) {
        // Either fine or coarse permission is enough to continue.
        if (mLocationManager == null || !hasPermission()) {
            helper.ErrorLoaction();
            return;
        }
        Location best = null;
        for (String provider : mLocationManager.getProviders(true)) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            // Only enabled providers are checked, and the fix with the later time wins: with fixes
            // at times 50 and 100, the one at 100 is reported.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            helper.UpdateLastLocation(best);
            return;
        }
        String provider;
        // Network is tried before GPS, and with neither enabled the caller gets an error at once.
        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            helper.ErrorLoaction();
            return;
        }
        // The main looper delivers the callbacks, so the helper runs on the UI thread whatever
        // thread called initLocation.
        mLocationManager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                helper.UpdateLastLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                // Removes the listener before reporting, so a disabled provider ends the request.
                mLocationManager.removeUpdates(this);
                helper.ErrorLoaction();
            }
        }, Looper.getMainLooper());
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
