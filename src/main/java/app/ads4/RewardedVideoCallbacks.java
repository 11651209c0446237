/*
 * Implements the rewarded video listener interface and holds a SyncList of listeners.
 */
package app.ads4;

import com.openmediation.sdk.video.RewardedVideoListener;

import app.dispatch.SyncList;

public final class RewardedVideoCallbacks implements RewardedVideoListener {
    public SyncList listeners = new SyncList(5);

}
