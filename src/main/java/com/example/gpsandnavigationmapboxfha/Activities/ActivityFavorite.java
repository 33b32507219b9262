/*
 * Hosts a five-tab screen where tapping a tab swaps the matching fragment into one container and
 * colors that tab blue. onCreate inflates the layout, then intialzeVariables fills the static
 * context, activity and arrayListSearches fields and builds the first fragments. Next,
 * intialzeView binds the views, shows the All fragment and registers this activity as the click
 * listener for every tab. After that, onClick drives all changes through loadFragment. The public
 * static fields can be read from other classes and are overwritten each time an instance runs
 * onCreate.
 */
package com.example.gpsandnavigationmapboxfha.Activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.example.gpsandnavigationmapboxfha.Database.Searches.MySearchModel;
import com.example.gpsandnavigationmapboxfha.Fragments.AllFragment;
import com.example.gpsandnavigationmapboxfha.Fragments.FavoriteFragment;
import com.example.gpsandnavigationmapboxfha.Fragments.HomeFragment;
import com.example.gpsandnavigationmapboxfha.Fragments.JourneyFragment;
import com.example.gpsandnavigationmapboxfha.Fragments.OfficeFragment;
import com.example.gpsandnavigationmapboxfha.R;
import com.example.gpsandnavigationmapboxfha.Realm.MyDatabaseManager;

import java.util.ArrayList;

public class ActivityFavorite extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ActivityFavorite";
    /**
     * Holds the application context, set in intialzeVariables; it is null until the first
     * onCreate. The color lookups in intialzeView and onClick read it.
     */
    public static Context context;
    /**
     * Points at the most recently created instance; each new instance's onCreate overwrites it.
     */
    public static Activity activity;
    FrameLayout frameLayout;

    LinearLayout adLayoutBanner;

    /**
     * Containers, icons and labels come in matching sets of five (All, Home, Office, Favourite,
     * Journey). onClick recolors every icon and label so that only the tapped tab's pair is blue.
     */
    ConstraintLayout CLAll, CLHome, CLOffice, CLFavourite, CLJourney;
    ImageView ivAll, ivHome, ivOffice, ivFavourite, ivJourney;
    TextView tvAll, tvHome, tvOffice, tvFavourite, tvJourney;
    /**
     * The first instances come from intialzeVariables, but onClick assigns a new instance to the
     * field on every tap. A tab therefore always shows a freshly built fragment rather than the
     * one shown before.
     */
    Fragment fragmentAll,
            fragmentHome,
            fragmentOffice,
            fragmentFavourite,
            fragmentJourney;

    /**
     * Starts as an empty list, so code reading it before the first onCreate sees size 0.
     * intialzeVariables replaces the whole list with the database result rather than appending to
     * it.
     */
    public static ArrayList<MySearchModel> arrayListSearches = new ArrayList<>();
    MyDatabaseManager databaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, including the banner lookup below,
        // or those lookups find no views.
        setContentView(R.layout.activity_favorite);
        adLayoutBanner = findViewById(R.id.adLayoutBannerC);
        // Must run before intialzeView, which reads context for colors and fragmentAll for the
        // first screen. In the other order fragmentAll would still be null, so loadFragment would
        // skip the transaction and the container would stay empty.
        intialzeVariables();
        intialzeView();
    }

    private void intialzeVariables() {
        // The application context, not this activity, is kept in the static field. The same
        // context is also handed to MyDatabaseManager.
        context = getApplicationContext();
        activity = ActivityFavorite.this;

        databaseManager = new MyDatabaseManager(context);
        // Only logs the number of favorite searches; the list returned here is not kept.
        Log.e(TAG, "intialzeVariables: " + databaseManager.getAllSearchFavorite().size());
        // The static list now refers to whatever getAllSearches returned, replacing any list from
        // an earlier instance.
        arrayListSearches = databaseManager.getAllSearches();

        Log.e(TAG, "intialzeVariables: Size of seaches" + arrayListSearches.size());
        // Of these five, only fragmentAll is shown at startup. The other four are replaced by new
        // instances in onClick before they are ever loaded.
        fragmentAll = new AllFragment();
        fragmentHome = new HomeFragment();
        fragmentOffice = new OfficeFragment();
        fragmentFavourite = new FavoriteFragment();
        fragmentJourney = new JourneyFragment();
    }

    private void intialzeView() {
        frameLayout = findViewById(R.id.fragmentLayout);

        CLAll = findViewById(R.id.fragAll);
        CLHome = findViewById(R.id.fragHome);
        CLOffice = findViewById(R.id.fragOffice);
        CLFavourite = findViewById(R.id.fragFavourite);
        CLJourney = findViewById(R.id.fragJourney);

        ivAll = findViewById(R.id.ivAll);
        ivHome = findViewById(R.id.ivHome);
        ivOffice = findViewById(R.id.ivOffice);
        ivFavourite = findViewById(R.id.ivFavourite);
        ivJourney = findViewById(R.id.ivJourney);

        tvAll = findViewById(R.id.tvAll);
        tvHome = findViewById(R.id.tvHome);
        tvOffice = findViewById(R.id.tvOffice);
        tvFavourite = findViewById(R.id.tvFavourite);
        tvJourney = findViewById(R.id.tvJourney);
        // Only the All label is set blue at startup. No icon is tinted here, so all icons keep
        // their layout colors until the first tap.
        tvAll.setTextColor(ContextCompat.getColor(context, R.color.appColorBlue));

        // Shows the All tab's fragment as the initial content of fragmentLayout.
        loadFragment(fragmentAll);
        // All five containers share this activity as listener, so every tab tap lands in onClick.
        CLAll.setOnClickListener(this);
        CLHome.setOnClickListener(this);
        CLOffice.setOnClickListener(this);
        CLFavourite.setOnClickListener(this);
        CLJourney.setOnClickListener(this);
    }

    /**
     * Replace removes whatever fragment currently sits in fragmentLayout and adds the given one.
     * The commit is scheduled rather than applied at once. The result is true when a transaction
     * was issued and false for a null fragment; no caller in this class checks it.
     */
    private boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, fragment).commit();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped container's id; an id matching none of the five cases changes
        // nothing.
        switch (view.getId()) {
            // Every case follows the same three steps: build a new fragment, load it, then set the
            // tapped tab's label and icon blue and the other four white. For example, tapping
            // fragHome loads a new HomeFragment and leaves only tvHome and ivHome blue.
            case R.id.fragAll:
                fragmentAll = new AllFragment();
                loadFragment(fragmentAll);
                tvAll.setTextColor(ContextCompat.getColor(context, R.color.appColorBlue));
                tvHome.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvOffice.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvFavourite.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvJourney.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));

                // SRC_IN keeps the icon's shape (its alpha) but replaces its pixels with the given
                // color, so the whole icon takes the tint.
                ivAll.setColorFilter(ContextCompat.getColor(context, R.color.appColorBlue), PorterDuff.Mode.SRC_IN);
                ivHome.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivOffice.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivFavourite.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivJourney.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                break;

            // Favourite tab: only tvFavourite and ivFavourite end up blue.
            case R.id.fragFavourite:
                fragmentFavourite = new FavoriteFragment();
                loadFragment(fragmentFavourite);
                tvAll.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvHome.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvOffice.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvFavourite.setTextColor(ContextCompat.getColor(context, R.color.appColorBlue));
                tvJourney.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));

                ivAll.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivHome.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivOffice.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivFavourite.setColorFilter(ContextCompat.getColor(context, R.color.appColorBlue), PorterDuff.Mode.SRC_IN);
                ivJourney.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                break;

            // Home tab: only tvHome and ivHome end up blue.
            case R.id.fragHome:
                fragmentHome = new HomeFragment();
                loadFragment(fragmentHome);
                tvAll.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvHome.setTextColor(ContextCompat.getColor(context, R.color.appColorBlue));
                tvOffice.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvFavourite.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvJourney.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));

                ivAll.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivHome.setColorFilter(ContextCompat.getColor(context, R.color.appColorBlue), PorterDuff.Mode.SRC_IN);
                ivOffice.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivFavourite.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivJourney.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                break;

            // Journey tab: only tvJourney and ivJourney end up blue.
            case R.id.fragJourney:
                fragmentJourney = new JourneyFragment();
                loadFragment(fragmentJourney);
                tvAll.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvHome.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvOffice.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvFavourite.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvJourney.setTextColor(ContextCompat.getColor(context, R.color.appColorBlue));

                ivAll.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivHome.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivOffice.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivFavourite.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivJourney.setColorFilter(ContextCompat.getColor(context, R.color.appColorBlue), PorterDuff.Mode.SRC_IN);
                break;

            // Office tab: only tvOffice and ivOffice end up blue.
            case R.id.fragOffice:
                fragmentOffice = new OfficeFragment();
                loadFragment(fragmentOffice);
                tvAll.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvHome.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvOffice.setTextColor(ContextCompat.getColor(context, R.color.appColorBlue));
                tvFavourite.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));
                tvJourney.setTextColor(ContextCompat.getColor(context, R.color.appColorWhite));

                ivAll.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivHome.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivOffice.setColorFilter(ContextCompat.getColor(context, R.color.appColorBlue), PorterDuff.Mode.SRC_IN);
                ivFavourite.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                ivJourney.setColorFilter(ContextCompat.getColor(context, R.color.appColorWhite), PorterDuff.Mode.SRC_IN);
                break;
        }
    }
}
