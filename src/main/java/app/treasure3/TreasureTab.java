/*
 * Supplies "treasure" as the data store name that the inherited AbsDataStorePersistent base uses.
 */
package app.treasure3;

import app.persistent.datastore.AbsDataStorePersistent;

public final class TreasureTab extends AbsDataStorePersistent {

    @Override
    public final String dataStoreName() {
        return "treasure";
    }
}
