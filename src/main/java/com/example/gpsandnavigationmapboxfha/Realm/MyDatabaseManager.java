/*
 * Wraps one Realm database used to store saved searches and routes. The constructor sets the
 * default configuration and opens a Realm that every instance shares, and each read and write
 * method then uses it. Search writes run as synchronous transactions that find a record by its
 * "data" field and update it or else create it, so each "data" value maps to at most one record
 * written here. Route saves run asynchronously, keyed on "AllData". Reads copy query results into
 * ArrayLists of managed objects, so those objects stay usable only while the Realm is open.
 */
package com.example.gpsandnavigationmapboxfha.Realm;

import android.content.Context;

import com.example.gpsandnavigationmapboxfha.Activities.ActivityFavorite;
import com.example.gpsandnavigationmapboxfha.Database.MyRoute.MyRouteModel;
import com.example.gpsandnavigationmapboxfha.Database.Searches.MySearchModel;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;

public class MyDatabaseManager {
    private static final String TAG = "MyDatabaseManager";
    /**
     * Static, so a newer manager's constructor replaces the instance that older managers use; a
     * Realm instance is bound to the thread that opened it.
     */
    static Realm realm;
    Context context;


    public MyDatabaseManager(Context context) {
        this.context = context;
        // Realm.init must run before any configuration is built or any instance is opened.
        Realm.init(context);
        // deleteRealmIfMigrationNeeded wipes all stored data when the model schema changes, and
        // allowWritesOnUiThread lets the synchronous executeTransaction calls below run on the
        // main thread.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true).build();
        Realm.setDefaultConfiguration(realmConfiguration);
        realm = Realm.getDefaultInstance();
    }

    public Realm getRealmInstance(Context context) {
        return realm;
    }

    public void closeRealm() {
        try {
            // Checks isClosed first so that a second call on a Realm that is already closed does
            // nothing.
            if (!realm.isClosed()) {
                realm.close();
            }
        } catch (Exception e) {
        }
    }


    //search
    public void saveSearch(MySearchModel searchObj) {
        // Upsert keyed on data: a repeat search updates only the date and keeps the first name, so
        // saving "X" twice leaves one record with the later date.
        realm.executeTransaction(realm -> {
            MySearchModel model = realm.where(MySearchModel.class).equalTo("data", searchObj.getData()).findFirst();
            if (model != null) {
                model.setDate(searchObj.getDate());
            } else {
                MySearchModel saveModel = realm.createObject(MySearchModel.class);
                saveModel.setData(searchObj.getData());
                saveModel.setName(searchObj.getName());
                saveModel.setDate(searchObj.getDate());
            }
        });
    }

    public void deleteSearch(MySearchModel searchObj) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // findAll rather than findFirst, so every record with this data value is removed,
                // including duplicates written elsewhere.
                realm.where(MySearchModel.class).equalTo("data", searchObj.getData()).findAll().deleteAllFromRealm();
            }
        });
    }

    public ArrayList<MySearchModel> getAllSearches() {
        RealmResults<MySearchModel> query = realm.where(MySearchModel.class).findAll();
        // Also publishes the results to the static list on ActivityFavorite, so that screen sees
        // the latest searches after each call.
        ActivityFavorite.arrayListSearches = new ArrayList<>(query);
        return new ArrayList<>(query);
    }

    public ArrayList<MySearchModel> getAllSearchHome() {
        // Field names in equalTo must match the fields declared in MySearchModel, or Realm throws
        // at query time.
        RealmResults<MySearchModel> query = realm.where(MySearchModel.class).equalTo("isHome", true).findAll();
        return new ArrayList<>(query);
    }

    public ArrayList<MySearchModel> getAllSearchFavorite() {
        RealmResults<MySearchModel> query = realm.where(MySearchModel.class).equalTo("isFavourite", true).findAll();
        return new ArrayList<>(query);
    }

    public ArrayList<MySearchModel> getAllSearchOffice() {
        RealmResults<MySearchModel> query = realm.where(MySearchModel.class).equalTo("isOffice", true).findAll();
        return new ArrayList<>(query);
    }
    public ArrayList<MySearchModel> getAllSearchJourney() {
        RealmResults<MySearchModel> query = realm.where(MySearchModel.class).equalTo("isJourney", true).findAll();
        return new ArrayList<>(query);
    }


    public void setIsHome(MySearchModel searchObj, boolean isHome) {
        // Like saveSearch, but a record that is missing is created with the flag set, so setting a
        // flag also saves the search.
        realm.executeTransaction(realm -> {
            MySearchModel model = realm.where(MySearchModel.class).equalTo("data", searchObj.getData()).findFirst();
            if (model != null) {
                model.setHome(isHome);
            } else {
                MySearchModel saveModel = realm.createObject(MySearchModel.class);
                saveModel.setData(searchObj.getData());
                saveModel.setName(searchObj.getName());
                saveModel.setDate(searchObj.getDate());
                saveModel.setHome(isHome);

            }

        });
    }

    public void setIsOffice(MySearchModel searchObj, boolean isOffice) {
        realm.executeTransaction(realm -> {
            // For a record that already exists only the office flag changes, and its name and date
            // stay as they were.
            MySearchModel model = realm.where(MySearchModel.class).equalTo("data", searchObj.getData()).findFirst();
            if (model != null) {
                model.setOffice(isOffice);
            } else {
                MySearchModel saveModel = realm.createObject(MySearchModel.class);
                saveModel.setData(searchObj.getData());
                saveModel.setName(searchObj.getName());
                saveModel.setDate(searchObj.getDate());
                saveModel.setOffice(isOffice);
            }
        });
    }

    public void setIsFavourite(MySearchModel searchObj, boolean isFavourite) {
        realm.executeTransaction(realm -> {
            // Passing false for a missing record still creates one with every flag at its default.
            MySearchModel model = realm.where(MySearchModel.class).equalTo("data", searchObj.getData()).findFirst();
            if (model != null) {
                model.setFavourite(isFavourite);
            } else {
                MySearchModel saveModel = realm.createObject(MySearchModel.class);
                saveModel.setData(searchObj.getData());
                saveModel.setName(searchObj.getName());
                saveModel.setDate(searchObj.getDate());
                saveModel.setFavourite(isFavourite);
            }
        });
    }


    public void setIsJourney(MySearchModel searchObj, boolean isJourney) {
        realm.executeTransaction(realm -> {
            // The lambda parameter shadows the static field and is the Realm that belongs to this
            // transaction.
            MySearchModel model = realm.where(MySearchModel.class).equalTo("data", searchObj.getData()).findFirst();
            if (model != null) {
                model.setJourney(isJourney);
            } else {
                MySearchModel saveModel = realm.createObject(MySearchModel.class);
                saveModel.setData(searchObj.getData());
                saveModel.setName(searchObj.getName());
                saveModel.setDate(searchObj.getDate());
                saveModel.setJourney(isJourney);
            }

        });
    }




    // route

    public void saveRoute(MyRouteModel routehObj) {
        // Async: the write runs on a background thread with its own Realm and this method returns
        // at once, so a getAllRoutes call right after it may not yet include the route.
        realm.executeTransactionAsync(realm -> {
            MyRouteModel model = realm.where(MyRouteModel.class).equalTo("AllData", routehObj.getAllData()).findFirst();
            if (model != null) {
                model.setALLDATA(routehObj);
            } else {
                MyRouteModel saveModel = realm.createObject(MyRouteModel.class);
                saveModel.setALLDATA(routehObj);
            }
        });
    }

    public void deleteRoute(MyRouteModel myRoute) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Runs synchronously, unlike saveRoute, and removes every route whose AllData
                // matches.
                realm.where(MyRouteModel.class).equalTo("AllData", myRoute.getAllData()).findAll().deleteAllFromRealm();
            }
        });
    }
    public ArrayList<MyRouteModel> getAllRoutes() {
        RealmResults<MyRouteModel> query = realm.where(MyRouteModel.class).findAll();
        // Returns managed objects that become invalid once closeRealm is called.
        return new ArrayList<>(query);
    }
}
