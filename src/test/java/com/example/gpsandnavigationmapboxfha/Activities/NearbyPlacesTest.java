/*
 * Robolectric tests that drive the nearby places path end to end. A local VenueSearchServer fed
 * from stubs/venues.csv is reached through the venue.search.base_url property; Splash gets a
 * simulated fix, its nearby button starts the search, and the started intent then opens
 * ActivityNearByPlaces. Tests then check the order of the venues, the venues listed for each
 * category tile, the route opened from a venue, and the empty case.
 */
package com.example.gpsandnavigationmapboxfha.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses.Venue;
import com.example.gpsandnavigationmapboxfha.R;
import com.example.gpsandnavigationmapboxfha.Rows;
import com.example.gpsandnavigationmapboxfha.Util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import venuesearch.VenueSearchServer;

@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesTest {
    VenueSearchServer server;
    ActivityNearByPlaces nearBy;

    @Before
    public void openNearbyPlacesFromSplash() throws Exception {
        // Points the app at the local stub server through a system property, which tearDown clears
        // again.
        server = new VenueSearchServer(0, new File("stubs/venues.csv"));
        System.setProperty("venue.search.base_url", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Constants.AppPermissions);
        // Clears the shared answer so that it has to be fetched again for this test.
        Constants.apiResponse_fourSquare = null;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.7512);
        fix.setLongitude(-73.9877);
        // The simulated fix at 40.7512,-73.9877 is delivered once the main looper idles, so Splash
        // holds a location before the button is tapped.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        splash.findViewById(R.id.btnnearby_splash).performClick();
        Intent next = null;
        // Polls up to 200 times at 25 ms intervals, about 5 s, idling the main looper each round
        // so the answer posted back from the search can start the next screen.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(ActivityNearByPlaces.class.getName(), next.getComponent().getClassName());
        // Builds the activity from the started intent itself so its extras carry over.
        nearBy = Robolectric.buildActivity(ActivityNearByPlaces.class, next).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("venue.search.base_url");
    }

    /**
     * Finds the tile's position by its label in arrayListNearBy; the label must exist or the index
     * runs past the list. The tile is tapped, the looper idled, and the names are read from the
     * dialog's venue rows.
     */
    List<String> tapCategory(String label) {
        RecyclerView grid = nearBy.findViewById(R.id.rv_nearbyplaces);
        int position = 0;
        while (!nearBy.arrayListNearBy.get(position).getName().equals(label)) {
            position++;
        }
        Rows.row(grid, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = nearBy.dialogVenues.findViewById(R.id.rvVenues);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < Rows.count(list); i++) {
            names.add(((TextView) Rows.row(list, i).findViewById(R.id.tvVenue)).getText().toString());
        }
        return names;
    }

    @Test
    public void venuesComeNearestFirst() {
        List<Venue> venues = Constants.apiResponse_fourSquare.getResponse().getVenues();
        // The stub gives 42 venues, and each distance must be no smaller than the one before it.
        assertEquals(42, venues.size());
        for (int i = 1; i < venues.size(); i++) {
            assertTrue(venues.get(i - 1).getLocation().getDistance() <= venues.get(i).getLocation().getDistance());
        }
    }

    @Test
    public void categoryTapListsMatchingVenuesAndVenueTapOpensTheRoute() {
        // The grid holds 75 category tiles.
        assertEquals(75, Rows.count(nearBy.findViewById(R.id.rv_nearbyplaces)));
        // The Park tile lists two venues, the park itself and the parking garage.
        assertEquals(List.of("Riverside Park", "Riverside Parking Garage"), tapCategory("Park"));
        assertEquals(List.of("Grace Church"), tapCategory("Church"));
        assertEquals(List.of("Evergreen Cemetery"), tapCategory("Cemetery"));
        assertEquals(List.of("Peace Funeral Home"), tapCategory("Funeral"));
        assertEquals(List.of("Fitness Gym"), tapCategory("Gym"));
        assertEquals(List.of("Golden Jewelry"), tapCategory("Jewelry"));

        // The list now belongs to the last tile tapped, Jewelry; its row shows the distance as
        // digits followed by " m", and tapping the row must set Constants.clickedVenue and start
        // the route screen with "2".
        RecyclerView list = nearBy.dialogVenues.findViewById(R.id.rvVenues);
        TextView distance = Rows.row(list, 0).findViewById(R.id.tvTimeVenue);
        assertTrue(distance.getText().toString().matches("\\d+ m"));
        Rows.row(list, 0).performClick();
        Intent route = shadowOf(nearBy).getNextStartedActivity();
        assertEquals(DrawRootActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("2", route.getStringExtra("typeOfActivty"));
        assertEquals("Golden Jewelry", Constants.clickedVenue.getName());
    }

    @Test
    public void categoryWithoutVenuesShowsNoData() {
        // A tile with no matching venues leaves the list empty and shows an alert with "No Data".
        assertTrue(tapCategory("ATM").isEmpty());
        assertEquals("No Data", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
