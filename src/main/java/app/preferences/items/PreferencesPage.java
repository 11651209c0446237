/*
 * Gives the inherited AbsDataStorePersistent behaviour the data store name "preferences", which is
 * all this subclass adds.
 */
package app.preferences.items;

import androidx.annotation.NonNull;

import app.persistent.datastore.AbsDataStorePersistent;

public final class PreferencesPage extends AbsDataStorePersistent {

    @Override
    @NonNull
    public String dataStoreName() {
        return "preferences";
    }
}
