/*
 * Stand-in for Realm (io.realm), whose native core is built for Android devices and cannot load
 * under Robolectric. Only the members that the app calls. A model class is a plain subclass.
 */
package io.realm;

public abstract class RealmObject {
}
