/*
 * Holds one venue of the search answer; DrawRootActivity shows its name and builds the route
 * target from getLocation's lat and lng.
 */
package com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses;

import java.util.List;

public class Venue {
    String id;
    String name;
    Location location;
    List<Category> categories;

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
