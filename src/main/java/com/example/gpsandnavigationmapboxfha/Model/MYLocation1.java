package com.example.gpsandnavigationmapboxfha.Model;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Gets one device fix from LocationManager: the first update from an enabled GPS or network
 * provider. If none comes within TIMEOUT_MS, the newest last-known location is handed on instead,
 * or null when there is none. The result is given once.
 */
public class MYLocation1 {
    static final long TIMEOUT_MS = 20000;

    LocationManager lm;
    LocationResult locationResult;
    Handler handler = new Handler(Looper.getMainLooper());

    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    Runnable timeout = new Runnable() {
        @Override
        public void run() {
            Location newest = null;
            try {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location last = lm.getLastKnownLocation(provider);
                    if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                        newest = last;
                    }
                }
            } catch (SecurityException e) {
                // Without the location permission there is no last-known location either.
            }
            deliver(newest);
        }
    };

    public void getLocation(Context context, LocationResult result) {
        locationResult = result;
        lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (lm.isProviderEnabled(provider)) {
                    lm.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // No permission: only the time-out answers.
        }
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    private void deliver(Location location) {
        handler.removeCallbacks(timeout);
        lm.removeUpdates(locationListener);
        if (locationResult != null) {
            LocationResult result = locationResult;
            locationResult = null;
            result.gotLocation(location);
        }
    }

    public static abstract class LocationResult {
        public abstract void gotLocation(Location location);
    }
}
