/*
 * Gives its persistent data store base class the fixed store name profile by overriding
 * dataStoreName.
 */
package app.profile.flow;

import app.persistent.datastore.AbsDataStorePersistent;

public final class ProfileTab extends AbsDataStorePersistent {
    @Override
    public final String dataStoreName() {
        return "profile";
    }
}
