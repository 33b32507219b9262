/*
 * Robolectric tests for the database manager's rules. Searches are keyed on their data, so saving,
 * deleting and flag setting match by data alone, and each flag is set on its own. Routes are keyed
 * on all six of their values.
 */
package com.example.gpsandnavigationmapboxfha.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.gpsandnavigationmapboxfha.Database.MyRoute.MyRouteModel;
import com.example.gpsandnavigationmapboxfha.Database.Searches.MySearchModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseManagerTest {
    MyDatabaseManager db;

    @Before
    public void setUp() {
        db = new MyDatabaseManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void saveSearchWithKnownDataOnlyRefreshesTheDate() {
        // The second save has the same data under another name, so it keeps the first name and the
        // home flag and takes only the new date.
        db.saveSearch(new MySearchModel("Grace Church", "40.76,-74.0", "01 Jan 2026"));
        db.setIsHome(db.getAllSearches().get(0), true);
        db.saveSearch(new MySearchModel("Church", "40.76,-74.0", "05 Jan 2026"));
        ArrayList<MySearchModel> all = db.getAllSearches();
        assertEquals(1, all.size());
        assertEquals("Grace Church", all.get(0).getName());
        assertEquals("05 Jan 2026", all.get(0).getDate());
        assertTrue(all.get(0).isHome());
    }

    @Test
    public void flagUpsertsCreateMissingSearchesAndSetOnlyTheirFlag() {
        // Setting a flag on a search that was never saved inserts it; setIsJourney with false also
        // inserts one, but with no flag set, which makes two searches.
        db.setIsOffice(new MySearchModel("City Hall", "40.74,-73.98", "02 Jan 2026"), true);
        db.setIsJourney(new MySearchModel("Airport", "40.64,-73.78", "03 Jan 2026"), false);
        assertEquals(2, db.getAllSearches().size());
        assertEquals("City Hall", db.getAllSearchOffice().get(0).getName());
        assertEquals(0, db.getAllSearchJourney().size());
        assertEquals(0, db.getAllSearchHome().size());

        // Flags are independent: clearing office leaves favourite set and the search still stored.
        db.setIsFavourite(db.getAllSearchOffice().get(0), true);
        db.setIsOffice(db.getAllSearchOffice().get(0), false);
        assertEquals(0, db.getAllSearchOffice().size());
        assertEquals("City Hall", db.getAllSearchFavorite().get(0).getName());
        assertEquals(2, db.getAllSearches().size());

        // Only the data matches here, with name and date different, yet the search is removed; the
        // one left is the other search, which has no favourite flag.
        db.deleteSearch(new MySearchModel("any name", "40.74,-73.98", "any date"));
        assertEquals(1, db.getAllSearches().size());
        assertFalse(db.getAllSearches().get(0).isFavourite());
    }

    @Test
    public void routesAreKeyedOnAllTheirData() {
        // A second route equal in all six values is not added, while a different max speed makes a
        // new record; deleting by the first object then leaves only the 40.0 km/h route.
        MyRouteModel trip = new MyRouteModel("Grace Church", "1.11 km", "36.0 km/h", "00:12:05", "01 Jan 2026", "10:00");
        db.saveRoute(trip);
        db.saveRoute(new MyRouteModel("Grace Church", "1.11 km", "36.0 km/h", "00:12:05", "01 Jan 2026", "10:00"));
        db.saveRoute(new MyRouteModel("Grace Church", "1.11 km", "40.0 km/h", "00:12:05", "01 Jan 2026", "10:00"));
        assertEquals(2, db.getAllRoutes().size());

        db.deleteRoute(trip);
        assertEquals(1, db.getAllRoutes().size());
        assertEquals("40.0 km/h", db.getAllRoutes().get(0).getMaxSpeed());
    }
}
