package com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses;

/**
 * A venue's position; distance is in metres from the ll of the request.
 */
public class Location {
    Double lat;
    Double lng;
    Integer distance;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Integer getDistance() {
        return distance;
    }
}
