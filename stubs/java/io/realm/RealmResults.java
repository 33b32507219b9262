/*
 * Stand-in for Realm (io.realm): the objects a query found, in store order.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final List<Object> store;

    RealmResults(List<Object> store) {
        this.store = store;
    }

    /** Removes these objects from the store. */
    public boolean deleteAllFromRealm() {
        boolean changed = false;
        for (E object : this) {
            changed |= store.remove(object);
        }
        return changed;
    }
}
