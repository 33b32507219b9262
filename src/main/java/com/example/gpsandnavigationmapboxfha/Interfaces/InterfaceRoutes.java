/*
 * Declares a callback that receives the position of a clicked route.
 */
package com.example.gpsandnavigationmapboxfha.Interfaces;

public interface InterfaceRoutes {
    public void updateOnClickData(int position);
}
