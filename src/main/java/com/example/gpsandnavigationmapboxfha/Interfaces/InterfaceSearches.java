/*
 * Declares a callback invoked with no arguments when a search is deleted.
 */
package com.example.gpsandnavigationmapboxfha.Interfaces;

public interface InterfaceSearches {
    public void onDeleteSearch();
}
