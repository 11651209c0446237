/*
 * A persistent data-store type whose dataStoreName override hands its base class an empty store
 * name.
 */
package app.braribex.bridge;

import app.persistent.datastore.AbsDataStorePersistent;

public final class EmptyAppKey extends AbsDataStorePersistent {
    @Override
    public final String dataStoreName() {
        return "";
    }
}
