/*
 * Holds the meta part of the search answer, which is only its integer code.
 */
package com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses;

public class Meta {
    Integer code;
}
