/*
 * Robolectric tests for the route screen. They cover both ways a destination arrives, a venue with
 * "2" and a saved search with "3", the distance shown from a fixed device position, the search
 * that gets saved, and the top speed kept from simulated GPS updates.
 */
package com.example.gpsandnavigationmapboxfha.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses.Venue;
import com.example.gpsandnavigationmapboxfha.Database.MyRoute.MyRouteModel;
import com.example.gpsandnavigationmapboxfha.Database.Searches.MySearchModel;
import com.example.gpsandnavigationmapboxfha.R;
import com.example.gpsandnavigationmapboxfha.Realm.MyDatabaseManager;
import com.example.gpsandnavigationmapboxfha.Util.Constants;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DrawRootActivityTest {
    Application app;
    MyDatabaseManager db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The granted permissions let requestLocationUpdates register, so simulated fixes reach
        // the activity instead of hitting the SecurityException path.
        shadowOf(app).grantPermissions(Constants.AppPermissions);
        db = new MyDatabaseManager(app);
        // The device sits at 40.75,-73.99, one hundredth of a degree south of both destinations,
        // which is about 1112 m and shows as "1.11 km".
        Constants.mDeviceLocation = new Location(LocationManager.GPS_PROVIDER);
        Constants.mDeviceLocation.setLatitude(40.75);
        Constants.mDeviceLocation.setLongitude(-73.99);
    }

    DrawRootActivity open(String type) {
        Intent intent = new Intent(app, DrawRootActivity.class).putExtra("typeOfActivty", type);
        return Robolectric.buildActivity(DrawRootActivity.class, intent).setup().get();
    }

    static String text(DrawRootActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void venueDestinationIsShownSavedAndItsRouteKeepsTheTopSpeed() {
        // The JSON distance of 1112 is not what the screen shows; the displayed distance is
        // computed from Constants.mDeviceLocation.
        Constants.clickedVenue = new Gson().fromJson(
                "{\"name\":\"Grace Church\",\"location\":{\"lat\":40.76,\"lng\":-73.99,\"distance\":1112}}", Venue.class);
        DrawRootActivity route = open("2");
        assertEquals("Grace Church", text(route, R.id.tvDestinationName));
        assertEquals("1.11 km", text(route, R.id.tvDestinationDistance));
        ArrayList<MySearchModel> searches = db.getAllSearches();
        assertEquals(1, searches.size());
        assertEquals("40.76,-73.99", searches.get(0).getData());

        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Speeds of 10 and then 4 m/s; the top speed is 10 × 3.6 = 36.0 km/h.
        for (float speed : new float[]{10, 4}) {
            Location update = new Location(LocationManager.GPS_PROVIDER);
            update.setSpeed(speed);
            shadowOf(lm).simulateLocation(update);
        }
        // Idling the main looper delivers the queued updates to onLocationChanged before the
        // button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        route.findViewById(R.id.btnSaveRoute).performClick();
        ArrayList<MyRouteModel> routes = db.getAllRoutes();
        assertEquals(1, routes.size());
        assertEquals("Grace Church", routes.get(0).getName());
        assertEquals("36.0 km/h", routes.get(0).getMaxSpeed());
        assertEquals("1.11 km", routes.get(0).getDistance());
    }

    @Test
    public void savedSearchDestinationOnlyRefreshesItsDate() {
        // The search is stored and flagged office first, so reopening it with "3" must keep its
        // single entry and its flag and change only its date.
        db.saveSearch(new MySearchModel("Office", "40.74,-73.99", "01 Jan 2020"));
        db.setIsOffice(db.getAllSearches().get(0), true);
        Constants.target = db.getAllSearches().get(0);
        DrawRootActivity route = open("3");
        assertEquals("Office", text(route, R.id.tvDestinationName));
        assertEquals("1.11 km", text(route, R.id.tvDestinationDistance));
        ArrayList<MySearchModel> searches = db.getAllSearches();
        assertEquals(1, searches.size());
        assertEquals(true, searches.get(0).isOffice());
        assertEquals(false, "01 Jan 2020".equals(searches.get(0).getDate()));
    }
}
