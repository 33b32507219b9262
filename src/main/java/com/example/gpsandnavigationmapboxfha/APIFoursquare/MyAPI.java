/*
 * Declares one Retrofit GET endpoint for venue search whose Call yields the response parsed as
 * ApiResponse_FourSquare.
 */
package com.example.gpsandnavigationmapboxfha.APIFoursquare;

import com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses.ApiResponse_FourSquare;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MyAPI {

        /**
         * Because ll is marked encoded, Retrofit sends its value as given, without URL-encoding it
         * again.
         */
        @GET("/v2/venues/search?")
        Call<ApiResponse_FourSquare> getDataVenues(
                @Query(value = "ll", encoded = true) String ll,
                @Query("client_id") String client_id,
                @Query("client_secret") String client_secret,
                @Query("v") String version
        );
    }
