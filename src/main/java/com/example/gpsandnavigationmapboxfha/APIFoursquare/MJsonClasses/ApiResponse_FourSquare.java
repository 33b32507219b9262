package com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses;

/**
 * Root of the venue search answer, read by Gson.
 */
public class ApiResponse_FourSquare {
    Meta meta;
    Response response;

    public Meta getMeta() {
        return meta;
    }

    public Response getResponse() {
        return response;
    }
}
