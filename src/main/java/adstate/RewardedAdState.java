package adstate;

import java.lang.ref.SoftReference;

import app.ads3.RewardedVideoShower;

/** The rewarded ad state: the network in use and the listener of the rewarded request. */
public final class RewardedAdState {
    public int platform;
    public SoftReference<Object> listenerRef;

    public synchronized void setListener(Object listener) {
        this.listenerRef = new SoftReference<>(listener);
    }

    /** Shows the rewarded ad of the unit for the scene on the network in use; nothing while none is set. */
    public void refresh(String adUnitId, String scene) {
        if (platform != 0) {
            RewardedVideoShower.showRewardedVideo(platform, adUnitId, scene, null);
        }
    }
}
