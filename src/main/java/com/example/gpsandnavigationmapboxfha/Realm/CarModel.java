/*
 * Defines a Realm-persisted record of three strings (carName, carModel, carOwner). It has plain
 * getters and setters and a toString for logging, and it has no primary key, so Realm may store
 * duplicate records.
 */
package com.example.gpsandnavigationmapboxfha.Realm;

import io.realm.RealmObject;

public class CarModel extends RealmObject {
    String carName,carModel,carOwner;

    /**
     * Realm needs a public no-argument constructor to build managed instances when loading and
     * creating objects.
     */
    public CarModel() {
    }

    public CarModel(String carName, String carModel, String carOwner) {
        this.carName = carName;
        this.carModel = carModel;
        this.carOwner = carOwner;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarOwner() {
        return carOwner;
    }

    public void setCarOwner(String carOwner) {
        this.carOwner = carOwner;
    }

    @Override
    public String toString() {
        // Quotes each field so that nulls and empty strings can be told apart in logs.
        return "CarModel{" +
                "carName='" + carName + '\'' +
                ", carModel='" + carModel + '\'' +
                ", carOwner='" + carOwner + '\'' +
                '}';
    }
}
