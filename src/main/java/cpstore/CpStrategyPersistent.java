package cpstore;

import app.persistent.datastore.AbsDataStorePersistent;

/** The cp ad's show counters (cpDailyShowNumb, cpDailyShowIntervalTime) as MaxAdProvider keeps them. */
public final class CpStrategyPersistent extends AbsDataStorePersistent {
    @Override
    public String dataStoreName() {
        return "cp_strategy";
    }
}
