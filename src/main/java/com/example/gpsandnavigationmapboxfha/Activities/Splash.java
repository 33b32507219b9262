/*
 * Runs the app's entry screen: it preloads ads, asks for the permissions listed in
 * Constants.AppPermissions, and gets a device location fix that is stored in
 * Constants.mDeviceLocation. Until the fix arrives, the progress bar shows; the location callback
 * then reveals the start and nearby buttons. The start button checks permissions and location
 * providers before opening MainActivity with an interstitial ad. The nearby button queries a venue
 * search service with the stored coordinates, keeps the parsed reply in
 * Constants.apiResponse_fourSquare and opens ActivityNearByPlaces. The shouldCHeckGps flag links
 * the GPS dialog's settings button to onResume, which re-checks the providers and requests a fresh
 * fix after the user comes back.
 */
package com.example.gpsandnavigationmapboxfha.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses.ApiResponse_FourSquare;
import com.example.gpsandnavigationmapboxfha.APIFoursquare.MyAPI;
import com.example.gpsandnavigationmapboxfha.AdsManager.AdsManager;
import com.example.gpsandnavigationmapboxfha.Model.MYLocation1;
import com.example.gpsandnavigationmapboxfha.R;
import com.example.gpsandnavigationmapboxfha.Util.Constants;
import com.example.gpsandnavigationmapboxfha.Util.Utils;
import com.facebook.ads.NativeAdLayout;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Splash extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "Splash";
    CardView cardView;

    LinearLayout Bannerlayoutsplash;
    Dialog dilogGpsActivation;
    /**
     * Results of the last provider check; if a check throws, the field keeps the value from the
     * previous check (false at first).
     */
    boolean gps_enabled = false;
    boolean network_enabled = false;
    LocationManager lm;
    /**
     * Set only by the GPS dialog's settings button and cleared in onResume, so a new fix is
     * requested once per trip to the settings screen.
     */
    boolean shouldCHeckGps=false;
    Dialog dialogLoading;
    /**
     * Activity reference used for permission checks and dialogs; it is null until
     * IntializeVariables runs.
     */
    Splash mActivity;
    Context mContext;
    Button btnStart;
    ProgressBar progressBarloading;
    NativeAdLayout adLayoutNative;
    private static final int RQUESTCODE = 121;
    /**
     * Request code that onRequestPermissionsResult matches before it handles a permission result.
     */
    private static final int PERMISSION_REQ_CODE = 122;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        cardView = findViewById(R.id.scrollView3);

        // Interstitials are loaded here so one is ready when the start path calls
        // ShowAdmobInterstitalAds.
        AdsManager.getInstance().loadAdmobInterstitialAds(this);

        Bannerlayoutsplash = findViewById(R.id.adLayoutbannersplash);
        adLayoutNative = findViewById(R.id.adLayoutNative);
        AdsManager.getInstance().LoadFacebookInterstitial1(this);
        AdsManager.getInstance().LoadFacebookInterstitial2(this);
        AdsManager.getInstance().LoadAdmobBanner(this, Bannerlayoutsplash);
        AdsManager.getInstance().LoadFacebookNative(getApplicationContext(), adLayoutNative, cardView);
        // IntializeUI must run first: IntializeVariables can start a location request whose
        // callback uses btnStart and progressBarloading, and the permission check needs mActivity,
        // which IntializeVariables sets.
        IntializeUI();
        IntializeVariables();
    }
    private void TestingAPI() {

        // The base URL can be overridden through a system property and otherwise falls back to the
        // default; Retrofit needs it to end with a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("venue.search.base_url", "https://api.foursquare.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MyAPI api = retrofit.create(MyAPI.class);


        // Gives an eight-digit year-month-day string for the current date, sent as the last query
        // argument.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String formattedDate = dateFormat.format(new Date());

        // getLocation1 only starts an asynchronous request; its result reaches
        // Constants.mDeviceLocation through the callback, not before the next statement runs.
        if(Constants.mDeviceLocation==null){
            getLocation1();
        }


        // Latitude and longitude each go through Utils.convertToTwoDecimal and are joined as
        // "lat,lng" for the first query argument; the call is queued and its result comes back in
        // the callbacks below.
        api
                .getDataVenues(Utils.convertToTwoDecimal(Constants.mDeviceLocation.getLatitude())+","+ Utils.convertToTwoDecimal(Constants.mDeviceLocation.getLongitude()),
                        "YOUR_FOURSQUARE_CLIENT_ID",
                        "YOUR_FOURSQUARE_CLIENT_SECRET",formattedDate)
                .enqueue(new Callback<ApiResponse_FourSquare>() {
                    @Override
                    public void onResponse(Call<ApiResponse_FourSquare> call, Response<ApiResponse_FourSquare> response) {

                        // Only an HTTP 200 stores the body and opens the places screen; any other
                        // status goes straight to the logging below.
                        if (response.code()==HttpURLConnection.HTTP_OK) {
                            Constants.apiResponse_fourSquare = response.body();
                            Intent i=new Intent(getApplicationContext(), ActivityNearByPlaces.class);
                            startActivity(i);
                        }
                        // These log lines run after every response, whether or not it was a 200.
                        Log.e(TAG, "onResponse: "+response.raw());
                        Log.e(TAG, "onResponse2: "+response.message());
                        Log.e(TAG, "onResponse3: "+response.body().getResponse());
                        Log.e(TAG, "onResponse4: "+response.body().getMeta());
                        Log.e(TAG, "onResponse: "+response.body().getResponse().getVenues().get(0).getCategories().toString());

                    }

                    @Override
                    public void onFailure(Call<ApiResponse_FourSquare> call, Throwable t) {
                        // A network or parsing failure only shows a toast; nothing is stored and
                        // no screen opens.
                        Toast.makeText(Splash.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    }
                });



    }



    private void IntializeVariables() {
        mContext = getApplicationContext();
        mActivity = Splash.this;
        lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Returns true only when every permission is already granted; otherwise the request dialog
        // is shown and the fix is fetched later in onRequestPermissionsResult.
        if (checkAndrequestPermission()) {
            getLocation1();
        }

    }

    private void IntializeUI() {
        progressBarloading=findViewById(R.id.progressloading);
        btnStart=findViewById(R.id.btnstart_splash);
        btnStart.setOnClickListener(this);
        findViewById(R.id.btnnearby_splash).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.btnstart_splash:
                if (checkAndrequestPermission()) {
                    // The "start" type is the only one that lets ShowDialogForDialog open
                    // MainActivity once a provider is on.
                    ShowDialogForDialog("start");
                }
                break;
            case R.id.btnnearby_splash:
                // Uses whatever location is stored in Constants.mDeviceLocation at the moment of
                // the click.
                TestingAPI();
                break;
        }
    }

    public void ShowDialogForDialog(String strType) {


        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        } catch (Exception ex) {
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // The dialog appears only when both providers are off; either one being on counts as
        // enough.
        if (!gps_enabled && !network_enabled) {
            // notify user; a dialog still showing from an earlier check is replaced, not stacked
            if (dilogGpsActivation != null) {
                dilogGpsActivation.dismiss();
            }
            dilogGpsActivation = new Dialog(this);
            dilogGpsActivation.requestWindowFeature(Window.FEATURE_LEFT_ICON);
            dilogGpsActivation.setCancelable(false);

            dilogGpsActivation.setTitle("MyTitle");
            dilogGpsActivation.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dilogGpsActivation.setCancelable(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // A transparent window background lets the custom layout draw its own shape
                // instead of the default dialog frame.
                Objects.requireNonNull(dilogGpsActivation.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            } else {
                dilogGpsActivation.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }

            dilogGpsActivation.setContentView(R.layout.diloggpsactivation);
            dilogGpsActivation.setCanceledOnTouchOutside(false);

            Button btn_exit = dilogGpsActivation.findViewById(R.id.btn_exit);
            Button btn_cancel = dilogGpsActivation.findViewById(R.id.btn_cancel);
            Button btn_rateus = dilogGpsActivation.findViewById(R.id.btn_rateus);
            btn_rateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // Opens the system location settings; GPS is re-checked in onResume
            btn_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dilogGpsActivation.dismiss();
                    // Set before leaving for the settings screen so onResume knows to request a
                    // new location when the user returns.
                    shouldCHeckGps = true;
                    dilogGpsActivation.dismiss();
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });


            // Cancelling leaves shouldCHeckGps false, so coming back from elsewhere does not
            // trigger a new fix.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dilogGpsActivation.dismiss();
                }
            });

            dilogGpsActivation.show();

        } else {
            if(strType.equals("start"))
            {
                // MainActivity is started first and the interstitial is then shown on top of it;
                // this splash stays in the back stack.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                AdsManager.getInstance().ShowAdmobInterstitalAds(this);

            }

        }


    }

    /**
     * Collects every permission in Constants.AppPermissions that is not yet granted and requests
     * only those. For example, with two permissions where one is granted, only the other is
     * requested and the method returns false; an empty list returns true without asking.
     */
    public boolean checkAndrequestPermission() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String permission : Constants.AppPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permission);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(mActivity, listPermissionsNeeded.
                    toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQ_CODE);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQ_CODE) {
            HashMap<String, Integer> permissionResults = new HashMap<>();
            int deniedCount = 0;
            // Only denied permissions are collected; if all were granted, the fix is fetched.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionResults.put(permissions[i], grantResults[i]);
                    deniedCount++;
                }
            }
            // If no denied permission allows a rationale, as after "don't ask again", nothing is
            // shown and no fix is requested.
            if (deniedCount != 0) {
                // Show the rationale dialog once, for the first denied permission that allows it
                for (Map.Entry<String, Integer> entry : permissionResults.entrySet()) {
                    String permName = entry.getKey();
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permName)) {
                        showDialog("", "This app need Some permission", "Yes Grant permission",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Asks again only for the permissions still missing, so
                                        // the result comes back through this same method.
                                        checkAndrequestPermission();
                                    }
                                }, "No, Exit App", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Toast.makeText(mContext, "Exit App", Toast.LENGTH_SHORT).show();
                                        // finishAffinity closes this activity and those below it
                                        // in the same task.
                                        finishAffinity();
                                    }
                                }, false);
                        break;
                    }
                }
            } else {
                getLocation1();
            }
        }
    }

    /**
     * Builds and shows a two-button AlertDialog on mActivity and returns it already showing;
     * pIsCancelable controls whether back dismisses it.
     */
    public AlertDialog showDialog(String pTitle, String pMsg, String pPositiveLabel,
                                  DialogInterface.OnClickListener pPositiveOnClick, String pNegetiveLabel,
                                  DialogInterface.OnClickListener pNegetiveOnClick, boolean pIsCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(pTitle);
        builder.setCancelable(pIsCancelable);
        builder.setMessage(pMsg);
        builder.setPositiveButton(pPositiveLabel, pPositiveOnClick);
        builder.setNegativeButton(pNegetiveLabel, pNegetiveOnClick);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate; the "resume" type can show
        // the GPS dialog but never opens MainActivity.
        ShowDialogForDialog("resume");
        if(shouldCHeckGps)
        {
            // Once per trip to the settings. Hides the start button until the location callback
            // brings it back.
            shouldCHeckGps = false;
            btnStart.setVisibility(View.INVISIBLE);
            progressBarloading.setVisibility(View.VISIBLE);
            getLocation1();
        }

    }

    /**
     * Asks MYLocation1 for a fix. The callback moves its work onto the main thread with
     * runOnUiThread before it touches any views.
     */
    private void getLocation1() {
        MYLocation1.LocationResult locationResult = new MYLocation1.LocationResult() {
            @Override
            public void gotLocation(Location location) {

                if (location != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Stored globally so the nearby search and other screens can read the
                            // fix.
                            Constants.mDeviceLocation = location;
                            btnStart.setVisibility(View.VISIBLE);
                            findViewById(R.id.btnnearby_splash).setVisibility(View.VISIBLE);
                            progressBarloading.setVisibility(View.INVISIBLE);
                        }
                    });

                } else {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "Please try again", Toast.LENGTH_SHORT).show();
                            // When no fix came back, the provider check runs again with "start":
                            // it opens MainActivity if a provider is on, or else shows the GPS
                            // dialog.
                            ShowDialogForDialog("start");

                        }
                    });
                }

            }



        };
        MYLocation1 myLocation = new MYLocation1();

        myLocation.getLocation(this, locationResult);
    }

    /**
     * Builds a fresh non-cancelable loading dialog on each call and keeps it in dialogLoading for
     * loadingdialog_dismiss.
     */
    private void loadingDialog_show() {
        dialogLoading = new Dialog(this);
        dialogLoading.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialogLoading.setCancelable(false);

        dialogLoading.setTitle("MyTitle");
        dialogLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoading.setCancelable(false);
        dialogLoading.setContentView(R.layout.dialog_loading);
        dialogLoading.setCanceledOnTouchOutside(false);
        dialogLoading.show();
    }

    private void loadingdialog_dismiss() {
        // Needs loadingDialog_show to have run first, since dialogLoading is null until then.
        if (dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
    }
    /**
     * Takes a View so it can serve as a click handler and opens the privacy page in a viewer app.
     */
    public void PrivacyPolicy(View view) {
        Uri uri = Uri.parse("https://docs.example/privacy-policy");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the viewer out of the back stack, and MULTIPLE_TASK with NEW_DOCUMENT
        // opens it as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);


        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                // Fallback for when no activity handles the first intent: a plain BROWSABLE view
                // intent; if that also fails, nothing is shown.
                Intent intent1 = new Intent();
                intent1.setAction(Intent.ACTION_VIEW);
                intent1.addCategory(Intent.CATEGORY_BROWSABLE);
                intent1.setData(Uri.parse("https://docs.example/privacy-policy"));
                startActivity(intent1);
            } catch (Exception e1) {

            }

        }

    }
}
