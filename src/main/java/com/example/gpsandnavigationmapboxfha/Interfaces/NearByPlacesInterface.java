/*
 * Declares a callback that receives the position of a clicked nearby place.
 */
package com.example.gpsandnavigationmapboxfha.Interfaces;

public interface NearByPlacesInterface {
    public void NearByPlacesOnClick(int position);
}
