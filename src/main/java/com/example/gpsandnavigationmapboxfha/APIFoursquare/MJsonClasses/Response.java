/*
 * Holds the search answer's venue list, which stays null if the JSON has no venues field.
 */
package com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses;

import java.util.List;

public class Response {
    List<Venue> venues;

    public List<Venue> getVenues() {
        return venues;
    }
}
