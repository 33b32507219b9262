/*
 * Stores one saved route as a Realm object whose six values (name, distance, top speed, total
 * time, date and save time) are all kept as strings. The six-argument constructor and setALLDATA
 * both fill those fields and then call setAllData, which caches the current toString() text in
 * AllData. The single-field setters do not touch that cache, so AllData matches the fields only as
 * of the last setAllData call.
 */
package com.example.gpsandnavigationmapboxfha.Database.MyRoute;

import io.realm.RealmObject;

public class MyRouteModel  extends RealmObject {
    public String mName;
    public String mDistance;
    public String mMaxSpeed;
    public String mTotalTime;

    public String mDate;
    public String mSavedTime;
    /**
     * Cached toString() text; it stays null on an object built with the no-argument constructor
     * until setAllData runs.
     */
    String AllData;

    /**
     * Copies the six values from the given model through its getters, then refreshes the cached
     * text; a null argument throws NullPointerException on the first getter call.
     */
    public void setALLDATA(MyRouteModel myRouteModel) {
        mName = myRouteModel.getName();
        mDistance= myRouteModel.getDistance();
        mMaxSpeed= myRouteModel.getMaxSpeed();
        mDate= myRouteModel.getDate();
        mSavedTime= myRouteModel.getSaveTime();
        mTotalTime= myRouteModel.getmTotalTime();
        setAllData();
    }


    /**
     * Realm needs a public no-argument constructor; every field starts null here.
     */
    public MyRouteModel() {
    }
    public MyRouteModel(String name, String distance, String maxSpeed,String totalTime, String date, String saveTime) {
        mName = name;
        mDistance = distance;
        mTotalTime = totalTime;
        mMaxSpeed = maxSpeed;
        mDate = date;
        mSavedTime = saveTime;
        setAllData();

    }

    public String getmTotalTime() {
        return mTotalTime;
    }
    public void setmTotalTime(String mTotalTime) {
        this.mTotalTime = mTotalTime;
    }
    public String getAllData() {
        return AllData;
    }
    public void setAllData() {
        AllData = toString();
    }
    public String getName() {
        return mName;
    }
    public void setName(String name) {
        mName = name;
    }

    public String getDistance() {
        return mDistance;
    }

    public void setDistance(String distance) {
        mDistance = distance;
    }

    public String getMaxSpeed() {
        return mMaxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        mMaxSpeed = maxSpeed;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getSaveTime() {
        return mSavedTime;
    }
    public void setSaveTime(String saveTime) {
        mSavedTime = saveTime;
    }

    /**
     * Null fields print as the word null, for example "  mName='null'".
     */
    @Override
    public String toString() {
        return "MyRouteModel{" +
                "  mName='" + mName + '\'' +
                ", Distance='" + mDistance + '\'' +
                ", mTotalTime='" + mTotalTime + '\'' +
                ", MaxSpeed='" + mMaxSpeed + '\'' +
                ", date='" + mDate + '\'' +
                ", saveTime='" + mSavedTime + '\'' +
                '}';
    }
}
