/*
 * Declares a callback that receives a clicked position and its Venue object.
 */
package com.example.gpsandnavigationmapboxfha.Interfaces;

import com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses.Venue;

public interface InterfaceVenues {
    public void onClickVenues(int position, Venue venuesModel);
}
