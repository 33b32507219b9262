/*
 * Robolectric tests for the one-shot location helper and the coordinate formatter. The helper test
 * advances the main looper's clock around the 20 s timeout and counts deliveries; the formatter
 * test swaps the default locale.
 */
package com.example.gpsandnavigationmapboxfha.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.example.gpsandnavigationmapboxfha.Util.Constants;
import com.example.gpsandnavigationmapboxfha.Util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MYLocation1Test {
    /**
     * A one-slot array lets the anonymous callback store the location, and calls counts deliveries
     * to prove each request answers once.
     */
    Location[] got = new Location[1];
    int calls;

    MYLocation1.LocationResult result = new MYLocation1.LocationResult() {
        @Override
        public void gotLocation(Location location) {
            got[0] = location;
            calls++;
        }
    };

    static Location known(String provider, long time) {
        Location location = new Location(provider);
        location.setTime(time);
        return location;
    }

    @Test
    public void withoutAFixTheTimeOutGivesTheNewestLastKnownLocationOrNull() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Constants.AppPermissions);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        // With no last-known locations, idling 30 s passes the 20 000 ms timeout and delivers null
        // exactly once.
        new MYLocation1().getLocation(app, result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, calls);
        assertNull(got[0]);

        // GPS was last known at time 2000 and network at 5000, so the timeout must choose the
        // network location as the newer one.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, known(LocationManager.GPS_PROVIDER, 2000));
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, known(LocationManager.NETWORK_PROVIDER, 5000));
        new MYLocation1().getLocation(app, result);
        // At 19 s the timeout has not fired and calls stays 1; 2 s more reaches 21 s, past 20 s,
        // and the second delivery arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(1, calls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, calls);
        assertEquals(LocationManager.NETWORK_PROVIDER, got[0].getProvider());
    }

    @Test
    public void coordinatesKeepADotInEveryLocale() {
        // The German locale writes decimals with a comma, yet the result must keep a dot and round
        // 40.7512 to "40.75" and -73.9877 to "-73.99"; finally restores the US default for the
        // other tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("40.75", Utils.convertToTwoDecimal(40.7512));
            assertEquals("-73.99", Utils.convertToTwoDecimal(-73.9877));
        } finally {
            Locale.setDefault(Locale.US);
        }
    }
}
