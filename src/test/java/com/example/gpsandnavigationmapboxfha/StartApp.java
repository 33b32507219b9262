/*
 * Runs one Robolectric pass over the app's real screens without asserting anything: it opens the
 * launcher activity, delivers one GPS fix and idles the main looper, optionally clicks a view by
 * its text and opens whatever activity that click starts, then reports the final screen. The
 * report is a depth-first text dump from print plus a native-graphics drawing of the decor view at
 * the 360x640 dp configuration.
 */
package com.example.gpsandnavigationmapboxfha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.gpsandnavigationmapboxfha.Util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import venuesearch.VenueSearchServer;

/**
 * Starts the app in its host here, Robolectric, as the README says: not one of the tests (Surefire
 * runs it only when named). The launcher activity starts with the location permissions granted and
 * the venue search pointed at the stand-in; the device fix comes from -Dfix=lat,lng, -Dtap="button
 * text" presses a button, and what the screen shows is printed and saved to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The server reads stubs/venues.csv; its base URL is set as a system property before any
        // activity is opened.
        VenueSearchServer server = new VenueSearchServer(0, new File("stubs/venues.csv"));
        System.setProperty("venue.search.base_url", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Constants.AppPermissions);
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        // A -Dfix value must be "lat,lng": without a comma fix[1] throws
        // ArrayIndexOutOfBoundsException, and a non-number makes parseDouble throw
        // NumberFormatException.
        String[] fix = System.getProperty("fix", "40.7512,-73.9877").split(",");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(fix[0]));
        location.setLongitude(Double.parseDouble(fix[1]));
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();

        String tap = System.getProperty("tap");
        if (tap != null) {
            ArrayList<View> found = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(found, tap, View.FIND_VIEWS_WITH_TEXT);
            // The first view in tree order whose text contains the -Dtap text, ignoring case, is
            // clicked; none found throws IndexOutOfBoundsException.
            found.get(0).performClick();
            Intent next = null;
            // Polls at most 200 times, 25 ms apart, about five seconds, idling the main looper
            // each pass so work posted back by the click can start the next activity; if nothing
            // starts, next stays null and open throws NullPointerException.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            screen = open(next);
        }

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
        print(root);
        // The decor view's laid-out size sets the bitmap size; the PNG quality of 100 has no
        // effect because PNG is lossless.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream needs the target directory to exist already.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
        server.stop();
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded by the class name in the intent's component, so open takes
        // any explicit intent to an activity on the classpath.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Walks the tree depth first, skipping a hidden view with all its children. A TextView with
     * text, a Button included, prints its class and text; an empty TextView falls to the last
     * branch and prints only its class name, as any other non-group view does.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else {
            System.out.println("  " + view.getClass().getSimpleName());
        }
    }
}
