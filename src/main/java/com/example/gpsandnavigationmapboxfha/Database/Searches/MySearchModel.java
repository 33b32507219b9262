/*
 * Stores one saved search as a Realm object: name, data and date strings plus four independent
 * flags marking it as home, office, favourite or journey. The shorter constructor starts with
 * every flag false, while the longer one takes all four as given, so one record can carry several
 * flags at once. toString lists all seven values.
 */
package com.example.gpsandnavigationmapboxfha.Database.Searches;

import io.realm.RealmObject;

public class MySearchModel extends RealmObject {
    public String name;
    public String data;
    public String date;
    public boolean isHome;
    public boolean isOffice;
    public boolean isFavourite;
    public boolean isJourney = false;

    /**
     * Realm needs a public no-argument constructor; the strings start null and the flags false.
     */
    public MySearchModel() {
    }

    /**
     * Sets all four flags false explicitly, matching the boolean defaults.
     */
    public MySearchModel(String name, String data, String date) {
        this.name = name;
        this.data = data;
        this.date = date;
        this.isHome = false;
        this.isOffice = false;
        this.isFavourite = false;
        this.isJourney = false;
    }

    /**
     * No check is made between flags, so passing true for both isHome and isOffice stores both.
     */
    public MySearchModel(String name, String data, String date, boolean isHome, boolean isOffice, boolean isFavourite, boolean isJourney) {
        this.name = name;
        this.data = data;
        this.date = date;
        this.isHome = isHome;
        this.isOffice = isOffice;
        this.isFavourite = isFavourite;
        this.isJourney = isJourney;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    public boolean isOffice() {
        return isOffice;
    }

    public void setOffice(boolean office) {
        isOffice = office;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public boolean isJourney() {
        return isJourney;
    }

    public void setJourney(boolean journey) {
        isJourney = journey;
    }

    /**
     * Only name is wrapped in quotes; data and date are printed bare, so a null date shows as
     * date=null.
     */
    @Override
    public String toString() {
        return "MySearchModel{" +
                "name='" + name + '\'' +
                ", data=" + data +
                ", date=" + date +
                ", isHome=" + isHome +
                ", isOffice=" + isOffice +
                ", isFavourite=" + isFavourite +
                ", isJourney=" + isJourney +
                '}';
    }
}
