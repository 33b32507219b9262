/*
 * Opens a route to one destination, records that destination as a saved search, and measures the
 * trip while the screen lives. onCreate reads a name and "lat,lng" text from the shared Constants,
 * parses the text into a Location to work out the distance from Constants.mDeviceLocation, and
 * saves the search. It then wires the save button and registers this activity for GPS updates.
 * onLocationChanged only ever raises maxSpeedKmh; the button reads that value and the time since
 * startTime to build the route record. onDestroy unregisters the listener.
 */
package com.example.gpsandnavigationmapboxfha.Activities;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses.Venue;
import com.example.gpsandnavigationmapboxfha.Database.MyRoute.MyRouteModel;
import com.example.gpsandnavigationmapboxfha.Database.Searches.MySearchModel;
import com.example.gpsandnavigationmapboxfha.R;
import com.example.gpsandnavigationmapboxfha.Realm.MyDatabaseManager;
import com.example.gpsandnavigationmapboxfha.Util.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Route screen. Its destination comes from Constants.clickedVenue (typeOfActivty "2") or from the
 * saved search Constants.target ("3"); it is kept among the saved searches. While the screen is
 * open it follows the device's location updates for the highest speed, and "Save route" stores the
 * trip for the route history.
 */
public class DrawRootActivity extends AppCompatActivity implements LocationListener {

    MyDatabaseManager databaseManager;
    LocationManager lm;
    String name;
    /**
     * Stays empty when there is no device fix, and then the empty text is both shown and saved
     * with the route.
     */
    String distance = "";
    /**
     * Stays 0 if no update carries a speed, so such a route is saved with "0.0 km/h".
     */
    float maxSpeedKmh = 0;
    /**
     * elapsedRealtime is a monotonic clock, so changing the wall clock during a trip does not
     * distort the saved duration.
     */
    long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_root);
        databaseManager = new MyDatabaseManager(getApplicationContext());
        startTime = SystemClock.elapsedRealtime();

        // The saved search's data, "lat,lng", is its key among the saved searches.
        String data;
        // Putting the literal first makes a missing extra (null) fall to the saved-search branch
        // instead of throwing; either branch needs its Constants field set before the screen
        // starts.
        if ("2".equals(getIntent().getStringExtra("typeOfActivty"))) {
            Venue venue = Constants.clickedVenue;
            name = venue.getName();
            data = venue.getLocation().getLat() + "," + venue.getLocation().getLng();
        } else {
            name = Constants.target.getName();
            data = Constants.target.getData();
        }
        // The data must hold a comma with a parsable double on each side; otherwise split or
        // parseDouble throws here. For example "40.76,-73.99" gives latitude 40.76 and longitude
        // -73.99.
        String[] latLng = data.split(",");
        Location destination = new Location("destination");
        destination.setLatitude(Double.parseDouble(latLng[0]));
        destination.setLongitude(Double.parseDouble(latLng[1]));
        if (Constants.mDeviceLocation != null) {
            // distanceTo returns metres, so a gap of about 1112 m becomes "1.11 km"; Locale.US
            // keeps the decimal point whatever the device's locale.
            distance = String.format(Locale.US, "%.2f km", Constants.mDeviceLocation.distanceTo(destination) / 1000);
        }
        ((TextView) findViewById(R.id.tvDestinationName)).setText(name);
        ((TextView) findViewById(R.id.tvDestinationDistance)).setText(distance);

        // If a search with the same data already exists, this call only refreshes its date and
        // keeps its flags, so reopening a saved place does not duplicate it.
        databaseManager.saveSearch(new MySearchModel(name, data, format("dd MMM yyyy")));

        findViewById(R.id.btnSaveRoute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whole seconds since onCreate; integer division drops the fraction.
                long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
                // For 725 s the duration is 725/3600=0, 725/60%60=12 and 725%60=5, which gives
                // "00:12:05"; hours are not capped, so 100 h or more gives more digits. A record
                // whose six values all match a stored one is not added twice.
                databaseManager.saveRoute(new MyRouteModel(name, distance,
                        String.format(Locale.US, "%.1f km/h", maxSpeedKmh),
                        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
                        format("dd MMM yyyy"), format("HH:mm")));
                Toast.makeText(getApplicationContext(), "Route saved", Toast.LENGTH_SHORT).show();
            }
        });

        // Kept in a field so that onDestroy can unregister the same listener.
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // The arguments ask for at least 1000 ms between updates and no minimum distance.
            // Callbacks arrive on the main looper, so maxSpeedKmh is written and read (by the
            // button) on the same thread.
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Without the location permission no speed is followed.
        }
    }

    /**
     * Builds a new formatter on each call, so no SimpleDateFormat instance (the class is not
     * thread-safe) is shared; Locale.US keeps the month names in English.
     */
    private static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes without a speed are skipped. A 10 m/s update gives 36.0 km/h, and a later 4 m/s
        // update (14.4 km/h) does not lower the value.
        if (location.hasSpeed()) {
            // Speeds come in metres per second.
            maxSpeedKmh = Math.max(maxSpeedKmh, location.getSpeed() * 3.6f);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops the manager from calling back into, and holding on to,
        // the destroyed activity.
        lm.removeUpdates(this);
        super.onDestroy();
    }
}
