/*
 * Names the data store "devices" and the keys under which device values such as the union id, ad
 * id and install time are kept.
 */
package device;

import app.persistent.datastore.AbsDataStorePersistent;

public final class DeviceTable extends AbsDataStorePersistent {

    public final String uidKey = "ky_union_id";
    public final String gaidKey = "gaid";
    public final String gaidChangedKey = "gaidChanged";
    public final String uploadGaidKey = "uploadGaid";
    public final String installTimeKey = "install_time";

    @Override
    public final String dataStoreName() {
        return "devices";
    }
}
