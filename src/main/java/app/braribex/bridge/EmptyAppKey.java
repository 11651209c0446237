package app.braribex.bridge;

import app.persistent.datastore.AbsDataStorePersistent;

public final class EmptyAppKey extends AbsDataStorePersistent<String> {
    @Override
    public final String getDefaultValue() {
        return "";
    }
}
