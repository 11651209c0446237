/*
 * Persistent store backed by the data store named "musicVideo". tipText holds the fixed string
 * "rewardTip".
 */
package app.video.feed;

import app.persistent.datastore.AbsDataStorePersistent;

public final class MusicVideoTipSource extends AbsDataStorePersistent {

    public final String tipText = "rewardTip";

    @Override
    public final String dataStoreName() {
        return "musicVideo";
    }

}
