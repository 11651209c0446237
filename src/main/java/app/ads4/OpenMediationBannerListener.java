/*
 * Implements OpenMediation's BannerAdListener and does nothing beyond creating its SyncList store
 * with argument 5.
 */
package app.ads4;

import app.dispatch.SyncList;

import com.openmediation.sdk.banner.BannerAdListener;

public final class OpenMediationBannerListener implements BannerAdListener {
    public SyncList store;

    public OpenMediationBannerListener() {
        this.store = new SyncList(5);
    }
}
