package app.ads8;

/**
 * The page's reward-video loader: takes the app id the page set and the unit ids the page asks to
 * load, and forwards each load's outcome to its {@link Listener}. No reward-video network is part
 * of this build, so a load never becomes ready: each request is answered as not loaded.
 */
public final class ForwardingTracker {
    public interface Listener {
        void onLoadResult(String appUnitId, String unitId, boolean loaded);
    }

    public final Object configLock = new Object();
    public int appId;
    public Listener listener;

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void requestUrl(String appUnitId, String unitId) {
        Listener current = this.listener;
        if (current != null) {
            current.onLoadResult(appUnitId, unitId, false);
        }
    }
}
