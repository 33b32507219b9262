/*
 * Stand-in for Realm (io.realm): a configuration names the database location, the files dir of the
 * context that Realm.init was given.
 */
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final File location;

    RealmConfiguration(File location) {
        this.location = location;
    }

    public static class Builder {
        private final File location = Realm.initDir;

        /** The in-memory store has no schema to migrate: nothing to do. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        /** Transactions run on the calling thread, UI thread included. */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(location);
        }
    }
}
