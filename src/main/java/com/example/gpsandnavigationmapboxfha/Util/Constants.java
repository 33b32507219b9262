package com.example.gpsandnavigationmapboxfha.Util;

import android.Manifest;
import android.location.Location;

import com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses.ApiResponse_FourSquare;
import com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses.Venue;
import com.example.gpsandnavigationmapboxfha.Database.Searches.MySearchModel;

/**
 * Values shared between the screens: the device fix, the last venue search answer, and the
 * destination handed to DrawRootActivity.
 */
public class Constants {
    public static final String[] AppPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static Location mDeviceLocation;
    public static ApiResponse_FourSquare apiResponse_fourSquare;
    /** Destination picked in ActivityNearByPlaces (typeOfActivty "2"). */
    public static Venue clickedVenue;
    /** Destination picked among the saved searches (typeOfActivty "3"). */
    public static MySearchModel target;
}
