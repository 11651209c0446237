/*
 * Persistent store whose data store is named "reward".
 */
package app.reward;

import app.persistent.datastore.AbsDataStorePersistent;

public final class RewardSceneName extends AbsDataStorePersistent {

    @Override
    public final String dataStoreName() {
        return "reward";
    }
}
