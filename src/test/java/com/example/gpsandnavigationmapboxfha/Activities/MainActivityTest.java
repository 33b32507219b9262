/*
 * Robolectric test that checks each main screen button starts its target activity, reading the
 * started intents in click order.
 */
package com.example.gpsandnavigationmapboxfha.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.example.gpsandnavigationmapboxfha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void buttonsOpenSavedPlacesAndRouteHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each click is followed straight away by a read of the next started intent, so the two
        // intents are not mixed up.
        main.findViewById(R.id.btn_saved_places).performClick();
        assertEquals(ActivityFavorite.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_route_history).performClick();
        assertEquals(ActivityRouteHistory.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
