/*
 * Subclass of AbsDataStorePersistent that reports the store name "rose". Its constructor calls
 * ScreenMetrics.dpToPx with 200 and discards the returned value.
 */
package app.rose;

import app.persistent.datastore.AbsDataStorePersistent;
import app.util.dimen.ScreenMetrics;

public final class RoseItem extends AbsDataStorePersistent {
    public RoseItem() {
        ScreenMetrics.dpToPx((float) 200);
    }

    @Override
    public final String dataStoreName() {
        return "rose";
    }
}
