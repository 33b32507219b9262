/*
 * Robolectric test for the route history screen: the routes are stored first, then the list's
 * rows, their "Max Speed: " text and the delete icon are checked against the database and the
 * toast.
 */
package com.example.gpsandnavigationmapboxfha.Activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gpsandnavigationmapboxfha.Database.MyRoute.MyRouteModel;
import com.example.gpsandnavigationmapboxfha.R;
import com.example.gpsandnavigationmapboxfha.Realm.MyDatabaseManager;
import com.example.gpsandnavigationmapboxfha.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityRouteHistoryTest {
    @Test
    public void routesAreListedAndDeleteRemovesOne() {
        MyDatabaseManager db = new MyDatabaseManager(RuntimeEnvironment.getApplication());
        // Routes are saved before the activity is built so the list shows them, in save order.
        db.saveRoute(new MyRouteModel("Grace Church", "1.11 km", "36.0 km/h", "00:12:05", "01 Jan 2026", "10:00"));
        db.saveRoute(new MyRouteModel("City Hall", "2.40 km", "50.0 km/h", "00:20:00", "02 Jan 2026", "11:30"));
        ActivityRouteHistory history = Robolectric.buildActivity(ActivityRouteHistory.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_RouteHistory);
        assertEquals(2, Rows.count(list));
        assertEquals("Grace Church", ((TextView) Rows.row(list, 0).findViewById(R.id.tv_itemName)).getText().toString());
        assertEquals("Max Speed: 36.0 km/h", ((TextView) Rows.row(list, 0).findViewById(R.id.tv_itemMaxSpeed)).getText().toString());

        // Deleting row 0 removes its record from storage as well as the row, and the screen
        // confirms this with the "List Updated" toast.
        Rows.row(list, 0).findViewById(R.id.ivDeleteRoute).performClick();
        assertEquals(1, Rows.count(list));
        assertEquals("City Hall", db.getAllRoutes().get(0).getName());
        assertEquals("List Updated", ShadowToast.getTextOfLatestToast());
    }
}
