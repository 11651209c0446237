package app.deferred;

import com.chartboost.sdk.ads.Rewarded;
import com.google.firebase.installations.FirebaseInstallations;

/**
 * Runs one of two calls chosen by the constructor used. Mode 0 calls Rewarded.a and any other mode
 * calls FirebaseInstallations.getToken (registering or refreshing the installation), each with the stored flag.
 */
public final class DeferredCall implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;

    public DeferredCall(FirebaseInstallations target, boolean flag) {
        this.mode = 1;
        this.target = target;
        this.flag = flag;
    }

    public DeferredCall(boolean flag, Rewarded target) {
        this.mode = 0;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Rewarded.a(flag, (Rewarded) target);
                return;
            default:
                ((FirebaseInstallations) target).getToken(flag);
                return;
        }
    }
}
