/*
 * Persistent data store whose only customization is returning zenteLor as its store name.
 */
package treasure2;

import app.persistent.datastore.AbsDataStorePersistent;

public final class ZenteLor extends AbsDataStorePersistent {

    @Override
    public final String dataStoreName() {
        return "zenteLor";
    }
}
