/*
 * Robolectric tests walk the launcher activity Splash through its start-up paths: permission
 * granted, requested or denied, location providers off, a fix arriving, and the privacy link. Each
 * test sets the shadow permission and provider state, launches Splash through the package's launch
 * intent, then feeds GPS fixes to the shadow LocationManager and idles the main looper before
 * reading view visibility, the latest dialog, Constants.mDeviceLocation or the intent Splash last
 * started.
 */
package com.example.gpsandnavigationmapboxfha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.example.gpsandnavigationmapboxfha.Activities.MainActivity;
import com.example.gpsandnavigationmapboxfha.Activities.Splash;
import com.example.gpsandnavigationmapboxfha.Util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    Application app;
    LocationManager lm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Constants.mDeviceLocation is static, so a fix left by an earlier test is cleared here;
        // otherwise the start button could already show before any fix is simulated.
        Constants.mDeviceLocation = null;
    }

    /**
     * Fails the test if the manifest's launcher is not Splash, then builds the activity with that
     * intent and runs setup(), which takes it through create, start, resume and visible.
     */
    ActivityController<Splash> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Splash.class, launcher).setup();
    }

    static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void start_fixShowsStartButtonWhichOpensMainActivity() {
        // Granting before launch means the launch goes straight to the loading state checked
        // below.
        shadowOf(app).grantPermissions(Constants.AppPermissions);
        Splash splash = launch().get();
        View start = splash.findViewById(R.id.btnstart_splash);
        View nearby = splash.findViewById(R.id.btnnearby_splash);
        assertEquals(View.INVISIBLE, start.getVisibility());
        assertEquals(View.INVISIBLE, nearby.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressloading).getVisibility());

        shadowOf(lm).simulateLocation(fix(40.75, -73.99));
        // idle() runs everything queued on the main looper, so the fix's handling has finished
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.VISIBLE, nearby.getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.progressloading).getVisibility());
        assertEquals(40.75, Constants.mDeviceLocation.getLatitude(), 1e-9);

        start.performClick();
        // getNextStartedActivity returns the intent Splash started on the click, so its component
        // must be MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locationOff_dialogTurnsOnSettingsAndFetchesAgainOnResume() {
        shadowOf(app).grantPermissions(Constants.AppPermissions);
        // Both GPS and network providers are off before launch, the case in which Splash shows its
        // location dialog.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ActivityController<Splash> controller = launch();
        Splash splash = controller.get();

        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // Still off on the next resume: the dialog is replaced, not stacked.
        controller.pause().resume();
        assertFalse(first.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog layout carries a btn_rateus view that this dialog hides as GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_rateus).getVisibility());
        // Cancel only dismisses; the next resume, with providers still off, shows the dialog
        // again.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        controller.pause().resume();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.findViewById(R.id.btn_exit).performClick();
        assertFalse(again.isShowing());
        // btn_exit both closes the dialog and starts the system location settings screen, whose
        // action string is the value of Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(splash).getNextStartedActivity().getAction());

        // Back from the settings with GPS on: no dialog, and a new fix is awaited.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        controller.pause().resume();
        // Identity with the old dialog shows that no new dialog was shown on this resume.
        assertTrue(ShadowDialog.getLatestDialog() == again);
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.btnstart_splash).getVisibility());
        shadowOf(lm).simulateLocation(fix(40.75, -73.99));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btnstart_splash).getVisibility());
        // A later resume keeps the fix and the button.
        controller.pause().resume();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btnstart_splash).getVisibility());
    }

    @Test
    public void permissionsGrantedAtFirstStartFetchTheFix() {
        // No permissions are granted here, so launch records a permission request in the shadow
        // activity, read back with getLastRequestedPermission.
        Splash splash = launch().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The grant goes into the shadow first so permission checks made while handling the result
        // pass; the new int array is all zeros, which is PackageManager.PERMISSION_GRANTED for
        // each requested permission.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        shadowOf(lm).simulateLocation(fix(40.75, -73.99));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btnstart_splash).getVisibility());
    }

    @Test
    public void permissionDenied_rationaleAsksAgainOrExits() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Constants.AppPermissions[0], true);
        Splash splash = launch().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Each -1 is PackageManager.PERMISSION_DENIED, and nothing is granted in the shadow, so
        // the callback sees a real denial.
        int[] denied = {-1, -1};
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("This app need Some permission", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button asks again; the shadow's last request is compared by identity, so
        // any new request, even for the same permissions, passes.
        assertTrue(shadowOf(splash).getLastRequestedPermission() != request);

        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(exit != dialog);
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyPolicyLinkOpensThePage() {
        shadowOf(app).grantPermissions(Constants.AppPermissions);
        Splash splash = launch().get();
        ArrayList<View> links = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the
        // phrase, ignoring case; get(0) throws if no such view exists.
        splash.getWindow().getDecorView().findViewsWithText(links, "Privacy Policy", View.FIND_VIEWS_WITH_TEXT);
        links.get(0).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Uri equality compares the whole string form, so the link must open exactly this page.
        assertEquals(Uri.parse("https://docs.example/privacy-policy"), intent.getData());
    }
}
