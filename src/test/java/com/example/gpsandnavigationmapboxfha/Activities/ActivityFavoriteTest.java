/*
 * Robolectric tests for the saved places screen. They seed two searches before building the
 * activity, then switch tabs, toggle flags and delete rows through the rows' own icons, and check
 * both the lists shown and the database.
 */
package com.example.gpsandnavigationmapboxfha.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gpsandnavigationmapboxfha.Database.Searches.MySearchModel;
import com.example.gpsandnavigationmapboxfha.R;
import com.example.gpsandnavigationmapboxfha.Realm.MyDatabaseManager;
import com.example.gpsandnavigationmapboxfha.Rows;
import com.example.gpsandnavigationmapboxfha.Util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityFavoriteTest {
    Application app;
    MyDatabaseManager db;
    ActivityFavorite favorite;

    @Before
    public void setUp() {
        // The searches are saved before the activity is built so that its lists load them; rows
        // follow save order, with the first save at row 0.
        app = RuntimeEnvironment.getApplication();
        db = new MyDatabaseManager(app);
        db.saveSearch(new MySearchModel("Grace Church", "40.76,-74.0", "01 Jan 2026"));
        db.saveSearch(new MySearchModel("City Hall", "40.74,-73.98", "02 Jan 2026"));
        favorite = Robolectric.buildActivity(ActivityFavorite.class).setup().get();
    }

    /**
     * Taps a tab and idles the main looper so posted work finishes before the tab's list is read.
     */
    RecyclerView tab(int tabId, int listId) {
        favorite.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return favorite.findViewById(listId);
    }

    @Test
    public void chosenTabIsBlueAndTheRestWhite() {
        int blue = ContextCompat.getColor(app, R.color.appColorBlue);
        int white = ContextCompat.getColor(app, R.color.appColorWhite);
        // Before any tap, the All tab carries the chosen color.
        assertEquals(blue, favorite.tvAll.getCurrentTextColor());
        tab(R.id.fragJourney, R.id.rvJourney);
        assertEquals(blue, favorite.tvJourney.getCurrentTextColor());
        // The chosen tab's icon is tinted blue with SRC_IN, and the test compares the filters by
        // equality.
        assertEquals(new PorterDuffColorFilter(blue, PorterDuff.Mode.SRC_IN), favorite.ivJourney.getColorFilter());
        for (TextView other : new TextView[]{favorite.tvAll, favorite.tvHome, favorite.tvOffice, favorite.tvFavourite}) {
            assertEquals(white, other.getCurrentTextColor());
        }
        assertEquals(new PorterDuffColorFilter(white, PorterDuff.Mode.SRC_IN), favorite.ivAll.getColorFilter());
    }

    @Test
    public void flagToggledInAllShowsInItsTabAndDeleteClearsIt() {
        RecyclerView all = favorite.findViewById(R.id.rvAll);
        assertEquals(2, Rows.count(all));
        Rows.row(all, 0).findViewById(R.id.ivHome).performClick();
        Rows.row(all, 1).findViewById(R.id.ivFavorite).performClick();
        // Row 0 is now flagged home and row 1 favourite, so exactly one search counts as home.
        assertEquals(1, db.getAllSearchHome().size());

        RecyclerView home = tab(R.id.fragHome, R.id.rvHome);
        assertEquals(1, Rows.count(home));
        Rows.row(home, 0).findViewById(R.id.ivDelete).performClick();
        // Deleting from the Home tab empties that list, yet both searches stay stored, so the
        // delete there only clears the home flag.
        assertEquals(0, Rows.count(home));
        assertEquals(2, db.getAllSearches().size());

        all = tab(R.id.fragAll, R.id.rvAll);
        // Deleting row 1 from All removes the second search entirely, and its favourite flag goes
        // with it.
        Rows.row(all, 1).findViewById(R.id.ivDelete).performClick();
        assertEquals(1, Rows.count(all));
        assertEquals(0, db.getAllSearchFavorite().size());
        assertEquals("Grace Church", db.getAllSearches().get(0).getName());
    }

    @Test
    public void tappedSearchOpensItsRoute() {
        // Flags the second search as office so it appears in the Office tab, where tapping its
        // name must set Constants.target and start the route screen with "3".
        Rows.row(favorite.findViewById(R.id.rvAll), 1).findViewById(R.id.ivOffice).performClick();
        RecyclerView office = tab(R.id.fragOffice, R.id.rvOffice);
        Rows.row(office, 0).findViewById(R.id.tvSearchName).performClick();
        assertEquals("City Hall", Constants.target.getName());
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(DrawRootActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("3", route.getStringExtra("typeOfActivty"));
    }
}
