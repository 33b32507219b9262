/*
 * Holds one venue category from the search answer, its id and name, as Gson reads them.
 */
package com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses;

public class Category {
    String id;
    String name;
}
