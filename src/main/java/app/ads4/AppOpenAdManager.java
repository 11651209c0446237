/*
 * Serves app-open ads through the BaseAdAdapter interface by keeping one AppOpenAdListener per
 * string key, each holding a MaxAppOpenAd and a list of lifecycle listeners. addListener creates
 * the entry for a key on demand. isReady, isReadyWith and removeListener only look up existing
 * entries through findInstance. An empty key means "any entry": both lookup methods then fall back
 * to the first value the HashMap iterates, which has no fixed order once several keys exist.
 * Access to the instances map itself is guarded by lock.
 */
package app.ads4;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.ads.MaxAppOpenAd;

import java.util.HashMap;

import ads.AdLifecycleListener;
import ads.AdRequest2;
import ads.InitListener;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.util.EmptyUtils;

public final class AppOpenAdManager extends BaseAdAdapter {
    public static final String logTag;
    public HashMap instances;
    public Object lock;

    static {
        logTag = AppUtils.xorDecrypt(new byte[0], new byte[0]);
    }

    public AppOpenAdManager(final AdRequest2 adRequest2) {
        super(adRequest2, null);
        this.instances = new HashMap();
        this.lock = new Object();
    }

    @Override
    public final void addListener(final String s, final InitListener callback) {
        // Does nothing unless the AppLovin SDK is present and the callback is an
        // AdLifecycleListener, and other InitListener kinds are ignored. The contains check keeps
        // one listener from being registered twice under the same key.
        if (AppLovinInitializer.isSdkPresent() && callback instanceof AdLifecycleListener) {
            final AppOpenAdListener instance = this.getOrCreateInstance(s);
            final AdLifecycleListener listener = (AdLifecycleListener) callback;
            if (listener != null && !instance.listeners.contains2(listener)) {
                instance.listeners.add2(listener);
            }
            AppLogger.debugWithPrefix(logTag, AppUtils.xorDecrypt(new byte[0], new byte[0]) + instance.listeners.size2(), false);
        }
    }

    /**
     * Left empty, because the readiness checks consult AppLovinInitializer directly.
     */
    @Override
    public final void initialize(final Context context) {
    }

    @Override
    public final boolean isReady(final String s) {
        // Returns true only when the SDK is initialized, an entry exists for the key (or any entry
        // for an empty key), and that entry's MaxAppOpenAd is set and reports ready. Each missing
        // piece gives false.
        boolean ready = AppLovinInitializer.isInitialized();
        final boolean b = false;
        final boolean b2 = false;
        if (!ready) {
            return false;
        }
        final AppOpenAdListener instance = this.findInstance(s);
        ready = b2;
        if (instance != null) {
            final MaxAppOpenAd ad = instance.appOpenAd;
            if (ad != null) {
                ready = ad.isReady();
            }
            else {
                ready = b;
            }
        }
        return ready;
    }

    @Override
    public final boolean isReadyWith(final String s, final String s2) {
        boolean ready = AppLovinInitializer.isInitialized();
        final boolean b = false;
        final boolean b2 = false;
        if (!ready) {
            return false;
        }
        final AppOpenAdListener instance = this.findInstance(s);
        ready = b2;
        if (instance != null) {
            final MaxAppOpenAd ad = instance.appOpenAd;
            if (ad != null) {
                ready = ad.isReady();
            }
            else {
                ready = b;
            }
        }
        return ready;
    }

    @Override
    public final void removeListener(final String s, final InitListener callback) {
        // Unlike addListener, removal does not check that the SDK is present. An unknown key is a
        // no-op.
        if (!(callback instanceof AdLifecycleListener)) {
            return;
        }
        final AppOpenAdListener instance = this.findInstance(s);
        if (instance == null) {
            return;
        }
        final AdLifecycleListener listener = (AdLifecycleListener) callback;
        if (listener != null) {
            instance.listeners.remove2(listener);
        }
        AppLogger.debugWithPrefix(logTag, AppUtils.xorDecrypt(new byte[0], new byte[0]) + instance.listeners.size2(), false);
    }

    /**
     * Returns null whenever there are no entries, whatever the key.
     */
    public final AppOpenAdListener findInstance(final String anObject) {
        synchronized (this.lock) {
            if (EmptyUtils.isEmptyMap(this.instances)) {
                return null;
            }
            if (TextUtils.isEmpty((CharSequence)anObject)) {
                return (AppOpenAdListener) this.instances.values().iterator().next();
            }
            return (AppOpenAdListener) this.instances.get(anObject);
        }
    }

    public final AppOpenAdListener getOrCreateInstance(final String key) {
        synchronized (this.lock) {
            // An empty key reuses the first entry iterated when one exists. With no entries it
            // falls through and creates an entry under that empty or null key, which HashMap
            // allows.
            if (EmptyUtils.isEmptyCharSequence(key) && !EmptyUtils.isEmptyMap(this.instances)) {
                return (AppOpenAdListener) this.instances.values().iterator().next();
            }
            // At most one AppOpenAdListener is ever created per key, so listeners added later join
            // the same entry.
            if (!this.instances.containsKey(key)) {
                this.instances.put(key, new AppOpenAdListener());
            }
            return (AppOpenAdListener) this.instances.get(key);
        }
    }
}
