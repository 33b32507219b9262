/*
 * Shows a three-column grid of fixed place categories and, when one is tapped, filters the venues
 * held in the Foursquare response stored in Constants by that category's label, then lists the
 * matches in a dialog. Picking a venue in that dialog stores it in Constants.clickedVenue, starts
 * DrawRootActivity with the extra "typeOfActivty" set to "2", and asks AdsManager for an
 * interstitial. onCreate builds the category list and the grid adapter, whose click callback
 * drives ShowDialog and, for an empty result, alertDialog. The dialog and the venue adapter are
 * kept in fields, so each new tap replaces the previous ones.
 */
package com.example.gpsandnavigationmapboxfha.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gpsandnavigationmapboxfha.APIFoursquare.MJsonClasses.Venue;
import com.example.gpsandnavigationmapboxfha.Adapters.NearByPlacesAdapter;
import com.example.gpsandnavigationmapboxfha.Adapters.VenuesAdapter;
import com.example.gpsandnavigationmapboxfha.AdsManager.AdsManager;
import com.example.gpsandnavigationmapboxfha.Interfaces.InterfaceVenues;
import com.example.gpsandnavigationmapboxfha.Interfaces.NearByPlacesInterface;
import com.example.gpsandnavigationmapboxfha.Model.NearByModel_Internal;
import com.example.gpsandnavigationmapboxfha.R;
import com.example.gpsandnavigationmapboxfha.Util.Constants;

import java.util.ArrayList;

public class ActivityNearByPlaces extends AppCompatActivity {

    /**
     * Log tag for the Log.e calls below, taken from the class's simple name.
     */
    private static final String TAG = ActivityNearByPlaces.class.getSimpleName();

    /**
     * Every venue from the stored response; onCreate replaces this with a copy, and the category
     * filter reads it on each tap.
     */
    ArrayList<Venue> arrayListVenues = new ArrayList<>();
    /**
     * Category tiles in grid order; the position passed to the click callback indexes into this
     * list, so this order decides which label a tap filters by.
     */
    ArrayList<NearByModel_Internal> arrayListNearBy = new ArrayList<>();
    /**
     * Matches from the most recent category tap; it starts empty and is replaced on every tap.
     */
    ArrayList<Venue> arrayListSelectedVenues = new ArrayList<>();


    /**
     * Kept for building the Dialog, which needs an activity window rather than the application
     * context held in context.
     */
    Activity activity;
    Context context;
    NearByPlacesAdapter nearByPlacesAdapter;
    VenuesAdapter venueAdapter;
    RecyclerView rv;
    /**
     * The venue dialog that is open or was last shown; ShowDialog checks it so it can dismiss an
     * open one before building a new one.
     */
    Dialog dialogVenues;

    LinearLayout adLayoutBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_places);
        activity = this;
        context = getApplicationContext();

        adLayoutBanner = findViewById(R.id.adLayoutBanner);
        // Loads a banner ad into the adLayoutBanner container of this layout.
        AdsManager.getInstance().LoadFacebookSimpleBanner(getApplicationContext(), adLayoutBanner);

        rv = findViewById(R.id.rv_nearbyplaces);

        // Each entry pairs a label with an icon, and the label is also the exact text searched for
        // in venue names when the tile is tapped, so a new category needs a label that appears
        // verbatim in venue names.
        arrayListNearBy.add(new NearByModel_Internal("Hospital", R.drawable.ic_hospital));
        arrayListNearBy.add(new NearByModel_Internal("Mosque", R.drawable.ic_mosque));
        arrayListNearBy.add(new NearByModel_Internal("Bus", R.drawable.ic_bus_station));
        arrayListNearBy.add(new NearByModel_Internal("Court", R.drawable.ic_courthouse));
        arrayListNearBy.add(new NearByModel_Internal("ATM", R.drawable.ic_atm));
        arrayListNearBy.add(new NearByModel_Internal("Bakery", R.drawable.ic_bakery));
        arrayListNearBy.add(new NearByModel_Internal("Bank", R.drawable.ic_bank));
        arrayListNearBy.add(new NearByModel_Internal("Bar", R.drawable.ic_bar));
        arrayListNearBy.add(new NearByModel_Internal("Beauty", R.drawable.ic_beauty_salon));
        arrayListNearBy.add(new NearByModel_Internal("Bicycle", R.drawable.ic_bicycle_store));
        arrayListNearBy.add(new NearByModel_Internal("Book", R.drawable.ic_book_store));
        arrayListNearBy.add(new NearByModel_Internal("Bowling", R.drawable.ic_bowling_alley));

        arrayListNearBy.add(new NearByModel_Internal("Aquarium", R.drawable.ic_aquarium));
        arrayListNearBy.add(new NearByModel_Internal("Cafe", R.drawable.ic_cafe));
        arrayListNearBy.add(new NearByModel_Internal("Dealer", R.drawable.ic_car_dealer));
        arrayListNearBy.add(new NearByModel_Internal("Rental", R.drawable.ic_car_rental));
        arrayListNearBy.add(new NearByModel_Internal("Repair", R.drawable.ic_car_repair));
        arrayListNearBy.add(new NearByModel_Internal("Wash", R.drawable.ic_car_wash));
        arrayListNearBy.add(new NearByModel_Internal("Casino", R.drawable.ic_casino));
        arrayListNearBy.add(new NearByModel_Internal("Cemetery", R.drawable.ic_cemetery));
        arrayListNearBy.add(new NearByModel_Internal("Church", R.drawable.ic_church));
        arrayListNearBy.add(new NearByModel_Internal("Cinema", R.drawable.ic_cinema));
        arrayListNearBy.add(new NearByModel_Internal("Hall", R.drawable.ic_city_hall));
        arrayListNearBy.add(new NearByModel_Internal("Cloth", R.drawable.ic_clothing_store));
        arrayListNearBy.add(new NearByModel_Internal("Art", R.drawable.ic_art_gallery));
        arrayListNearBy.add(new NearByModel_Internal("Dentist", R.drawable.ic_dentist));
        arrayListNearBy.add(new NearByModel_Internal("Doctor", R.drawable.ic_doctor));
        arrayListNearBy.add(new NearByModel_Internal("Electrician", R.drawable.ic_electrician));
        arrayListNearBy.add(new NearByModel_Internal("Electronics", R.drawable.ic_electronics_store));
        arrayListNearBy.add(new NearByModel_Internal("Department", R.drawable.ic_dept));
        arrayListNearBy.add(new NearByModel_Internal("Fire", R.drawable.ic_fire_station));
        arrayListNearBy.add(new NearByModel_Internal("Funeral", R.drawable.ic_funeral_home));
        arrayListNearBy.add(new NearByModel_Internal("Furniture", R.drawable.ic_furniture_store));
        arrayListNearBy.add(new NearByModel_Internal("Gas", R.drawable.ic_gas_station));
        arrayListNearBy.add(new NearByModel_Internal("Embassy", R.drawable.ic_embassy));
        arrayListNearBy.add(new NearByModel_Internal("Gym", R.drawable.ic_gym));
        arrayListNearBy.add(new NearByModel_Internal("Hair", R.drawable.ic_hair_care));
        arrayListNearBy.add(new NearByModel_Internal("Hardware", R.drawable.ic_hardware_store));
        arrayListNearBy.add(new NearByModel_Internal("Temple", R.drawable.ic_hindu_tem));
        arrayListNearBy.add(new NearByModel_Internal("Government", R.drawable.ic_government_office));
        arrayListNearBy.add(new NearByModel_Internal("Jewelry", R.drawable.ic_jewelry_store));
        arrayListNearBy.add(new NearByModel_Internal("Laundry", R.drawable.ic_laundry));
        arrayListNearBy.add(new NearByModel_Internal("Lawyer", R.drawable.ic_lawyer));
        arrayListNearBy.add(new NearByModel_Internal("Account", R.drawable.ic_accounts));
        arrayListNearBy.add(new NearByModel_Internal("Hotel", R.drawable.ic_hotel));
        arrayListNearBy.add(new NearByModel_Internal("Movie", R.drawable.ic_movie_rental));
        arrayListNearBy.add(new NearByModel_Internal("Airport", R.drawable.ic_airport));
        arrayListNearBy.add(new NearByModel_Internal("Park", R.drawable.ic_park));
        arrayListNearBy.add(new NearByModel_Internal("Library", R.drawable.ic_library));
        arrayListNearBy.add(new NearByModel_Internal("Meal", R.drawable.ic_meal_delivery));
        arrayListNearBy.add(new NearByModel_Internal("Pet", R.drawable.ic_pet_store));
        arrayListNearBy.add(new NearByModel_Internal("Museum", R.drawable.ic_museum));
        arrayListNearBy.add(new NearByModel_Internal("Night Club", R.drawable.ic_night_club));
        arrayListNearBy.add(new NearByModel_Internal("Painter", R.drawable.ic_painter));
        arrayListNearBy.add(new NearByModel_Internal("Parking", R.drawable.ic_parking));
        arrayListNearBy.add(new NearByModel_Internal("Post Office", R.drawable.ic_post_office));
        arrayListNearBy.add(new NearByModel_Internal("Pharmacy", R.drawable.ic_pharmacy));
        arrayListNearBy.add(new NearByModel_Internal("Physio", R.drawable.ic_physiotherapist));
        arrayListNearBy.add(new NearByModel_Internal("Plumber", R.drawable.ic_plumber));
        arrayListNearBy.add(new NearByModel_Internal("Police", R.drawable.ic_police));
        arrayListNearBy.add(new NearByModel_Internal("Spa", R.drawable.ic_spa));
        arrayListNearBy.add(new NearByModel_Internal("Real Estate", R.drawable.ic_real_estate_agency));
        arrayListNearBy.add(new NearByModel_Internal("Restaurant", R.drawable.ic_restaurant));
        arrayListNearBy.add(new NearByModel_Internal("School", R.drawable.ic_school));
        // The trailing space is part of the search text, so only venue names that contain
        // "Shopping" followed by a space match.
        arrayListNearBy.add(new NearByModel_Internal("Shopping ", R.drawable.ic_shopping_mall));
        arrayListNearBy.add(new NearByModel_Internal("Super Market", R.drawable.ic_super_market));
        arrayListNearBy.add(new NearByModel_Internal("Stadium", R.drawable.ic_stadium));
        arrayListNearBy.add(new NearByModel_Internal("Storage", R.drawable.ic_storage));
        arrayListNearBy.add(new NearByModel_Internal("Shop", R.drawable.ic_store));
        arrayListNearBy.add(new NearByModel_Internal("Subway", R.drawable.ic_subway_station));
        arrayListNearBy.add(new NearByModel_Internal("Zoo", R.drawable.ic_zoo));
        arrayListNearBy.add(new NearByModel_Internal("Taxi", R.drawable.ic_taxi_stand));
        arrayListNearBy.add(new NearByModel_Internal("Train", R.drawable.ic_train_station));
        arrayListNearBy.add(new NearByModel_Internal("Travel", R.drawable.ic_travel_agency));
        arrayListNearBy.add(new NearByModel_Internal("University", R.drawable.ic_university));

        // Reads the venues from the static response in Constants, so that response must already be
        // set before this activity is created; new ArrayList copies the element references into a
        // separate list.
        arrayListVenues = new ArrayList<>(Constants.apiResponse_fourSquare.getResponse().getVenues());

        Log.e(TAG, "onCreate: Size of venues" + arrayListVenues.size());


        // This adapter's click handler does nothing; ShowDialog replaces the field with an adapter
        // for the filtered venues whose handler opens the route screen.
        venueAdapter = new VenuesAdapter(arrayListVenues, getApplicationContext(), this,
                new InterfaceVenues() {
                    @Override
                    public void onClickVenues(int pos, Venue clickedVenue) {

                    }
                });

        // The grid adapter also receives the full venue list, and its callback reports only the
        // tapped grid position.
        nearByPlacesAdapter = new NearByPlacesAdapter(arrayListNearBy, getApplicationContext(), this, arrayListVenues,
                new NearByPlacesInterface() {
                    @Override
                    public void NearByPlacesOnClick(int pos) {

                        Log.e(TAG, "NearByPlacesOnClick: position by adapte:" + pos);

                        // Example: position 0 gives "Hospital", so a venue named "City Hospital"
                        // matches and "city hospital" does not, because String.contains is
                        // case-sensitive.
                        String nameObtained = arrayListNearBy.get(pos).getName();
                        ArrayList<Venue> sameCategorVenues = new ArrayList<>();

                        // Linear scan that keeps the venues in their original order; a name that
                        // contains two labels, such as "Bank" and "ATM", appears under both
                        // categories.
                        for (int i = 0; i < arrayListVenues.size(); i++) {
                            if (arrayListVenues.get(i).getName().contains(nameObtained)) {
                                sameCategorVenues.add(arrayListVenues.get(i));
                            }
                        }

                        // The field shares the instance passed to ShowDialog.
                        arrayListSelectedVenues = sameCategorVenues;

                        // The dialog opens even when nothing matched, so for an empty result the
                        // "No Data" alert appears over an empty venue list.
                        ShowDialog(pos, sameCategorVenues);

                        if (sameCategorVenues.size() == 0) {
                            alertDialog("No Data");
                        }

                    }
                });

        // With 75 categories and three columns, the grid fills 25 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(nearByPlacesAdapter);


    }

    /**
     * Builds a new dialog on every call instead of reusing the old one. An old dialog is dismissed
     * first only if it is still showing, and any exception from dismiss is swallowed, so the new
     * dialog is still created.
     */
    private void ShowDialog(int adapterPosition, ArrayList<Venue> sameCategorVenues) {
        if (dialogVenues != null) {
            if (dialogVenues.isShowing()) {
                try {
                    dialogVenues.dismiss();
                } catch (Exception e) {

                }
                dialogVenues = null;
            }
        }
        // Uses the activity rather than the application context, because a Dialog has to attach to
        // an activity window.
        dialogVenues = new Dialog(activity);
        // Must run before setContentView, since Android refuses window feature requests once the
        // content has been set.
        dialogVenues.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with setCanceledOnTouchOutside below, this lets both the back button and a tap
        // outside close the dialog.
        dialogVenues.setCancelable(true);
        dialogVenues.setContentView(R.layout.dialog_venues);
        dialogVenues.setCanceledOnTouchOutside(true);

        venueAdapter = new VenuesAdapter(sameCategorVenues, context, activity, new InterfaceVenues() {
            @Override
            public void onClickVenues(int pos, Venue clickedVenue) {
                // The chosen venue goes through this static field rather than the intent; only the
                // mode string "2" goes as an extra.
                Constants.clickedVenue = clickedVenue;
                // Dismissing before startActivity keeps the dialog from staying attached to this
                // activity's window.
                dialogVenues.dismiss();

                Intent intent = new Intent(getApplicationContext(), DrawRootActivity.class);
                intent.putExtra("typeOfActivty", "2");
                startActivity(intent);

                // The interstitial is requested after the route screen has been started, using the
                // application context.
                AdsManager.getInstance().ShowFacebookInterstitial1(getApplicationContext());

            }
        });

        Log.e(TAG, "ShowDialog: " + sameCategorVenues.size());
        // This lookup works only because setContentView above has already inflated dialog_venues
        // into the dialog.
        RecyclerView rvVenues = dialogVenues.findViewById(R.id.rvVenues);
        rvVenues.setLayoutManager(new LinearLayoutManager(context));
        rvVenues.setAdapter(venueAdapter);

        dialogVenues.show();
    }


    /**
     * Shows an alert titled "message" whose ok button only dismisses it; it is built with this
     * activity as its context.
     */
    private void alertDialog(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(
                "message").setMessage(message).setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }


}
