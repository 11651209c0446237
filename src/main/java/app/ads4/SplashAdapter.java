/*
 * Tracks splash ad listeners per placement id, with each id mapped to one SplashListener whose
 * eventBuffer holds AdLifecycleListener objects. addListener creates the entry on demand and adds
 * a listener only when it is not already buffered. removeListener only touches entries that exist,
 * and isReady asks SplashAd about the stored entry's placement. All map access runs under lock,
 * and initialize does nothing.
 */
package app.ads4;

import android.content.Context;
import android.text.TextUtils;

import com.openmediation.sdk.splash.SplashAd;

import java.util.HashMap;

import ads.AdLifecycleListener;
import ads.AdRequest2;
import ads.InitListener;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.util.EmptyUtils;

public final class SplashAdapter extends BaseAdAdapter {

    public static final String LOG_TAG;
    /**
     * Placement id to SplashListener; a plain HashMap that, in this class, is read and written
     * only inside findAdapter and getOrCreateAdapter while holding lock.
     */
    public HashMap adapters;
    public Object lock;

    static {
        LOG_TAG = AppUtils.xorDecrypt(new byte[0], new byte[0]);
    }

    public SplashAdapter(final AdRequest2 adRequest2) {
        super(adRequest2, null);
        this.adapters = new HashMap();
        this.lock = new Object();
    }

    @Override
    public final void addListener(final String placementId, final InitListener initListener) {
        // Registration is skipped unless AppLovinInitializer reports the SDK present and the
        // listener also implements AdLifecycleListener; any other InitListener is dropped without
        // notice.
        if (AppLovinInitializer.isSdkPresent() && initListener instanceof AdLifecycleListener) {
            final SplashListener splashListener = this.getOrCreateAdapter(placementId);
            final AdLifecycleListener adLifecycleListener = (AdLifecycleListener) initListener;

            // Adding only when contains2 reports the listener absent keeps repeated registrations
            // of the same listener from growing the buffer.
            if (adLifecycleListener != null && !splashListener.eventBuffer.contains2(adLifecycleListener)) {
                splashListener.eventBuffer.add2(adLifecycleListener);
            }

            AppLogger.debugWithPrefix(SplashAdapter.LOG_TAG,
                    AppUtils.xorDecrypt(new byte[0], new byte[0]) + splashListener.eventBuffer.size2(), false);
        }
    }

    @Override
    public final boolean isReady(final String placementId) {
        // Readiness needs an initialized SDK, a stored entry for the id (or any entry for an empty
        // id), and SplashAd.isReady for that entry's placementId.
        if (!AppLovinInitializer.isInitialized()) {
            return false;
        }
        final SplashListener adapter = this.findAdapter(placementId);
        return adapter != null && SplashAd.isReady(adapter.placementId);
    }

    @Override
    public final boolean isReadyWith(final String placementId, final String extra) {
        if (!AppLovinInitializer.isInitialized()) {
            return false;
        }
        final SplashListener adapter = this.findAdapter(placementId);
        return adapter != null && SplashAd.isReady(adapter.placementId);
    }

    @Override
    public final void removeListener(final String placementId, final InitListener initListener) {
        // Removal never creates an entry: a listener that is not an AdLifecycleListener, or an
        // unknown placement, leaves the map and buffers unchanged.
        if (!(initListener instanceof AdLifecycleListener)) {
            return;
        }
        final SplashListener adapter = this.findAdapter(placementId);
        if (adapter == null) {
            return;
        }
        final AdLifecycleListener adLifecycleListener = (AdLifecycleListener) initListener;
        if (adLifecycleListener != null) {
            adapter.eventBuffer.remove2(adLifecycleListener);
        }
        AppLogger.debugWithPrefix(SplashAdapter.LOG_TAG,
                AppUtils.xorDecrypt(new byte[0], new byte[0]) + adapter.eventBuffer.size2(), false);
    }

    @Override
    public final void initialize(final Context context) {}

    // An empty placement id falls back to the first registered splash listener.
    public final SplashListener findAdapter(final String placementId) {
        synchronized (this.lock) {
            // Checking for an empty map first means the empty-id fallback below never calls next()
            // on an empty iterator.
            if (EmptyUtils.isEmptyMap(this.adapters)) {
                return null;
            }
            if (TextUtils.isEmpty(placementId)) {
                // HashMap iteration order is unspecified, so with several placements an empty id
                // may resolve to any one of them.
                return (SplashListener) this.adapters.values().iterator().next();
            }
            return (SplashListener) this.adapters.get(placementId);
        }
    }

    public final SplashListener getOrCreateAdapter(final String placementId) {
        synchronized (this.lock) {
            // An empty id reuses an existing entry instead of adding one, matching findAdapter;
            // with no entries yet, an empty id gets its own SplashListener stored under that id.
            if (EmptyUtils.isEmptyCharSequence(placementId) && !EmptyUtils.isEmptyMap(this.adapters)) {
                return (SplashListener) this.adapters.values().iterator().next();
            }
            // Create-if-absent runs inside the lock, so two callers with a new id end up sharing
            // one SplashListener.
            if (!this.adapters.containsKey(placementId)) {
                this.adapters.put(placementId, new SplashListener(placementId));
            }
            return (SplashListener) this.adapters.get(placementId);
        }
    }
}
