/*
 * Persisted settings holder whose dataStoreName gives the AbsDataStorePersistent base the store
 * name "music_publish".
 */
package app.guidelines;

import app.persistent.datastore.AbsDataStorePersistent;

public final class PublishPage extends AbsDataStorePersistent {
    @Override
    public final String dataStoreName() {
        return "music_publish";
    }
}
