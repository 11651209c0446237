/*
 * Keeps per-user state in the "user_state" data store. Each key is prefixed with the current user
 * id, so different users keep separate swipe tip flags, and the flag reads 0 until it is set.
 */
package settings;

import app.persistent.datastore.AbsDataStorePersistent;
import cache.AppUtils;

public final class UserStateConfig extends AbsDataStorePersistent {

    @Override
    public final String dataStoreName() {
        return "user_state";
    }

    public final int getNeedTipSwipeFlag() {
        return getInt(AppUtils.getUserId() + "_needTipSwipeFlag", 0);
    }

    public final void setNeedTipSwipeFlag(int flag) {
        putInt(AppUtils.getUserId() + "_needTipSwipeFlag", flag);
    }
}
