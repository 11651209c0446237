package app.download;

import androidx.annotation.NonNull;

import app.persistent.datastore.AbsDataStorePersistent;

/**
 * Names the data store "download", which holds the current-download record used by the handlers.
 */
public final class DownloadTag extends AbsDataStorePersistent {

    @NonNull
    @Override
    public String dataStoreName() {
        return "download";
    }
}
