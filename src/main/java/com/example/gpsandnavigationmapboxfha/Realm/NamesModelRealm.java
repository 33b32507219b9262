/*
 * Defines a Realm-persisted record holding a first name, last name and email, with getters,
 * setters and toString. The fields start with capital letters, and Realm uses those names as
 * stored field names in queries.
 */
package com.example.gpsandnavigationmapboxfha.Realm;

import io.realm.RealmObject;

public class NamesModelRealm extends RealmObject {
    String FirstName,LastName,Email;

    /**
     * Realm calls this no-argument constructor when it creates or loads managed instances.
     */
    public NamesModelRealm() {
    }

    public NamesModelRealm(String firstName, String lastName, String email) {
        FirstName = firstName;
        LastName = lastName;
        Email = email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    @Override
    public String toString() {
        // Quotes each value so that nulls and empty strings show clearly in logs.
        return "NamesModelRealm{" +
                "FirstName='" + FirstName + '\'' +
                ", LastName='" + LastName + '\'' +
                ", Email='" + Email + '\'' +
                '}';
    }
}
