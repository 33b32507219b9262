/*
 * Holds one static helper that takes an Android Context and builds a FusedLocationProviderClient
 * for it through LocationServices from Google Play services.
 */
package com.example.gpsandnavigationmapboxfha.Location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public class MyLocation {
    public static Location getCurrentLocation(Context context){
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);


        return null;
    }
}
